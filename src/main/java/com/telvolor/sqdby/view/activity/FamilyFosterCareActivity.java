/*
 * Publishes a family foster care service listing. On start it asks the presenter for the
 * specification options (request 1) and the user's verification status (request 4), and every
 * reply comes back through onResult keyed by its request id. Each image picked from the gallery is
 * compressed, sent as Base64 for upload (request 2) and shown by its local path in a horizontal
 * list, while the returned URLs collect in uploadedUrls. Category, contact address and description
 * text arrive from other screens through onNewIntent. The release click checks the fields, splits
 * the uploaded URLs into a cover image and a JSON array of the rest, and submits them (request 3);
 * success deletes the stored draft notes and closes the screen.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.example.liangmutian.mypicker.DataPickerDialog.Builder;
import com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.db.NoteDao;
import com.telvolor.sqdby.presenter.ServicePublishPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.Note;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.SelectSpecificationsBean;
import com.telvolor.sqdby.model.VerifiedBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.UriUtils;
import com.telvolor.sqdby.utlis.BitmapUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.ImageUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.FosterPhotoAdapter;
import com.telvolor.sqdby.view.fragment.SecondHandClassifyFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭寄养
 */

public class FamilyFosterCareActivity extends BaseActivity<ServicePublishPresenter, Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_shr)
    RecyclerView rvShr;
    @BindView(R.id.product_name)
    EditText productName;
    @BindView(R.id.graphic_details)
    TextView graphicDetails;
    @BindView(R.id.current_price)
    EditText currentPrice;
    /**
     * Shows the chosen specification name; release refuses to submit while it reads 未选择.
     */
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.categories)
    TextView categories;
    @BindView(R.id.contact_number)
    TextView contactNumber;
    /**
     * Its text doubles as the verification state: onResult writes 已认证 or 未认证, and both the
     * verified_rl click and the release check compare against 未认证.
     */
    @BindView(R.id.not_certified)
    TextView notCertified;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    protected File photoFile;
    protected Uri uri;
    /**
     * Local paths of the picked images in pick order; it backs the photo adapter and is capped at
     * six entries by the iv_add_pic click.
     */
    protected List<String> imagePaths;
    protected int mWidth;
    protected FosterPhotoAdapter imageAdapter;
    /**
     * Measured from ivAddPic after layout in initData and used only to compute maxListWidth.
     */
    protected int picLeft = 0;
    protected int picWidth = 0;
    protected int itemWidth; //单个条目的宽度
    protected int maxListWidth;//列表允许的最大宽度
    /**
     * Set by the specification picker from the matching Data entry and sent as SpecificationsID;
     * it stays 0 until a pick matches.
     */
    protected int specificationsId;
    /**
     * Rebuilt from uploadedUrls on each release click.
     */
    protected String[] photoUrls;
    /**
     * Filled from request 1 in server order, so index pos in the picker lines up with
     * specificationsBean.Data.get(pos).
     */
    protected ArrayList<String> specificationNames;
    /**
     * URLs returned by request 2, appended in the order the uploads answer; emptied after a
     * successful publish.
     */
    protected ArrayList<String> uploadedUrls = new ArrayList<>();
    protected SelectSpecificationsBean specificationsBean;
    /**
     * Set in onNewIntent when type is 2 and sent as ServiceCategoryCode.
     */
    protected String categoryCode;
    protected int type;
    protected String categoryName;
    protected String addressId;
    private Bundle bundle;
    /**
     * Becomes 1 once an intent with flag 1 has brought description text; it switches the
     * graphic_details_rl click to reopen the saved draft note.
     */
    private int graphicFlag;
    private List<Note> notes;
    private Note note;
    private NoteDao noteDbHelper;
    /**
     * Description text from the intent with flag 1, sent as ServiceDesc.
     */
    private String noteContent;
    private String coverImage;//封面图

    @Override
    protected int getLayoutId() {
        return R.layout.activity_familyfostercare;
    }

    // 判断触摸点是否在输入框之外
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the view's bounds in window coordinates; a point on an
        // edge counts as outside, and a null or non-EditText focus returns false so the keyboard
        // stays open.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the keyboard was actually hidden, and false when no input method service is
     * available.
     */
    public static Boolean hideSoftInput(Context context, View view) {
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputmanger) {
            return inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press outside the focused EditText is checked; when it closes the keyboard the
        // press is consumed, so it does not also reach the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideSoftInput(this, v)) {
                    return true; //隐藏键盘，忽略掉事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("发布家庭寄养");
        categories.setText("未选择");

        // 查询规格
        Map<String, Object> Params3 = new HashMap<>();
        // The reply to this query comes back in onResult as request 1 and fills
        // specificationNames.
        Params3.put("ModuleID", 19);
        Map<String, Object> Params0 = JsonUtils.toJson(Params3);
        presenter.selectSpecifications(Params0, 1);

        //查询用户是否已经认证
        Map<String, Object> Params4 = new HashMap<>();
        // UserID falls back to 0 when none is stored; the reply is request 4 and sets the
        // notCertified label.
        Params4.put("UserID", SpUtils.get(this, "UserID", 0));
        Map<String, Object> Params6 = JsonUtils.toJson(Params4);
        presenter.selectUserIsIdentity(Params6, 4);
    }

    @Override
    protected void initData() {
        // Created empty here; onResult and the click handlers add to and read them.
        specificationNames = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // 获取屏幕宽
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        // Posted so the add button has been laid out, since before that its width and left read 0.
        // maxListWidth leaves room for the button and for its left offset on both sides, e.g.
        // screen 1080, left 30, width 200 gives 1080 - 60 - 200 = 820.
        ivAddPic.post(new Runnable() {
            @Override
            public void run() {
                picWidth = ivAddPic.getWidth();
                picLeft = ivAddPic.getLeft();
                maxListWidth = mWidth - picLeft * 2 - picWidth;
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new ServicePublishPresenter();
    }

    @Override
    public void onResult(Object data, int requestId) {
        // Each request id maps to one presenter call: 1 specifications, 2 one photo upload, 3
        // publish, 4 verification status. A reply whose Result is not "1" changes nothing.
        if (requestId == 1) {
            specificationsBean = (SelectSpecificationsBean) data;
            if (specificationsBean.Result.equals("1")) {
                // Names are appended, so a repeated reply adds duplicate entries.
                for (int i = 0; i < specificationsBean.Data.size(); i++) {
                    specificationNames.add(specificationsBean.Data.get(i).SpecificationsName);
                }
            }
        }
        if (requestId == 2) {
            ObjeckBean obBean = (ObjeckBean) data;
            if (obBean.getResult().equals("1")) {
                // Concatenating with "" turns whatever getData returns into a string.
                uploadedUrls.add("" + obBean.getData());
            }
        }
        if (requestId == 3) {
            ObjeckBean obBean = (ObjeckBean) data;
            if (obBean.getResult().equals("1")) {
                // After a successful publish the draft notes stored under 0 are deleted, the
                // server message is shown and the screen closes.
                uploadedUrls.clear();
                if (noteDbHelper == null) {
                    noteDbHelper = new NoteDao(this);
                }
                noteDbHelper.deleteNotes(0);
                ToastUtils.showToast(this, obBean.getMessage());
                finish();
            }
        }
        if (requestId == 4) {
            VerifiedBean verifiedBean = (VerifiedBean) data;
            if (verifiedBean.Result.equals("1")) {
                // Data 1 shows verified and 0 not verified; any other value leaves the label as it
                // was.
                if (verifiedBean.Data == 1) {
                    notCertified.setText("已认证");
                } else if (verifiedBean.Data == 0) {
                    notCertified.setText("未认证");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button,R.id.graphic_details_rl, R.id.contact_number_rl, R.id.specification_rl,
            R.id.verified_rl, R.id.iv_add_pic, R.id.release,R.id.categories_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.graphic_details_rl:
                // With graphicFlag 1 the editor is reopened with the saved draft: notes stored
                // under 0 are read, and the bundle passed as data holds the last one in the list.
                // Both paths pass flags 2.
                if (graphicFlag == 1){
                    noteDbHelper = null;
                    if (noteDbHelper == null) {
                        noteDbHelper = new NoteDao(this);
                        notes = noteDbHelper.queryNotes(0);
                        for (int i = 0; i < notes.size(); i++) {
                            note = notes.get(i);
                            note.getCreateTime();
                            note.getContent();
                            bundle = new Bundle();
                            bundle.putSerializable("note", note);
                        }
                        Log.i("graphic_details_rl", "+111++");
                        startActivity(new Intent(this, RichEditorActivity.class).putExtra("flag", graphicFlag)
                                .putExtra("flags",2).putExtra("data",bundle));
                    }
                }else {
                    Log.i("graphic_details_rl", "+222+++");
                    startActivity(new Intent(this, RichEditorActivity.class).putExtra("flag", graphicFlag)
                            .putExtra("flags",2));
                }
                break;
            case R.id.contact_number_rl:
                // The chosen address is read in onNewIntent when an intent with type 3 arrives.
                startActivity(new Intent(this, MyAddressActivity.class).putExtra("type", 3));
                break;
            case R.id.specification_rl:
                // Does nothing until request 1 has supplied names.
                if (specificationNames.size() > 0) {
                    showSpecificationPicker(specificationNames);
                }
                break;
            case R.id.categories_rl:
                // The category picker runs as a fragment in container f2 on the back stack; a
                // selection is read in onNewIntent when an intent with type 2 arrives.
                SecondHandClassifyFragment fragment=new SecondHandClassifyFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Code","020");
                bundle.putString("Type","2");
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.f2, fragment).addToBackStack(null).commit();
                break;
            case R.id.verified_rl:
                ToastUtils.hideKeyboard(this);
                // Decided by the label text, so it depends on request 4 having set 未认证 or 已认证.
                if (notCertified.getText().toString().trim().equals("未认证")) {
                    ToastUtils.startActivity(this, VerifiedActivity.class);
                } else {
                    ToastUtils.showToast(this, "已认证");
                }
                break;

            case R.id.iv_add_pic:
                //直接打开本地图库
                if (imagePaths.size() < 6) {
                    openImagePicker();
                }
                break;

            case R.id.release:
                String strSpecificationName = specification.getText().toString().trim();//规格名称
                String strCategoryName = categories.getText().toString().trim();//分类
                String strAuthentication = notCertified.getText().toString().trim();//认证
                // uploadedUrls must hold at least one URL, so a release right after the first pick
                // is refused until that upload answers.
                if (imagePaths.size() > 0 && uploadedUrls.size() > 0 && !TextUtils.isEmpty(productName.getText())
                        && !TextUtils.isEmpty(graphicDetails.getText())
                        && !TextUtils.isEmpty(currentPrice.getText()) &&
                        !strSpecificationName.equals("未选择") && !strCategoryName.equals("未选择")
                        && !strAuthentication.equals("未认证")) {
                    Gson imgUrls = new Gson();
                    photoUrls = new String[uploadedUrls.size()];
                    for (int i = 0; i < uploadedUrls.size(); i++) {
                        photoUrls[i] = uploadedUrls.get(i);

                    }
                    // The first uploaded URL is the cover. Example: [a, b, c] gives cover a and
                    // Photos from [b, c]; [a] gives cover a and Photos from [a]. uploadedUrls keeps
                    // the cover, so a retry sends the same cover.
                    coverImage = photoUrls[0];
                    if (uploadedUrls.size() > 1) {
                        photoUrls = null;
                        photoUrls = new String[uploadedUrls.size() - 1];
                        for (int i = 1; i < uploadedUrls.size(); i++) {
                            photoUrls[i - 1] = uploadedUrls.get(i);
                        }
                    }
                    // Gson writes the array as one JSON string, e.g. ["b","c"], sent as the Photos
                    // field.
                    String Photos = imgUrls.toJson(photoUrls);
                    Map<String, Object> params = new HashMap<>();
                    params.put("ServiceName", productName.getText().toString().trim());
                    params.put("ServiceCategoryCode", categoryCode);
                    params.put("ServiceDesc", noteContent);
                    params.put("UserID", SpUtils.get(this, "UserID", 0));
                    params.put("ServiceIimages", coverImage);
                    params.put("ServicePrice", currentPrice.getText().toString().trim());
                    params.put("SpecificationsID", specificationsId);
                    params.put("Photos", Photos);
                    // Request id 3 sends the reply to the branch of onResult that deletes the
                    // draft and closes the screen.
                    presenter.publishUserService(JsonUtils.toJson(params), 3);
                } else {
                    ToastUtils.showToast(this, "请完善发布信息");
                }
                break;

        }
    }

    private void openImagePicker() {
        // Request code 2 routes the picked image to the gallery branch of onActivityResult.
        Intent pickIntent = new Intent();
        pickIntent.setAction(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick skips straight to super.
        if (resultCode == RESULT_OK) {
            String imagePath = null;
            // Request code 1 takes the path from photoFile on API 24 and above, or from uri below;
            // openImagePicker starts only request 2.
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= 24) {
                    imagePath = String.valueOf(photoFile);
                } else {
                    imagePath = uri.getEncodedPath();
                }
            } else if (requestCode == 2) {
                // The image is compressed, Base64-encoded and uploaded right away; its URL arrives
                // later as request 2, while the local path is shown now.
                String path = UriUtils.getPath(this, data.getData());
                imagePath = path;
                File file = ImageUtils.compress(imagePath, FamilyFosterCareActivity.this);
                String imgBase64 = BitmapUtil.compressFileToBase64(file.getPath());
                Map<String, String> Param2 = new HashMap<>();
                Param2.put("File", imgBase64);
                Map<String, String> imgData = JsonUtils.toJson(Param2);
                presenter.uploadServicePhoto(imgData, 2);
            }
            // An empty path skips the list update.
            if (!TextUtils.isEmpty(imagePath)) {
                imagePaths.add(imagePath);

                // The adapter is created on the first image; later picks add to imagePaths and
                // only call notifyDataSetChanged.
                if (imageAdapter == null) {
                    imageAdapter = new FosterPhotoAdapter(R.layout.rv_second_hand_release_item, imagePaths, this);
                    rvShr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    rvShr.setAdapter(imageAdapter);
                } else {
                    imageAdapter.notifyDataSetChanged();
                }
                //定位到最后一项
                rvShr.scrollToPosition(imageAdapter.getItemCount() - 1);
                //调整列表尺寸
                rvShr.post(new Runnable() {
                    @Override
                    public void run() {
                        // itemWidth is set only on the first measurement, as list width divided by
                        // image count, e.g. one image in a 240 px list gives 240; later calls
                        // reuse it.
                        if (itemWidth == 0) {
                            itemWidth = rvShr.getWidth() / imagePaths.size();
                        }

                        updateImageListLayout();
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 更新图片布局
     */
    public void updateImageListLayout() {
        //更新RecyclerView布局

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvShr.getLayoutParams();

        //设置图片删除监听, 以便更新内存中的图片列表
        imageAdapter.setDeleteListener(new FosterPhotoAdapter.ItemDeleteListener() {
            // The delete listener is set again on every layout update.
            @Override
            public void onItemDelete(int pos) {
                // Removes the same index from uploadedUrls, assuming upload order matches list
                // order. A photo whose upload has not answered has no URL to remove.
                if (pos < uploadedUrls.size()) {
                    uploadedUrls.remove(pos);
                }
            }
        });

        // Hiding the add button at six matches the six-image cap in the iv_add_pic click.
        ivAddPic.setVisibility(imagePaths.size() == 6 ? View.GONE : View.VISIBLE);

        // Caps the width so the add button stays on screen, e.g. itemWidth 240 and four images
        // give 960 > 820, so the list is 820 wide and scrolls; at six the button is gone and the
        // list wraps its content.
        if (itemWidth * imagePaths.size() > maxListWidth && imagePaths.size() < 6) {
            params.width = maxListWidth;
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        rvShr.setLayoutParams(params);
    }

    /**
     * 规格下拉选择
     */
    private void showSpecificationPicker(ArrayList<String> list) {
        Builder picker = new Builder(this)
                .setData(list)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new OnDataSelectedListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDataSelected(String item, int pos) {
                        specification.setText(item);
                        // The id is taken only when the picked name matches the Data entry at the
                        // same index, which holds while specificationNames mirrors Data; otherwise
                        // the previous specificationsId stays.
                        if (item.equals(specificationsBean.Data.get(pos).SpecificationsName)) {
                            specificationsId = specificationsBean.Data.get(pos).SpecificationsID;
                        }
                    }
                });
        picker.create().show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent.
        setIntent(intent);
        // Type 3 carries an address id and type 2 a category name and code; any other type changes
        // neither.
        type = intent.getIntExtra("type", 0);//返回值默认0
        int flag = intent.getIntExtra("flag", 0);//返回值默认0
        if (type == 3) {
            addressId = intent.getStringExtra("UserAddressId");
            contactNumber.setText(addressId);
        } else if (type == 2){
            categoryName = intent.getStringExtra("ClassifyName");
            categoryCode=intent.getStringExtra("ClassifyCode");
            categories.setText(categoryName);
        }
        // Flag 1 brings description text and changes the label to 去修改; flag 0 resets graphicFlag;
        // other values leave it.
        if (flag == 1) {
            graphicFlag = flag;
            noteContent = intent.getStringExtra("noteContent");
            Log.i("onNewIntent", noteContent);
            graphicDetails.setText("去修改");
        } else if (flag == 0) {
            graphicFlag = flag;
        }

        //查询用户是否已经认证
        Map<String, Object> Params4 = new HashMap<>();
        Params4.put("UserID", SpUtils.get(this, "UserID", 0));
        Map<String, Object> Params6 = JsonUtils.toJson(Params4);
        presenter.selectUserIsIdentity(Params6, 4);
    }
}
