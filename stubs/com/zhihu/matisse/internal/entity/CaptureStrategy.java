package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for the picker library's CaptureStrategy, written from this app's calls: where a photo
 * taken from the picker is saved (the public Pictures folder or the app's own one) and the
 * authority of the FileProvider that hands it to the camera.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
