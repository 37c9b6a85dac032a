/*
 * Supplies the DDL for tb_volume, the timed volume table, with the same columns as tb_port;
 * "create table if not exists" lets the statement run again once the table exists.
 */
package com.jaldeza.time.lib.db.dao;

import com.jaldeza.time.lib.db.base.BaseDaoImp;
import com.jaldeza.time.lib.db.entity.VolumeEntity;

/**
 * Describe:音量表的数据操作类
 */
public class VolumeDao extends BaseDaoImp<VolumeEntity> {
    @Override
    public String createTable() {
        return "create table if not exists tb_volume("
                + "week char(2),"//做一个标记，周一：0，周二：1，周三：2，周四：3，周五：4，周六：5，周日：6，永久：-1
                + "section char(3)," //做一个标记，第一个时间段是001，第二个时间段是002，第三个时间段是003
                + "start char(6)," //开始时间
                + "end char(6)," //结束时间
                + "value char(4)," //value字段是音量值、信号源值、电源值
                + "switch char(2))"; //该分段定时是否启用
    }
}
