package com.jaldeza.platform.bean;

/**
 * <p>
 * ClassName:     ProductChipType.java
 * <p>
 * Description:   芯片厂商及芯片型号
 */
public class ProductChipType {
    //Rockchip芯片厂商标识
    public static final String ROCK_CHIP = "rockchip";
    //Hisi芯片厂商标识
    public static final String HISI_CHIP = "Hisi";

    //design 3288
    public static final String DEV_3288 = "3288";
    //MStar 358
    public static final String DEV_358 = "358";
    //MStar 358 axg
    public static final String DEV_358_AXG = "MSD358AXG";
    //design 811
    public static final String DEV_811 = "811";
    //design 320
    public static final String DEV_HISI_320 = "320";
    //design 510
    public static final String DEV_HISI_510 = "510";
    //design 560
    public static final String DEV_HISI_560 = "560";
}
