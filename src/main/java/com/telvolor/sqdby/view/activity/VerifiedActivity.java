/*
 * Identity verification screen: the user enters a name and an ID number and supplies photos of
 * both sides of an ID card. Tapping either image records the side in isFrontSide and opens a
 * bottom popup that offers the album or the camera. onActivityResult then shows the chosen image
 * with Glide, Base64-encodes it and uploads it through presenter.uploadIdCard, with code 2 for the
 * front or 3 for the back. onResult stores each returned URL and marks that side done. Submit
 * sends the name, the ID number and both URLs with code 1 only when both sides are done and both
 * fields are filled.
 */
package com.telvolor.sqdby.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.IdentityUploadApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.UriUtils;
import com.telvolor.sqdby.utlis.FileUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.ImageUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class VerifiedActivity extends BaseActivity<IdentityUploadApi, Object> implements ResultListener<Object> {

    @BindView(R.id.counter)
    ImageView counter;
    @BindView(R.id.ID_positive)
    ImageView IDPositive;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.ID_card)
    EditText IDCard;
    /**
     * Filesystem path resolved from an album result. The image is displayed from this path, while
     * the upload encodes the path returned by ImageUtils.getImagePath.
     */
    String pickedPath = "";
    /**
     * Camera output file and the URI handed to the camera. On SDK below 24, onActivityResult reads
     * uri again to find the photo.
     */
    private File file;
    private Uri uri;
    private String imagePath;
    private PopupWindow popupWindow;
    /**
     * Upload progress for each side: 0 means nothing sent, 1 means an upload was requested, and 2
     * means the server returned a URL. Submit needs both sides at 2.
     */
    private int frontUploadState = 0;
    private int backUploadState = 0;
    private String backImageUrl, frontImageUrl, backImageBase64, frontImageBase64;
    /**
     * Path created for the camera photo on SDK 24 and above; onActivityResult passes it to
     * ImageUtils.getImagePath.
     */
    private String fileName = "";
    /**
     * Camera target on SDK below 24.
     */
    private File tempPhotoFile;
    /**
     * Records which side the next picked image belongs to. It is null until an image view is
     * tapped, and it is saved across recreation because the result arrives only after the camera
     * or album returns.
     */
    Boolean isFrontSide;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        // Only a path is built here, named after the current time in milliseconds under the
        // external storage root; the camera writes to it on SDK below 24.
        tempPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        titleName.setText("实名认证");
        // Takes focus and then hides the soft keyboard from the focused view's window. Returning
        // false lets the EditText still handle the touch itself.
        name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                name.setFocusable(true);
                name.setFocusableInTouchMode(true);
                name.requestFocus();
                if (VerifiedActivity.this.getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        //关闭键盘
                        if (imm.isActive() && VerifiedActivity.this.getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(VerifiedActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                return false;
            }
        });
        // Same focus handling as the name field, but the keyboard is not hidden.
        IDCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IDCard.setFocusable(true);
                IDCard.setFocusableInTouchMode(true);
                IDCard.requestFocus();
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new IdentityUploadApi();
    }

    @Override
    public void onResult(Object o, int requestCode) {
        // Presenter request codes: 1 is the final submit, 2 a front and 3 a back ID card image
        // upload. They are separate from the activity result codes 1 (camera) and 2 (album).
        if (requestCode == 1) {
            ObjeckBean objeckBean1 = (ObjeckBean) o;
            // Result "1" means success. The server message is shown either way, and only success
            // opens FamilyFosterCareActivity with "verified" set.
            if (objeckBean1.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean1.getMessage());
                startActivity(new Intent(this, FamilyFosterCareActivity.class).putExtra("verified", "已认证"));
            } else {
                ToastUtils.showToast(this, objeckBean1.getMessage());
            }
        }
        if (requestCode == 2 || requestCode == 3) {
            ObjeckBean objeckBean = (ObjeckBean) o;
            // The request code tells which side the reply belongs to. A failed reply leaves the
            // state at 1, so submit stays blocked until that side is picked again.
            if (requestCode == 2 && frontUploadState == 1) {
                if (objeckBean.getResult().equals("1")) {
                    frontImageUrl = (String) objeckBean.getData();
                    Log.i("callBackSuccess", frontImageUrl);
                    frontUploadState = 2;
                }
            } else if (requestCode == 3 && backUploadState == 1) {
                if (objeckBean.getResult().equals("1")) {
                    backImageUrl = (String) objeckBean.getData();
                    Log.i("callBackSuccess", backImageUrl);
                    backUploadState = 2;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the side recorded before the camera or album was opened, because the activity
        // may have been recreated in the meantime.
        if (savedInstanceState != null && savedInstanceState.containsKey("isFrontSide")) {
            isFrontSide = savedInstanceState.getBoolean("isFrontSide");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isFrontSide != null) {
            outState.putBoolean("isFrontSide", isFrontSide);
        }
    }

    /**
     * Does nothing; submit is handled in onViewClicked(View).
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
    }

    @OnClick({R.id.return_button, R.id.ID_positive, R.id.counter, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.ID_positive:
                // The side is recorded before the popup opens so that onActivityResult later knows
                // which image view and upload code to use.
                isFrontSide = true;
                showPhotoDialog();
                break;
            case R.id.counter:
                isFrontSide = false;
                showPhotoDialog();
                break;
            case R.id.submit:
                // Each failed check shows the same toast. Example: if the front is at 2 but the
                // back is still at 1 while its upload is pending, nothing is sent.
                if (frontUploadState == 2 && backUploadState == 2) {
                    if (!TextUtils.isEmpty(name.getText())) {
                        if (!TextUtils.isEmpty(IDCard.getText())) {
                            HashMap<String, Object> params = new HashMap<>();
                            // UserId comes from preferences with 0 as the default, the same value
                            // sign-out stores.
                            params.put("UserId", SpUtils.get(this, "UserID", 0));
                            params.put("RealName", name.getText().toString().trim());
                            params.put("IDCard", IDCard.getText().toString().trim());
                            params.put("IDBackPic", backImageUrl);
                            params.put("IDFrontPic", frontImageUrl);
                            presenter.uploadRealIdentity(JsonUtils.toJson(params), 1);
                        } else {
                            ToastUtils.showToast(this, "请补全信息");
                        }
                    } else {
                        ToastUtils.showToast(this, "请补全信息");
                    }
                } else {
                    ToastUtils.showToast(this, "请补全信息");
                }
                break;
        }
    }

    private void showPhotoDialog() {
        View contentView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) contentView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Dims the activity to half opacity while the popup shows; the dismiss listener restores
        // full opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_album:
                        pickFromAlbum();
                        break;
                    case R.id.tv_camera:
                        takePhoto();
                        break;
                    case R.id.tv_cancel:
                        dismissPopup();
                        break;
                }
                // Runs after every option. For cancel, this follows an earlier dismissPopup, and
                // the null check there turns the second call into a no-op.
                dismissPopup();// 点击任一选项之后关闭popupwindow
            }
        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
    }

    public void dismissPopup() {
        // Clearing the field after dismissing turns repeated calls into no-ops, and
        // showPhotoDialog builds a new popup each time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    //从相册中获取
    private void pickFromAlbum() {
        Intent pickIntent = new Intent();
        pickIntent.setAction(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // Request code 2 marks an album result in onActivityResult; the camera uses 1.
        startActivityForResult(pickIntent, 2);
    }


    //拍照获取
    private void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            fileName = ImageUtils.createImagePath(VerifiedActivity.this);
            file = new File(fileName);
            // The empty file is created up front. An IOException is only printed, and the URI is
            // still built.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            uri = FileProvider.getUriForFile(VerifiedActivity.this, "com.telvolor.sqdby.fileprovider", file);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempPhotoFile);
        }

        //指定照片保存路径（uri代表文件地址，output为Key）
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful camera results are handled; a cancelled capture leaves the images and
        // upload states unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 24) {
                imagePath = ImageUtils.getImagePath(fileName, this);
            } else {
                imagePath = uri.getEncodedPath();
            }
            // The front goes to IDPositive with upload code 2 and the back to counter with code 3,
            // matching the codes onResult checks.
            if (isFrontSide) {
                Glide.with(this).load(imagePath).into(IDPositive);
                // The photo is encoded as ImageUtils compressed it; the album branch below does
                // the same.
                frontImageBase64 = FileUtil.fileToBase64(imagePath);
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserId", SpUtils.get(this, "UserID", 0));
                params.put("File", frontImageBase64);
                presenter.uploadIdCard(JsonUtils.toJson(params), 2);
                // Set to 1 right after the call; onResult moves it to 2 on success.
                frontUploadState = 1;
            } else {
                Glide.with(this).load(imagePath).into(counter);
                backImageBase64 = FileUtil.fileToBase64(imagePath);
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserId", SpUtils.get(this, "UserID", 0));
                params.put("File", backImageBase64);
                presenter.uploadIdCard(JsonUtils.toJson(params), 3);
                backUploadState = 1;
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // An album result gives a content URI, which UriUtils turns into a file path; data is
            // read only when the result is OK.
            pickedPath = UriUtils.getPath(this, data.getData());
            if (isFrontSide) {
                Glide.with(this).load(pickedPath).into(IDPositive);
                imagePath = ImageUtils.getImagePath(pickedPath, this);
                frontImageBase64 = FileUtil.fileToBase64(imagePath);
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserId", SpUtils.get(this, "UserID", 0));
                params.put("File", frontImageBase64);
                presenter.uploadIdCard(JsonUtils.toJson(params), 2);
                frontUploadState = 1;
            } else {
                Glide.with(this).load(pickedPath).into(counter);
                // Unlike the front branch, this branch does not keep the processed path in
                // imagePath.
                backImageBase64 = FileUtil.fileToBase64(ImageUtils.getImagePath(pickedPath, this));
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserId", SpUtils.get(this, "UserID", 0));
                params.put("File", backImageBase64);
                presenter.uploadIdCard(JsonUtils.toJson(params), 3);
                backUploadState = 1;
            }
        }
        // Every result, cancelled or not, is passed on to the superclass after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
