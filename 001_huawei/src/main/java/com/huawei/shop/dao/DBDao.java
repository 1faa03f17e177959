/*
 * Stores and reads product series rows in one local SQLite table. Callers construct it with a
 * Context, call openDataBase before anything else, and call closeDataBase when done; every
 * operation shares the single mDatabase handle. Inserts and updates copy code and name from a
 * bean, and inserts also store a position. Queries turn their cursors into beans through
 * convertToTree, which returns null rather than an empty list when nothing matches.
 */
package com.huawei.shop.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.shop.bean.assistant.ProductModelListBean;

import java.util.ArrayList;
import java.util.List;

public class DBDao {

    public static String KEY_ID = "id";
    public static String KEY_CODE = "code";
    public static String KEY_NAME = "name";
    public static String KEY_POSITION = "position";//常用机型顺序
    public static final String TABLE_NAME = "product";
    private static final String DB_NAME = "ccp.db";
    private static final int DB_VERSION = 1;

    private Context mContext;
    private SQLiteDatabase mDatabase;
    private DBOpenHelper mDbOpenHelper;

    public DBDao(Context context) {
        mContext = context;
    }

    /**
     * Must run before any other data method, since mDatabase stays null until here. If getting a
     * writable handle throws SQLException, it falls back to a readable one, and writes through
     * that handle would then fail.
     */
    public void openDataBase() {
        mDbOpenHelper = new DBOpenHelper(mContext, DB_NAME, null, DB_VERSION);
        try {
            mDatabase = mDbOpenHelper.getWritableDatabase();
        } catch (SQLException e) {
            mDatabase = mDbOpenHelper.getReadableDatabase();
        }
    }

    public void closeDataBase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * 新增,插入
     *
     * @param productModelListBean
     * @param position
     * @return long
     */
    public long insertData(ProductModelListBean productModelListBean, int position) {
        ContentValues values = new ContentValues();
        values.put(KEY_CODE, productModelListBean.getProductSeriesCode());
        values.put(KEY_NAME, productModelListBean.getProductSeriesName());
        values.put(KEY_POSITION, position);
        // Returns the new row ID, or -1 when SQLite reports an insert error.
        return mDatabase.insert(TABLE_NAME, null, values);
    }

    /**
     * 删除
     *
     * @param id
     * @return long
     */
    public long deleteData(long id) {
        // Returns the number of deleted rows, which is 0 when no row has this id; the id is a
        // long, so the concatenated where clause is a plain numeric comparison.
        return mDatabase.delete(TABLE_NAME, KEY_ID + "=" + id, null);
    }

    /**
     * 删除所有数据
     *
     * @return long
     */
    public long deleteAllData() {
        return mDatabase.delete(TABLE_NAME, null, null);
    }

    /**
     * 更新
     *
     * @param id
     * @param productModelListBean
     * @return long
     */
    public long updateData(long id, ProductModelListBean productModelListBean) {
        ContentValues values = new ContentValues();
        values.put(KEY_CODE, productModelListBean.getProductSeriesCode());
        values.put(KEY_NAME, productModelListBean.getProductSeriesName());
        return mDatabase.update(TABLE_NAME, values, KEY_ID + "=" + id, null);
    }

    /**
     * 查询单个数据
     *
     * @param id
     * @return List
     */
    public List<ProductModelListBean> queryData(long id) {
        Cursor results = mDatabase.query(TABLE_NAME, new String[]{KEY_ID,
                        KEY_CODE, KEY_NAME, KEY_POSITION}, KEY_ID + "=" + id, null, null, null, null
        );
        return convertToTree(results);
    }

    /**
     * 根据用户输入搜索关键词 查询数据
     *
     * @param searchKey
     * @return
     */
    public List<ProductModelListBean> queryDataByKey(String searchKey) {
        List<ProductModelListBean> list = null;
        // When the key is rejected, list stays null, the same result as a search with no matches.
        if (!isConSpeCharacters(searchKey)) {//输入的关键词不包含特殊字符
            String sql = "select * from " + TABLE_NAME + " where " + KEY_NAME + " like ?";
            // Wrapping the key in % lets LIKE match it anywhere in the name; for example, key "ab"
            // matches "xaby". Passing it as a bound argument keeps quotes in the key out of the
            // SQL text.
            Cursor cursor = mDatabase.rawQuery(sql, new String[]{"%" + searchKey + "%"});
            list = convertToTree(cursor);
        }
        return list;
    }

    /**
     * 查询所有的数据
     *
     * @return List
     */
    public List<ProductModelListBean> queryDataList() {
        Cursor results = mDatabase.query(TABLE_NAME, new String[]{KEY_ID, KEY_CODE, KEY_NAME, KEY_POSITION}, null, null,
                null, null, null);
        return convertToTree(results);
    }

    /**
     * Reads code, name and position from each row into a new bean, leaving the id column unread,
     * and closes the cursor on both paths. It steps through the row count taken up front.
     */
    private List<ProductModelListBean> convertToTree(Cursor cursor) {
        int resultCounts = cursor.getCount();
        if (resultCounts == 0 || !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        List<ProductModelListBean> productModelListBeanList = new ArrayList<ProductModelListBean>();
        for (int i = 0; i < resultCounts; i++) {
            ProductModelListBean productModelListBean = new ProductModelListBean();
            productModelListBean.setProductModelCode(cursor.getString(cursor.getColumnIndex(KEY_CODE)));
            productModelListBean.setProductModelName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
            productModelListBean.setKeyCode(cursor.getInt(cursor.getColumnIndex(KEY_POSITION)));

            productModelListBeanList.add(productModelListBean);
            cursor.moveToNext();
        }
        cursor.close();
        return productModelListBeanList;
    }

    /**
     * 判断是否含有特殊字符
     *
     * @param string
     * @return 若含有返回true, 否则返回false
     */
    private boolean isConSpeCharacters(String string) {
        String regEx = "['~!@#$%^&()+=|{}':;'//[//].<>/?~! \\@#%... ...&* ()+|{}'\"\";:'.,?]";
        // String.matches needs the whole string to match, and the pattern is a single character
        // class. So this is true only for a one-character string such as "#"; longer keys return
        // false even when they contain such characters.
        return string.matches(regEx);
    }
}
