/*
 * An immutable value holder: the constructor sets its four final fields once, and there are no
 * getters, so only a reflective reader can see them.
 */
package com.jaldeza.time.setting;

/**
 * Describe: 开关机时间记录，对应 openandclosetime 表的一行，由 Gson 按字段名转成 JSON
 */
public class OpenAndCloseTimeBean {
    private final int id;
    private final String opentime;
    private final String closetime;
    private final String state;

    public OpenAndCloseTimeBean(int id, String opentime, String closetime, String state) {
        this.id = id;
        this.opentime = opentime;
        this.closetime = closetime;
        this.state = state;
    }
}
