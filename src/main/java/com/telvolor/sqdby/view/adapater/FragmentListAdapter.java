/*
 * Backs a ViewPager with a fixed list of fragments. getCount is the list size and getItem returns
 * the fragment at that index, so positions run from 0 to size minus 1.
 */
package com.telvolor.sqdby.view.adapater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 适用于Viewpager+FragmentPagerAdapter方式切换界面的数据适配器
 */

public class FragmentListAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    /**
     * 适用于Viewpager+FragmentPagerAdapter方式切换界面的数据适配器
     * @param fm    FragmentManager
     * @param list  标题
     * @param fragments Fragments
     */
    public FragmentListAdapter(FragmentManager fm, String[] list, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
