package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for the refresh library's layout type under the short name this app's callers use:
 * the refresh and load-more listeners receive the layout that started them as an i.
 */
public interface i {
}
