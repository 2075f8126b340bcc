/*
 * Loads the signed-in user's profile into the screen and sends edits to nickname, sex, QQ, email,
 * signature and avatar through the presenter. Each edit reply that reports success triggers a
 * fresh profile fetch, so the screen shows what the server stored. Avatar images come from the
 * gallery (request code 2) or the camera (request code 1). onActivityResult compresses the chosen
 * image, Base64-encodes it and uploads it, and the new avatar is loaded from the address in the
 * reply. The camera URI and file path are kept in the saved instance state so a recreated activity
 * can still find the photo.
 */
package com.telvolor.sqdby.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.UserUpdatePresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.UserInfoBean;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.UriUtils;
import com.telvolor.sqdby.utlis.BitmapUtil;
import com.telvolor.sqdby.utlis.FileUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.ImageUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the signed-in user's profile and sends edits to the presenter. Each request carries a type
 * code, and onResult uses that code to handle the reply: 1 loads the profile, 2 sets sex or
 * nickname, 3 sets QQ, 4 sets email, 5 sets the signature and 6 uploads the avatar.
 */
public class PersonalInformationActivity extends BaseActivity<UserUpdatePresenter, Object> implements ResultListener<Object> {
    /**
     * These fields are filled by the binding class when ButterKnife.bind runs in onCreate, and
     * unbind sets them back to null.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.riv_circle)
    RoundImageView rivCircle;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.QQ)
    TextView QQ;
    @BindView(R.id.mailbox)
    TextView mailbox;
    @BindView(R.id.signature)
    TextView signature;
    /**
     * Loaded from R.array.sex in initData; sexList holds the same entries in the same order, and
     * the picker's index into it is what gets sent as Sex.
     */
    private String[] sexArray;//性别数组
    private ArrayList<String> sexList;//性别集合
    private EditText etContent;
    /**
     * Output URI for the camera. It is stored in onSaveInstanceState so the pre-N branch of
     * onActivityResult can still read its path if the activity was recreated while the camera was
     * open.
     */
    private Uri uri;
    private static final String capturePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";//照相保存路径
    /**
     * Camera target used only below Android N; its name is fixed when initData runs.
     */
    private File tempImageFile;
    private PopupWindow bottomPopup;
    /**
     * Path of the camera file on Android N and above; onActivityResult compresses this path, so it
     * is also saved and restored with the instance state.
     */
    String fileName = "";
    private File file ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        //获取个人信息
        Map<String, Object> map = new HashMap<>(16);
        // SpUtils.get falls back to 0, so a missing stored ID still sends a request, with UserID
        // 0.
        map.put("UserID", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
        // Type 1 makes onResult cast the reply to UserInfoBean and fill every profile view.
        presenter.selectUser(JsonUtils.toJson(map), 1);
        titleName.setText("个人信息");
    }

