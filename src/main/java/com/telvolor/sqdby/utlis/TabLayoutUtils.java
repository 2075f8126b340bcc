package com.telvolor.sqdby.utlis;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.model.CategoriesTabBean;
import com.telvolor.sqdby.view.adapater.CategoryPagerAdapter;
import com.telvolor.sqdby.view.adapater.TitledFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins a tab strip to a pager of fragments: one tab per page, titled by the page.
 */
public class TabLayoutUtils {

    public static void setupTabs(SlidingTabLayout tabLayout, ViewPager viewPager, FragmentManager fm,
                                 ArrayList<Fragment> fragments, String[] titles) {
        viewPager.setAdapter(new TitledFragmentAdapter(fm, fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    public static void setupCategoryTabs(SlidingTabLayout tabLayout, ViewPager viewPager, FragmentManager fm,
                                         List<CategoriesTabBean.DataBean> categories, String typeCode) {
        viewPager.setAdapter(new CategoryPagerAdapter(fm, categories, typeCode));
        tabLayout.setViewPager(viewPager);
    }
}
