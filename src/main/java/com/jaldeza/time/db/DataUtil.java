/*
 * Stores open and close time records with a state flag in the openandclosetime table of one SQLite
 * file, and exposes inserts, updates, counts, id lookups, range queries and deletes on it. The
 * file's directory is chosen once, when the class loads, based on the build flavor. All methods
 * share one static database handle. Callers take the instance from getInstance, call SetContext,
 * and then call initOpenAndCloseDatabases before the instance methods. The static range query
 * opens the file itself when no handle exists yet.
 */
package com.jaldeza.time.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.jaldeza.BaseApplication;
import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.utils.FlavorUtils;
import com.jaldeza.time.setting.OpenAndCloseTimeBean;
import com.jaldeza.time.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataUtil {
    private static final String TAG = "DataUtil";
    /**
     * Ends with a slash because file names are appended to it directly.
     */
    public static String DB_PATH;
    public static final String DB_NAME = "setting";
    private static DataUtil du = new DataUtil();
    private Context mContext = null;
    private String mDBName = "";
    private String mDBPath = "";
    private static boolean dbState = false;
    /**
     * Static, so the handle opened by initOpenAndCloseDatabases is the same one the static range
     * query reads, and the reverse.
     */
    private static SQLiteDatabase db = null;

    static {
        if (FlavorUtils.isIiyama()) {
            DB_PATH = SystemApplication.app.getCacheDir().getPath() + "/databases/";
        } else {
            BaseApplication.app.getExternalFilesDir(null);
            // On non-Iiyama builds the path sits under the external storage root, not under the
            // app's private cache.
            File file=Environment.getExternalStorageDirectory();
            DB_PATH = file.getAbsolutePath()+"/Android/data/com.jaldeza.system.settings/databases/";
        }

    }

    public static DataUtil getInstance() {
        if (du == null) {
            du = new DataUtil();
        }
        return du;
    }

    /**
     *
     * SetContext:设置contxt. <br/>
     * @param ctx
     */
    public void SetContext(Context ctx) {
        this.mContext = ctx;
    }

    public synchronized void initOpenAndCloseDatabases(String dbName) {
        mDBName = dbName;
        mDBPath = DB_PATH;
        // An existing file takes the reopen branch. A missing one, as on first run, goes through
        // createDB, which also sets directory and file permissions.
        dbState = new File(mDBPath + mDBName).exists();
        if (!dbState) {
            try {
                db = this.createDB(mDBName);
            } catch (Exception e) {
                Log.e(TAG, "createDB error !" + "Could not open database");
            }

            // The table is created with "if not exists" in both branches, so a file that exists
            // without the table still gets it.
            createOpenAndCloseTable();
        } else {
            Log.d(TAG, "open db");

            // Closes the previous handle so that repeated init calls do not leave a second
            // connection open.
            if(db != null) {
                db.close();
            }

            // Needs mContext to have been set through SetContext first.
            db = mContext.openOrCreateDatabase(mDBPath + mDBName, Context.MODE_PRIVATE, null);
            // With WAL disabled, writes go to the main file and a -journal file. That matches the
            // permission change on "-journal" in createDB.
            db.disableWriteAheadLogging();  //禁用WAL模式
            createOpenAndCloseTable();
        }
    }

    /**
     *
     * createdb:创建数据库. <br/>
     * @param dbName
     * @return
     */
    private synchronized SQLiteDatabase createDB(String dbName) {
        SQLiteDatabase tempdb = null;

        if (dbName != null) {
            // A failure to create the missing directory returns null without opening anything.
            if (!new File(mDBPath).exists()) {
                try {
                    FileUtils.createDir(mDBPath);
                    // 700 gives only the owning user access to the directory. The database file
                    // and its journal get 600 below.
                    chmod("700", mDBPath);
                } catch (Exception e) {
                    Log.d(TAG, "Dir is not exists");
                    return null;
                }
            }
            tempdb = mContext.openOrCreateDatabase(mDBPath + dbName, Context.MODE_PRIVATE, null);
            tempdb.disableWriteAheadLogging();  //禁用WAL模式
            chmod("600", mDBPath + dbName);
            chmod("600", mDBPath + dbName + "-journal");
            Log.d(TAG, "create DB : " + dbName);
        } else {
            Log.d(TAG, "DBName is null");
        }
        return tempdb;
    }

    public synchronized void createOpenAndCloseTable() {
        // Times are stored as text, so the later range and delete queries compare them as strings.
        String sql = "create table if not exists openandclosetime(_id integer primary key autoincrement,opentime varchar(20),closetime varchar(20),state char(2))";
        db.execSQL(sql);
    }

    /**
     *
     * chmod:修改权限. <br/>
     * @param permission
     * @param path
     */
    public static synchronized void chmod(String permission, String path) {
        try {
            // Runtime.exec starts the process without waiting for it, and the exit status is not
            // read, so the permission change may finish after this returns.
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * InsertTimeOpenAndCloseTime:插入时间. <br/> 
     * @param openTime 开启时间
     * @param closeTime 关闭时间
     * @param state 状态
     */
    public synchronized void insertTimeOpenAndColseTime(String openTime, String closeTime, String state){
        // There is no db null check here. With no open handle the exception is caught and printed,
        // and no row is written.
        try {
            ContentValues values = new ContentValues();
            values.put("opentime", openTime);
            values.put("closetime", closeTime);
            values.put("state", state);
            db.insert("openandclosetime", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * UpdateStateOpenAndColseTime:更新状态. <br/> 
     * @param id 当前行id
     * @param state 状态
     */
    public synchronized void updateStateOpenAndColseTime(String id, String state){
        try {
            // A null id, a null state or no open database makes the call do nothing.
            if(state != null && id != null && db != null){
                ContentValues values = new ContentValues();
                values.put("state", state);
                db.update("openandclosetime", values, "_id = ?", new String[]{id});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *
     * UpdateTimeOpenAndColseTime:更新关闭时间. <br/> 
     * @param id
     * @param closeTime
     */
    public synchronized void updateTimeOpenAndColseTime(String id, String closeTime){
        try {
            if(closeTime != null && id != null && db != null){
                ContentValues values = new ContentValues();
                values.put("closetime", closeTime);
                db.update("openandclosetime", values, "_id = ?", new String[]{id});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the last count read. Because it starts at 1, the method returns "1" if no count has
     * been read yet, or the earlier value if the database is missing or the query fails.
     */
    private int count = 1;

    /**
     *
     * QueryTimeOpenAndColseTimeCount:查询当前表一共有多少条数据. <br/> 
     * @return
     */
    public synchronized String QueryTimeOpenAndColseTimeCount(){
        if(db != null){
            try {
                Cursor cursor = db.rawQuery("select count(*) from  openandclosetime", null);
                while (cursor.moveToNext()) {
                    // count(*) yields a single row, so the loop runs once.
                    count = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return count + "";
    }

    /**
     *
     * DeleteOpenAndColseTimeMonthData:删除早于指定时间的数据. <br/> 
     * @param compareTime
     */
    public synchronized void deleteOpenAndColseTimeMonthData(String compareTime){
        try {
            if(db != null) {
                // The "<" is a string comparison, so rows are removed only correctly when opentime
                // and compareTime share a fixed-width format with the most significant field
                // first.
                db.execSQL("delete from openandclosetime where opentime<?", new String[]{compareTime});
            }else{
                Log.d(TAG, "Data is null db is " + db);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * QueryOpenAndColseTimeId:查询倒数第二行ID. <br/> 
     * @return
     */
    public synchronized String QueryOpenAndColseTimeId(){
        int timeId = 0;
        if(db != null){
            try {
                // Sorting descending and using "limit 1,1" skips the newest row and returns the
                // second-highest _id. For ids 3, 7 and 9 it returns "7". With fewer than two rows
                // the cursor is empty and "0" is returned.
                Cursor cursor = db.rawQuery("select _id from openandclosetime order by _id desc limit 1,1;", null);
                while (cursor.moveToNext()) {
                    timeId = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeId + "";
    }

    public synchronized String QueryOpenAndColseTimeMaxId(){
        int maxTimeId = 0;
        if(db != null){
            try {
                // On an empty table max() gives one NULL row, which getInt reads as 0, so "0" is
                // returned.
                Cursor cursor = db.rawQuery("select max(_id) from openandclosetime;", null);
                while (cursor.moveToNext()) {
                    maxTimeId = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxTimeId + "";
    }

    /**
     *
     * QueryOpenAndCloseTimeMonthData:查询时间段内数据. <br/> 
     * @param startTime
     * @param endTime
     * @return
     */
    public static List<OpenAndCloseTimeBean> QueryOpenAndCloseTimeMonthData(String startTime, String endTime){
        List<OpenAndCloseTimeBean> list = new ArrayList<OpenAndCloseTimeBean>();
        OpenAndCloseTimeBean statisticsData = null;
        try {
            if(db == null) {
                db = SystemApplication.app.openOrCreateDatabase(DB_PATH + DB_NAME, Context.MODE_PRIVATE, null);
            }

            if(db != null) {
                Cursor cursor = db.rawQuery("select * from  openandclosetime where opentime>=? and opentime<=?", new String[]{startTime, endTime});
                while (cursor.moveToNext()) {
                    // Columns are looked up by name, so the bean does not depend on column order
                    // in "select *".
                    statisticsData = new OpenAndCloseTimeBean(cursor.getInt(cursor.getColumnIndex("_id")),cursor.getString(cursor.getColumnIndex("opentime")),cursor.getString(cursor.getColumnIndex("closetime")),cursor.getString(cursor.getColumnIndex("state")));
                    list.add(statisticsData);
                }
                cursor.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Any error leaves whatever was collected so far, which is an empty list if the query
        // itself failed.
        return list;
    }
}
