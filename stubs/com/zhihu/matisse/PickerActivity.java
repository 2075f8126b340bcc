package com.zhihu.matisse;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the picker library's picking screen, written from this app's calls: a grid of
 * the device's images of the chosen types (from MediaStore, or from the Pictures and DCIM
 * folders when MediaStore has none), optionally led by a camera cell. Tapping an image picks or
 * unpicks it, up to the cap; "完成" returns the picks as a list of Uris (read with Matisse.d)
 * and of file paths.
 */
public class PickerActivity extends Activity {

    static final String EXTRA_MIME_TYPES = "picker_mime_types";
    static final String EXTRA_COUNTABLE = "picker_countable";
    static final String EXTRA_MAX = "picker_max";
    static final String EXTRA_GRID_SIZE = "picker_grid_size";
    static final String EXTRA_ORIENTATION = "picker_orientation";
    static final String EXTRA_THUMBNAIL_SCALE = "picker_thumbnail_scale";
    static final String EXTRA_THEME = "picker_theme";
    static final String EXTRA_CAPTURE = "picker_capture";
    static final String EXTRA_CAPTURE_PUBLIC = "picker_capture_public";
    static final String EXTRA_CAPTURE_AUTHORITY = "picker_capture_authority";
    static final String EXTRA_RESULT_URIS = "picker_result_uris";
    static final String EXTRA_RESULT_PATHS = "picker_result_paths";

    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PERMISSION = 2;
    private static final int SELECTED_COLOR = 0xFF2DB14A;

    /** Set by SelectionCreator.a before the picker opens. */
    static ImageEngine engine;

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> picked = new ArrayList<>();
    private final Set<MimeType> mimeTypes = new HashSet<>();
    private boolean countable;
    private boolean capture;
    private int max;
    private int cellSize;
    private float thumbnailScale;
    private File captureFile;
    private TextView done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        int orientation = intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setRequestedOrientation(orientation);
        String[] types = intent.getStringArrayExtra(EXTRA_MIME_TYPES);
        if (types != null) {
            for (String type : types) {
                mimeTypes.add(MimeType.valueOf(type));
            }
        }
        countable = intent.getBooleanExtra(EXTRA_COUNTABLE, false);
        capture = intent.getBooleanExtra(EXTRA_CAPTURE, false);
        max = Math.max(1, intent.getIntExtra(EXTRA_MAX, 1));
        thumbnailScale = intent.getFloatExtra(EXTRA_THUMBNAIL_SCALE, 0.5f);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int gridSize = intent.getIntExtra(EXTRA_GRID_SIZE, 0);
        int columns = gridSize > 0 ? Math.max(1, screenWidth / gridSize) : 3;
        cellSize = screenWidth / columns;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(SELECTED_COLOR);
        int pad = dp(12);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithPicks();
            }
        });
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        showCount();

        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
        loadImages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /** Lists the images of the chosen types, newest first. */
    private void loadImages() {
        uris.clear();
        paths.clear();
        picked.clear();
        try {
            StringBuilder selection = new StringBuilder();
            List<String> args = new ArrayList<>();
            for (MimeType type : mimeTypes) {
                selection.append(selection.length() == 0 ? "" : ",").append('?');
                args.add(type.mimeType);
            }
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + " IN (" + selection + ")",
                    args.toArray(new String[0]), MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        uris.add(ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                        paths.add(cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (RuntimeException e) {
            uris.clear();
            paths.clear();
        }
        if (uris.isEmpty()) {
            scanFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 3);
            scanFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 3);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void scanFolder(File folder, int depth) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth > 0) {
                    scanFolder(file, depth - 1);
                }
            } else if (isChosenType(file.getName())) {
                uris.add(Uri.fromFile(file));
                paths.add(file.getAbsolutePath());
            }
        }
    }

    private boolean isChosenType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (MimeType type : mimeTypes) {
            for (String extension : type.extensions) {
                if (lower.endsWith("." + extension)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onCellClick(int position) {
        if (capture && position == 0) {
            takePhoto();
            return;
        }
        Integer image = capture ? position - 1 : position;
        if (picked.contains(image)) {
            picked.remove(image);
        } else if (picked.size() >= max) {
            Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            picked.add(image);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + picked.size() + "/" + max + ")");
    }

    private void finishWithPicks() {
        if (picked.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> resultUris = new ArrayList<>();
        ArrayList<String> resultPaths = new ArrayList<>();
        for (Integer image : picked) {
            resultUris.add(uris.get(image));
            resultPaths.add(paths.get(image));
        }
        finishWith(resultUris, resultPaths);
    }

    private void finishWith(ArrayList<Uri> resultUris, ArrayList<String> resultPaths) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_URIS, resultUris);
        data.putStringArrayListExtra(EXTRA_RESULT_PATHS, resultPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Opens the camera to save a photo where the capture strategy says. */
    private void takePhoto() {
        boolean isPublic = getIntent().getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false);
        String authority = getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        File folder = isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null || authority == null) {
            Toast.makeText(this, "无法拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        folder.mkdirs();
        captureFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri output = FileProvider.getUriForFile(this, authority, captureFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(camera, REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法拍照", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captureFile != null) {
            ArrayList<Uri> resultUris = new ArrayList<>();
            resultUris.add(Uri.fromFile(captureFile));
            ArrayList<String> resultPaths = new ArrayList<>();
            resultPaths.add(captureFile.getAbsolutePath());
            finishWith(resultUris, resultPaths);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** The camera cell (when offered) followed by one square cell per image. */
    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return uris.size() + (capture ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(PickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, cellSize));
            int pad = dp(1);
            cell.setPadding(pad, pad, pad, pad);
            if (capture && position == 0) {
                TextView camera = new TextView(PickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xFF444444);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            int image = capture ? position - 1 : position;
            ImageView thumbnail = new ImageView(PickerActivity.this);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setBackgroundColor(0xFFDDDDDD);
            cell.addView(thumbnail, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (engine != null) {
                int resize = Math.max(1, (int) (cellSize * thumbnailScale));
                engine.loadThumbnail(PickerActivity.this, resize, thumbnail, uris.get(image));
            }
            int order = picked.indexOf(image);
            TextView mark = new TextView(PickerActivity.this);
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(order >= 0 ? SELECTED_COLOR : 0x66000000);
            mark.setText(order < 0 ? "" : countable ? String.valueOf(order + 1) : "✓");
            int size = dp(24);
            cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            return cell;
        }
    }
}
