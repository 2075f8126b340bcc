package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Stand-in for the picker library's selection builder under the names this app's callers use:
 * L numbers the picks, aP caps their count, aR sets the grid cell size, aQ the screen
 * orientation, p the thumbnail scale, aO the theme, a the image engine, M offers a camera cell
 * (saved as captureStrategy says), and aS opens the picker for a result with that request code.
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

    public SelectionCreator L(boolean countable) {
        intent.putExtra(PickerActivity.EXTRA_COUNTABLE, countable);
        return this;
    }

    public SelectionCreator aP(int maxSelectable) {
        intent.putExtra(PickerActivity.EXTRA_MAX, maxSelectable);
        return this;
    }

    public SelectionCreator aR(int gridExpectedSize) {
        intent.putExtra(PickerActivity.EXTRA_GRID_SIZE, gridExpectedSize);
        return this;
    }

    public SelectionCreator aQ(int orientation) {
        intent.putExtra(PickerActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    public SelectionCreator p(float thumbnailScale) {
        intent.putExtra(PickerActivity.EXTRA_THUMBNAIL_SCALE, thumbnailScale);
        return this;
    }

    public SelectionCreator aO(int themeId) {
        intent.putExtra(PickerActivity.EXTRA_THEME, themeId);
        return this;
    }

    public SelectionCreator a(ImageEngine engine) {
        PickerActivity.engine = engine;
        return this;
    }

    public SelectionCreator M(boolean capture) {
        intent.putExtra(PickerActivity.EXTRA_CAPTURE, capture);
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        intent.putExtra(PickerActivity.EXTRA_CAPTURE_PUBLIC, strategy.isPublic);
        intent.putExtra(PickerActivity.EXTRA_CAPTURE_AUTHORITY, strategy.authority);
        return this;
    }

    public void aS(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
