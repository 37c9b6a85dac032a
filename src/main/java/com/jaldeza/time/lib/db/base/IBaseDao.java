/*
 * Generic DAO contract in which an entity instance serves as both the data and the match criteria.
 */
package com.jaldeza.time.lib.db.base;

import java.util.List;

public interface IBaseDao<T> {


    Long insert(T entity);


    int update(T entity, T where);

    int delete(T where);

    List<T> query(T where);

    List<T> query(T where, String orderBy, String startIndex, Integer limit);

}
