package com.telvolor.sqdby.utlis;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads the image picker's thumbnails with Glide.
 */
public class MatisseImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }
}
