/*
 * Stores and reads batch-text records in t_bat_text, each holding a template, its generated result
 * and a save time in milliseconds. Every method opens a fresh MyDatabaseHelper on user_record.db
 * at version 1 and closes the database before it returns. No connection is shared between calls,
 * so they can come in any order. Reads map rows to BatText objects, while saveBatText chooses
 * insert or update from the record's id.
 */
package com.meldedex.jishuqi.utils.sqlite.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meldedex.jishuqi.model.MyPage;
import com.meldedex.jishuqi.model.battext.BatText;
import com.meldedex.jishuqi.utils.sqlite.MyDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class BatTextDbUtil {

    /**
     * Returns one page of records, newest id first. Page numbers start at 1, so page 3 with size
     * 10 becomes LIMIT 10 OFFSET (2 * 10) and yields rows 21 to 30. A page past the last row gives
     * an empty list.
     */
    public static List<BatText> listBatTexts(Context context, MyPage page) {
        List<BatText> list = new ArrayList<>();


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The always-true 1=1 filters nothing, so every row takes part in ordering and paging.
        String query = "select * from t_bat_text where 1=1 ";

        //添加排序要求
        query += (" order by id desc");

        query += " LIMIT ";
        query += page.getPageSize();
        query += " OFFSET (";
        query += (page.getPage() - 1);
        query += " * ";
        query += page.getPageSize();
        query += ")";


        Cursor cursor =  db.rawQuery(query, null);

        while (cursor.moveToNext()){

            // Columns are looked up by name, so their position in the table does not matter here.
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String d_template = cursor.getString(cursor.getColumnIndex("d_template"));
            String d_result = cursor.getString(cursor.getColumnIndex("d_result"));
            Long d_timemillis = cursor.getLong(cursor.getColumnIndex("d_timemillis"));

            // BatText takes the time before the template and result, unlike the column order.
            BatText record = new BatText(id, d_timemillis, d_template, d_result);
            list.add(record);
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * count(*) always yields exactly one row, so this is the number of stored records, and 0 for
     * an empty table.
     */
    public static int countBatTexts(Context context) {


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "select count(*) from t_bat_text where 1=1 ";


        Cursor cursor =  db.rawQuery(query, null);

        int count = 0;

        if(cursor.moveToFirst()){

            count = cursor.getInt(0);

        }

        cursor.close();
        db.close();
        return count;
    }

    /**
     * Returns null when no row has the given id.
     */
    public static BatText getBatText(Context context, int id) {

        BatText countRecord = null;

        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "select * from t_bat_text where id= " + id;


        Cursor cursor =  db.rawQuery(query, null);

        if (cursor.moveToFirst()){

            int id1 = cursor.getInt(cursor.getColumnIndex("id"));
            String d_template = cursor.getString(cursor.getColumnIndex("d_template"));
            String d_result = cursor.getString(cursor.getColumnIndex("d_result"));
            Long d_timemillis = cursor.getLong(cursor.getColumnIndex("d_timemillis"));

            countRecord = new BatText(id1, d_timemillis, d_template, d_result);


        }
        cursor.close();
        db.close();
        return countRecord;

    }

    /**
     * Returns false only when SQLite throws; the finally block closes the database on both paths.
     */
    public static boolean deleteAllBatTexts(Context context) {

        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {

            db.execSQL("delete from t_bat_text ");

        } catch (SQLException e){
            Log.e("BatTextDbUtil", "错误：删除全部数据失败：" + e.getMessage());
            return false;
        } finally {
            db.close();
        }
        return true;
    }

    /**
     * Returns true even when no row has that id, since execSQL does not report how many rows it
     * removed.
     */
    public static boolean deleteBatText(Context context, int id) {


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.execSQL("delete from t_bat_text where id = " + id);

        } catch (SQLException e){
            Log.e("BatTextDbUtil", "错误：删除一个数据失败：" + e.getMessage());
            return false;
        } finally {
            db.close();
        }
        return true;
    }

    // 根据要求的类型来决定调用 insert 还是 update，也就是分别插入新数据还是更新旧数据
    public static boolean saveBatText(Context context, BatText record) {

        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("d_template", record.getTemplate());
        values.put("d_result", record.getResult());
        values.put("d_timemillis", record.getTimemillis());

        // An id of 0 marks a record not yet stored and leads to an insert; any other id updates
        // that row.
        if (record.getId() == 0){

            // The generated id is only checked for -1 and is not written back, so record still has
            // id 0 afterwards and saving it again inserts another row.
            long id_new = db.insert("t_bat_text", null, values);

            if (-1L == id_new){

                db.close();
                Log.e("BatTextDbUtil", "错误：数据插入表t_bat_text失败");
                return false;
            }

        }else {

            int rows_updated = db.update(
                    "t_bat_text",
                    values,
                    "id = ?",
                    new String[]{
                            String.valueOf(record.getId())
                    });

            // Zero rows updated means no row had that id, which is reported as a failure.
            if (rows_updated <= 0){

                db.close();
                Log.e("BatTextDbUtil", "错误：更新表t_bat_text失败");
                return false;

            }

        }

        db.close();
        return true;
    }
}
