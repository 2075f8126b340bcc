package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Stand-in for the picker library's selection builder, written from this app's calls: countable
 * numbers the picks, maxSelectable caps their count, gridExpectedSize sets the grid cell size,
 * restrictOrientation the screen orientation, thumbnailScale the thumbnail scale, theme the theme,
 * imageEngine the image engine, capture offers a camera cell (saved as captureStrategy says), and
 * forResult opens the picker for a result with that request code.
 */
public final class SelectionCreator {

    private final Activity activity;
    private final Intent intent;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.intent = new Intent(activity, PickerActivity.class);
        String[] names = new String[mimeTypes.size()];
        int k = 0;
        for (MimeType type : mimeTypes) {
            names[k++] = type.name();
        }
        intent.putExtra(PickerActivity.EXTRA_MIME_TYPES, names);
    }

    public SelectionCreator countable(boolean countable) {
        intent.putExtra(PickerActivity.EXTRA_COUNTABLE, countable);
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        intent.putExtra(PickerActivity.EXTRA_MAX, maxSelectable);
        return this;
    }

    public SelectionCreator gridExpectedSize(int gridExpectedSize) {
        intent.putExtra(PickerActivity.EXTRA_GRID_SIZE, gridExpectedSize);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        intent.putExtra(PickerActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    public SelectionCreator thumbnailScale(float thumbnailScale) {
        intent.putExtra(PickerActivity.EXTRA_THUMBNAIL_SCALE, thumbnailScale);
        return this;
    }

    public SelectionCreator theme(int themeId) {
        intent.putExtra(PickerActivity.EXTRA_THEME, themeId);
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        PickerActivity.engine = engine;
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        intent.putExtra(PickerActivity.EXTRA_CAPTURE, capture);
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        intent.putExtra(PickerActivity.EXTRA_CAPTURE_PUBLIC, strategy.isPublic);
        intent.putExtra(PickerActivity.EXTRA_CAPTURE_AUTHORITY, strategy.authority);
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
