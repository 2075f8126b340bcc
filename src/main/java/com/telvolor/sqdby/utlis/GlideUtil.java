/*
 * Returns Glide's request manager for the context, cast to the GlideRequests type of
 * com.sendtion.xrichtext.
 */
package com.telvolor.sqdby.utlis;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 获取图片加载的请求管理对象
 */
public final class GlideUtil {

    @NonNull
    public static com.sendtion.xrichtext.GlideRequests getManager(@NonNull Context context) {
        return (com.sendtion.xrichtext.GlideRequests) Glide.with(context);
    }

}
