/*
 * Builds and runs a settings screen inside the host Activity. Each add method creates a
 * SelectBarButton or DateTimeButton and wires its click and right-enter handlers. It then inserts
 * the row into a fixed container from the Activity's layout and hides that container according to
 * platform visibility, system properties, build flavor and boolean intent extras. The constructor
 * registers a receiver for USB-lock changes. initViews must run after the layout is set: it
 * registers with EventBus and a navigation-bar receiver, builds the rows, reads current values and
 * pushes them into the bars. Changing a toggle runs its doUpdate, which writes the index to the
 * platform, Settings.Global or preferences, sometimes through a dialog that can move the bar back.
 */
package com.jaldeza.system.setting.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemProperties;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jaldeza.SystemApplication;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.utils.FlavorUtils;
import com.jaldeza.system.base.utils.SharedPreferencesUtils;
import com.jaldeza.system.ota.view.SelectBarButton;
import com.jaldeza.system.setting.PowerOnStartingActivity;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.entity.BoardInfo;
import com.jaldeza.system.setting.event.ChooseEvent;
import com.jaldeza.system.setting.utils.ApmSettingUtils;
import com.jaldeza.system.setting.utils.AppSettingUtils;
import com.jaldeza.system.setting.utils.LanguageUtil;
import com.jaldeza.system.setting.utils.ScreenUtils;
import com.jaldeza.system.setting.utils.SharedPreferenceOperate;
import com.jaldeza.system.setting.view.CheckPasswordDialog;
import com.jaldeza.system.setting.view.CommonDialog;
import com.jaldeza.system.setting.view.MyDialogInterface;
import com.jaldeza.system.setting.view.NetworkDetectionDialog;
import com.jaldeza.system.setting.view.PasswordDialog;
import com.jaldeza.system.setting.view.RestoreDialog;
import com.jaldeza.system.setting.view.TouchFlipDialog;
import com.jaldeza.system.setting.view.TouchFlipSetHelper;
import com.jaldeza.system.setting.view.UsbLockDialog;
import com.jaldeza.system.settings.TimerSettingActivity;
import com.jaldeza.time.lib.TimingDBOPHelper;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.view.DateTimeButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns no layout of its own and only fills containers looked up by id in mContext, so every add
 * method needs the Activity's content view to be set first.
 */
public class SettingViewHolder {
    private static final String TAG = "SettingViewHolder";
    /**
     * Action for the USB-lock receiver; any broadcast carrying it resets the USB lock bar to index
     * 0 through BroadCastListener.
     */
    private static final String GET_CHANGE_ACTION = "com.talrarex.systemui.usblock.UsbLockImplProxy";
    private SelectBarButton languageSelectBar;
    private SelectBarButton touchAssistanBar;
    private SelectBarButton passwordSelectBar;
    private SelectBarButton landPortSelectBar;
    private SelectBarButton autoNetworkTimeBar;
    private SelectBarButton mUsbLockBar;
    private SelectBarButton statusBar;
    private SelectBarButton showNavBar;
    /**
     * Selection indexes shared between initViews, the doUpdate handlers and the click handlers.
     * initViews fills them and loadDataToUi pushes them into the bars.
     */
    private int languageIndex = 0;
    private int touchAssistantIndex = 0;
    private int passwordIndex = 0;
    private int autoNetworkIndex = 0;
    private int mNavBarIndex = 0;
    private int mStatusBarIndex = 0;
    /**
     * Names of boolean intent extras read by setLayoutVisibleGone, where a true extra hides rows.
     * isHideState is used by both the status-bar and navigation-bar rows, and
     * isHidePowerAndProtect by both the boot-up and protect rows.
     */
    private final String isHideState = "isHideState";
    private final String isHidePowerAndProtect = "isHidePowerAndProtect";
    private final String isHideTouchAssistant = "isHideTouchAssistant";
    private final String isHideTouchFlip = "isHideTouchFlip";
    private final String isHideUDiskLock = "isHideUDiskLock";

    private LinearLayout settingViewHolderLayout;
    private final Activity mContext;
    private SelectBarButton mPowerOnOffBtn;
    private SelectBarButton mProtectBtn;
    private SelectBarButton mLogSaverBtn;
    private NetworkDetectionDialog networkDetectionDialog;
    private TouchFlipDialog touchFlipDialog;
    private UsbLockDialog mUsbLockDialog;
    /**
     * Static, so it is shared by every instance in the process. It is set true once a rotation
     * change starts and is not reset anywhere in this class, so later differing choices are
     * ignored.
     */
    private static boolean shutDowning;
    /**
     * The interval dialog most recently shown by startLocalPlaySettingDialog; confirm and cancel
     * dismiss it through this field.
     */
    private AlertDialog mAlertDialog = null;

    private DateTimeButton dateAndTimeSelectBar;
    /**
     * Fields of the interval dialog, replaced each time that dialog is built. changeListener,
     * changeBtnColor and checkInputText read these fields, so they always act on the latest
     * dialog.
     */
    private EditText mHourEt, mMinuteEt, mSecondEt;
    private Button mConfirm;
    private BroadCastListener mBroadCastListener;

    /**
     * Registers the USB-lock receiver as soon as the holder exists. onDestroy unregisters it
     * together with the receivers set up in initViews.
     */
    public SettingViewHolder(Activity context) {
        mContext = context;
        Intent startApmActivity = new Intent();
        startApmActivity.setAction("com.talrarex.apm.setting");
        startApmActivity.setPackage("com.harison.adver");

        registerReceiver();
    }

    /**
     * 初始化View显示
     */
    public void initViews() {
        // Lets ChooseEvent posts reach onGetMessage. Registering the same object twice makes
        // EventBus throw, so initViews must not run again before onDestroy.
        EventBus.getDefault().register(this);

        // Keeps the navigation-bar toggle in step when the status is changed elsewhere; onDestroy
        // unregisters this receiver.
        IntentFilter lvadverFilter = new IntentFilter(NAVI_STATUS_CHANGE_ACTION);
        mContext.registerReceiver(mStatusChangeBroad, lvadverFilter);

        RelativeLayout layout = mContext.findViewById(R.id.setting_title);
        // Tapping the title area closes the Activity.
        layout.setOnClickListener(v -> mContext.finish());

        settingViewHolderLayout = (LinearLayout) mContext.findViewById(R.id.setting_view_holder_layout);
        // The rows must exist before the indexes read below are loaded into them by loadDataToUi.
        createSelectButton();
        languageIndex = LanguageUtil.getLanguage();
        touchAssistantIndex = getAssistantTouch();
        // Index 1 means network time is on and 0 means off; autoNetworkTimeBar and the date row
        // use the same mapping.
        autoNetworkIndex = PlatformInterfaceManager.getInstance().isAutoNetworkTimeEnable() ? 1 : 0;

        // The stored password state becomes the bar index; 1 is treated as on elsewhere in this
        // class.
        passwordIndex = SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext);
        loadDataToUi();

