package com.flyco.tablayout.listener;

/**
 * Implementers receive a position argument through both onTabSelect and onTabReselect.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
