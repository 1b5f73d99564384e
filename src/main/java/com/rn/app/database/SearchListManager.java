/*
 * Stores search history in one SQLite table whose name is given at construction, with rows split
 * by an int type. addRecords removes an equal name of the same type before inserting.
 * getRecordsList reads names in descending id order, so a repeated search moves to the top instead
 * of appearing twice.
 */
package com.rn.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录数据库，按类型保存，最新的在前
 */
public class SearchListManager extends SQLiteOpenHelper {
    private String tableName;

    public SearchListManager(Context context, String dbName, String tableName) {
        super(context, dbName, null, 1);
        this.tableName = tableName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first created, so a second instance with
        // another tableName on an existing file finds no table of that name.
        db.execSQL("create table " + tableName + " (id integer primary key autoincrement, name text, type integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> getRecordsList(int type) {
        List<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(tableName, new String[]{"name"}, "type = ?",
                new String[]{String.valueOf(type)}, null, null, "id desc");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    public void addRecords(String name, int type) {
        // With a at id 1 and b at id 2, adding a again deletes id 1 and inserts id 3, so the list
        // reads a, b.
        deleteSingleRecords(type, name);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", type);
        getWritableDatabase().insert(tableName, null, values);
    }

    public void deleteSingleRecords(int type, String name) {
        getWritableDatabase().delete(tableName, "type = ? and name = ?", new String[]{String.valueOf(type), name});
    }

    public void deleteTypeRecords(int type) {
        getWritableDatabase().delete(tableName, "type = ?", new String[]{String.valueOf(type)});
    }
}
