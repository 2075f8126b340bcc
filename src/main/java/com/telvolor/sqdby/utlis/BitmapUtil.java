/*
 * Image helpers built on BitmapFactory and JPEG compression, all static and without shared state.
 * decodeSampledBitmap reads only a file's bounds, picks a sample size with calculateInSampleSize,
 * decodes, then shrinks the result with compressToLimit. compressFileToBase64 samples a file down
 * toward a 768x1280 frame and hands the bitmap to bitmapToBase64, which lowers JPEG quality toward
 * 100 KB before encoding. readExifRotation reports the EXIF rotation in degrees.
 */
package com.telvolor.sqdby.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片处理工具类
 */
public class BitmapUtil {

    /**
     * 获取图片处理缩放密度
     * @param options
     * @param reqWidth
     * @param reqHeight
     * */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The sample size is the smaller of the two rounded ratios, so the side that fits better
        // wins. For a 2000x3000 image and a 1000x1000 request, round(3000/1000)=3 and
        // round(2000/1000)=2 give 2. A ratio under 1.5 rounds to 1, which means no sampling.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }

    /**
     * 获取图片缩放处理
     * @param filePath
     * @param reqWidth
     * @param reqHeight
     * */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 把解码关闭，只获取边界尺寸
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }

        // The sampled bitmap is re-encoded as JPEG to about 500 KB and decoded again, so the
        // result is a separate bitmap and the sampled one can be recycled.
        Bitmap newBitmap = compressToLimit(bitmap, 500);
        if (null != bitmap) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    /**
     * 图片生成大小规定
     * @param bitmap
     * @param limit
     * */
    public static Bitmap compressToLimit(Bitmap bitmap, final int limit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 80;

        // The pass at quality 80 runs before the loop, so even an image that is already small is
        // re-encoded once at 80.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 from 80 until the size in whole KB is at most limit, or down to 0. Because of
        // integer division, up to limit KB plus 1023 bytes still passes.
        while (baos.toByteArray().length / 1024 > limit && quality > 0) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        byte[] result = baos.toByteArray();
        // An empty byte array gives null instead of a decode attempt.
        return (result.length != 0) ?
                BitmapFactory.decodeByteArray(result, 0, result.length) : null;
    }

    /**
     * @param bitmap 图片对象
     * @return Base64字符串
     * */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality starts at 100 and steps down by 10 to 0 while the size in whole KB is above 100.
        // After the pass at 0 the loop ends, even if the bytes are still larger.
        int quality = 100;
        while ((baos.toByteArray().length / 1024) > 100 && quality >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        byte[] bytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output into lines.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * @param filePath 文件存储的路径
     * @return Base64编码
     * */
    public static String compressFileToBase64(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 把解码关闭，只获取边界尺寸
        BitmapFactory.decodeFile(filePath, options);
        // 计算缩放参数
        options.inJustDecodeBounds = false;// 再设置为false,打开解码
        int w = options.outWidth;
        int h = options.outHeight;
        float hh = 1280f;
        float ww = 768f;
        int be = 1;// be=1表示不缩放
        // Landscape images wider than 768 sample by the truncated width ratio, and portrait images
        // taller than 1280 by the height ratio: 4000x3000 gives 4000/768 = 5.2, so 5. Square
        // images take neither branch and stay at 1.
        if (w > h && w > ww) {
            be = (int) (options.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (options.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        // If the decode fails, bitmapToBase64 receives null and returns null.
        return bitmapToBase64(BitmapFactory.decodeFile(filePath, options));
    }

    /**
     * 读取图片 read bitmap rotate state
     */
    public static int readExifRotation(String filePath) {
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to angles; any other orientation value, a missing
            // tag or an IOException gives 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }

}
