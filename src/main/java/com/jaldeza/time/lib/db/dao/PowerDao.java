/*
 * Supplies the DDL for tb_power, the timed power table; it has no value column because PowerHelper
 * reads a row's start as a power-on time and its end as a power-off time.
 */
package com.jaldeza.time.lib.db.dao;

import com.jaldeza.time.lib.db.base.BaseDaoImp;
import com.jaldeza.time.lib.db.entity.PowerEntity;

/**
 * Describe: 电源的数据操作类
 */
public class PowerDao extends BaseDaoImp<PowerEntity> {
    @Override
    public String createTable() {
        return "create table if not exists tb_power("
                + "week char(2)," //做一个标记，周一：0，周二：1，周三：2，周四：3，周五：4，周六：5，周日：6，永久：-1
                + "section char(3)," //做一个标记，第一个时间段是001，第二个时间段是002，第三个时间段是003
                + "start char(6)," //开始时间
                + "end char(6)," //结束时间
                + "switch char(2))";  //该分段定时是否启用
    }
}
