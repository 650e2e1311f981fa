/*
 * Keeps one writable connection to the address history database and maps AddressHistoryListBean
 * objects to and from rows of the address table. The constructor opens the database through
 * HeroSqliteHelper with the context from BaseApplication, so that context must exist before the
 * first getInstance call. Inserts, updates and deletes go straight through the shared connection,
 * and selectData reads back the ten newest rows, newest first.
 */
package com.elveren.ogxapp.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.AddressHistoryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供操作数据库的方法集合
 * 单例模式
 */
public class HeroSqliteManager {
    /**
     * Must match the table name that HeroSqliteHelper creates.
     */
    private static final String TABLE_NAME = "address";

    /**
     * These column names must match HeroSqliteHelper's create statement, because the read methods
     * look each one up with getColumnIndex.
     */
    private static final String PROVINCE_FIELD = "province";
    private static final String CITY_FIELD = "city";
    private static final String DISTRICT_FIELD = "district";
    private static final String STREET_FIELD = "street";
    private static final String ROAD_FIELD = "road";
    private static final String LATITUDE_FIELD = "latitude";
    private static final String LONGITUDE_FIELD = "longitude";
    private static final String DETAILADDRESS_FIELD = "detailaddress";

    private static HeroSqliteManager instance = null;
    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating a manager.
     */
    public static HeroSqliteManager getInstance() {
        if (instance == null) {
            synchronized (HeroSqliteManager.class) {
                if (instance == null) {
                    instance = new HeroSqliteManager();
                }
            }
        }
        return instance;
    }

    private HeroSqliteManager() {
        dbHelper = new HeroSqliteHelper(BaseApplication.getContext());
        // The database is opened once here and reused by every method; the first
        // getWritableDatabase call is what makes the helper run onCreate or onUpgrade.
        db = dbHelper.getWritableDatabase();
    }

    //插入方法
    public void insertData(AddressHistoryListBean addressHistoryListBean) {
        // _id is left out so SQLite assigns the next autoincrement value; the new id is not
        // returned, so a caller only learns it by reading the row back.
        ContentValues values = new ContentValues();
        values.put(PROVINCE_FIELD, addressHistoryListBean.province);
        values.put(CITY_FIELD, addressHistoryListBean.city);
        values.put(DISTRICT_FIELD, addressHistoryListBean.district);
        values.put(STREET_FIELD, addressHistoryListBean.street);
        values.put(ROAD_FIELD, addressHistoryListBean.road);
        values.put(LATITUDE_FIELD, addressHistoryListBean.latitude);
        values.put(LONGITUDE_FIELD, addressHistoryListBean.longitude);
        values.put(DETAILADDRESS_FIELD, addressHistoryListBean.detailaddress);
        db.insert(TABLE_NAME,null,values);
    }

    //删除方法
    public void deleteData(int id) {
        String whereClause = "_id = ?";
        String[] whereArgs = {String.valueOf(id)};
        // _id is the primary key, so at most one row is deleted; an id with no row deletes
        // nothing.
        db.delete(TABLE_NAME,whereClause,whereArgs);
    }

    //更新方法
    public void updateData(AddressHistoryListBean addressHistoryListBean) {
        // All eight columns are overwritten, so a null field in the bean stores NULL over the
        // saved value.
        ContentValues values = new ContentValues();
        values.put(PROVINCE_FIELD, addressHistoryListBean.province);
        values.put(CITY_FIELD, addressHistoryListBean.city);
        values.put(DISTRICT_FIELD, addressHistoryListBean.district);
        values.put(STREET_FIELD, addressHistoryListBean.street);
        values.put(ROAD_FIELD, addressHistoryListBean.road);
        values.put(LATITUDE_FIELD, addressHistoryListBean.latitude);
        values.put(LONGITUDE_FIELD, addressHistoryListBean.longitude);
        values.put(DETAILADDRESS_FIELD, addressHistoryListBean.detailaddress);
        String whereClause = "_id = ?";
        // The bean's id picks the row to update; an id with no row changes nothing.
        String[] whereArgs = {String.valueOf(addressHistoryListBean.id)};
        db.update(TABLE_NAME,values,whereClause,whereArgs);
    }

    //查询方法
    public List<AddressHistoryListBean> selectData() {
        List<AddressHistoryListBean> list = new ArrayList<AddressHistoryListBean>();
        // limit 0,10 skips no rows and returns at most ten, and ordering by _id desc puts the
        // latest inserts first; with ids 1 to 12 stored, the list holds 12 down to 3.
        String sql = "select * from address order by _id desc limit 0,10" + ";";
        Cursor cursor = db.rawQuery(sql,null);
        // An empty table skips the loop and returns an empty list, not null.
        while (cursor.moveToNext()) {
            AddressHistoryListBean addressHistoryListBean = new AddressHistoryListBean();
            addressHistoryListBean.id = cursor.getInt(cursor.getColumnIndex("_id"));
            addressHistoryListBean.province = cursor.getString(cursor.getColumnIndex(PROVINCE_FIELD));
            addressHistoryListBean.city = cursor.getString(cursor.getColumnIndex(CITY_FIELD));
            addressHistoryListBean.district = cursor.getString(cursor.getColumnIndex(DISTRICT_FIELD));
            addressHistoryListBean.street = cursor.getString(cursor.getColumnIndex(STREET_FIELD));
            addressHistoryListBean.road = cursor.getString(cursor.getColumnIndex(ROAD_FIELD));
            addressHistoryListBean.latitude = cursor.getString(cursor.getColumnIndex(LATITUDE_FIELD));
            addressHistoryListBean.longitude = cursor.getString(cursor.getColumnIndex(LONGITUDE_FIELD));
            addressHistoryListBean.detailaddress = cursor.getString(cursor.getColumnIndex(DETAILADDRESS_FIELD));
            list.add(addressHistoryListBean);
        }
        cursor.close();
        return list;
    }

    //按姓名查找
    public AddressHistoryListBean selectForName(String name) {
        AddressHistoryListBean addressHistoryListBean = null;
        String sql = "select * from " + TABLE_NAME + " where " + "name" + " = ?";
        Cursor cursor = db.rawQuery(sql,new String[]{name});
        // Only the first matching row is read; with no match the method returns null.
        if (cursor.moveToNext()) {
            addressHistoryListBean = new AddressHistoryListBean();
            addressHistoryListBean.id = cursor.getInt(cursor.getColumnIndex("_id"));
            addressHistoryListBean.province = cursor.getString(cursor.getColumnIndex(PROVINCE_FIELD));
            addressHistoryListBean.city = cursor.getString(cursor.getColumnIndex(CITY_FIELD));
            addressHistoryListBean.district = cursor.getString(cursor.getColumnIndex(DISTRICT_FIELD));
            addressHistoryListBean.street = cursor.getString(cursor.getColumnIndex(STREET_FIELD));
            addressHistoryListBean.road = cursor.getString(cursor.getColumnIndex(ROAD_FIELD));
            addressHistoryListBean.latitude = cursor.getString(cursor.getColumnIndex(LATITUDE_FIELD));
            addressHistoryListBean.longitude = cursor.getString(cursor.getColumnIndex(LONGITUDE_FIELD));
            addressHistoryListBean.detailaddress = cursor.getString(cursor.getColumnIndex(DETAILADDRESS_FIELD));
        }
        cursor.close();
        return addressHistoryListBean;
    }

    //销毁数据时回调
    public void destroy() {
    }
}
