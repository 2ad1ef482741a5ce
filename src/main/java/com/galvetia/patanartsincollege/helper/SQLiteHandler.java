/*
 * Keeps the signed-in user's uid, name and type in a one-table local SQLite database. Each method
 * opens the database, does one insert, read or delete, and closes it again. logoutActivity calls
 * deleteUsers to empty the table.
 */
package com.galvetia.patanartsincollege.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class SQLiteHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "college_api";
    private static final String TABLE_USER = "user";

    public SQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid is the primary key, so inserting an existing uid fails, and insert then returns -1
        // instead of throwing.
        db.execSQL("CREATE TABLE " + TABLE_USER + " (uid TEXT PRIMARY KEY, name TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored user instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        onCreate(db);
    }

    public void addUser(String uid, String name, String type) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("name", name);
        values.put("type", type);
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_USER, null, values);
        db.close();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_USER, null, null, null, null, null, null);
        // With a null projection, the columns come back in table order (uid, name, type), which
        // indexes 0 to 2 rely on. Only the first row is read, and an empty table yields an empty
        // map.
        if (cursor.moveToFirst()) {
            user.put("uid", cursor.getString(0));
            user.put("name", cursor.getString(1));
            user.put("type", cursor.getString(2));
        }
        cursor.close();
        db.close();
        return user;
    }

    public void deleteUsers() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_USER, null, null);
        db.close();
    }
}
