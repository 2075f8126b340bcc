/*
 * Shows a fixed, in-code list of category entries in a vertical RecyclerView. onCreateView
 * inflates the layout and lets ButterKnife fill classificationRv through
 * CassiFictionFragment_ViewBinding. onActivityCreated then builds the entry list and attaches a
 * ClassifyAdapter, and onDestroyView releases the binding. Binding has to come before
 * initRecyclerView, because that method uses classificationRv; the fragment lifecycle calls
 * onCreateView before onActivityCreated, which ensures this. The entry data is kept in two
 * protected fields, and buildClassifications overwrites them each time it runs.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.model.CassFictionBean;
import com.telvolor.sqdby.view.adapater.ClassifyAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 分类fragment
 */
public class CassiFictionFragment extends Fragment {


    /**
     * Passing false to inflate leaves attaching to the fragment system, which adds the returned
     * view to the container itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Objects.requireNonNull throws a NullPointerException at once on a null inflater, before
        // any layout work.
        View inflate = Objects.requireNonNull(inflater).inflate(R.layout.fragment_cassifiction, container, false);
        // ButterKnife.bind uses CassiFictionFragment_ViewBinding to set classificationRv from the
        // inflated view. The returned Unbinder is kept so onDestroyView can clear that reference
        // again.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Stays null until onCreateView runs, so onDestroyView relies on onCreateView having completed
     * first.
     */
    Unbinder unbinder;

    /**
     * Runs after onCreateView, so classificationRv is already bound and getActivity() returns the
     * host used as context by the layout manager and the adapter. Each time the view is recreated,
     * the list and the adapter are built anew.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();

    }

    /**
     * Package-visible rather than private because the binding class in the same package assigns it
     * directly.
     */
    @BindView(R.id.classification_rv)
    RecyclerView classificationRv;//分类列表
    /**
     * Working reference used only while the list is built; after buildClassifications returns it
     * points at the last entry added, not at any user choice.
     */
    protected CassFictionBean currentClassification;//当前构建的分类项
    /**
     * Replaced by a new list on every build; this is the same list instance that initRecyclerView
     * passes to the adapter.
     */
    protected ArrayList<CassFictionBean> classifications;//分类列表数据

    /**
     * 初始化分类列表
     */
    private void initRecyclerView() {
        // A LinearLayoutManager with default arguments stacks the rows vertically, one entry per
        // row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        classificationRv.setLayoutManager(manager);
        // Each row is inflated from R.layout.classification_item by ClassifyAdapter;
        // buildClassifications runs inline here, so the data exists before the adapter is set.
        ClassifyAdapter classifyAdapter = new ClassifyAdapter(R.layout.classification_item,
                buildClassifications(), getActivity());
        classificationRv.setAdapter(classifyAdapter);

    }

