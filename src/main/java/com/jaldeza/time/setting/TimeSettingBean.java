/*
 * An immutable record of one time section, set once through the constructor. It has no getters, so
 * only a reflective reader can see its fields.
 */
package com.jaldeza.time.setting;

/**
 * Describe: 一个时间段的设置（段号、开关 0/1、开始、结束、值、星期，-1 表示每天）
 */
public class TimeSettingBean {
    private final int section;
    private final int switchFlag;
    private final String start;
    private final String end;
    private final String value;
    private final int week;

    public TimeSettingBean(int section, int switchFlag, String start, String end, String value, int week) {
        this.section = section;
        this.switchFlag = switchFlag;
        this.start = start;
        this.end = end;
        this.value = value;
        this.week = week;
    }
}
