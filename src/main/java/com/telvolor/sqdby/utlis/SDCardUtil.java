package com.telvolor.sqdby.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes image files on external storage.
 */
public class SDCardUtil {

    public static String getFilePathFromUri(Context context, Uri uri) {
        return UriUtils.getPath(context, uri);
    }

    /**
     * Saves the bitmap as a JPEG under the external Pictures folder and returns its path, or null
     * when there is no bitmap or the write fails.
     */
    public static String saveToSdCard(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "note_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only when an existing file was deleted.
     */
    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }
}
