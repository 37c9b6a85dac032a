/*
 * Static screen helpers that read the default display's pixel size through WindowManager and
 * derive from it a resolution class, an orientation check and swipe thresholds. getScreenType and
 * all three slide-distance methods build on getScreenWidth and getScreenHeight, and every call
 * queries the display afresh. getBackSlideDistance also writes its result into the shared static
 * mSlideDistance.
 */
package com.jaldeza.system.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 获取屏幕尺寸与密度.
 */
public class ScreenUtils {

    /**
     * Resolution codes returned by getScreenType; the numbers are labels and are not ordered by
     * screen size.
     */
    public static final int HDLED = 0;
    public static final int SDLED = 1;
    public static final int SDLED1440 = 2;
    public static final int SDLED1680 = 3;
    public static final int SDLED1024 = 4;
    public static final int SDLED1366 = 5;

    private static int mSlideDistance = 100;

    /**
     * 滑动灵敏度（数字越大，需要滑动的距离越小）.
     */
    private static int mSensitivity = 10;

    /**
     * Throwing here means the class cannot be instantiated, even through reflection.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenType(Context context) {
        // Pixel area is checked against rising thresholds (786432, 921600, 1049088, 1296000,
        // 1764000) and the first one that holds wins, e.g. 1280×800 = 1024000 gives SDLED1366. Any
        // area above 1764000 returns HDLED, whether or not it reaches 1920×1080, and orientation
        // does not matter.
        if (ScreenUtils.getScreenWidth(context) * ScreenUtils.getScreenHeight(context) <= 1024 * 768) {
            return SDLED1024;
        } else if (ScreenUtils.getScreenWidth(context) * ScreenUtils.getScreenHeight(context) <= 1280 * 720) {
            return SDLED;
        } else if (ScreenUtils.getScreenWidth(context) * ScreenUtils.getScreenHeight(context) <= 1366 * 768) {
            return SDLED1366;
        } else if (ScreenUtils.getScreenWidth(context) * ScreenUtils.getScreenHeight(context) <= 1440 * 900) {
            return SDLED1440;
        } else if (ScreenUtils.getScreenWidth(context) * ScreenUtils.getScreenHeight(context) <= 1680 * 1050) {
            return SDLED1680;
        } else if (ScreenUtils.getScreenWidth(context) * ScreenUtils.getScreenHeight(context) >= 1920 * 1080) {
            return HDLED;
        }
        return HDLED;
    }

    /**
     * 判断屏幕是否处于竖屏状态.
     */
    public static boolean isScreenOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getBackSlideDistance(Context context) {
        // The shorter side is divided by mSensitivity with truncating integer division, e.g.
        // 1920×1080 gives 1080 / 10 = 108.
        int minDimen = getScreenHeight(context) < getScreenWidth(context) ? getScreenHeight(context) : getScreenWidth(context);
        mSlideDistance = minDimen / mSensitivity;
        return mSlideDistance;
    }

    public static int getSourceSlideDistance(Context context) {
        // A third of the height, e.g. 360 px on a screen 1080 px tall; getMenuSlideDistance does
        // the same with the width.
        return getScreenHeight(context)/3;
    }
    public static int getMenuSlideDistance(Context context) {
        return getScreenWidth(context)/3;
    }
    public static float getScreenDensity(Context context) {
        // Density comes from the resource display metrics, not from the WindowManager display.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }
}
