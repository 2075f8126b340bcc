/*
 * Builds a LocalStore and a NoteDao from one Context and keeps both.
 */
package com.telvolor.sqdby.db;

import android.content.Context;

public class DatabaseManager {

    private LocalStore localStore;
    private NoteDao localCache;

    public DatabaseManager(Context context) {

        localStore = new LocalStore(context);

        localCache = new NoteDao(context);

    }
}
