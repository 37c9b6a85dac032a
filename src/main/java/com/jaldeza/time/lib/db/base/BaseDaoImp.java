/*
 * Generic table access driven by reflection. init maps annotated fields to columns and creates the
 * table, and every other method turns an entity into ContentValues or a where clause through that
 * map. An entity used as a condition matches on its non-null fields, joined with and; an all-null
 * entity matches every row.
 */
package com.jaldeza.time.lib.db.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldeza.time.lib.db.anno.DbFlied;
import com.jaldeza.time.lib.db.anno.DbTable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 基于注解的数据操作基类，表名取自 @DbTable，列名取自 @DbFlied，所有字段按字符串存取
 */
public abstract class BaseDaoImp<T> implements IBaseDao<T> {
    private SQLiteDatabase mDatabase;
    private Class<T> mEntityClass;
    private String mTableName;
    // 列名 -> 字段
    private final Map<String, Field> mFieldMap = new LinkedHashMap<>();

    public abstract String createTable();

    void init(Class<T> entityClass, SQLiteDatabase db) {
        mDatabase = db;
        mEntityClass = entityClass;
        DbTable table = entityClass.getAnnotation(DbTable.class);
        // Without @DbTable, the simple class name is the table name.
        mTableName = table != null ? table.value() : entityClass.getSimpleName();
        // Only fields declared on the class itself are mapped, not inherited ones; setAccessible
        // lets private fields be read and written.
        for (Field field : entityClass.getDeclaredFields()) {
            DbFlied column = field.getAnnotation(DbFlied.class);
            if (column != null) {
                field.setAccessible(true);
                mFieldMap.put(column.value(), field);
            }
        }
        // createTable runs on every init, so its SQL must allow for an existing table, e.g. with
        // IF NOT EXISTS.
        mDatabase.execSQL(createTable());
    }

    @Override
    public Long insert(T entity) {
        // Returns the new row id, or -1 on failure. An entity with every mapped field null gives
        // empty values, which this insert cannot store.
        return mDatabase.insert(mTableName, null, getValues(entity));
    }

    /**
     * 第一个参数是匹配条件，第二个参数是新的值
     */
    @Override
    public int update(T where, T entity) {
        List<String> args = new ArrayList<>();
        String selection = getSelection(where, args);
        // Null fields in entity leave their columns unchanged, and an all-null where updates every
        // row.
        return mDatabase.update(mTableName, getValues(entity), selection, args.toArray(new String[0]));
    }

    @Override
    public int delete(T where) {
        List<String> args = new ArrayList<>();
        String selection = getSelection(where, args);
        return mDatabase.delete(mTableName, selection, args.toArray(new String[0]));
    }

    public int deleteAll() {
        return mDatabase.delete(mTableName, null, null);
    }

    @Override
    public List<T> query(T where) {
        return query(where, null, null, null);
    }

    @Override
    public List<T> query(T where, String orderBy, String startIndex, Integer limit) {
        List<String> args = new ArrayList<>();
        String selection = getSelection(where, args);
        String limitString = null;
        if (limit != null) {
            // startIndex "20" with limit 10 gives "20,10", which skips 20 rows and returns 10; a
            // startIndex without a limit is ignored.
            limitString = startIndex != null ? startIndex + "," + limit : String.valueOf(limit);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = mDatabase.query(mTableName, null, selection, args.toArray(new String[0]),
                null, null, orderBy != null ? orderBy : "rowid", limitString);
        try {
            while (cursor.moveToNext()) {
                // The entity needs an accessible no-argument constructor; on failure the rows read
                // so far are returned.
                T item = mEntityClass.newInstance();
                for (Map.Entry<String, Field> entry : mFieldMap.entrySet()) {
                    int index = cursor.getColumnIndex(entry.getKey());
                    // Every mapped field gets a string or null, so it must be declared to accept a
                    // String, and every mapped column must exist in the result.
                    entry.getValue().set(item, cursor.isNull(index) ? null : cursor.getString(index));
                }
                result.add(item);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * 非空字段组成 ContentValues
     */
    private ContentValues getValues(T entity) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> entry : mFieldMap.entrySet()) {
            Object value = getFieldValue(entry.getValue(), entity);
            if (value != null) {
                values.put(entry.getKey(), value.toString());
            }
        }
        return values;
    }

    /**
     * 非空字段组成 "列=?" 条件，参数放入 args；全部为空时返回 null（匹配所有行）
     */
    private String getSelection(T where, List<String> args) {
        StringBuilder selection = new StringBuilder();
        for (Map.Entry<String, Field> entry : mFieldMap.entrySet()) {
            Object value = getFieldValue(entry.getValue(), where);
            if (value != null) {
                if (selection.length() > 0) {
                    selection.append(" and ");
                }
                // Quoting the column name lets reserved words serve as column names. A where with
                // name "a" gives "name"=? and args ["a"].
                selection.append('"').append(entry.getKey()).append("\"=?");
                args.add(value.toString());
            }
        }
        return selection.length() > 0 ? selection.toString() : null;
    }

    private Object getFieldValue(Field field, T entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }
}
