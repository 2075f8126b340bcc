/*
 * Lets the banner carousel load its slides through Glide: each path object the banner passes is
 * loaded into that slide's ImageView.
 */
package com.telvolor.sqdby.utlis;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 *
 * 轮播加载图片处理
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
