package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the banner library's image loader, written from this app's calls: the app's
 * BannerImageLoader extends it and fills each banner page's ImageView from one entry of the image
 * list.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
