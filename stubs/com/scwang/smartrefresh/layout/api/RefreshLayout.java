package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the refresh library's layout type: the refresh and load-more listeners receive the
 * layout that started them.
 */
public interface RefreshLayout {
}