    @Override
    protected void initData() {
        // Named <external storage>/<current milliseconds>.jpg, so each activity instance writes
        // its own file below Android N.
        tempImageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        sexList = new ArrayList<>();
        sexArray = getResources().getStringArray(R.array.sex);
        for (String aSexArray : sexArray) {
            sexList.add(aSexArray);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new UserUpdatePresenter();
    }

    /**
     * The cast in each branch depends on the type code the request was sent with: 1 expects
     * UserInfoBean, 2 to 6 expect ObjeckBean. A reply whose Result is not "1" changes nothing on
     * screen.
     */
    @Override
    public void onResult(Object data, int type) {
        //获取用户信息
        if (type == 1) {
            UserInfoBean userInfoBean = (UserInfoBean) data;

            if (userInfoBean.Result.equals("1")) {
                Glide.with(PersonalInformationActivity.this).load(userInfoBean.Data.HeadPortrait).into(rivCircle);
                nickname.setText(userInfoBean.Data.NickName);
                QQ.setText(userInfoBean.Data.QQ);
                mailbox.setText(userInfoBean.Data.Email);
                signature.setText(userInfoBean.Data.Userqm);
                // Sex is a boolean; true shows the first label and false the second, whatever
                // order R.array.sex lists them in.
                if (userInfoBean.Data.Sex) {
                    gender.setText("男");
                } else {
                    gender.setText("女");
                }
            }
        }
        //修改用户性别或昵称
        if (type == 2) {
            // Codes 2 to 5 do not update the view from local input; they re-request the profile
            // with code 1, which then rewrites all fields.
            ObjeckBean base = (ObjeckBean) data;
            if (base.getResult().equals("1")) {
                Map<String, Object> map = new HashMap<>(16);
                map.put("UserID", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                presenter.selectUser(JsonUtils.toJson(map), 1);
            }
        }
        //修改用户qq
        if (type == 3) {
            ObjeckBean base = (ObjeckBean) data;
            if (base.getResult().equals("1")) {
                Map<String, Object> map = new HashMap<>(16);
                map.put("UserID", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                presenter.selectUser(JsonUtils.toJson(map), 1);
            }
        }
        //修改用户邮箱
        if (type == 4) {
            ObjeckBean base = (ObjeckBean) data;
            if (base.getResult().equals("1")) {
                Map<String, Object> map = new HashMap<>(16);
                map.put("UserID", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                presenter.selectUser(JsonUtils.toJson(map), 1);
            }
        }
        //修改用户个签
        if (type == 5) {
            ObjeckBean base = (ObjeckBean) data;
            if (base.getResult().equals("1")) {
                if (base.getResult().equals("1")) {
                    Map<String, Object> map = new HashMap<>(16);
                    map.put("UserID", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                    presenter.selectUser(JsonUtils.toJson(map), 1);
                }
            }
        }

        //上传头像后显示新头像
        if (type == 6) {
            ObjeckBean base = (ObjeckBean) data;
            if (base.getResult().equals("1")) {
                // The reply's data is passed straight to Glide as the image source for the round
                // avatar.
                Glide.with(PersonalInformationActivity.this).load(base.getData()).into(rivCircle);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restoring both values lets onActivityResult locate the camera file after recreation;
        // fileName falls back to an empty string.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("uri");
            fileName = savedInstanceState.getString("fileName", "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
        outState.putString("fileName", fileName);
    }

    /**
     * Edit rows pass a field code 1 to 4 to showEditDialog. This differs from the presenter codes:
     * nickname 1→2, QQ 2→3, email 3→4, signature 4→5.
     */
    @OnClick({R.id.return_button, R.id.current_rl_button, R.id.nickname_rl, R.id.gender_rl, R.id.mailbox_rl, R.id.QQ_rl, R.id.signature_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.current_rl_button://更换头像
                showAvatarDialog();
                break;
            case R.id.nickname_rl://昵称
                showEditDialog(1);
                break;
            case R.id.QQ_rl://QQ
                showEditDialog(2);
                break;
            case R.id.mailbox_rl://邮箱
                showEditDialog(3);
                break;
            case R.id.signature_rl://个人签名
                showEditDialog(4);
                break;
            case R.id.gender_rl://性别
                showSexPicker(sexList);
                break;
        }
    }

    private void openAlbum() {
        // 跳转到系统的图库
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void openCamera() {
        // 跳转到系统的相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //将文件转换为uri
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
            fileName = ImageUtils.createImagePath(this);
            file = new File(fileName);
            if (!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //这一步很重要。android7.0以上直接使用fileProvider得到uri即可
            uri = FileProvider.getUriForFile(this,"com.telvolor.sqdby.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            // Below N a plain file URI is used; onActivityResult later reads its path with
            // getEncodedPath.
            uri = Uri.fromFile(tempImageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // Request code 1 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip both branches and nothing is uploaded.
        if (requestCode == 1&&resultCode==RESULT_OK){//拍照
            String compressFileToBase64;
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
                //压缩图片并将文件转换为base64
                compressFileToBase64 = FileUtil.fileToBase64(ImageUtils.compressImage(fileName,this));

            }else {
                //将文件转换为base64
                compressFileToBase64 = FileUtil.fileToBase64(uri.getEncodedPath());
            }
            Map<String, Object> map = new HashMap<>();
            // Ts is whole seconds as a string; for example, 12345 ms / 1000 gives "12".
            map.put("Ts", System.currentTimeMillis() / 1000 + "");
            map.put("UserId", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
            map.put("File", compressFileToBase64);
            presenter.uploadPortrait(JsonUtils.toJson(map), 6);

        }else if (requestCode == 2 && resultCode == RESULT_OK) {//相册
            // This local uri shadows the field, so the saved camera URI is left unchanged.
            Uri uri = data.getData();
            // The gallery returns a content URI; UriUtils turns it into a file path so ImageUtils
            // can compress the file on disk.
            String patch = UriUtils.getPath(this, uri);
           //压缩图片并保存到本地
            String imgPath = ImageUtils.compressImage(patch,this);
            //压缩图片并转换为base64
            String compressFileToBase64 = BitmapUtil.compressFileToBase64(imgPath);
            BitmapUtil.readExifRotation(imgPath);
            Map<String, Object> map = new HashMap<>();
            map.put("Ts", System.currentTimeMillis() / 1000 + "");
            map.put("UserId", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
            map.put("File", compressFileToBase64);

            presenter.uploadPortrait(JsonUtils.toJson(map), 6);
        }

        // The superclass call comes after the upload is started.
        super.onActivityResult(requestCode, resultCode, data);

    }

    //自定义性别弹出框
    private void showSexPicker(ArrayList<String> list) {
        // Index 1 is preselected. The chosen index, not the text, is what the server receives.
        new com.example.liangmutian.mypicker.DataPickerDialog.Builder(this)
                .setData(list).setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String text, int index) {
                        // The label changes at once. The type 2 reply then re-fetches the profile,
                        // so the server's value replaces it on success.
                        gender.setText(text);
                        Map<String, Object> map = new HashMap<>(16);
                        map.put("UserId", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                        map.put("Sex", index);
                        presenter.updateUserSex(JsonUtils.toJson(map), 2);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    //修改信息
    private void showEditDialog(int i) {
        // The dialog is shown before setContentView replaces its content. The button and field are
        // then looked up in the dialog window, so they refer to the views actually on screen.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.personal_information_dialog, null);
        dialog.setView(inflate);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.personal_information_dialog);
        Button okButton = (Button) dialog.findViewById(R.id.okButton);
        // Stored in a field that each new dialog overwrites; the click handler reads the field, so
        // it always sees the most recently opened dialog's input.
        etContent = (EditText) dialog.findViewById(R.id.ed_pi);
        //设置监听
        okButton.setOnClickListener(v -> {
            String ed = etContent.getText().toString();
            Log.i("showAlertDialog", etContent.getText().toString());
            // Blank or whitespace-only input shows an error and keeps the dialog open; the dialog
            // closes only after a request has been sent.
            if (isEmpty(ed)) {
                etContent.setError("输入内如不能为空");
            } else {
                switch (i) {
                    case 1://修改昵称
                        Map<String, Object> map = new HashMap<>(16);
                        map.put("UserId", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                        map.put("NickName", ed);
                        presenter.updateUserNickName(JsonUtils.toJson(map), 2);
                        break;
                    case 2://修改qq
                        Map<String, Object> map1 = new HashMap<>(16);
                        map1.put("UserId", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                        map1.put("QQ", ed);
                        presenter.updateUserQq(JsonUtils.toJson(map1), 3);
                        break;
                    case 3://修改邮箱
                        Map<String, Object> map2 = new HashMap<>(16);
                        map2.put("UserId", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                        map2.put("Email", ed);
                        presenter.updateUserEmail(JsonUtils.toJson(map2), 4);
                        break;
                    case 4://修改个人签名
                        Map<String, Object> map3 = new HashMap<>(16);
                        map3.put("UserId", SpUtils.get(PersonalInformationActivity.this,"UserID",0));
                        map3.put("Userqm", ed);
                        presenter.updateUserAccount(JsonUtils.toJson(map3), 5);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 字符串是否为空
     * true 为空
     * false 不为空
     */

    private static boolean isEmpty(String str) {
        // Returns true for "", null and whitespace-only strings; for example, "  " trims to "" and
        // counts as empty.
        if ("".equals(str) || str == null || "".equals(str.trim())) {
            return true;
        }
        return false;
    }


    //更换头像
    private void showAvatarDialog() {
        View view = View.inflate(PersonalInformationActivity.this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The popup spans the full width and wraps its height, and it is anchored to the bottom of
        // the decor view below.
        bottomPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable and focusable, lets an outside
        // touch or the back key close the popup.
        bottomPopup.setBackgroundDrawable(new ColorDrawable(0));
        bottomPopup.setOutsideTouchable(true);
        bottomPopup.setFocusable(true);

        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to half opacity while the popup shows; the dismiss listener
        // restores full opacity however the popup closes.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        bottomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        //设置动画
        bottomPopup.setAnimationStyle(R.style.main_menu_photo_anim);
        bottomPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Every option runs its action and then dismisses the popup. For cancel, the second
        // dismissPopup call finds the field already null and does nothing.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_album:
                        openAlbum();
                        break;

                    case R.id.tv_camera:
                        openCamera();
                        break;

                    case R.id.tv_cancel:
                        dismissPopup();
                        break;
                }
                dismissPopup();
            }
        };
        tv_album.setOnClickListener(clickListener);
        tv_camera.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);
    }
    /**
     * The field is cleared after dismissal, so repeated calls return without doing anything until
     * showAvatarDialog creates a new popup.
     */
    public void dismissPopup() {
        if (bottomPopup != null && bottomPopup.isShowing()) {
            bottomPopup.dismiss();
            bottomPopup = null;
        }
    }

}
