/*
 * Plain mutable holder: int sourceType plus x, y, w, h, each defaulting to 0.
 */
package com.jaldeza.platform.bean;

/**
 * <p>
 * ClassName:     MiddleSourceConfig.java
 */
public class MiddleSourceConfig{
    public int sourceType;
    public int x;
    public int y;
    public int w;
    public int h;
}
