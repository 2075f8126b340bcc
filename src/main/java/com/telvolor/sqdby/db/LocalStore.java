package com.telvolor.sqdby.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database that keeps the rich-text notes (table note).
 */
public class LocalStore extends SQLiteOpenHelper {

    static final String TABLE_NOTE = "note";

    public LocalStore(Context context) {
        super(context, "note.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NOTE + "(" +
                "id integer primary key autoincrement," +
                "content text," +
                "type integer," +
                "bg_color text," +
                "is_encrypt integer," +
                "create_time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
