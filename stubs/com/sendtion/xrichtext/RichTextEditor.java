package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the rich-text library's RichTextEditor, written from this app's calls: a scrolling
 * column of text blocks and images. addEditTextAtIndex and addImageViewAtIndex add a text block or
 * an image at an index, insertImage puts an image at the cursor, clearAllLayout clears everything,
 * and buildEditData returns the blocks in order. Images
 * load through Glide from a local path or a URL; tapping one or its delete mark calls the
 * listeners.
 */
public class RichTextEditor extends ScrollView {

    /** One block of the editor: the text of a text block, or the path of an image. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(String imagePath);
    }

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private OnRtImageDeleteListener deleteListener;
    private OnRtImageClickListener clickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        this.clickListener = listener;
    }

    /** The number of blocks, which is the index just after the last one. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** Adds a text block holding text at index. */
    public void addEditTextAtIndex(int index, String text) {
        EditText edit = new EditText(getContext());
        edit.setText(text);
        edit.setBackgroundColor(Color.TRANSPARENT);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        });
        allLayout.addView(edit, index, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Adds an image at index, filling the editor's width. */
    public void addImageViewAtIndex(int index, String imagePath) {
        addImage(index, imagePath, 0);
    }

    /**
     * Puts an image at the cursor: the focused text block (or the last one) is split there, the
     * image goes between the two parts, and the text after the cursor moves below it, where the
     * cursor goes, at its start. A width above 0 is the image's width in pixels; otherwise it
     * fills the editor's width.
     */
    public void insertImage(String imagePath, int width) {
        EditText edit = lastFocusEdit;
        if (edit == null || edit.getParent() != allLayout) {
            edit = lastEditText();
        }
        if (edit == null) {
            addEditTextAtIndex(getLastIndex(), "");
            edit = lastEditText();
        }
        String text = edit.getText().toString();
        int start = edit.getSelectionStart();
        int cursor = start < 0 || start > text.length() ? text.length() : start;
        edit.setText(text.substring(0, cursor));
        int index = allLayout.indexOfChild(edit) + 1;
        addImage(index, imagePath, width);
        addEditTextAtIndex(index + 1, text.substring(cursor));
        lastFocusEdit = (EditText) allLayout.getChildAt(index + 1);
        lastFocusEdit.requestFocus();
        lastFocusEdit.setSelection(0);
    }

    /** Removes every block. */
    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    /** The blocks in order: text blocks with inputStr set, images with imagePath set. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int k = 0; k < allLayout.getChildCount(); k++) {
            View child = allLayout.getChildAt(k);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }

    private EditText lastEditText() {
        for (int k = allLayout.getChildCount() - 1; k >= 0; k--) {
            if (allLayout.getChildAt(k) instanceof EditText) {
                return (EditText) allLayout.getChildAt(k);
            }
        }
        return null;
    }

    private void addImage(int index, final String imagePath, int width) {
        final FrameLayout block = new FrameLayout(getContext());
        block.setTag(imagePath);

        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRtImageClick(imagePath);
                }
            }
        });
        block.addView(image, new FrameLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imagePath).into(image);

        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x88000000);
        delete.setGravity(Gravity.CENTER);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                getResources().getDisplayMetrics());
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(block);
                if (deleteListener != null) {
                    deleteListener.onRtImageDelete(imagePath);
                }
            }
        });
        block.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));

        allLayout.addView(block, index, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Removes an image; the text blocks around it, if both are text, become one. */
    private void removeImage(View block) {
        int index = allLayout.indexOfChild(block);
        allLayout.removeView(block);
        View before = allLayout.getChildAt(index - 1);
        View after = allLayout.getChildAt(index);
        if (before instanceof EditText && after instanceof EditText) {
            EditText first = (EditText) before;
            String second = ((EditText) after).getText().toString();
            if (lastFocusEdit == after) {
                lastFocusEdit = first;
            }
            allLayout.removeView(after);
            first.append(second);
        }
    }
}
