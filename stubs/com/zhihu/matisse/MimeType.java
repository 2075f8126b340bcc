package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the picker library's MimeType, written from this app's calls: the image types the
 * picker may list, gathered with of.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif");

    final String mimeType;
    final String[] extensions;

    MimeType(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        this.extensions = extensions;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
