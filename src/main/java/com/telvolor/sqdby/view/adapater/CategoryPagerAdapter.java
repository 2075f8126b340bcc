/*
 * Turns a list of product categories into pager pages, one ProductCategoryFragment per entry, with
 * the same list giving the page count and each tab title; every page also receives the one
 * category type passed to the constructor.
 */
package com.telvolor.sqdby.view.adapater;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvolor.sqdby.model.CategoriesTabBean;
import com.telvolor.sqdby.view.fragment.ProductCategoryFragment;

import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {


    private List<CategoriesTabBean.DataBean> categories;
    private String categoryType;

    public CategoryPagerAdapter(FragmentManager fm, List<CategoriesTabBean.DataBean> categories,
                                String categoryType) {
        super(fm);
        this.categories = categories;
        this.categoryType = categoryType;
    }


    /**
     * Position indexes the category list directly, so it must lie in 0 to size minus 1; the new
     * fragment gets that position, the category's code and name, and the shared type.
     */
    @Override
    public Fragment getItem(int position) {
        return ProductCategoryFragment.newInstance(position, categories.get(position).getProductCategoryCode(),
                categories.get(position).getProductCategoryName(), categoryType);
    }

    @Override
    public int getCount() {
        return categories.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getProductCategoryName();
    }
}
