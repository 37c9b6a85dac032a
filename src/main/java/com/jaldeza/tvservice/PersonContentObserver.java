/*
 * Content observer that, on each change notification, reads the integer system setting
 * "sys_rotate" and rebroadcasts it as one of four rotation actions. It does not register itself,
 * so whoever creates it must register it, and the Handler given to the constructor decides which
 * thread runs onChange.
 */
package com.jaldeza.tvservice;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * @Description 监听屏幕翻转
 */
public class PersonContentObserver extends ContentObserver {
    /**
     * A settings key name, not a full content URI.
     */
    public static final String RotateUri = "sys_rotate";
    private final Context mContext;

    public PersonContentObserver(Handler handler, Context context) {
        super(handler);
        mContext = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        // 设置值为旋转角度(0/90/180/270)
        int value = Settings.System.getInt(mContext.getContentResolver(), RotateUri, -1);
        // A missing setting reads as -1. Any value other than the four exact angles, such as 45,
        // falls to default and sends nothing.
        switch (value) {
            case 0:
                // Each case sends an intent that carries only an action, with no extras.
                Intent intent0 = new Intent();
                intent0.setAction("android.intent.rotation_0");
                mContext.sendBroadcast(intent0);
                break;
            case 90:
                Intent intent90 = new Intent();
                intent90.setAction("android.intent.rotation_90");
                mContext.sendBroadcast(intent90);
                break;
            case 180:
                Intent intent180 = new Intent();
                intent180.setAction("android.intent.rotation_180");
                mContext.sendBroadcast(intent180);
                break;
            case 270:
                Intent intent270 = new Intent();
                intent270.setAction("android.intent.rotation_270");
                mContext.sendBroadcast(intent270);
                break;
            default:
                break;
        }
    }
}
