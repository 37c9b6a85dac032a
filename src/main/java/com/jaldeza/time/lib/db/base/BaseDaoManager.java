/*
 * Opens one SQLite database at a fixed path and shares it with DAO objects across the process.
 * getInstance builds the single manager lazily; its constructor creates the directory, restricts
 * permissions, opens or creates the file and turns off write-ahead logging. getDataHelper creates
 * a DAO class by reflection and initializes it with an entity class and the shared database.
 */
package com.jaldeza.time.lib.db.base;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.jaldeza.time.db.DataUtil;
import com.jaldeza.time.lib.db.SettingDbConstants;
import com.jaldeza.time.util.FileUtils;

import java.io.File;

public class BaseDaoManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile BaseDaoManager instance;
    private final String sqliteDataBasePath;
    private final SQLiteDatabase sqLiteDatabase;

    private BaseDaoManager() {
        sqliteDataBasePath = SettingDbConstants.DB_DIR + SettingDbConstants.DB_NAME;
        FileUtils.createDir(SettingDbConstants.DB_DIR);
        File file = new File(sqliteDataBasePath);
        DataUtil.chmod("700", SettingDbConstants.DB_DIR);
        DataUtil.chmod("600", sqliteDataBasePath);
        DataUtil.chmod("600", sqliteDataBasePath + "-journal");
        sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(sqliteDataBasePath,null);
        // disableWriteAheadLogging exists only from API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            sqLiteDatabase.disableWriteAheadLogging();
        }
    }

    public static BaseDaoManager getInstance() {
        if (instance == null) {
            synchronized (BaseDaoManager.class) {
                if (instance == null) {
                    instance = new BaseDaoManager();
                }
            }
        }
        return instance;
    }

    // 第一个参数是dao实现类，第二个参数是实体类
    public synchronized <M extends BaseDaoImp<T>, T> M getDataHelper(Class<M> userdaoImpClass, Class<T> entityClass) {
        M baseDaoImp = null;
        try {
            // Needs an accessible no-argument constructor; if creation fails, the exception is
            // only printed and null is returned.
            baseDaoImp = userdaoImpClass.newInstance();
            baseDaoImp.init(entityClass, sqLiteDatabase);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return baseDaoImp;
    }

}
