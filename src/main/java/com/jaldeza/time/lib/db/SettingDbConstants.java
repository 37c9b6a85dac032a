/*
 * Holds the shared names and value sets for the settings store: the database folder and file name,
 * three table names, and enums whose ordinals are saved as integers. Reordering or inserting
 * constants changes what already saved values mean.
 */
package com.jaldeza.time.lib.db;

import android.os.Environment;

public class SettingDbConstants {
    // 数据库存储目录
    public static final String DB_DIR= Environment.getExternalStorageDirectory().getAbsolutePath()+"/XBHData/file/databases/";
    // 数据库名字
    public static final String DB_NAME="setting";
    // 电源表
    public static final String TB_POWER="tb_power";
    // 音量表
    public static final String TB_VOLUME="tb_volume";
    // 端口表
    public static final String TB_PORT="tb_port";
    // 电源开关机器控制方式
    public enum VAL_CTL_MODE {
        TIMER,// 定时模式
        OPEN,// 常开
        CLOSE,// 常关
        MANUAL,// 手动
        NONE// 无
    }

    // 周设置
    public enum VAL_DATE {
        MONDAY,// 周一
        TUESDAY,// 周二
        WEDNESDAY,// 周三
        THURSDAY,// 周四
        FRIDAY,// 周五
        SATURDAY,// 周六
        SUNDAY,// 周日
        NONE,// 未配置的
        /**
         * Placed after NONE, so its ordinal, 8, equals the number of constants before it.
         */
        MAX
    }

    // 时间的段落
    public enum VAL_SECTION {
        ONE,// A时间单元
        TWO,// B时间单元
        THREE,// C时间单元
        FOUR,// D时间单元
        MAX
    }

    // 音量开关
    public enum VAL_SWITCH {
        OFF,
        ON,
        NONE
    }

    // 电源、音量、端口的设置模式
    public enum POWER_MODE {
        UNIFORM,
        WEEK
    }
}
