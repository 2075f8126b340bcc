package com.flyco.tablayout.listener;

/**
 * Stand-in for the tab library's tab-select listener, written from this app's calls:
 * SegmentTabLayout calls onTabSelect when a new tab is tapped and onTabReselect when the tab that
 * is already selected is tapped again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
