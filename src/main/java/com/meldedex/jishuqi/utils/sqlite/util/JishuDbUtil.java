/*
 * Reads and writes the counter tables: single counters in t_jishu_alone, groups in t_jishu_group
 * and each group's members in t_jishu_group_item. Every method opens its own MyDatabaseHelper on
 * user_record.db at version 1 and closes the database before returning, so calls share no
 * connection. Group rows and their items are kept in step by hand. Listing or fetching a group
 * does not load its items, which listGroupCountItems reads by group id, while saving or deleting a
 * group also rewrites or removes its items. Group failures are shown with XToastUtils;
 * single-counter failures are logged with Log.e.
 */
package com.meldedex.jishuqi.utils.sqlite.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meldedex.jishuqi.model.MyPage;
import com.meldedex.jishuqi.model.jishu.AloneCount;
import com.meldedex.jishuqi.model.jishu.GroupCount;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.utils.XToastUtils;
import com.meldedex.jishuqi.utils.sqlite.MyDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class JishuDbUtil {

    /**
     * Returns one page of single counters, newest id first, an empty list once the page lies past
     * the last row.
     */
    public static List<AloneCount> listAloneCounts(Context context, MyPage page) {
        List<AloneCount> list = new ArrayList<>();


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The always-true 1=1 filters nothing, so every counter takes part in ordering and paging.
        String query = "select * from t_jishu_alone where 1=1 ";

        //添加排序要求
        query += (" order by id desc");

        // Pages start at 1. For example, page 2 with size 30 gives LIMIT 30 OFFSET (1 * 30), which
        // returns rows 31 to 60 in descending id order.
        query += " LIMIT ";
        query += page.getPageSize();
        query += " OFFSET (";
        query += (page.getPage() - 1);
        query += " * ";
        query += page.getPageSize();
        query += ")";


        Cursor cursor =  db.rawQuery(query, null);

        while (cursor.moveToNext()){

            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String d_title = cursor.getString(cursor.getColumnIndex("d_title"));
            int d_add_step = cursor.getInt(cursor.getColumnIndex("d_add_step"));
            int d_rm_step = cursor.getInt(cursor.getColumnIndex("d_rm_step"));
            // Target, current value and both times are read as long and boxed, while the two steps
            // are read as int.
            Long d_target = cursor.getLong(cursor.getColumnIndex("d_target"));
            Long d_current = cursor.getLong(cursor.getColumnIndex("d_current"));
            Long d_add_time = cursor.getLong(cursor.getColumnIndex("d_add_time"));
            Long d_update_time = cursor.getLong(cursor.getColumnIndex("d_update_time"));
            String d_bei_zhu = cursor.getString(cursor.getColumnIndex("d_bei_zhu"));

            AloneCount onerecord = new AloneCount(
                    id,
                    d_title,
                    d_add_step,
                    d_rm_step,
                    d_target,
                    d_current,
                    d_add_time,
                    d_update_time,
                    d_bei_zhu
            );
            list.add(onerecord);
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * count(*) returns one row, so 0 comes back only for an empty table.
     */
    public static int countAloneCounts(Context context) {


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "select count(*) from t_jishu_alone where 1=1 ";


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
     * Returns the members of one group in insertion order (ascending id), or an empty list if the
     * group has none or does not exist.
     */
    public static List<GroupCountItem> listGroupCountItems(Context context, int group_id) {



        List<GroupCountItem> list = new ArrayList<>();


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();


        // group_id is an int, so concatenating it yields a plain numeric comparison.
        String query = "select * from t_jishu_group_item where group_id = " + group_id;

        //添加排序要求
        query += " order by id asc";



        Cursor cursor =  db.rawQuery(query, null);

        while (cursor.moveToNext()){

            int id1 = cursor.getInt(cursor.getColumnIndex("id"));
            String d_name = cursor.getString(cursor.getColumnIndex("d_name"));
            long d_current = cursor.getLong(cursor.getColumnIndex("d_current"));

            // The group id comes from the argument rather than the row; the where clause makes
            // them equal.
            GroupCountItem onerecord = new GroupCountItem(
                    id1,
                    group_id,
                    d_name,
                    d_current
            );
            list.add(onerecord);
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns one page of groups, newest first, without their items; callers load those separately
     * with listGroupCountItems.
     */
    public static List<GroupCount> listGroupCounts(Context context, MyPage page) {
        List<GroupCount> list = new ArrayList<>();


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "select * from t_jishu_group where 1=1 ";

        //添加排序要求
        query += (" order by id desc");

        // Same 1-based paging as listAloneCounts: page 1 with size 20 is LIMIT 20 OFFSET (0 * 20),
        // the first twenty groups.
        query += " LIMIT ";
        query += page.getPageSize();
        query += " OFFSET (";
        query += (page.getPage() - 1);
        query += " * ";
        query += page.getPageSize();
        query += ")";


        Cursor cursor =  db.rawQuery(query, null);

        while (cursor.moveToNext()){

            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String d_title = cursor.getString(cursor.getColumnIndex("d_title"));
            int d_add_step = cursor.getInt(cursor.getColumnIndex("d_add_step"));
            int d_rm_step = cursor.getInt(cursor.getColumnIndex("d_rm_step"));
            Long d_add_time = cursor.getLong(cursor.getColumnIndex("d_add_time"));
            Long d_update_time = cursor.getLong(cursor.getColumnIndex("d_update_time"));


            GroupCount onerecord = new GroupCount(
                    id,
                    d_title,
                    d_add_step,
                    d_rm_step,
                    d_add_time,
                    d_update_time
            );
            list.add(onerecord);
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * Counts groups only, not their member rows.
     */
    public static int countGroupCounts(Context context) {


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "select count(*) from t_jishu_group where 1=1 ";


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
     * Returns the counter with this id, or null if none exists.
     */
    public static AloneCount getAloneCount(Context context, int id) {

        AloneCount countRecord = null;

        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "select * from t_jishu_alone where id= " + id;


        Cursor cursor =  db.rawQuery(query, null);

        // id is the primary key, so at most one row matches and only that one is read.
        if(cursor.moveToFirst()){


            int id1 = cursor.getInt(cursor.getColumnIndex("id"));
            String d_title = cursor.getString(cursor.getColumnIndex("d_title"));
            int d_add_step = cursor.getInt(cursor.getColumnIndex("d_add_step"));
            int d_rm_step = cursor.getInt(cursor.getColumnIndex("d_rm_step"));
            Long d_target = cursor.getLong(cursor.getColumnIndex("d_target"));
            Long d_current = cursor.getLong(cursor.getColumnIndex("d_current"));
            Long d_add_time = cursor.getLong(cursor.getColumnIndex("d_add_time"));
            Long d_update_time = cursor.getLong(cursor.getColumnIndex("d_update_time"));
            String d_bei_zhu = cursor.getString(cursor.getColumnIndex("d_bei_zhu"));


            countRecord = new AloneCount(
                    id1,
                    d_title,
                    d_add_step,
                    d_rm_step,
                    d_target,
                    d_current,
                    d_add_time,
                    d_update_time,
                    d_bei_zhu
            );

            //创建一个计数
        }
        cursor.close();
        db.close();
        return countRecord;

    }

    /**
     * Returns the group row with this id, or null; as in listGroupCounts, its items are not filled
     * in.
     */
    public static GroupCount getGroupCount(Context context, int id){

        GroupCount countRecord = null;

        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "select * from t_jishu_group where id= " + id;


        Cursor cursor =  db.rawQuery(query, null);

        if(cursor.moveToFirst()){

            int id1 = cursor.getInt(cursor.getColumnIndex("id"));
            String d_title = cursor.getString(cursor.getColumnIndex("d_title"));
            int d_add_step = cursor.getInt(cursor.getColumnIndex("d_add_step"));
            int d_rm_step = cursor.getInt(cursor.getColumnIndex("d_rm_step"));
            Long d_add_time = cursor.getLong(cursor.getColumnIndex("d_add_time"));
            Long d_update_time = cursor.getLong(cursor.getColumnIndex("d_update_time"));

            countRecord = new GroupCount(
                    id1,
                    d_title,
                    d_add_step,
                    d_rm_step,
                    d_add_time,
                    d_update_time
            );
        }
        cursor.close();
        db.close();
        return countRecord;


    }

    /**
     * Returns true even when no counter has this id, since execSQL reports no row count; false
     * only when SQLite throws.
     */
    public static boolean deleteAloneCount(Context context, int id) {


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.execSQL("delete from t_jishu_alone where id = " + id);

        } catch (SQLException e){
            Log.e("JishuDbUtil", "错误：删除一个数据失败：" + e.getMessage());
            return false;
        } finally {
            db.close();
        }
        return true;
    }


    /**
     * Removes a group together with its members, returning false and showing an error if either
     * delete throws.
     */
    public static boolean deleteGroupCount(Context context, int id) {


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            // Items go first: with foreign keys enabled in MyDatabaseHelper and no ON DELETE
            // action on group_id, deleting a group that still has items would fail.
            db.execSQL("delete from t_jishu_group_item where group_id = " + id);
        } catch (SQLException e){
            // This try has no finally, so the database is closed here before the early return.
            db.close();
            XToastUtils.error("错误：删除表t_jishu_group_item数据失败！");
            return false;
        }

        try {
            // The two deletes are separate statements, so if this one throws, the group's items
            // are already gone.
            db.execSQL("delete from t_jishu_group where id = " + id);
        } catch (SQLException e){
            XToastUtils.error("错误：删除表t_jishu_group数据失败！");
            return false;
        } finally {
            // Closes the database after the second delete, whether it succeeded or not.
            db.close();
        }


        return true;
    }

    // 根据要求的类型来决定调用 insert 还是 update，也就是分别插入新数据还是更新旧数据
    public static boolean saveAloneCount(Context context, AloneCount record) {

        // Writes every counter column except id, so an update never changes the row id.
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("d_title", record.getTitle());
        values.put("d_add_step", record.getAddStep());
        values.put("d_rm_step", record.getRmStep());
        values.put("d_target", record.getTarget());
        values.put("d_current", record.getCurrent());
        values.put("d_add_time", record.getAddTime());
        values.put("d_update_time", record.getUpdateTime());
        // The remark is stored in the d_bei_zhu column.
        values.put("d_bei_zhu", record.getRemark());

        // getNumber holds the row id: 0 means not yet stored and leads to an insert, any other
        // value updates that row.
        if (record.getNumber() == 0){

            // The new id is only checked for -1 and is not written back into record.
            long id_new = db.insert("t_jishu_alone", null, values);

            if (-1L == id_new){

                db.close();
                Log.e("JishuDbUtil", "错误：数据插入表t_jishu_alone失败");
                return false;
            }

        } else {

            int rows_updated = db.update(
                    "t_jishu_alone",
                    values,
                    "id = ?",
                    new String[]{
                            String.valueOf(record.getNumber())
                    });

            // No matching row leaves rows_updated at 0, which is reported as a failure.
            if (rows_updated <= 0){

                db.close();
                Log.e("JishuDbUtil", "错误：更新表t_jishu_alone失败");
                return false;

            }

        }

        db.close();

        return true;
    }

    /**
     * Saves a group and replaces its member list. A new group (number 0) is inserted and its items
     * are added under the generated id. An existing group is updated, then all its old items are
     * deleted and reinserted from record.
     */
    public static boolean saveGroupCount(Context context, GroupCount record) {


        MyDatabaseHelper dbHelper = new MyDatabaseHelper(context, "user_record.db", null, 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("d_title", record.getTitle());
        values.put("d_add_step", record.getAddStep());
        values.put("d_rm_step", record.getRmStep());
        values.put("d_add_time", record.getAddTime());
        values.put("d_update_time", record.getUpdateTime());


        if (record.getNumber() == 0){


            long id_new = db.insert("t_jishu_group", null, values);

            if (-1L == id_new){

                db.close();
                XToastUtils.error("错误：数据插入表t_jishu_group失败！");
                return false;
            }

            // Items are added only after the group row exists, because their group_id must
            // reference it.
            List<GroupCountItem> group_items = record.getItems();

            for(GroupCountItem item : group_items){

                ContentValues values1 = new ContentValues();

                // id_new from the group insert links each item to the new group; any item ids held
                // in record are not used.
                values1.put("group_id", id_new);
                values1.put("d_name", item.getName());
                values1.put("d_current", item.getCurrent());


                long id_new_item = db.insert("t_jishu_group_item", null, values1);

                // These inserts run outside any transaction, so the group row and the items
                // written before a failed insert stay in the tables.
                if (-1L == id_new_item){

                    db.close();
                    XToastUtils.error("错误：数据插入表t_jishu_group_item失败！");
                    return false;
                }
            }
        }else {


            int rows_updated = db.update(
                    "t_jishu_group",
                    values,
                    "id = ?",
                    new String[]{
                            String.valueOf(record.getNumber())
                    });

            // When no group row has this id, the old items are left untouched.
            if (rows_updated <= 0){

                db.close();
                XToastUtils.error("错误：更新表t_jishu_group失败！");
                return false;

            }else {

                try {
                    // All old items are removed and the current list is reinserted, so each save
                    // gives every member a new id, and members missing from record disappear.
                    db.execSQL("delete from t_jishu_group_item where group_id = " + record.getNumber());
                }catch (SQLException e){
                    db.close();
                    XToastUtils.error("错误：删除表t_jishu_group_item旧数据失败！");
                    return false;

                }

                List<GroupCountItem> group_items = record.getItems();

                for(GroupCountItem item : group_items){

                    ContentValues values1 = new ContentValues();

                    // The existing group id is reused as each item's group_id.
                    values1.put("group_id", record.getNumber());
                    values1.put("d_name", item.getName());
                    values1.put("d_current", item.getCurrent());


                    long id_new_item = db.insert("t_jishu_group_item", null, values1);

                    // A failure here leaves the group with only the items inserted before it,
                    // because the old ones were already deleted.
                    if (-1L == id_new_item){

                        db.close();
                        XToastUtils.error("错误：数据插入表t_jishu_group_item失败！");
                        return false;
                    }
                }
            }
        }


        db.close();
        return true;
    }

}
