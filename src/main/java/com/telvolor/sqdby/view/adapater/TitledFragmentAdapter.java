/*
 * Backs a tabbed ViewPager. getItem and getCount come from the fragment list and getPageTitle
 * comes from the title array, both indexed by the same position.
 */
package com.telvolor.sqdby.view.adapater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 带标题的Fragment页面适配器
 */
public class TitledFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private String[] titles;

    public TitledFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles){
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