        setFocusAndItemHint();
        // The manual date row is disabled while network time is on. The doUpdate of
        // autoNetworkTimeBar keeps it in step afterwards.
        dateAndTimeSelectBar.setEnable(autoNetworkIndex != 1);
    }

    /**
     * Each call puts its row into its own container found by id, so the on-screen order comes from
     * the layout and not from this list.
     */
    private void createSelectButton() {
        addLanguageSetting();
        addTouchAssistant();
        addSetPwdProtect();
        addScreenRotation();
        addPowerOnStart();
        addAppProtect();
        addAutoNetworkTime();
        addTimeAndDate();
        addRestoreFactory();
        addUDiskImagePlayTime();
        addStatusBarSwitch();
        addNavBarSwitch();
        addTouchFlipView();
        addUDiskLock();
        addLogSaverBtn();
        add4GNetworkDetectionView();
    }

    /**
     * Adds the 4G network detection row only when ApmSettingUtils.read4GXML returns board data;
     * otherwise no row is added and the container is hidden.
     */
    private void add4GNetworkDetectionView() {
        SelectBarButton networkDetectionView = new SelectBarButton(mContext, null) {
            // Rows that open dialogs or screens leave doUpdate empty; their work happens in the
            // click and right-enter handlers.
            @Override
            public void doUpdate() {

            }
        };
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_4gnetwork_detection);
        networkDetectionView.setTitle(R.string.network_detection);
        // Reads the stored reset IO number, with -1 when the property is unset, and shows its name
        // from the board info. For example, a stored 3 shows the name board info gives for "3", or
        // an empty value when that lookup is null or empty.
        int number = SystemProperties.getInt("persist.4g.reset_io_num", -1);
        BoardInfo boardInfo = ApmSettingUtils.read4GXML();
        if (boardInfo != null) {
            String selectItem = boardInfo.getNameByNum("" + number);
            networkDetectionView.setValueView(!TextUtils.isEmpty(selectItem) ? selectItem : "");
            networkDetectionView.setOnClickListener(v -> {
                // selectItem is captured when the row is built, so each dialog opens with that
                // initial choice even after onSureClick has changed the shown text.
                showNetworkDetectionDialog(selectItem, boardInfo, new NetworkDetectionDialog.CallBack() {
                    @Override
                    public void onSureClick(String str) {
                        networkDetectionView.setValueView(str);
                    }
                });
            });
            // Right-enter does the same as a click, the same pattern used by the other dialog
            // rows.
            networkDetectionView.setOnRightEnterListener(() -> {
                showNetworkDetectionDialog(selectItem, boardInfo, new NetworkDetectionDialog.CallBack() {
                    @Override
                    public void onSureClick(String str) {
                        networkDetectionView.setValueView(str);
                    }
                });
            });
            addView.addView(networkDetectionView);
        } else {
            addView.setVisibility(View.GONE);
        }

    }

    /**
     * Dismisses any earlier detection dialog before making a new one, so the field holds at most
     * the newest dialog.
     */
    private void showNetworkDetectionDialog(String selectItem, BoardInfo boardInfo, NetworkDetectionDialog.CallBack callBack) {
        if (networkDetectionDialog != null) {
            networkDetectionDialog.dismiss();
            networkDetectionDialog = null;
        }
        networkDetectionDialog = new NetworkDetectionDialog(mContext, selectItem, boardInfo, R.style.customDialogStyle, callBack);
        networkDetectionDialog.show();
    }

    /**
     * Row that opens the log settings screen. It has no index, and its container is shown only
     * when the logcat package resolves to an application name.
     */
    private void addLogSaverBtn() {
        mLogSaverBtn = new SelectBarButton(mContext, null) {
            @Override
            public void doUpdate() {

            }
        };
        mLogSaverBtn.setTitle(R.string.log_settings);
        mLogSaverBtn.setValueView("");
        mLogSaverBtn.setOnClickListener(v -> {
            turn2LogSettings();
        });
        mLogSaverBtn.setOnRightEnterListener(() -> {
            turn2LogSettings();
        });
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_log_settings);
        addView.addView(mLogSaverBtn);
        addView.setVisibility(isInstallJaldezaLogSaver());
    }

    /**
     * Returns a View visibility constant rather than a boolean: GONE when no application name is
     * found for the logcat package, VISIBLE otherwise.
     */
    private int isInstallJaldezaLogSaver() {
        String logCat = AppSettingUtils.getApplicationNameByPackageName(mContext, "com.talrarex.logcat");
        if (TextUtils.isEmpty(logCat)) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Starts an Activity by data URI alone. If nothing handles it, startActivity throws
     * ActivityNotFoundException, which is caught and printed, so the click has no visible effect.
     */
    private void turn2LogSettings() {
        try {
            Intent settingIntent = new Intent();
            settingIntent.setData(Uri.parse("jaldeza://logcat.window"));
            mContext.startActivity(settingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * USB storage lock toggle. Auto tips are off, so selecting an index only runs doUpdate, which
     * opens UsbLockDialog; the dialog callbacks then set the bar's final index.
     */
    private void addUDiskLock() {
        mUsbLockBar = new SelectBarButton(mContext, null, mContext.getResources().getStringArray(R.array.str_arr_set_onoff), false) {
            @Override
            public void doUpdate() {
                showUsbLockInputDialog(mUsbLockBar.getIdx());
            }
        };
        mUsbLockBar.setTitle(R.string.usb_lock_title);
        mUsbLockBar.setAutoChangeTips(false);
        // Index 0 when the platform reports USB storage enabled, 1 otherwise.
        mUsbLockBar.setIdx(PlatformInterfaceManager.getInstance().getUDiskEnable() ? 0 : 1);
        ViewGroup addView = mContext.findViewById(R.id.ll_usb_lock);
        addView.addView(mUsbLockBar);
        // The flavor check or the platform setting decides visibility first. The intent extra
        // below can then only hide the row, never show it again.
        if (FlavorUtils.isShiwei()) {
            addView.setVisibility(View.GONE);
        } else {
            // getSettingItemVisibility takes a setting key and its result is used directly as a
            // View visibility value.
            addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("UDiskLock"));
        }
        setLayoutVisibleGone(addView, isHideUDiskLock);
    }

    private void addStatusBarSwitch() {
        String params = mContext.getIntent().getStringExtra("params");
        // Reading with default -1 tells whether the global setting exists at all; any stored value
        // of 0 or more counts as present.
        boolean isStatusBarSwitchOn = android.provider.Settings.Global.getInt(mContext.getContentResolver(), "persist.xbh.statusbar.switch", -1) >= 0;
        // A second read with default 0 gives the index to show, so a missing setting shows index 0
        // while the row is hidden anyway.
        mStatusBarIndex = android.provider.Settings.Global.getInt(mContext.getContentResolver(), "persist.xbh.statusbar.switch", 0);
        statusBar = new SelectBarButton(mContext, null, mContext.getResources().getStringArray(R.array.str_arr_set_onoff), false) {
            @Override
            public void doUpdate() {
                // Writes the chosen index to both the switch and visible global settings, so they
                // always hold the same value.
                short mStatusBarIndex = statusBar.getIdx();
                android.provider.Settings.Global.putInt(mContext.getContentResolver(), "persist.xbh.statusbar.switch", mStatusBarIndex);
                android.provider.Settings.Global.putInt(mContext.getContentResolver(), "persist.xbh.statusbar.visible", mStatusBarIndex);
            }
        };
        statusBar.setTitle(R.string.open_status_bar);
        LinearLayout addView = mContext.findViewById(R.id.linearlayout_set_show_statusbar);
        addView.addView(statusBar);
        // Every check from here on can only hide the row: flavor, missing setting, the hide
        // property, a caller passing "launcher" in params, and finally the isHideState extra.
        if (FlavorUtils.isShiwei()) {
            addView.setVisibility(View.GONE);
        }
        //设置没打开是gone,打开才显示
        if (!isStatusBarSwitchOn) {
            addView.setVisibility(View.GONE);
        }
        boolean hide_status = SystemProperties.getBoolean("persist.sys.hide.status_bar", false);
        if (hide_status) {
            addView.setVisibility(View.GONE);
        }
        if ("launcher".equals(params)) {
            addView.setVisibility(View.GONE);
        }
        setLayoutVisibleGone(addView, isHideState);
    }
    /**
     * Navigation-bar toggle whose index is read from and written to the platform.
     * mStatusChangeBroad refreshes it when the status changes elsewhere.
     */
    private void addNavBarSwitch() {
        String params = mContext.getIntent().getStringExtra("params");
        // Read before the bar exists; loadDataToUi later applies it as the bar's index.
        mNavBarIndex = PlatformInterfaceManager.getInstance().getNavBarShowStatus();
        showNavBar = new SelectBarButton(mContext, null, mContext.getResources().getStringArray(R.array.str_arr_set_onoff), false) {
            @Override
            public void doUpdate() {
                short mIndex = showNavBar.getIdx();
                PlatformInterfaceManager.getInstance().setNavBarShowStatus(mIndex);
            }
        };
        showNavBar.setTitle(R.string.open_navbar);
        LinearLayout addView = mContext.findViewById(R.id.linearlayout_set_show_navbar);
        addView.addView(showNavBar);
        if (FlavorUtils.isShiwei()) {
            addView.setVisibility(View.GONE);
        } else {
            // Unlike the status-bar row, visibility here also depends on the platform's
            // switchNavStatusBar item.
            addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("switchNavStatusBar"));
        }
        try {
            // Hides the row by finding the same container again by id, so the effect equals hiding
            // addView.
            boolean hide_nav = SystemProperties.getBoolean("persist.sys.hide.sw_bar", false);
            if (hide_nav) {
                mContext.findViewById(R.id.linearlayout_set_show_navbar).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A caller passing "launcher" in the params extra never sees this row.
        if ("launcher".equals(params)) {
            addView.setVisibility(View.GONE);
        }
        setLayoutVisibleGone(addView, isHideState);
    }

    /**
     * Row that opens the interval dialog for U-disk image playback; it keeps no index of its own.
     */
    private void addUDiskImagePlayTime() {
        SelectBarButton localplayIntercalView = new SelectBarButton(mContext, null) {
            @Override
            public void doUpdate() {
                super.doUpdate();
            }
        };
        localplayIntercalView.setTitle(R.string.str_set_localplaysetting);
        localplayIntercalView.setOnClickListener(v -> {
            startLocalPlaySettingDialog();
        });
        localplayIntercalView.setOnRightEnterListener(() -> {
            startLocalPlaySettingDialog();
        });
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_localplayintercal);
        addView.addView(localplayIntercalView);
        // The platform setting is applied first; a true persist.sys.hide.pictime can then hide the
        // row.
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("UDiskImagePlayTime"));

        try {
            boolean hide = SystemProperties.getBoolean("persist.sys.hide.pictime", false);
            if (hide) {
                mContext.findViewById(R.id.linearlayout_set_localplayintercal).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Row that opens the factory-restore confirmation; only the dialog's OK event leads to
     * restoreToDefault.
     */
    private void addRestoreFactory() {
        SelectBarButton restoreFactoryView = new SelectBarButton(mContext, null) {
            @Override
            public void doUpdate() {

            }
        };
        restoreFactoryView.setTitle(R.string.str_set_restoretodefault);
        restoreFactoryView.setOnClickListener(view -> {
            startRestoreDialog();
        });
        restoreFactoryView.setOnRightEnterListener(() -> {
            startRestoreDialog();
        });
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_restoretodefault);
        addView.addView(restoreFactoryView);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("restoreFactory"));
    }

    /**
     * Row for manual date and time. Click and right-enter open TimerSettingActivity only when
     * autoNetworkIndex is 0, and show a warning toast otherwise.
     */
    private void addTimeAndDate() {
        dateAndTimeSelectBar = new DateTimeButton(mContext) {
            @Override
            public void doUpdate() {
            }
        };
        dateAndTimeSelectBar.setTitle(R.string.time_date_set_title);

        dateAndTimeSelectBar.setOnClickListener(view -> {
            // The shared field is read at click time, so a later change of the network-time toggle
            // applies without rebuilding this row.
            if (autoNetworkIndex == 0) {
                Intent timerIntent = new Intent();
                timerIntent.setClass(mContext, TimerSettingActivity.class);
                mContext.startActivity(timerIntent);
            } else {
                Toast.makeText(mContext,
                        mContext.getResources().getString(R.string.str_set_time_warn), Toast.LENGTH_SHORT).show();
            }
        });
        dateAndTimeSelectBar.setOnRightEnterListener(() -> {
            if (autoNetworkIndex == 0) {
                Intent timerIntent = new Intent();
                timerIntent.setClass(mContext, TimerSettingActivity.class);
                mContext.startActivity(timerIntent);
            } else {
                Toast.makeText(mContext,
                        mContext.getResources().getString(R.string.str_set_time_warn), Toast.LENGTH_SHORT).show();
            }
        });
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_date_time);
        addView.addView(dateAndTimeSelectBar);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("timeAndDate"));
    }

    /**
     * Network-time toggle. Its doUpdate stores the index, sets the platform flag to true only for
     * index 1, and enables the date row for any other index.
     */
    private void addAutoNetworkTime() {
        autoNetworkTimeBar = new SelectBarButton(mContext, null, mContext.getResources()
                .getStringArray(R.array.str_arr_set_onoff), false) {
            @Override
            public void doUpdate() {
                autoNetworkIndex = autoNetworkTimeBar.getIdx();
                PlatformInterfaceManager.getInstance().setAutoNetworkTimeEnable(autoNetworkIndex == 1);
                dateAndTimeSelectBar.setEnable(autoNetworkIndex != 1);
            }
        };
        autoNetworkTimeBar.setTitle(R.string.auto_network_time);
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_auto_network_time);
        addView.addView(autoNetworkTimeBar);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("autoNetworkTime"));

        try {
            boolean hide = SystemProperties.getBoolean("persist.sys.hide.timesync", false);
            if (hide) {
                mContext.findViewById(R.id.linearlayout_set_auto_network_time).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Row showing the protected app. A stored package name is shown as its application name, while
     * the literal values HDMI1 and VGA1 are shown unchanged.
     */
    private void addAppProtect() {
        mProtectBtn = new SelectBarButton(mContext, null) {
            @Override
            public void doUpdate() {
            }
        };
        String protectApp = PlatformInterfaceManager.getInstance().getProtectedAppPackageName();
        String appName = protectApp;
        if (!TextUtils.isEmpty(protectApp)) {
            if (!("HDMI1".equals(protectApp) || "VGA1".equals(protectApp))) {
                appName = AppSettingUtils.getApplicationNameByPackageName(mContext, protectApp);
            }
            // When no application name is found for the stored value, protection is cleared on the
            // platform, and the row shows that empty or null name.
            if (TextUtils.isEmpty(appName)) {
                PlatformInterfaceManager.getInstance().setProtectedApp("", "");
            }
        }
        Log.e(TAG, appName + "createSelectButton1: " + protectApp);
        mProtectBtn.setTitle(R.string.app_protect);
        mProtectBtn.setValueView(appName);
        mProtectBtn.setOnClickListener(v -> {
            // Passes type 2 in the "type" extra while the boot-up row passes 1, so the started
            // Activity can tell the two rows apart.
            turn2SettingView(2);
        });
        mProtectBtn.setOnRightEnterListener(() -> {
            turn2SettingView(2);
        });
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_show_protect);
        addView.addView(mProtectBtn);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("appProtected"));
        // For this flavor the row is always hidden, so the intent-extra check, which could only
        // hide it, is skipped.
        if (FlavorUtils.isIiyama()) {
            addView.setVisibility(View.GONE);
        } else {

            setLayoutVisibleGone(addView, isHidePowerAndProtect);
        }
    }

    /**
     * Boot-up app row, built like addAppProtect. A stored package with no application name clears
     * the boot-up app on the platform.
     */
    private void addPowerOnStart() {
        mPowerOnOffBtn = new SelectBarButton(mContext, null) {
            @Override
            public void doUpdate() {
            }
        };
        String bootUpApp = PlatformInterfaceManager.getInstance().getBootUpAppPackageName();
        String appName = bootUpApp;
        if (!TextUtils.isEmpty(bootUpApp)) {
            if (!("HDMI1".equals(bootUpApp) || "VGA1".equals(bootUpApp))) {
                appName = AppSettingUtils.getApplicationNameByPackageName(mContext, bootUpApp);

            }
            if (TextUtils.isEmpty(appName)) {
                PlatformInterfaceManager.getInstance().setBootUpApp("");
            }
        }
        Log.e(TAG, appName + "createSelectButton: " + bootUpApp);

        mPowerOnOffBtn.setTitle(R.string.set_power_on);
        mPowerOnOffBtn.setValueView(appName);
        mPowerOnOffBtn.setOnRightEnterListener(() -> turn2SettingView(1));
        mPowerOnOffBtn.setOnClickListener(v -> turn2SettingView(1));
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_show_poweron);
        addView.addView(mPowerOnOffBtn);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("powerOnStart"));
        if (FlavorUtils.isIiyama()) {
            addView.setVisibility(View.GONE);
        } else {
            setLayoutVisibleGone(addView, isHidePowerAndProtect);
        }
    }

    /**
     * Orientation toggle. The platform rotation is both its initial index and the value
     * openShutDownDialog compares against before applying a change.
     */
    private void addScreenRotation() {
        landPortSelectBar = new SelectBarButton(mContext, null, mContext.getResources()
                .getStringArray(R.array.str_arr_set_land_port), false) {
            @Override
            public void doUpdate() {
                openShutDownDialog();
            }
        };
        landPortSelectBar.setTitle(R.string.land_port);
        // With auto tips off the shown text waits for the dialog; cancelling resets the index from
        // the platform.
        landPortSelectBar.setAutoChangeTips(false);

        landPortSelectBar.setIdx(PlatformInterfaceManager.getInstance().getRotation());

        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_land_port);
        addView.addView(landPortSelectBar);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("screenRotation"));
    }

    /**
     * Password toggle. A change of index runs operatePassword, while a plain click opens the
     * password dialog only when the stored state is 1.
     */
    private void addSetPwdProtect() {
        passwordSelectBar = new SelectBarButton(mContext, null, mContext.getResources().getStringArray(R.array.str_arr_set_onoff), false) {
            @Override
            public void doUpdate() {
                passwordIndex = passwordSelectBar.getIdx();
                operatePassword(passwordIndex);
            }
        };
        passwordSelectBar.setTitle(R.string.str_set_password);
        passwordSelectBar.setOnClickListener(view -> {
            Log.e(TAG, "onClick");
            // Reads the stored state at click time rather than passwordIndex, so it reflects
            // changes made by the dialogs.
            if (SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext) == 1) {
                openPasswordDialog();
            }
        });
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_password);
        addView.addView(passwordSelectBar);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("pwdProtected"));
        try {
            boolean hide = SystemProperties.getBoolean("persist.sys.hide.pw", false);
            if (hide) {
                mContext.findViewById(R.id.linearlayout_set_password).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Touch assistant toggle; doUpdate stores the index and sends it through setAssistantTouch.
     */
    private void addTouchAssistant() {
        touchAssistanBar = new SelectBarButton(mContext, null, mContext.getResources().getStringArray(R.array.str_arr_set_onoff), false) {
            @Override
            public void doUpdate() {
                touchAssistantIndex = touchAssistanBar.getIdx();
                setAssistantTouch(touchAssistantIndex);
            }
        };
        touchAssistanBar.setTitle(R.string.str_set_AssistantTouch);
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_touchAssistan);
        addView.addView(touchAssistanBar);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("touchAssitant"));
        try {
            // A true value of this property hides the row, after the platform setting has been
            // applied.
            boolean hide = SystemProperties.getBoolean("persist.sys.open.assitant", false);
            if (hide) {
                mContext.findViewById(R.id.linearlayout_touchAssistan).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        setLayoutVisibleGone(addView, isHideTouchAssistant);

    }

    /**
     * Language toggle. initViews loads LanguageUtil.getLanguage into it and doUpdate passes the
     * chosen index to LanguageUtil.switchLanguage, so both use positions in this language array.
     */
    private void addLanguageSetting() {
        languageSelectBar = new SelectBarButton(mContext, null, mContext.getResources(). getStringArray(R.array.str_arr_set_jaldeza_language), false) {
            @Override
            public void doUpdate() {
                languageIndex = languageSelectBar.getIdx();
                Log.d(TAG, "languageindex=" + languageIndex);
                LanguageUtil.switchLanguage(languageIndex);
            }
        };
        languageSelectBar.setTitle(R.string.str_set_language);
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_set_language);
        addView.addView(languageSelectBar);
        addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("languageSetting"));
    }
    private void addTouchFlipView() {
        SelectBarButton mTouchFlipAssistan = new SelectBarButton(mContext, null) {
            @Override
            public void doUpdate() {

            }
        };
        mTouchFlipAssistan.setTitle(R.string.touch_flip);
        // The two flags are read once here, so the shown text reflects the state when the row was
        // built.
        boolean isFlipX = TouchFlipSetHelper.getFlipX();
        boolean isFlipY = TouchFlipSetHelper.getFlipY();
        /*
         * 禁用 isFlipX==false, isFlipY==false
         * 左右翻转 isFlipX==true, isFlipY==false
         * 上下翻转 isFlipX==false, isFlipY==true
         * 上下左右翻转 isFlipX==true, isFlipY==true
         * */
        if (!isFlipX && !isFlipY){
            // The four checks cover every pair of flag values, so exactly one text is set.
            mTouchFlipAssistan.setValueView( mContext.getString(R.string.touch_flip_default_value));
        }
        if (isFlipX && !isFlipY){
            mTouchFlipAssistan.setValueView( mContext.getString(R.string.touch_flip_l_r));
        }
        if (!isFlipX && isFlipY){
            mTouchFlipAssistan.setValueView( mContext.getString(R.string.touch_flip_u_d));
        }
        if (isFlipX && isFlipY){
            mTouchFlipAssistan.setValueView( mContext.getString(R.string.touch_flip));
        }
        mTouchFlipAssistan.setOnClickListener(v -> {
            showtouchFlipDialog();
        });
        mTouchFlipAssistan.setOnRightEnterListener(() -> {
            showtouchFlipDialog();
        });

        // The flavor check or the platform setting sets visibility first; the isHideTouchFlip
        // extra can still hide the row afterwards.
        ViewGroup addView = mContext.findViewById(R.id.linearlayout_touch_flip);
        addView.addView(mTouchFlipAssistan);
        if (FlavorUtils.isShiwei()) {
            addView.setVisibility(View.GONE);
        } else {
            addView.setVisibility(PlatformInterfaceManager.getInstance().getSettingItemVisibility("touchFlip"));
        }
        setLayoutVisibleGone(addView, isHideTouchFlip);
    }
    /**
     * Hides the container when the launching intent carries the named boolean extra as true. A
     * missing extra counts as false and leaves the visibility unchanged.
     */
    private void setLayoutVisibleGone(ViewGroup addView, String isHide) {
        boolean isHideState = mContext.getIntent().getBooleanExtra(isHide, false);//如果为true 则不显示该布局
        if (isHideState) {
            addView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses any earlier touch-flip dialog first, so only the newest one is held.
     */
    private void showtouchFlipDialog() {
        if (touchFlipDialog != null) {
            touchFlipDialog.dismiss();
            touchFlipDialog = null;
        }
        touchFlipDialog = new TouchFlipDialog(mContext, R.style.customDialogStyle);
        touchFlipDialog.show();
    }

    /**
     * pSetIdx is the bar's newly chosen index. The dialog's onOpen callback sets the bar to 1 and
     * its onClose callback sets it to 0.
     */
    private void showUsbLockInputDialog(int pSetIdx) {
        if (mUsbLockDialog != null) {
            mUsbLockDialog.dismiss();
            mUsbLockDialog = null;
        }
        mUsbLockDialog = new UsbLockDialog(mContext, pSetIdx);
        mUsbLockDialog.setOnCancelListener(new UsbLockDialog.OnCancelListener() {
            @Override
            public void onOpen() {
                mUsbLockBar.setIdx(1);
            }

            @Override
            public void onClose() {
                mUsbLockBar.setIdx(0);
            }
        });
        mUsbLockDialog.show();
    }

    /**
     * Starts PowerOnStartingActivity with the "type" extra: 1 from the boot-up row and 2 from the
     * protect row.
     */
    private void turn2SettingView(int power) {
        Intent intent = new Intent();
        intent.putExtra("type", power);
        intent.setClass(mContext, PowerOnStartingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Pushes the stored indexes into six toggles. All six bars must already exist, which is why
     * initViews calls this after createSelectButton.
     */
    private void loadDataToUi() {
        languageSelectBar.setIdx(languageIndex);
        touchAssistanBar.setIdx(touchAssistantIndex);
        passwordSelectBar.setIdx(passwordIndex);
        autoNetworkTimeBar.setIdx(autoNetworkIndex);
        statusBar.setIdx(mStatusBarIndex);
        showNavBar.setIdx(mNavBarIndex);
    }

    /**
     * The dialog is local and not kept in a field, so each click shows a new one.
     */
    private void startRestoreDialog() {
        RestoreDialog dialog = new RestoreDialog(mContext, new MyDialogInterface() {
            @Override
            public void onKeyEvent(int keyCode) {
                // Only RESTORE_OK_EVENT starts the restore. Any other code, and the other two
                // callbacks, leave settings untouched.
                if (keyCode == RestoreDialog.RESTORE_OK_EVENT) {
                    restoreToDefault();
                }
            }

            @Override
            public void onSelectResult(int position) {

            }

            @Override
            public void onCancelSelected() {

            }

        }, R.style.customDialogStyle);
        dialog.show();

    }

    /**
     * Builds the interval dialog. The stored milliseconds are split into hours, minutes and
     * seconds, and the fields are checked on focus change and on confirm. A total of at least 5
     * seconds is saved and broadcast.
     */
    private void startLocalPlaySettingDialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.setlocalplay_interval, null);
        mHourEt = (EditText) dialogView.findViewById(R.id.set_localplayinterval_hour_et);
        mMinuteEt = (EditText) dialogView.findViewById(R.id.set_localplayinterval_minue_et);
        mSecondEt = (EditText) dialogView.findViewById(R.id.set_localplayinterval_second_et);
        mConfirm = (Button) dialogView.findViewById(R.id.set_localplayinterval_btnOK);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.set_localplayinterval_btnCancel);

        // The stored interval is in milliseconds, with -1 when unset. The cast needs the stored
        // value to be a Long.
        long interval = (Long) new SharedPreferencesUtils(mContext, "local_interval.pro")
                .get("interval", -1L);
        // Worked example: 3,725,000 ms becomes 3725 s and shows as 1 hour, 2 minutes and 5
        // seconds. An unset -1 becomes 0 after integer division, so all three fields show 0.
        interval = interval / 1000;
        mHourEt.setText(String.valueOf(interval / 3600));
        mMinuteEt.setText(String.valueOf(interval % 3600 / 60));
        mSecondEt.setText(String.valueOf(interval % 60));

        mHourEt.setOnFocusChangeListener(changeListener);
        mMinuteEt.setOnFocusChangeListener(changeListener);
        mSecondEt.setOnFocusChangeListener(changeListener);

        // Each of the three watchers recolors the confirm button after every text change through
        // changeBtnColor.
        mHourEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBtnColor();
            }
        });
        mMinuteEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBtnColor();
            }
        });
        mSecondEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeBtnColor();
            }
        });
        // A seconds field of exactly "0" becomes 5. For example, an unset value shows 0, 0, 5, and
        // a stored 60,000 ms shows 0 hours, 1 minute and 5 seconds. The watchers are already
        // attached, so the button color updates too.
        if ("0".equals(mSecondEt.getText().toString())) {
            mSecondEt.setText("5");
        }

        mConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty fields get defaults before parsing: 00 hours, 00 minutes and 05 seconds.
                if (TextUtils.isEmpty(mHourEt.getText().toString())) {
                    mHourEt.setText("00");
                }
                if (TextUtils.isEmpty(mMinuteEt.getText().toString())) {
                    mMinuteEt.setText("00");
                }
                if (TextUtils.isEmpty(mSecondEt.getText().toString())) {
                    mSecondEt.setText("05");
                }
                // The range checks stop at the first field out of range with a toast, and the
                // dialog stays open.
                if (Integer.parseInt(mHourEt.getText().toString()) > 23) {
                    Toast.makeText(mContext, R.string.set_localplay_interval_errorhour, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(mMinuteEt.getText().toString()) > 59) {
                    Toast.makeText(mContext, R.string.set_localplay_interval_errormin, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(mSecondEt.getText().toString()) > 59) {
                    Toast.makeText(mContext, R.string.set_localplay_interval_errorsecond, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Total seconds. For example, 0 hours, 1 minute and 30 seconds give 90, which is
                // stored and broadcast as 90,000 ms.
                long inter = Long.parseLong(mHourEt.getText().toString()) * 3600
                        + Long.parseLong(mMinuteEt.getText().toString()) * 60
                        + Long.parseLong(mSecondEt.getText().toString());
                // Five seconds is the lowest accepted total. Anything shorter shows a toast,
                // resets seconds to 05 and keeps the dialog open.
                if (inter >= 5) {
                    long ms = inter * 1000;
                    new SharedPreferencesUtils(mContext, "local_interval.pro")
                            .put("interval", ms);
                    // 定义一个Intent
                    Intent intent = new Intent("com.jaldeza.lvadver.localplay.timesetted");
                    // The broadcast carries the same millisecond value that was just stored.
                    intent.putExtra("interval", ms);
                    mContext.sendBroadcast(intent);
                    if (mAlertDialog != null)
                        mAlertDialog.dismiss();
                } else {
                    Toast.makeText(mContext, R.string.Time_is_too_short, Toast.LENGTH_SHORT).show();
                    mSecondEt.setText("05");
                }

            }
        });
        cancelBtn.setOnClickListener(v -> {
            if (null != mAlertDialog && mAlertDialog.isShowing())
                mAlertDialog.dismiss();
        });

        // Kept in mAlertDialog so confirm and cancel can dismiss it. The window is resized to 600
        // by 400 only after show, and only when it exists.
        mAlertDialog = new AlertDialog.Builder(mContext).setTitle(R.string.set_localplay_interval_dialogtitle)
                .setView(dialogView).show();
        if (null != mAlertDialog.getWindow())
            mAlertDialog.getWindow().setLayout(600, 400);
    }

    /**
     * Uses the first color when checkInputText finds any field above zero and the grey one
     * otherwise. Only the color changes; the button stays clickable.
     */
    private void changeBtnColor() {
        boolean changeColor = checkInputText();
        mConfirm.setBackgroundColor(Color.parseColor(changeColor ? "#31CAF0" : "#999999"));
    }

    /**
     * Returns true as soon as hour, minute or second, checked in that order, parses to more than
     * zero. Empty fields are skipped, so three empty fields give false.
     */
    private boolean checkInputText() {
        String hour = mHourEt.getText().toString();
        if (!TextUtils.isEmpty(hour)) {
            int h = Integer.parseInt(hour);
            if (h > 0) {
                return true;
            }
        }
        String mim = mMinuteEt.getText().toString();
        if (!TextUtils.isEmpty(mim)) {
            int m = Integer.parseInt(mim);
            if (m > 0) {
                return true;
            }
        }
        String s = mSecondEt.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            int s2 = Integer.parseInt(s);
            if (s2 > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when a field gains or loses focus, since the focus flag is ignored. An hour below 0 or
     * above 23 becomes 23, and a minute outside 0 to 59 becomes 59.
     */
    private final View.OnFocusChangeListener changeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean arg1) {
            EditText number = (EditText) view;
            if (!TextUtils.isEmpty(number.getText().toString())) {
                int nowNumber = Integer.parseInt(number.getText().toString());
                if (view == mHourEt) {
                    if (nowNumber < 0 || nowNumber > 23) {
                        number.setError(mContext.getResources().getString(R.string.set_localplay_interval_errorhour));
                        number.setText(String.valueOf(23));
                    }
                } else if (view == mMinuteEt) {
                    if (nowNumber < 0 || nowNumber > 59) {
                        number.setError(mContext.getResources().getString(R.string.set_localplay_interval_errormin));
                        number.setText(String.valueOf(59));
                    }
                } else if (view == mSecondEt) {
                    // 空的时/分按 0 处理
                    String hourText = mHourEt.getText().toString();
                    String minuteText = mMinuteEt.getText().toString();
                    int hours = TextUtils.isEmpty(hourText) ? 0 : Integer.parseInt(hourText);
                    int minutes = TextUtils.isEmpty(minuteText) ? 0 : Integer.parseInt(minuteText);
                    // Seconds above 59 only get an error mark and keep their text. Seconds below 5
                    // are raised to 5 only when hours and minutes are both zero, so 0 hours, 1
                    // minute and 2 seconds stays as typed.
                    if (nowNumber > 59) {
                        number.setError(mContext.getResources().getString(R.string.set_localplay_interval_errorsecond));
                    } else if (hours == 0 && minutes == 0 && nowNumber < 5) {
                        number.setError(mContext.getResources().getString(R.string.set_localplay_interval_errorleastsecond));
                        number.setText(String.valueOf(5));
                    }
                }
            }
        }
    };

    /**
     * Gives the language row focus when nothing has focus yet, so key navigation has a starting
     * point.
     */
    private void setFocusAndItemHint() {
        if (mContext.getCurrentFocus() == null) {
            Log.d(TAG, "set focuse for language");
            languageSelectBar.setFocused();
        }
    }

    /**
     * Called from outside on a key press. It only puts focus back on the language row when the
     * Activity has none.
     */
    @SuppressLint("NonConstantResourceId")
    public void onKeyDown() {
        Log.d(TAG, "mContext = " + mContext);
        if (mContext.getCurrentFocus() == null) {
            languageSelectBar.setFocused();
        }
        Log.d(TAG, "onKey down = " + mContext);
    }

    //恢复出厂设置前调用。。。。。。
    private void restoreToDefault() {
        //关闭小白点
        closeAssistantFlag();
        //本地图片播放时间间隔
        new SharedPreferencesUtils(mContext, "local_interval.pro").put("interval", (long) 5000);
        //密码关闭
        SharedPreferenceOperate.getInstance().closePassword(mContext);
        // Network time is switched off as part of the defaults.
        PlatformInterfaceManager.getInstance().setAutoNetworkTimeEnable(false);
        //清除定时开机和音量调节设置
        String[] hadSettingMode = new String[]{
                String.valueOf(-1),
                String.valueOf(0),
                String.valueOf(1),
                String.valueOf(2),
                String.valueOf(3),
                String.valueOf(4),
                String.valueOf(5)
        };
        // Clears the volume and power timing records for each of the seven mode values from -1 to
        // 5.
        new TimingDBOPHelper().clearVolumeDBData(hadSettingMode);
        new TimingDBOPHelper().clearPowerDBData(hadSettingMode);

        // A progress dialog is shown and the orientation is locked while the platform restores
        // settings. The original orientation is put back before the master clear broadcast.
        final ProgressDialog progressDiaog = new ProgressDialog(mContext);
        progressDiaog.show();
        int activityAngle = mContext.getRequestedOrientation();
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);//锁定屏幕
        // If restoreSystemSettings throws a NullPointerException, the steps after it in this block
        // are skipped, so the progress dialog and orientation lock stay and no master clear is
        // sent.
        try {
            PlatformInterfaceManager.getInstance().restoreSystemSettings();
            progressDiaog.hide();
            mContext.setRequestedOrientation(activityAngle);
            doMasterClear();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the system for a factory reset by broadcasting ACTION_MASTER_CLEAR as a foreground
     * broadcast with a reason extra.
     */
    private void doMasterClear() {
        Intent intent = new Intent(Intent.ACTION_MASTER_CLEAR);
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        intent.putExtra(Intent.EXTRA_REASON, "MasterClearConfirm");
        mContext.sendBroadcast(intent);
    }

    //小白点开关
    private void setAssistantTouch(int assistantFlag) {
        // Stores the flag first, then broadcasts the same value under the AssistantFlag extra.
        SettingModeManager.getInstance().setAssistantFlag(assistantFlag);
        Log.d(TAG, "setAssistantTouch: " + assistantFlag);
        Intent assistantTouch = new Intent().setAction("xbh.intent.action.start_ltvmanageservice").putExtra("AssistantFlag", assistantFlag);
        mContext.sendBroadcast(assistantTouch);
    }

    //关闭小白点
    private void closeAssistantFlag() {
        // Only stores 0; unlike setAssistantTouch, it sends no broadcast.
        SettingModeManager.getInstance().setAssistantFlag(0);
    }

    private int getAssistantTouch() {
        int assistantFlag = SettingModeManager.getInstance().getAssistantFlag();
        // Turns the stored flag into a toggle index: 0 or below gives 0 and anything positive
        // gives 1, so a stored 2 shows index 1.
        return assistantFlag <= 0 ? 0 : 1;
    }

    /**
     * Index 0 asks for the current password through CheckPasswordDialog before turning it off, and
     * index 1 opens PasswordDialog. Any other index does nothing.
     */
    private void operatePassword(int selectIndex) {
        switch (selectIndex) {
            case 0:
                CheckPasswordDialog passwordProtect = new CheckPasswordDialog(mContext, new MyDialogInterface() {
                    @Override
                    public void onCancelSelected() {

                    }

                    @Override
                    public void onSelectResult(int option) {
                        // The dialog result becomes the bar index, and only a result of 0 also
                        // clears the stored password.
                        passwordSelectBar.setIdx(option);
                        if (option == 0) {
                            SharedPreferenceOperate.getInstance().closePassword(mContext);
                        }
                    }

                    @Override
                    public void onKeyEvent(int keyCode) {
                        // Back from the check dialog puts the bar back to 1, so the password stays
                        // on.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            passwordSelectBar.setIdx(1);
                        }
                    }

                }, R.style.customDialogStyle);
                // The password is not cleared here; it is cleared only when the dialog reports
                // option 0.
                passwordProtect.show();
                break;
            case 1:
                openPasswordDialog();
                break;
        }
    }

    /**
     * Opens the password dialog. Of its callbacks, only the back key has an effect here, through
     * refreshPasswordView.
     */
    private void openPasswordDialog() {
        Log.e(TAG, "openPasswordDialog");
        PasswordDialog passord = new PasswordDialog(mContext, new MyDialogInterface() {
            @Override
            public void onCancelSelected() {
            }

            @Override
            public void onSelectResult(int option) {
                Log.e(TAG, "result");
            }

            @Override
            public void onKeyEvent(int keyCode) {
                // Back from the password dialog closes the password and refreshes the row.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e(TAG, "openPasswordDialog onKeyEvent");
                    refreshPasswordView();
                }
            }

        }, R.style.customDialogStyle);
        passord.show();
    }

    /**
     * Confirmation dialog for a rotation change, opened from the doUpdate of landPortSelectBar.
     */
    private void openShutDownDialog() {
        CommonDialog dialog = new CommonDialog(mContext, new MyDialogInterface() {
            @Override
            public void onSelectResult(int option) {
                Log.d(TAG, "-------onSelectResult-------- result = " + option);
                // Choosing the rotation already in effect does nothing.
                if (option == PlatformInterfaceManager.getInstance().getRotation()) {
                    return;
                }
                if (!shutDowning) {
                    shutDowning = true;
                    // The new rotation is reported under the "rotate" key before ScreenUtils
                    // applies it.
                    feedbackToServer("rotate", String.valueOf(option));
                    ScreenUtils.dealWithSetTerminalRotation(option, mContext);
                }
            }

            @Override
            public void onCancelSelected() {
                // Cancel puts the bar back to the platform rotation, since the bar had already
                // moved to the choice.
                int num = PlatformInterfaceManager.getInstance().getRotation();
                landPortSelectBar.setIdx(num);
            }

            @Override
            public void onKeyEvent(int keyCode) {

            }
        }, R.style.customDialogStyle);
        // Title, text and initial index are set only after show.
        dialog.show();
        dialog.setCommonDialogTitle(mContext.getResources().getString(R.string.shutdown_title));
        dialog.setCommonDialogInfo(mContext.getResources().getString(R.string.shutdown_info));
        dialog.setInitIndex(PlatformInterfaceManager.getInstance().getRotation());
    }

    /**
     * Sends one key and value as a JSON object with code 74 when SystemApplication holds the
     * setting service; otherwise it only logs. For example, key "rotate" and value "1" send
     * {"rotate":"1"}.
     */
    private void feedbackToServer(String key, String value) {
        Log.e("feedbackToServer", (SystemApplication.mApmSettingService != null) + " key: " + key + " content: " + value);
        if (SystemApplication.mApmSettingService != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(key, value);
                SystemApplication.mApmSettingService.feedbackApmSetting(74, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the stored password and sets the bar to 0. When the settings layout was found, it is
     * made visible and focus moves to the password row.
     */
    private void refreshPasswordView() {
        //界面关闭密码后刷新
        SharedPreferenceOperate.getInstance().closePassword(mContext);
        passwordSelectBar.setIdx(0);
        if (settingViewHolderLayout != null){
            settingViewHolderLayout.setVisibility(View.VISIBLE);
            passwordSelectBar.setFocused();
        }
    }
    /**
     * Handles ChooseEvent on the main thread, which is required because it updates row views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ChooseEvent chooseEvent){
        String name = chooseEvent.getSettingName();
        if (TextUtils.isEmpty(name)){
            return;
        }
        // The setting name is a preference key whose value is split at underscores: the first part
        // is the shown value and the second part is reported.
        SharedPreferencesUtils utils = new SharedPreferencesUtils(mContext);
        String packgeName = utils.getString(name);
        String[] list = packgeName.split("_");
        String value = "";
        String key = "";
        // For example, "Clock_pkg" shows Clock and reports the parsed form of pkg. A value without
        // an underscore leaves both empty, and any parts after the second are ignored.
        if (list.length > 1) {
            value = list[0];
            key = list[1];
        }
        key = ApmSettingUtils.parseName(key);
        // powerSettingName and appSettingName update the boot-up or protect row. The names "1" and
        // "2" clear those rows and report an empty value.
        if ("powerSettingName".equals(name)){//开机配置
            feedbackToServer("bootUp",key);
            mPowerOnOffBtn.setValueView(value);
        }else if ("appSettingName".equals(name)){//应用防护
            feedbackToServer("appGuardian",key);
            mProtectBtn.setValueView(value);
        }else if ("1".equals(name)){//关闭应用启动防护
            mPowerOnOffBtn.setValueView("");
            feedbackToServer("bootUp","");
        }else if ("2".equals(name)){//关闭应用防护
            mProtectBtn.setValueView("");
            feedbackToServer("appGuardian","");
        }
    }
    /**
     * Unregisters both receivers and EventBus. The navigation receiver and the EventBus
     * registration are made only in initViews, so initViews must have run before this.
     */
    public void onDestroy(){
        if (mContext != null){
            mContext.unregisterReceiver(mStatusChangeBroad);
        }
        unRegisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Broadcast action for navigation-bar visibility changes made outside this screen.
     */
    private static final String NAVI_STATUS_CHANGE_ACTION = "com.talrarex.action.navi_status_change";

    /**
     * Refreshes the navigation-bar toggle from the platform and ignores intents with no action or
     * any other action.
     */
    BroadcastReceiver mStatusChangeBroad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(NAVI_STATUS_CHANGE_ACTION)) {
                showNavBar.setIdx(PlatformInterfaceManager.getInstance().getNavBarShowStatus());
            }
        }
    };
    /**
     * Resets the USB lock bar to index 0 for every broadcast it receives, without checking extras.
     */
    public class BroadCastListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: action = " + intent.getAction());
            mUsbLockBar.setIdx(0);
        }
    }

    /**
     * Called from the constructor, so the receiver is active from the moment the holder exists;
     * unRegisterReceiver removes it in onDestroy.
     */
    private void registerReceiver() {
        mBroadCastListener = new BroadCastListener();
        IntentFilter intentFilter = new IntentFilter(GET_CHANGE_ACTION);
        mContext.registerReceiver(mBroadCastListener, intentFilter);
    }
    private void unRegisterReceiver(){
        mContext.unregisterReceiver(mBroadCastListener);
    }
}
