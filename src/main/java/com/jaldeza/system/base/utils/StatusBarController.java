/*
 * Stores and reads two status-bar flags in Settings.Global as "1" or "0" strings, using the
 * content resolver captured at construction. One flag switches the bar on or off and the other
 * sets its visibility. Every read and write catches any exception and only prints it, so a failed
 * write goes unnoticed by the caller.
 */
package com.jaldeza.system.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class StatusBarController {
    public final static String SWITCH_STATUS_BAR = "persist.xbh.statusbar.switch"; //0  1
    public final static String SHOW_HIDE_STATUS_BAR = "persist.xbh.statusbar.visible";  //0  1

    /**
     * Held for the controller's lifetime and shared by all four methods.
     */
    private final ContentResolver mContentResolver;

    public StatusBarController(Context context) {
        mContentResolver = context.getContentResolver();
    }

    public void openOrCloseBar(boolean open) {
        try {
            Settings.Global.putString(mContentResolver, SWITCH_STATUS_BAR, open ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showOrHideBar(boolean show) {
        try {
            Settings.Global.putString(mContentResolver, SHOW_HIDE_STATUS_BAR, show ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getBarSwitchStatus() {
        String isOpenBar = null;
        try {
            isOpenBar = Settings.Global.getString(mContentResolver, SWITCH_STATUS_BAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key or a failed read, both of which leave null, gives false, and so does any
        // value other than "1".
        return TextUtils.equals(isOpenBar, "1");
    }

    public boolean getBarShowStatus() {
        String isOpenBar = null;
        try {
            isOpenBar = Settings.Global.getString(mContentResolver, SHOW_HIDE_STATUS_BAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.equals(isOpenBar, "1");
    }
}
