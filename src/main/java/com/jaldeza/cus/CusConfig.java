/*
 * Holds one string constant, GUAN_ZHONG, whose value is "GUANZHONG".
 */
package com.jaldeza.cus;

public class CusConfig {
    public static final String GUAN_ZHONG = "GUANZHONG";

}
