/*
 * Opens a SQLite database file named temp.db at schema version 1 through SQLiteOpenHelper and,
 * when that file is first created, builds a single records table.
 */
package com.telvolor.sqdby.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String name = "temp.db";
    private static Integer databaseVersion = 1;

    public DatabaseHelper(Context context) {
        super(context, name, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // SQLiteOpenHelper calls this only on first creation, so the records table, with an
        // auto-assigned id and a varchar(200) name, exists before any query runs.
        sqLiteDatabase.execSQL("create table records(" +
                "id integer primary key autoincrement," +
                "name varchar(200))");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


}
