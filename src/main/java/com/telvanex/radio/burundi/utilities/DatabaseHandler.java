/*
 * Stores favourite radios in one SQLite table keyed by id, at schema version 1. addFavorite writes
 * a row, findById reads rows back into Radio objects and removeFavorite deletes by id.
 */
package com.telvanex.radio.burundi.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvanex.radio.burundi.models.Radio;

import java.util.ArrayList;

/**
 * Favourite radios kept in SQLite.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public DatabaseHandler(Context context) {
        super(context, "radio.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order matches addFavorite's VALUES list.
        db.execSQL("CREATE TABLE favorites (id TEXT PRIMARY KEY, title TEXT, description TEXT, image TEXT, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Radio> findById(String id) {
        ArrayList<Radio> radios = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, title, description, image, extra FROM favorites WHERE id = ?", new String[]{id})) {
            // Zero or one row, as id is the primary key; radios read back keep empty subtitle and
            // url, which aren't stored.
            while (cursor.moveToNext()) {
                radios.add(new Radio(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return radios;
    }

    public void addFavorite(Radio radio) {
        // OR REPLACE: adding an id already present overwrites its row instead of failing.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO favorites VALUES (?, ?, ?, ?, ?)",
                new Object[]{radio.id, radio.title, radio.description, radio.image, radio.extra});
    }

    public void removeFavorite(String id) {
        // An unknown id deletes nothing and raises no error.
        getWritableDatabase().execSQL("DELETE FROM favorites WHERE id = ?", new Object[]{id});
    }
}