    /**
     * 构建分类列表数据
     */
    private ArrayList<CassFictionBean> buildClassifications() {
        // Starting from a new list means a repeated call discards the earlier entries instead of
        // appending duplicates.
        classifications = new ArrayList<>();
        // Each block sets a name, a space-separated line of sub-items, a drawable, ClassifiedCode
        // and ClassifiedType, then appends the entry; the order of the blocks is the order shown
        // on screen.
        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "生鲜果蔬";
        currentClassification.ClassifiedDescription = "水果 乳品 蔬菜 水产";
        currentClassification.ClassifiedImage = R.drawable.shengxianguoshu;
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedType = "001";
        classifications.add(currentClassification);

        // Every entry needs its own bean because the list stores references; reusing one object
        // would leave all 23 rows showing the values from the last block.
        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "食品百货";
        currentClassification.ClassifiedDescription = "餐饮用具 厨房用具 居家日用";
        currentClassification.ClassifiedImage = R.drawable.riyongbaihuo;
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedType = "002";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "宠物交易";
        currentClassification.ClassifiedDescription = "小型犬 中型犬 大型犬 宠物猫";
        currentClassification.ClassifiedImage = R.drawable.chongwujiaoyi;
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedType = "003";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "宠物用品";
        currentClassification.ClassifiedDescription = "主粮 零食 医疗护理 营养保健";
        currentClassification.ClassifiedImage = R.drawable.chongwuyongpin;
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedType = "004";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "教育工具";
        currentClassification.ClassifiedDescription = "文具用品 智利学具 电子产品";
        currentClassification.ClassifiedImage = R.drawable.jiaoyugongju;
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedType = "005";
        classifications.add(currentClassification);

        // The order of the field assignments differs from block to block, but it has no effect,
        // since each field is set once before add.
        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "图书音像";
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedDescription = "文艺 童书 教育 人文社科 励志";
        currentClassification.ClassifiedImage = R.drawable.tushuyinxiang;
        currentClassification.ClassifiedType = "006";
        classifications.add(currentClassification);

        // This is the only entry with ClassifiedCode 3. Its type "009" is placed before "007", so
        // the list is not ordered by ClassifiedType.
        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "二手市场";
        currentClassification.ClassifiedCode = 3;
        currentClassification.ClassifiedDescription = "手机 电脑 数码产品 箱包服务";
        currentClassification.ClassifiedImage = R.drawable.ershoushichang;
        currentClassification.ClassifiedType = "009";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "社区药房";
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedDescription = "专科用药 家庭常备 滋补保健";
        currentClassification.ClassifiedImage = R.drawable.shequyaofang;
        currentClassification.ClassifiedType = "007";
        classifications.add(currentClassification);

        // The two entries that follow both carry ClassifiedCode 4; nothing in this fragment reads
        // the codes, which reach the adapter unchanged.
        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "共享工具";
        currentClassification.ClassifiedCode = 4;
        currentClassification.ClassifiedDescription = "文具用品 智力学具 电子产品";
        currentClassification.ClassifiedImage = R.drawable.gongxianggngju;
        currentClassification.ClassifiedType = "024";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedCode = 4;
        currentClassification.ClassifiedName = "共享图书";
        currentClassification.ClassifiedDescription = "文艺 童书 教育 人文社科 励志";
        currentClassification.ClassifiedImage = R.drawable.gongxiangtushu;
        currentClassification.ClassifiedType = "023";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "医疗器械";
        currentClassification.ClassifiedCode = 1;
        currentClassification.ClassifiedDescription = "家庭常备 康复理疗 辅助器具";
        currentClassification.ClassifiedImage = R.drawable.yiliaoqixie;
        currentClassification.ClassifiedType = "008";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "保姆月嫂";
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedDescription = "家务保姆 月嫂 育儿嫂";
        currentClassification.ClassifiedImage = R.drawable.baomuyuesao;
        currentClassification.ClassifiedType = "011";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "家庭保洁 ";
        currentClassification.ClassifiedDescription = "日常保洁 深度保洁 开荒保洁";
        currentClassification.ClassifiedImage = R.drawable.jiatingbaojie;
        currentClassification.ClassifiedType = "012";
        currentClassification.ClassifiedCode = 2;
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "衣物洗护";
        currentClassification.ClassifiedDescription = "洗衣 洗鞋修鞋 家纺清洗";
        currentClassification.ClassifiedImage = R.drawable.yiwuxihu;
        currentClassification.ClassifiedType = "013";
        currentClassification.ClassifiedCode = 2;
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "上门维修";
        currentClassification.ClassifiedDescription = "手机维修 家电维修 电脑维修";
        currentClassification.ClassifiedImage = R.drawable.shangmenweixiu;
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedType = "014";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "上门安装";
        currentClassification.ClassifiedDescription = "家电安装 家具安装 挂件安装";
        currentClassification.ClassifiedImage = R.drawable.shangmenanzhuang;
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedType = "015";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "美容美发";
        currentClassification.ClassifiedDescription = "美容 美甲 美容美体 医学美容";
        currentClassification.ClassifiedImage = R.drawable.bianlicangchu;
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedType = "016";
        classifications.add(currentClassification);

        // This entry and the next use the types "1" and "2" rather than three-digit strings;
        // compared as strings they are not equal to "001" or "002".
        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "房屋出租";
        currentClassification.ClassifiedDescription = "整租 合租";
        currentClassification.ClassifiedCode = 5;
        currentClassification.ClassifiedType = "1";
        currentClassification.ClassifiedImage = R.drawable.fangwuchuzu;
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "二手房";
        currentClassification.ClassifiedCode = 5;
        currentClassification.ClassifiedDescription = "住宅 别墅 商铺";
        currentClassification.ClassifiedImage = R.drawable.ershoufang;
        currentClassification.ClassifiedType = "2";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "宠物寄养";
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedDescription = "狗狗寄养 猫咪寄养 其他寄养";
        currentClassification.ClassifiedImage = R.drawable.chongwujiyang;
        currentClassification.ClassifiedType = "017";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "宠物美容";
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedDescription = "套餐 清洁 造型";
        currentClassification.ClassifiedImage = R.drawable.chongwumeirong;
        currentClassification.ClassifiedType = "018";
        classifications.add(currentClassification);

        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "宠物医疗";
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedType = "019";
        currentClassification.ClassifiedDescription = "体检 疫苗 疾病 去势";
        currentClassification.ClassifiedImage = R.drawable.chongwuyiliao;
        classifications.add(currentClassification);

        // Uses the same description text as the 宠物寄养 entry and differs from it only in name,
        // drawable and ClassifiedType "020".
        currentClassification = new CassFictionBean();
        currentClassification.ClassifiedName = "家庭寄养";
        currentClassification.ClassifiedCode = 2;
        currentClassification.ClassifiedType = "020";
        currentClassification.ClassifiedDescription = "狗狗寄养 猫咪寄养 其他寄养";
        currentClassification.ClassifiedImage = R.drawable.chongwujiyang1;
        classifications.add(currentClassification);
        // Returns the field's own list, so the adapter receives the instance stored in
        // classifications.
        return classifications;
    }

    /**
     * Unbinding sets classificationRv to null, so the fragment holds no RecyclerView reference
     * after its view is gone. A second unbind on the same binding throws IllegalStateException, so
     * unbind must run exactly once per onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
