package com.telvolor.sqdby.db;

import android.content.Context;

/**
 * Access to note groups in the LocalStore. Nothing reads groups yet, so it only opens the store.
 */
public class GroupDao {

    private final LocalStore store;

    public GroupDao(Context context) {
        store = new LocalStore(context);
    }
}
