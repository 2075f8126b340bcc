package com.telvolor.sqdby.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image file helpers: new photo paths, scaling, compressing and Base64.
 */
public class ImageUtils {

    /**
     * A new, not yet created JPEG path in the app's external Pictures folder.
     */
    public static String createImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * Scales the image down to screen size and saves it as a new JPEG. Returns the new path, or
     * the given path when the image cannot be read or written.
     */
    public static String compressImage(String path, Context context) {
        Bitmap bitmap = getImage(path, context);
        if (bitmap == null) {
            return path;
        }
        String outPath = createImagePath(context);
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return outPath;
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    public static File compress(String path, Context context) {
        String outPath = compressImage(path, context);
        return outPath == null ? null : new File(outPath);
    }

    public static String getImagePath(String path, Context context) {
        return compressImage(path, context);
    }

    /**
     * The image scaled down to fit the screen, or null when it cannot be read.
     */
    public static Bitmap getImage(String path, Context context) {
        return scaleBitmap(path, CommonUtil.getScreenWidth(context), CommonUtil.getScreenHeight(context));
    }

    /**
     * Decodes the image scaled down to fit within width x height, keeping its aspect ratio.
     * Returns null when it cannot be read.
     */
    public static Bitmap scaleBitmap(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /**
     * The file's bytes as Base64, or null when there is no path or it cannot be read.
     */
    public static String imageToBase64(String path) {
        return path == null ? null : FileUtil.fileToBase64(path);
    }
}
