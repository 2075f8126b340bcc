package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the picker library's Matisse, written from this app's calls: from(activity)
 * .choose(types) starts building a pick, and obtainResult reads the picked images' Uris back
 * from the result.
 */
public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The Uris of the picked images in the order they were picked; empty when there are none. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = data == null ? null
                : data.<Uri>getParcelableArrayListExtra(PickerActivity.EXTRA_RESULT_URIS);
        return uris == null ? new ArrayList<Uri>() : uris;
    }
}
