package com.telvolor.sqdby.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvolor.sqdby.model.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes notes in the LocalStore. A type of 0 in queryNotes and deleteNotes means
 * every note, whatever its type.
 */
public class NoteDao {

    private final LocalStore store;

    public NoteDao(Context context) {
        store = new LocalStore(context);
    }

    /**
     * Notes of the given type (0 for all), oldest first.
     */
    public List<Note> queryNotes(int type) {
        List<Note> notes = new ArrayList<>();
        SQLiteDatabase db = store.getReadableDatabase();
        String selection = type == 0 ? null : "type = ?";
        String[] args = type == 0 ? null : new String[]{String.valueOf(type)};
        Cursor cursor = db.query(LocalStore.TABLE_NOTE, null, selection, args, null, null, "id asc");
        try {
            while (cursor.moveToNext()) {
                Note note = new Note();
                note.setId(cursor.getInt(cursor.getColumnIndex("id")));
                note.setContent(cursor.getString(cursor.getColumnIndex("content")));
                note.setType(cursor.getInt(cursor.getColumnIndex("type")));
                note.setBgColor(cursor.getString(cursor.getColumnIndex("bg_color")));
                note.setIsEncrypt(cursor.getInt(cursor.getColumnIndex("is_encrypt")));
                note.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
                notes.add(note);
            }
        } finally {
            cursor.close();
        }
        return notes;
    }

    /**
     * Deletes the notes of the given type (0 for all).
     */
    public void deleteNotes(int type) {
        SQLiteDatabase db = store.getWritableDatabase();
        if (type == 0) {
            db.delete(LocalStore.TABLE_NOTE, null, null);
        } else {
            db.delete(LocalStore.TABLE_NOTE, "type = ?", new String[]{String.valueOf(type)});
        }
    }

    /**
     * Returns the new row id, or -1 on failure.
     */
    public long insert(Note note) {
        return store.getWritableDatabase().insert(LocalStore.TABLE_NOTE, null, toValues(note));
    }

    public void update(Note note) {
        store.getWritableDatabase().update(LocalStore.TABLE_NOTE, toValues(note), "id = ?",
                new String[]{String.valueOf(note.getId())});
    }

    private ContentValues toValues(Note note) {
        ContentValues values = new ContentValues();
        values.put("content", note.getContent());
        values.put("type", note.getType());
        values.put("bg_color", note.getBgColor());
        values.put("is_encrypt", note.getIsEncrypt());
        values.put("create_time", note.getCreateTime());
        return values;
    }
}
