/*
 * Creates the app's SQLite schema and demo rows the first time the database is opened, through the
 * SQLiteOpenHelper callbacks. onConfigure turns on foreign-key checks for each connection.
 * onCreate then builds the four tables and inserts sample counters. onUpgrade makes no changes, so
 * a higher version number leaves existing tables and rows as they are. The file name and version
 * come from the caller; the DbUtil classes pass user_record.db at version 1.
 */
package com.meldedex.jishuqi.utils.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * 数据库帮助类
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Passes its arguments straight to SQLiteOpenHelper; no database is opened until
     * getReadableDatabase or getWritableDatabase is called.
     */
    public MyDatabaseHelper(@Nullable Context context,
                            @Nullable String name,
                            @Nullable SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Foreign keys are off by default in SQLite and the setting is per connection, so it is
        // set on every open. With it on, each t_jishu_group_item row must point at an existing
        // group, and a group that still has items cannot be deleted, because the key has no ON
        // DELETE action.
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Runs only when the database file does not exist yet; the if-not-exists clauses keep each
     * statement harmless if its table is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //========单独计数==========
        //软建表
        //创建单独计数，存放独立的计数数据，不属于任何一个分组计数。
        String DDL_jishu_alone = "create table if not exists t_jishu_alone(" +
                "id integer primary key autoincrement," +
                "d_title text," +
                "d_add_step integer," +
                "d_rm_step integer," +
                "d_target integer," +
                "d_current integer," +
                "d_add_time integer," +
                "d_update_time integer," +
                "d_bei_zhu text)";
        db.execSQL(DDL_jishu_alone);


        //========分组计数==========
        //软建表
        //分组计数，存放一组计数数据，每组下面都有自己的计数数据
        String DDL_jishu_group = "create table if not exists t_jishu_group(" +
                "id integer primary key autoincrement," +
                "d_title text," +
                "d_add_step integer," +
                "d_rm_step integer," +
                "d_add_time integer," +
                "d_update_time integer)";
        db.execSQL(DDL_jishu_group);

        //硬建表
        //分组计数下每个计数的记录，跟随分组计数表一起删除
        String DDL_jishu_group_item = "create table if not exists t_jishu_group_item(" +
                "id integer primary key autoincrement," +
                "group_id integer," +
                "d_name text," +
                "d_current integer," +
                "CONSTRAINT fk_group_id " +
                "FOREIGN KEY(group_id) " +
                "REFERENCES   t_jishu_group(id))";
        // group_id points at t_jishu_group.id, so a group's items have to be removed before the
        // group itself, which is the order JishuDbUtil.deleteGroupCount uses.
        db.execSQL(DDL_jishu_group_item);

        //========批量文本==========
        //批量文本的模板、生成结果与保存时间
        String DDL_bat_text = "create table if not exists t_bat_text(" +
                "id integer primary key autoincrement," +
                "d_template text," +
                "d_result text," +
                "d_timemillis integer)";
        db.execSQL(DDL_bat_text);


        //========生成初始化数据==========
        // 为此应用准备的初始化数据，方便用户了解其功能和用法
        long now = System.currentTimeMillis();
        // Demo rows use fixed ids 1 and 2 and the same millisecond timestamp for both creation and
        // update time; the remark column gets an empty string.
        String DML_jishu_alone1 = "insert into t_jishu_alone(id,d_title,d_add_step,d_rm_step,d_target,d_current,d_add_time,d_update_time,d_bei_zhu) " +
                "values(1,'演示-跳绳计数',1,1,100,50,"+now+","+now+",'')";
        db.execSQL(DML_jishu_alone1);

        String DML_jishu_alone2 = "insert into t_jishu_alone(id,d_title,d_add_step,d_rm_step,d_target,d_current,d_add_time,d_update_time,d_bei_zhu) " +
                "values(2,'演示-今日吃药次数',1,1,0,1,"+now+","+now+",'')";
        db.execSQL(DML_jishu_alone2);


        String DML_jishu_group1 = "insert into t_jishu_group(id,d_title,d_add_step,d_rm_step,d_add_time,d_update_time) " +
                "values(1,'演示-羽毛球比赛',1,1,"+now+","+now+")";
        // Group 1 must exist before its items are inserted, because the foreign key checks
        // group_id on each insert.
        db.execSQL(DML_jishu_group1);

        // Item ids are left to autoincrement; only group_id ties each item to its demo group.
        String DML_jishu_group_item1 = "insert into t_jishu_group_item(group_id,d_name,d_current) " +
                "values(1,'张三',16)";
        db.execSQL(DML_jishu_group_item1);

        String DML_jishu_group_item11 = "insert into t_jishu_group_item(group_id,d_name,d_current) " +
                "values(1,'李四',12)";
        db.execSQL(DML_jishu_group_item11);

        String DML_jishu_group2 = "insert into t_jishu_group(id,d_title,d_add_step,d_rm_step,d_add_time,d_update_time) " +
                "values(2,'演示-斗地主比分',1,1,"+now+","+now+")";
        // Group 2 gets three demo items below, while group 1 has two.
        db.execSQL(DML_jishu_group2);

        String DML_jishu_group_item2 = "insert into t_jishu_group_item(group_id,d_name,d_current) " +
                "values(2,'王五',22)";
        db.execSQL(DML_jishu_group_item2);

        String DML_jishu_group_item12 = "insert into t_jishu_group_item(group_id,d_name,d_current) " +
                "values(2,'赵六',18)";
        db.execSQL(DML_jishu_group_item12);

        String DML_jishu_group_item13 = "insert into t_jishu_group_item(group_id,d_name,d_current) " +
                "values(2,'孙七',11)";
        db.execSQL(DML_jishu_group_item13);

    }

    /**
     * Makes no schema changes for any version step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
