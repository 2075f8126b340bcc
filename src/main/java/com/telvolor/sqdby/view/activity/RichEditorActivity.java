/*
 * Edits a rich-text note made of text blocks and images, either a new one (extra "flag" 0) or a
 * stored Note read from the "data" bundle (flag 1). For a stored note, initData shows a progress
 * dialog and posts setupEditorListeners. That method splits the saved HTML on an io thread and
 * rebuilds the editor's views on the main thread. Picked images are scaled, saved, base64-encoded
 * and sent through the presenter, and onResult inserts the returned address into the editor.
 * saveNote turns the editor back into HTML, inserts or updates it through NoteDao, and, depending
 * on the "flags" extra, opens one of four release screens with that HTML.
 */
package com.telvolor.sqdby.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.db.GroupDao;
import com.telvolor.sqdby.db.NoteDao;
import com.telvolor.sqdby.model.Note;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.presenter.UploadPresenter;
import com.telvolor.sqdby.utlis.CommonUtil;
import com.telvolor.sqdby.utlis.ImageUtils;
import com.telvolor.sqdby.utlis.MatisseImageEngine;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SDCardUtil;
import com.telvolor.sqdby.utlis.StringUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichEditorActivity extends BaseActivity<UploadPresenter,Object> implements ResultListener<Object> {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_new_time)
    TextView tvNewTime;
    @BindView(R.id.et_new_content)
    RichTextEditor etNewContent;

    //屏幕宽高
    private int screenWidth;
    /**
     * Set in initData and used only as the bounds passed to scaleBitmap in uploadSelectedImages,
     * so both are 0 until initData runs.
     */
    private int screenHeight;

    private GroupDao groupDao;
    private NoteDao noteDao;
    private Intent intent;
    private Note note;
    /**
     * HTML of the note as loaded; saveNote skips the database update when the editor's HTML still
     * equals it. It stays null for a new note.
     */
    private String content,tag="flags";
    /**
     * Filled in initData, but saveNote stamps the note with the current time instead of this
     * value.
     */
    private String createTime;
    /**
     * 0 means the note is not in the database yet and 1 means it is; saveNote moves it from 0 to 1
     * after the first insert, so later saves update instead of inserting again.
     */
    private int flag;
    /**
     * Only chooses which screen saveNote opens after a manual save (1 to 4); any other value opens
     * none.
     */
    private int flags;
    /**
     * Created only when a stored note is loaded, and dismissed by both onComplete and onError of
     * the load.
     */
    private ProgressDialog loadingDialog;
    private Disposable loadDisposable;
    private Disposable uploadDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_richeditor;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("详情");
        tvNewTime.setText(CommonUtil.formatDate(new Date()));
        groupDao = new GroupDao(this);
        noteDao = new NoteDao(this);
        note = new Note();

        intent = getIntent();
        // Missing extras default to 0, so an intent without "flag" opens an empty new note.
        flag = intent.getIntExtra("flag", 0);
        flags = intent.getIntExtra("flags", 0);
    }

    @Override
    protected void initData() {
        screenWidth = CommonUtil.getScreenWidth(this);
        screenHeight = CommonUtil.getScreenHeight(this);

        if (flag == 1) {
            Log.d("subscribe+++", flag + "");
            Bundle b = intent.getBundleExtra("data");
            note = (Note) b.getSerializable("note");
            if (note != null) {

                content = note.getContent();
                Log.d("subscribe+++", content);
                createTime = note.getCreateTime();
                Log.d("subscribe+++", createTime);
                loadingDialog = new ProgressDialog(RichEditorActivity.this);
                loadingDialog.setMessage("数据加载中...");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                tvNewTime.setText(note.getCreateTime());
                // Posting defers the editor rebuild to a later main-thread message, after initData
                // has returned.
                etNewContent.post(new Runnable() {
                    @Override
                    public void run() {
                        setupEditorListeners();
                    }
                });
            }
        } else {
            setTitle("新建笔记");
            // For a new note the shown time is the current time, formatted the same way as in
            // initParams.
            createTime = CommonUtil.formatDate(new Date());
            tvNewTime.setText(createTime);

        }


    }

    @Override
    protected void initPresenter() {
        presenter=new UploadPresenter();
    }

    //返回的数据
    private ObjeckBean uploadResult;
    //图片上传后返回的数据
    private String imageUrl;

    @Override
    public void onResult(Object result, int flag) {
        if (flag == 1) {
            uploadResult = (ObjeckBean) result;
            if (uploadResult.getResult().equals("1")){
                imageUrl=uploadResult.getData()+"";
                etNewContent.insertImage(imageUrl,etNewContent.getMeasuredWidth());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler; titleName, tvNewTime and etNewContent
        // stay null until this runs.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.tv_new_group, R.id.ok, R.id.return_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.ok:
                //保存笔记
                try {
                    // Passing false means a manual save, which may show a toast and finish;
                    // exceptions are only printed, so the screen stays open if the save throws.
                    saveNote(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_new_group:
                //添加图片
                openImagePicker();
                break;

        }
    }

    //启动图片选择器
    private void openImagePicker() {
        // Allows up to 3 JPEG, PNG or GIF images plus camera capture through the file provider;
        // request code 23 is the one onActivityResult routes to uploadSelectedImages.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(3)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.x200))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MatisseImageEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))
                .forResult(23);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored; request code 1 is accepted but
        // does nothing.
        if (resultCode != RESULT_OK || data == null) return;

        switch (requestCode) {
            case 1:
                break;
            case 23:
                uploadSelectedImages(data);
                break;
        }

    }

    //处理选择的照片的地址集合
    private void uploadSelectedImages(Intent data) {
        // Measuring with spec 0 (unspecified) gives the editor a measured width for onResult to
        // size inserted images with.
        etNewContent.measure(0,0);

        List<Uri> mSelected = Matisse.obtainResult(data);
        for (Uri uri : mSelected){
            String path;
            // The chain goes from Uri to file path, then to a bitmap scaled within the screen
            // bounds, then to a copy saved on the SD card, and finally to the base64 string of
            // that copy.
            path = ImageUtils.imageToBase64(SDCardUtil.saveToSdCard(ImageUtils.scaleBitmap(SDCardUtil.getFilePathFromUri(this, uri), screenWidth, screenHeight)));
            Map<String, String> maps=new HashMap<>();
            maps.put("File",path);
            // Each selected image gets its own upload, so picking 3 images makes 3 calls; the body
            // is JSON with one "File" key, and request code 1 is the one onResult handles.
            presenter.uploadPhoto(JsonUtils.toJson(maps),1,flags);
        }
    }

    /**
     * 获取编辑器的html内容
     */
    private String getEditorHtml() {
        // Text blocks are appended unchanged and image blocks as img tags; a block with text is
        // never treated as an image. For example, text "a", image "/x.jpg", text "b" gives a<img
        // src="/x.jpg"/>b, and an empty editor gives "".
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        StringBuilder html = new StringBuilder();

        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                html.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                html.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }

        return html.toString();
    }


    private void setupEditorListeners() {
        Log.d("subscribe+++", "555");

        // Clears the editor's views first so the parsed pieces are appended to an empty layout;
        // the listeners below are set while that load is still running.
        etNewContent.clearAllLayout();
        insertHtmlImages(note.getContent());

        //图片删除的点击事件
        etNewContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                // Only a non-empty path is deleted, and the toast appears only when SDCardUtil
                // reports that the file was removed.
                if (!TextUtils.isEmpty(imagePath)) {
                    if (SDCardUtil.deleteFile(imagePath)) {
                        CommonUtil.showToast(RichEditorActivity.this, "删除成功：" + imagePath);
                    }
                }
            }
        });

        //图片的点击事件
        etNewContent.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String imagePath) {
                // Rebuilt from the live editor on each click, so the list reflects unsaved edits.
                // content, which saveNote compares against, keeps the HTML loaded.
                String html = getEditorHtml();

                if (!TextUtils.isEmpty(html)) {
                    //获取所有的图片
                    List<String> paths = StringUtils.getImgSrcList(html, true);
                    if (!TextUtils.isEmpty(imagePath)) {
                        paths.indexOf(imagePath);
                    }
                }
            }
        });

    }

    private void insertHtmlImages(final String htmlContent) {
        // Parsing runs on an io thread while views are added on the main thread in emission order;
        // the subscription is kept in loadDisposable for onStop.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                parseImages(emitter, htmlContent);
            }


        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        if (etNewContent != null) {
                            // A piece holding an img tag becomes an empty text box followed by the
                            // image; any other piece becomes a text box with that text.
                            if (s.contains("<img") && s.contains("src=")) {
                                //imagePath可能是本地的，也可能是网络地址
                                String imagePath = StringUtils.getImgSrc(s);
                                etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), "");
                                etNewContent.addImageViewAtIndex(etNewContent.getLastIndex(), imagePath);
                            } else {
                                etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), s);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        CommonUtil.showToast(RichEditorActivity.this, "解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is dismissed here and in onError, so it closes however the
                        // load ends; the final empty text box gives a place to type after a
                        // trailing image.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (etNewContent != null) {
                            etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(),"");
                        }
                    }
                });
    }


    //保存笔记
    private void saveNote(boolean autoSave) throws Exception {
        // The note is filled from the editor on every save, including auto-saves from onStop.
        String html = getEditorHtml();
        if (tvNewTime.getText().toString() != null) {
            note.setContent(html);
            note.setType(2);
            note.setBgColor("#FFFFFF");
            note.setIsEncrypt(0);
            // Each save replaces the creation time with the current time.
            note.setCreateTime(CommonUtil.formatDate(new Date()));
            if (flag == 0) {
                // An empty editor is not inserted; a manual save only shows a toast and the screen
                // stays open.
                if (html.length() == 0) {
                    if (!autoSave) {
                        Toast.makeText(RichEditorActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The row id from insert is narrowed to int and stored on the note, so a later
                    // update in this session targets the same row.
                    int id = (int) noteDao.insert(note);
                    note.setId(id);
                    flag = 1;
                    if (!autoSave) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } else if (flag == 1) {
                // Compared with content, which holds the HTML at load.
                if (!html.equals(content)) {
                    noteDao.update(note);
                }
                if (!autoSave) {
                    finish();
                }

            }
        }
        // Runs after finish(), since finish does not stop this method, but not for the auto-save
        // from onStop nor for a new note left empty (flag still 0), which stays open. The flag
        // passed on is 1 after a first insert.
        if (autoSave || flag != 1) {
            return;
        }
        // The HTML just saved and the current flag go to the screen that "flags" selects.
        if (flags == 1 ){
            startActivity(new Intent(this,SecondHandRelease.class).putExtra("noteContent",html).putExtra("flag",flag));
        }else if (flags == 2 ){
            startActivity(new Intent(this,FamilyFosterCareActivity.class).putExtra("noteContent",html).putExtra("flag",flag));
        }else if (flags == 3 ){
            startActivity(new Intent(this,ReleaseRealtorActivity.class).putExtra("noteContent",html).putExtra("flag",flag));
        }else if (flags == 4 ){
            startActivity(new Intent(this,ReleaseSecondHandHouseActivity.class).putExtra("noteContent",html).putExtra("flag",flag));
        }


    }

    /**
     * Splits the HTML into text and img-tag pieces, emits them in order, then completes; any
     * exception is printed and sent to onError, which shows the error toast and closes the dialog.
     */
    protected void parseImages(ObservableEmitter<String> emitter, String htmlContent) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(htmlContent);
            for (int i = 0; i < textList.size(); i++) {
                emitter.onNext(textList.get(i));
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            // Auto-saves only when the app has gone to the background or the screen is locked;
            // stopping because another screen of the app opened does not save.
            if (CommonUtil.isAppInBackground(this.getApplicationContext()) || CommonUtil.isScreenLocked(this.getApplicationContext())) {
                saveNote(true);
            }
            if (loadDisposable != null && loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
            if (uploadDisposable != null && uploadDisposable.isDisposed()) {
                uploadDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
