package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

/**
 * Stand-in for the refresh library's refresh listener under the short name this app's callers
 * use: a is called when the user pulls the content down and releases to refresh.
 */
public interface d {

    void a(@NonNull i refreshLayout);
}
