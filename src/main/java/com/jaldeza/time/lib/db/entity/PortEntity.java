package com.jaldeza.time.lib.db.entity;

import com.jaldeza.time.lib.db.anno.DbFlied;
import com.jaldeza.time.lib.db.anno.DbTable;

/**
 * Describe：信源的数据表
 */
@DbTable("tb_port")
public class PortEntity {

    //周一：0，周二：1，周三：2，周四：3，周五：4，周六：5，周日：6，永久：-1
    @DbFlied("week")
    public String week;

    //第一个时间段是001，第二个时间段是002，第三个时间段是003
    @DbFlied("section")
    public String section;

    //String 类型
    @DbFlied("start")
    public String start;

    //String 类型
    @DbFlied("end")
    public String end;


    //String 类型，值为：0:VGA  1:HDMI
    @DbFlied("value")
    public String value;

    /**
     * PortHelper loads only the week "-1" rows with this flag "1", and parses value with
     * Integer.valueOf, so value must be numeric.
     */
    @DbFlied("switch") /*是否启用该分段定时开关信源，1:是，0:否 */
    public String pSwitch;
}
