/*
 * Builds a second-hand product listing on one screen and publishes it through ProductPublishApi.
 * Each presenter call carries an integer tag that comes back in onResult: 1 loads the
 * specification names, 2 uploads one picked image as Base64 and appends the returned data to
 * photoList, and 3 publishes. On release, the first entry in photoList becomes the main image and
 * the rest are sent as Photos; a successful publish clears photoList and finishes the activity.
 * The chosen category and the rich-text description come back from the screens launched here
 * through onNewIntent. picPaths holds local paths for display and the six-image limit, and
 * photoList holds upload results, so the two lists must stay in step.
 */
package com.telvolor.sqdby.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.db.NoteDao;
import com.telvolor.sqdby.presenter.ProductPublishApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.Note;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.SelectSpecificationsBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.UriUtils;
import com.telvolor.sqdby.utlis.BitmapUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.ImageUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.SecondHandReleaseImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter results arrive through onResult(Object, int), where the int is the tag given with each
 * request.
 */
public class SecondHandRelease extends BaseActivity<ProductPublishApi, Object> implements ResultListener<Object> {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.product_name)
    EditText productName;
    @BindView(R.id.graphic_details)
    TextView graphicDetails;
    @BindView(R.id.current_price)
    EditText currentPrice;
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.original_price)
    EditText originalPrice;
    @BindView(R.id.enter_postage)
    EditText enterPostage;
    @BindView(R.id.categories)
    TextView categories;
    @BindView(R.id.contact_number)
    TextView contactNumber;
    @BindView(R.id.rv_shr)
    RecyclerView mRvShr;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @BindView(R.id.specification_rl)
    RelativeLayout specificationRl;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.categories_rl)
    RelativeLayout categoriesRl;
    @BindView(R.id.contact_number_rl)
    RelativeLayout contactNumberRl;
    @BindView(R.id.release)
    TextView release;
    //图片存储uri
    protected Uri uri;
    protected File imageFile;
    protected int picLeft = 0;  //separate with the left margin of screen
    protected int addPicWidth = 0; //width of add picture button
    protected SecondHandReleaseImageAdapter picAdapter;
    /**
     * Local paths of the picked images in display order; its size limits picking to six and drives
     * adjustPicList.
     */
    protected List<String> picPaths;

    //recyclerview每项宽度
    protected int picItemWidth;
    //RecyclerView可用宽度（屏幕宽度 - 左边距 x 2 - 加号宽度）
    protected int availableWidth;
    /**
     * Filled in the same order as specificationsBean.Data, so a picker position indexes both
     * lists.
     */
    protected ArrayList<String> specifications;
    protected SelectSpecificationsBean specificationsBean;
    protected int mWidth;
    /**
     * Stays 0 until a specification is picked whose name matches the Data entry at the picked
     * position.
     */
    protected int specificationsId;
    protected String categoryName;
    protected String categoryCode;
    /**
     * Holds the server data from each successful upload, appended as responses arrive; it is sent
     * on release and cleared after a successful publish.
     */
    protected ArrayList<String> photoList = new ArrayList<>();
    /**
     * Description text returned by the editor through onNewIntent; it is null until then.
     */
    private String productDesc;
    protected String[] photoArray;
    private String firstImage; //第一张图片作为商品首图，其余作为Photos提交
    private NoteDao noteDao;
    private List<Note> notes;
    private Note note;
    /**
     * Becomes 1 once the editor has returned content, which makes the details row reopen the
     * stored note instead of an empty editor.
     */
    protected int noteFlag = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondhandrelease;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("发布二手市场");
        categories.setText("未选择");
        // Appending "" turns the stored value into a string whatever its type.
        contactNumber.setText(SpUtils.get(this, "Phone", "") + "");


        HashMap<String, Object> map = new HashMap<>();
        map.put("ModuleID", 9);
        // The names arrive in onResult with type 1 and fill specifications.
        presenter.loadSpecifications(JsonUtils.toJson(map), 1);

        //初始化存储图片的list并获取可用宽度
        picPaths = new ArrayList<>();
        mWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The view's width and left are 0 before layout, so they are read in a posted runnable.
        // Example: a 1080 px screen, left 30 and width 150 give 1080 - 60 - 150 = 870.
        // availableWidth stays 0 until this runs.
        mIvAddPic.post(new Runnable() {
            @Override
            public void run() {
                addPicWidth = mIvAddPic.getWidth();
                picLeft = mIvAddPic.getLeft();

                //获取可用宽度（屏幕宽度 - 加号左边距 x 2 - 加号宽度）
                availableWidth = mWidth - picLeft * 2 - addPicWidth;
            }
        });
    }

    @Override
    protected void initData() {
        // This list must exist before the type-1 result in onResult adds names to it.
        specifications = new ArrayList<String>();
    }

    @Override
    protected void initPresenter() {
        presenter = new ProductPublishApi();
    }

    @Override
    public void onResult(Object o, int type) {
        if (type == 1) {
            specificationsBean = (SelectSpecificationsBean) o;
            if (specificationsBean.Result.equals("1")) {
                for (int i = 0; i < specificationsBean.Data.size(); i++) {
                    specifications.add(specificationsBean.Data.get(i).SpecificationsName);
                }
            }
        }

        if (type == 2) {
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                photoList.add(bean.getData().toString());
            }
        }

        if (type == 3) {
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                photoList.clear();
                try {
                    // Removes the notes that the details branch queries with key 0, so the next
                    // listing starts without this description. noteDao is only created when the
                    // details row is opened with noteFlag 1, hence the catch.
                    noteDao.deleteNotes(0);
                } catch (NullPointerException e) {
                    e.fillInStackTrace();
                }
                ToastUtils.showToast(this, bean.getMessage());
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handler through
        // SecondHandRelease_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.categories_rl, R.id.iv_add_pic, R.id.release, R.id.specification_rl, R.id.contact_number_rl, R.id.graphic_details_rl})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.return_button:
                finish();
                break;
            case R.id.categories_rl:
                // The chosen category comes back through onNewIntent with type 2, not as an
                // activity result.
                startActivity(new Intent(this, SecondHandClassifyActivity.class).putExtra("Code", "009").putExtra("Type", "1"));
                break;
            case R.id.iv_add_pic:
                // Picking stops at six images; adjustPicList also hides the add button at six.
                if (picPaths.size() < 6) {
                    pickImage();
                }
                break;
            case R.id.specification_rl:
                // The list stays empty until the type-1 result arrives, so taps before then do
                // nothing.
                if (specifications.size() > 0) {
                    showSpecificationPicker(specifications);
                }
                break;
            case R.id.graphic_details_rl://传值
                // With noteFlag 1, the last note returned by queryNotes(0) is passed to the editor
                // in a Bundle so it reopens the saved text. Otherwise the editor opens empty.
                if (noteFlag == 1) {
                    noteDao = null;
                    if (noteDao == null) {
                        noteDao = new NoteDao(this);
                        notes = noteDao.queryNotes(0);
                        for (int i = 0; i < notes.size(); i++) {
                            note = notes.get(i);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("note", note);
                        startActivity(new Intent(this, RichEditorActivity.class).putExtra("flag", noteFlag).putExtra("flags", 1).putExtra("data", bundle));
                        break;
                    }


                } else {
                    startActivity(new Intent(this, RichEditorActivity.class).putExtra("flag", noteFlag).putExtra("flags", 1));
                }
                break;
            case R.id.release:
                // Defaults to 0 when no UserID is stored.
                int userId = (int) SpUtils.get(SecondHandRelease.this, "UserID", 0);

                String strSpecification = specification.getText().toString().trim();
                String classifyName = categories.getText().toString().trim();

                // Both lists must be non-empty, because a picked image whose upload has not
                // answered counts in picPaths but not in photoList. "未选择" is the unselected
                // placeholder, which initParams puts in categories. Original price and postage are
                // optional.
                if (picPaths.size() > 0 && photoList.size() > 0 && !TextUtils.isEmpty(productName.getText()) && !TextUtils.isEmpty(currentPrice.getText())
                        && !strSpecification.equals("未选择") && !classifyName.equals("未选择")
                        && !TextUtils.isEmpty(contactNumber.getText()) && !TextUtils.isEmpty(graphicDetails.getText())) {

                    Gson gson = new Gson();
                    photoArray = new String[photoList.size()];
                    for (int i = 0; i < photoList.size(); i++) {
                        photoArray[i] = photoList.get(i);
                    }
                    // Example: photoList [a, b, c] sends a as the main image and [b, c] as Photos.
                    // With only [a], a is sent in both. photoList keeps every entry, so a retry
                    // sends the same main image.
                    firstImage = photoArray[0];
                    if (photoList.size() > 1) {
                        photoArray = null;
                        photoArray = new String[this.photoList.size() - 1];
                        for (int i = 1; i < this.photoList.size(); i++) {
                            photoArray[i - 1] = photoList.get(i);
                        }
                    }
                    // Gson turns the array into a JSON array string, so Photos travels as a string
                    // inside the outer JSON.
                    String Photos = gson.toJson(photoArray);

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("ProductName", productName.getText().toString().trim());
                    map.put("ProductCategoryCode", categoryCode);
                    map.put("ProductDesc", productDesc);
                    map.put("UserID", userId);
                    map.put("ProductIimages", firstImage);
                    map.put("ProductPrice", currentPrice.getText().toString().trim());
                    map.put("MarketPrice", originalPrice.getText().toString().trim());
                    map.put("SpecificationsID", specificationsId);
                    map.put("DistributionFee", enterPostage.getText().toString().trim());
                    map.put("Photos", Photos);
                    // The outcome arrives in onResult as type 3.
                    presenter.publishProduct(JsonUtils.toJson(map), 3);
                } else {
                    ToastUtils.showToast(this, "请完善发布信息");
                }
                break;
        }
    }

    private void pickImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 selects the upload branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            String path = null;
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path = String.valueOf(imageFile);
                } else {
                    path = uri.getEncodedPath();
                }
            } else if (requestCode == 2) {
                // The picked content Uri is resolved to a file path, and the image is loaded,
                // encoded as Base64 and uploaded with tag 2. The local path is shown right away,
                // without waiting for the upload.
                path = UriUtils.getPath(SecondHandRelease.this, data.getData());
                String s = BitmapUtil.bitmapToBase64(ImageUtils.getImage(path, SecondHandRelease.this));
                HashMap<String, String> map = new HashMap<>();
                map.put("File", s);
                presenter.uploadProductPhoto(JsonUtils.toJson(map), 2);
            }
            if (!TextUtils.isEmpty(path)) {
                picPaths.add(path);
                // The adapter is built once, on the first image; later additions only refresh it.
                if (picAdapter == null) {
                    picAdapter = new SecondHandReleaseImageAdapter(R.layout.rv_second_hand_release_item, picPaths, this);
                    mRvShr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    mRvShr.setAdapter(picAdapter);
                } else {
                    picAdapter.notifyDataSetChanged();
                }
                mRvShr.scrollToPosition(picAdapter.getItemCount() - 1);//滑动到最后一项
                mRvShr.post(new Runnable() {
                    @Override
                    public void run() {
                        // Item width is measured only once, after the first image is laid out.
                        // Example: a list 300 px wide holding one image gives 300.
                        if (picItemWidth == 0) {
                            picItemWidth = mRvShr.getWidth() / picPaths.size();
                        }
                        adjustPicList();
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    //调整图片列表的宽度和加号的显示
    public void adjustPicList() {
        // This runs after every added image and sets the list width and the add-button visibility
        // from the current count.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvShr.getLayoutParams();
        //设置删除回调
        picAdapter.setListener(new SecondHandReleaseImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the same index from photoList, so both lists must stay in step for
                // deletes to drop the right upload. A photo whose upload has not answered has no
                // entry to remove.
                if (position < photoList.size()) {
                    photoList.remove(position);
                }
            }
        });

        //图片数量已达上限，隐藏添加图片按钮
        mIvAddPic.setVisibility(picPaths.size() == 6 ? View.GONE : View.VISIBLE);

        //调整图片列表宽度（图片宽度 x 新列表长度 > 可用空间总长度 并且 列表长度 < 允许放置图片张数）
        if (picItemWidth * picPaths.size() > availableWidth && picPaths.size() < 6) {
            // Example: item width 300 and availableWidth 870. Three images need 900 > 870, so the
            // list is capped at 870 and scrolls. At six images the add button is gone, and the
            // list wraps to its content.
            layoutParams.width = availableWidth;
        } else {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        mRvShr.setLayoutParams(layoutParams);
    }

    //弹出规格选择框
    private void showSpecificationPicker(ArrayList<String> list_data) {
        // The picker shows specifications, which was built in Data order, so the selected position
        // picks the matching Data entry.
        new com.example.liangmutian.mypicker.DataPickerDialog.Builder(this).setData(list_data).setSelection(1).setTitle("取消")
                .setOnDataSelectedListener(new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String class_data, int position) {
                specification.setText(class_data);
                // When the name at that position does not match, the text still changes but the
                // previous specificationsId stays.
                if (class_data.equals(specificationsBean.Data.get(position).SpecificationsName)) {
                    specificationsId = specificationsBean.Data.get(position).SpecificationsID;
                }
            }

            @Override
            public void onCancel() {

            }
        }).create().show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //update our intent
        setIntent(intent);

        int flag = intent.getIntExtra("flag", 0);
        int noteflag = intent.getIntExtra("type", 0);
        if (flag == 1) {
            this.noteFlag = flag;
            productDesc = intent.getStringExtra("noteContent");
            Log.i("onNewIntent", productDesc);
            graphicDetails.setText("去修改");
        } else if (flag == 0) {
            noteFlag = flag;
        }

        // Here the "type" extra, not "flag", marks a category result; it carries both the display
        // name and the code sent on release.
        if (noteflag == 2) {
            categoryName = intent.getStringExtra("ClassifyName");
            categoryCode = intent.getStringExtra("ClassifyCode");
            categories.setText(categoryName);
        }

    }
}
