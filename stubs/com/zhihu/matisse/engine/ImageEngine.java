package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the picker library's image engine, written from this app's calls: the picker
 * hands it each grid cell to fill with a square thumbnail of resize pixels.
 */
public interface ImageEngine {

    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
