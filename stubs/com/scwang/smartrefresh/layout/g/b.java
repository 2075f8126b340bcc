package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

/**
 * Stand-in for the refresh library's load-more listener under the short name this app's callers
 * use: b is called when the user pulls the content up at its end and releases to load more.
 */
public interface b {

    void b(@NonNull i refreshLayout);
}
