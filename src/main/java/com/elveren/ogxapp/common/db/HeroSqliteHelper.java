/*
 * Creates and upgrades the SQLite file that holds the address table, whose columns are the ones
 * HeroSqliteManager reads and writes. Android calls onCreate when the file is first opened and
 * onUpgrade when VERSION is higher than the version stored in the file.
 */
package com.elveren.ogxapp.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 管理数据库的创建与更新
 * 继承SQLiteOpenHelper
 */
public class HeroSqliteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "addresshistory.db";
    private static final String TABLE_NAME = "address";
    /**
     * Raising this number makes onUpgrade run on existing installs.
     */
    private static final int VERSION = 2;

    public HeroSqliteHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_NAME + "(_id integer primary key autoincrement,province text,city text,district text,street text,road text,latitude text,longitude text,detailaddress text)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and every saved address rather than migrating rows; onCreate
        // then rebuilds it empty.
        String sql = "drop table if exists " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }
}
