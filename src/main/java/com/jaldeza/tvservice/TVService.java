/*
 * Runs as a sticky foreground service that links device events to a remote settings service and
 * drives timed power, volume and port checks. onCreate registers broadcast receivers, a debounced
 * volume listener, brightness callbacks and a settings observer, then starts a thread that polls
 * TimingSettingManager every five seconds. Volume and brightness changes are sent as JSON through
 * SystemApplication.mApmSettingService, and nothing is sent while that static is null. A default
 * power schedule found in a system property is copied once into the power table, and the property
 * is then cleared. onDestroy undoes the registrations and starts the service again, and onBind
 * returns a binder whose methods mostly only log.
 */
package com.jaldeza.tvservice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.jaldeza.SystemApplication;
import com.jaldeza.platform.IPlatformProxy;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.service.ServiceBroadcast;
import com.jaldeza.system.base.tablewidget.TableWidgetService;
import com.jaldeza.system.base.utils.AudioUtils;
import com.jaldeza.system.base.utils.FlavorUtils;
import com.jaldeza.system.base.utils.StatusBarController;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.ShellUtils;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.helper.TimingSettingManager;
import com.talrarex.aidl.AidlCommunication;
import com.talrarex.aidl.DisplayParm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TVService extends Service {

    private static final String TAG = TVService.class.getSimpleName();

    /**
     * Notification id passed to startForeground, which rejects an id of zero.
     */
    private static final int NOTIFICATION_FOREGROUN_ID = 1;
    private NetworkCheckController mNetworkCheckController = null;
    private TableWidgetService mTabWidgetService;

    /**
     * Pause in milliseconds (5000) between polling passes of the timing thread.
     */
    private static final int DELAY_MILLIS = 5 * 1000;

    private StatusBarController mStatusBarController;

    private PersonContentObserver mContentObserver = null;
    /**
     * Built with this service when the field is initialised, registered in onCreate for the vendor
     * and system action list, and unregistered in onDestroy.
     */
    private final ServiceBroadcast mServiceBroadcast = new ServiceBroadcast(this);
    private BroadcastReceiver mBrightnessReceiver;

    /**
     * Brightness reaches the server by two routes, a platform callback and a REPORT_BRIGHTNESS
     * broadcast, and both end in feedbackToServer with the key "brightness".
     */
    private void addBrightnessListener(){
        PlatformInterfaceManager
                .getInstance().
                registerBrightnessNotify(brightness -> feedbackToServer("brightness", String.valueOf(brightness)));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talrarex.action.REPORT_BRIGHTNESS");
        mBrightnessReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "mBrightnessReceiver onReceive");
                String action = intent.getAction();
                if (!"com.talrarex.action.REPORT_BRIGHTNESS".equals(action)) {
                    return;
                }
                // If the extra is missing, the value read is 0, so the report sent is "0".
                int brightness = intent.getIntExtra("brightness", 0);
                feedbackToServer("brightness", String.valueOf(brightness));
            }
        };
        // Kept in a field so onDestroy can unregister the same instance.
        registerReceiver(mBrightnessReceiver, filter);

    }

    /**
     * Builds a one-entry JSON object and sends it under the fixed code 74; for example, key
     * "volume" with value "35" gives {"volume":"35"}, and the value is always stored as a string.
     * Returns without sending when the static remote service reference is null.
     */
    private void feedbackToServer(String key, String value) {
        if (SystemApplication.mApmSettingService == null){
            Log.e(TAG, "com.harison.adver has crashed or be killed");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
            SystemApplication.mApmSettingService.feedbackApmSetting(74, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload that reports the volume timing setting string together with an integer type, for
     * example {"volumeSet":"<setting>","type":1}. It reads and logs the setting before checking
     * whether the remote service exists.
     */
    private void feedbackToServer() {
        String volumeTimingSetting = TimingSettingManager.getInstance().getVolumeTimingSetting();
        Log.e(TAG, "feedbackToServer: " + volumeTimingSetting);

        if (SystemApplication.mApmSettingService == null){
            return;
        }else{
            try {
                JSONObject object = new JSONObject();
                object.put("volumeSet", volumeTimingSetting);
                object.put("type", 1);
                SystemApplication.mApmSettingService.feedbackApmSetting(74, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses mHandler and mChangeDefaultVolume, which are declared below; this works because they
     * are only read inside onReceive, after the service has been constructed.
     */
    BroadcastReceiver mChangeVolumnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action==null){
                return;
            }
            if(action.equals("android.media.VOLUME_CHANGED_ACTION")){
                Log.e(TAG, "onReceive: " + ",getChangeTimeVolume:" + SettingModeManager.getInstance().getChangeTimeVolumn() +  ",getDefaultVolume:" + TimingSettingManager.getInstance().getDefaultVolume() + " ,getCurrentVolume: " + AudioUtils.getCurrentVolume(context));
                // Debounce: each volume broadcast cancels the pending runnable and schedules it
                // again 200 ms later, so a burst of changes, such as a held volume key, leads to
                // one handling pass after the last broadcast.
                mHandler.removeCallbacks(mChangeDefaultVolume);
                mHandler.postDelayed(mChangeDefaultVolume, 200);
            }
        }
    };

    /**
     * Created while the service is constructed, so it is bound to that thread's looper, and the
     * debounced runnable runs there.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mChangeDefaultVolume = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "onReceive: " + ",getChangeTimeVolume:" + SettingModeManager.getInstance().getChangeTimeVolumn() +  ",getDefaultVolume:" + TimingSettingManager.getInstance().getDefaultVolume() + " ,getCurrentVolume: " + AudioUtils.getCurrentVolume(TVService.this));
            // While the change-time flag is clear, the current volume becomes the stored default
            // and the volume timing setting is reported. While the flag is set, it is only
            // cleared, so the following change is treated as a new default again.
            if (!SettingModeManager.getInstance().getChangeTimeVolumn()) {
                SettingModeManager.getInstance().setDefaultVolume(AudioUtils.getCurrentVolume(TVService.this));
                feedbackToServer();
            } else {
                SettingModeManager.getInstance().setChangetimeVolumn(false);
            }

            // The current volume is reported in both branches.
            feedbackToServer("volume", String.valueOf(AudioUtils.getCurrentVolume(TVService.this)));
        }
    };

    @Override
    public void onCreate() {
        Log.e(TAG, "TVService onCreate~~~");
        super.onCreate();

        // Runs first, so any schedule taken from the property is already in the power table when
        // checkImmediateForPower runs.
        judgeDefaultPowerTime();
        TimingSettingManager.getInstance().checkImmediateForPower();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.tvservice.intent.action.EXIT_ADVER");
        filter.addAction("xbh.intent.action.start_ltvmanageservice");
        filter.addAction("xbh.event.USER_ACTION");
        filter.addAction("android.broadcast.action.ETHERNET_REQUEST");
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction("android.broadcast.action.START_LTV_SERVICE");
        filter.addAction("xbh.intent.action.touch");
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction("com.android.jaldeza.killapp");
        filter.addAction("com.android.jaldeza.setsystemtime");
        registerReceiver(mServiceBroadcast, filter);



        IntentFilter filter1 = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mChangeVolumnReceiver, filter1);

        addBrightnessListener();

        PlatformInterfaceManager.getInstance().addBrightnessContentObserver();

        // Lazily fetched with this service as context, then used immediately to start the network
        // check.
        if (null == mNetworkCheckController){
            mNetworkCheckController = NetworkCheckController.getInstance(this);
        }

        mNetworkCheckController.checkNetwork();

        // On Android O and later a notification must name a channel, so the channel is created
        // first. Both branches build the same notification and call startForeground, which keeps
        // the service in the foreground.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nfc_manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                nfc_manager.createNotificationChannel(new NotificationChannel("my_channel_01", "my_channel", NotificationManager.IMPORTANCE_HIGH));
            }

            Intent notificationIntent = new Intent(this, TVService.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            Notification notification = new Notification.Builder(this, "my_channel_01")
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getText(R.string.service_name))
                    .setContentText(getText(R.string.service_name))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            startForeground(NOTIFICATION_FOREGROUN_ID, notification);
        } else {
            Intent notificationIntent = new Intent(this, TVService.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            Notification notification = new Notification.Builder(this)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getText(R.string.service_name))
                    .setContentText(getText(R.string.service_name))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            startForeground(NOTIFICATION_FOREGROUN_ID, notification);
        }

        // The polling thread starts only when the property is not exactly "true". A missing
        // property defaults to "false" and starts the thread, and so does any other value such as
        // "TRUE".
        String fattMode = SystemProperties.get("sys.jaldeza.fattmode", "false");
        Log.e(TAG, "jaldeza sys.jaldeza.fattmode: " + fattMode);

        if (!fattMode.equals("true")){
            /*开启定时开关机线程*/
            thread.start();
        }

        // A negative assistant flag means it was never stored. In that case the persisted
        // touch-assistant property decides: if it is true, the flag is saved as 1 and the widget
        // is shown; otherwise nothing is stored or shown. A stored value is applied directly.
        int tableWidgetFlag = SettingModeManager.getInstance().getAssistantFlag();
        if (tableWidgetFlag < 0){

            if (SystemProperties.getBoolean("persist.touch.assistant.switch", false)){
                SettingModeManager.getInstance().setAssistantFlag(1);
                showHideTableWidget(1);
            }
        }else{
            showHideTableWidget(tableWidgetFlag);
        }

        mContentObserver = new PersonContentObserver(new Handler(), this);

        // Observes the Settings.System key "sys_rotate" including descendant URIs, and is
        // unregistered in onDestroy.
        getContentResolver().registerContentObserver(Settings.System.getUriFor("sys_rotate"), true, mContentObserver);

        // On models that match the checked marker, USBBroadcastReceiver stores the upgrade file
        // path in "isUpdate" before a local upgrade. At startup the setting is cleared first, and
        // the file is then deleted if it still exists.
        if (SystemProperties.get("ro.product.customer.model", "").contains("GUANZHONG")){
            String local_path = Settings.System.getString(getContentResolver(), "isUpdate");
            if (local_path != null && !local_path.equals("")) {
                Settings.System.putString(getContentResolver(), "isUpdate", "");
                File file = new File(local_path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        mStatusBarController = new StatusBarController(this);
        // Platform source events show or hide the status bar only while the bar switch status is
        // enabled; otherwise they are ignored.
        IPlatformProxy.SourceListener sourceListener =  new IPlatformProxy.SourceListener() {
            @Override
            public void showStatusBar() {
                if (mStatusBarController.getBarSwitchStatus()){
                    mStatusBarController.showOrHideBar(true);
                }
            }

            @Override
            public void hideStatusBar() {
                if (mStatusBarController.getBarSwitchStatus()){
                    mStatusBarController.showOrHideBar(false);
                }
            }
        };
        PlatformInterfaceManager.getInstance().registerSourceListener(sourceListener);

        //adb端口仍为5555时改写为9345并重启
        if (FlavorUtils.isRuiJiTong()) {
            // An unset property reads as "5555" and so also triggers the rewrite. The commands run
            // as root through ShellUtils, in this order: remount /system read-write, edit
            // build.prop, sync so the edit reaches storage, then reboot.
            String port = SystemProperties.get("service.adb.tcp.port", "5555");
            if ("5555".equals(port)) {
                String info = ShellUtils.execCommand("mount -o rw,remount /system", true).message;
                Log.d(TAG, "mount: " + info);
                info = ShellUtils.execCommand("sed -i 's/service.adb.tcp.port.*/service.adb.tcp.port=9345/g' /system/build.prop", true).message;
                Log.d(TAG, "changeAdbPort: " + info);
                info = ShellUtils.execCommand("sync", true).message;
                Log.d(TAG, "sync: " + info);
                ShellUtils.execCommand("reboot", true);
            }
        }

    }

    /**
     * Reads a "start-end" pair. For example, "08:00-22:00" gives start "08:00" and end "22:00",
     * and "a-b-c" uses only a and b. split drops trailing empty parts, so "08:00-" yields one
     * element and is skipped. The stored entry is switched on ("1") with section "0" and week
     * "-1".
     */
    private void judgeDefaultPowerTime() {
        String powerTimes = SystemProperties.get("persist.sys.default.poweronoff", "");
        if (!TextUtils.isEmpty(powerTimes)){
            if (powerTimes.contains("-")){
                String []times = powerTimes.split("-");
                if (times.length > 1){

                    PowerEntity powerEntity = new PowerEntity();
                    powerEntity.pSwitch = "1";
                    powerEntity.start = times[0];
                    powerEntity.end = times[1];
                    powerEntity.section = "0";
                    powerEntity.week = "-1";


                    SettingModeManager.getInstance().setSettingControlMode(0, -1, 0);
                    updatePowerDb(powerEntity);
                }
            }
        }
    }

    /**
     * Deletes every row returned by a query with week "-1" and section "0", inserts the new entry,
     * and then clears the property so the import does not repeat on the next onCreate.
     */
    private void updatePowerDb(PowerEntity powerEntity) {
        PowerDao powerDao = BaseDaoManager.getInstance().getDataHelper(PowerDao.class,
               PowerEntity.class);

        PowerEntity queryEntity = new PowerEntity();
        queryEntity.week = "-1";
        queryEntity.section = "0";
        for (PowerEntity switchEntity:powerDao.query(queryEntity)){
            powerDao.delete(switchEntity);
        }

        powerDao.insert(powerEntity);

        SystemProperties.set("persist.sys.default.poweronoff", "");
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The restart mode returned is whatever super.onStartCommand gives. The assignment only
        // replaces the flags value passed along, which the WrongConstant suppression permits.
        flags = START_STICKY;

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Relies on onCreate having run, because the controller and receivers are set there.
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        PlatformInterfaceManager.getInstance().unregisterSourceListener();
        mNetworkCheckController.unRegisterNetworkReceiver();
        unregisterReceiver(mBrightnessReceiver);
        unregisterReceiver(mServiceBroadcast);
        unregisterReceiver(mChangeVolumnReceiver);
        Log.d(TAG, "TVService onDestroy");
        PlatformInterfaceManager.getInstance().removeBrightnessContentObserver();
        if (mContentObserver != null) {
            getContentResolver().unregisterContentObserver(mContentObserver);
            mContentObserver = null;
        }

        /*重启该服务*/
        Intent reStartServiceIntent = new Intent(this, TVService.class);
        startService(reStartServiceIntent);
        super.onDestroy();
    }


    @Override
    public @Nullable IBinder onBind(Intent intent) {
        // Each bind returns a new binder, and each one holds a reference to this service.
        return new AidlCommunicationBinder(this);
    }

    /**
     * A flag of 1 shows the widget, 0 hides it, and any other value does nothing. The widget
     * service is created on first use with the application context and then reused.
     */
    public void showHideTableWidget(int flag){
        Log.d(TAG, "showHideTableWidget: " + flag);
        if (mTabWidgetService == null) {
            mTabWidgetService = new TableWidgetService(getApplicationContext());
        }
        if (flag == 1){
            mTabWidgetService.showTableWidget();
        } 
        else if (flag == 0){
            mTabWidgetService.hideTableWidget();
        }
    }

    /*开启定时开关机线程*/
    Thread thread = new Thread(() -> {
        // The loop never exits. An interrupt is only logged and the loop carries on, so the thread
        // keeps running for the life of the process. Each pass checks power, then volume, then
        // ports, and then sleeps for DELAY_MILLIS.
        while (true) {
            TimingSettingManager.getInstance().checkPowerTimeIsOnRange();
            TimingSettingManager.getInstance().checkVolumeTimeIsOnRange();
            TimingSettingManager.getInstance().checkPortTimeIsOnRange();
            try {
                Thread.sleep(DELAY_MILLIS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * A static nested class, so it reaches the service only through mTvService. Apart from
     * isSleepMode, every method only logs and returns a fixed value: false, an empty list, an
     * empty string, or nothing.
     */
    static class AidlCommunicationBinder extends AidlCommunication.Stub{

        private final TVService mTvService;

        public AidlCommunicationBinder(TVService tvService) {
            mTvService = tvService;
        }

        public boolean SetIdleLTVAdver() {
            Log.d(TAG, "~~~~~~~~~SetIdleLTVAdver~~~~~~~~~~~");
            return false;
        }

        public void StartLTVAdver() {
            Log.d(TAG, "~~~~~~~~~StartLTVAdver~~~~~~~~~~~");

        }

        public void LTVAdverExit() {
            Log.d(TAG, "~~~~~~~~~LTVAdverExit~~~~~~~~~~~");

        }

        public void UpdateRtc() {
            Log.d(TAG, "~~~~~~~~~UpdateRtc~~~~~~~~~~~");

        }

        public void Register(AidlCommunication mAidlCommunication) {
            Log.d(TAG, "~~~~~~~~~Register~~~~~~~~~~~");

        }

        public void LTVAdverIsExcept() {
            Log.d(TAG, "~~~~~~~~~LTVAdverIsExcept~~~~~~~~~~~");

        }

        public void SetLTVAdverDisplayParm(DisplayParm parm) {
            Log.d(TAG, "~~~~~~~~~SetLTVAdverDisplayParm~~~~~~~~~~~");

        }

        public List<String> GetPownOffData() {
            Log.d(TAG, "~~~~~~~~~GetPownOffData~~~~~~~~~~~");
            return new ArrayList<>();
        }

        public List<String> GetPownOnData() {
            Log.d(TAG, "~~~~~~~~~GetPownOnData~~~~~~~~~~~");
            return new ArrayList<>();
        }

        public String getPowerOnOffData() {
            Log.d(TAG, "~~~~~~~~~getPowerOnOffData~~~~~~~~~~~");
            return "";
        }

        public void setPowerMode(int mode) {
            Log.d(TAG, "~~~~~~~~~setPowerMode~~~~~~~~~~~");
        }

        public void setPowerData1(int controlMode, String[] mDayData) {
            Log.d(TAG, "~~~~~~~~~setPowerData1~~~~~~~~~~~");
        }

        public void setPowerData2(int controlMode) {
            Log.d(TAG, "~~~~~~~~~setPowerData2~~~~~~~~~~~");
        }

        public void setPowerData3(int controlMode, String[] dayPowerData,String[] powerTimes) {
            Log.d(TAG, "~~~~~~~~~setPowerData3~~~~~~~~~~~");
        }

        public void setDefaultSoundData(int controlMode) {
            Log.d(TAG, "~~~~~~~~~setDefaultSoundData~~~~~~~~~~~");
        }

        public void setSoundControlMode(int controlMode) {
            Log.d(TAG, "~~~~~~~~~setSoundControlMode~~~~~~~~~~~");
        }

        public void setSoundData(int controlMode) {
            Log.d(TAG, "~~~~~~~~~setSoundData~~~~~~~~~~~");
        }

        public void setSoundData1(int controlSound, String[] mTempSoundData) {
            Log.d(TAG, "~~~~~~~~~setSoundData1~~~~~~~~~~~");
        }

        public void setPortMode(int mode) {
            Log.d(TAG, "~~~~~~~~~setPortMode~~~~~~~~~~~");
        }

        public void setPortData(int controlMode, String[] portData) {
            Log.d(TAG, "~~~~~~~~~setPortData~~~~~~~~~~~");
        }

        public void setDefaultPortData() {
            Log.d(TAG, "~~~~~~~~~setDefaultPortData~~~~~~~~~~~");
        }

        /**
         * Reports sleep mode when the platform service says the backlight is disabled. A
         * RemoteException is logged and gives false.
         */
        public boolean isSleepMode() {
            Log.d(TAG, "~~~~~~~~~isSleepMode~~~~~~~~~~~");
            try {
                return !SystemApplication.mService.isBacklightEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
        }

        public void setDefaultSoundData1(String[] soundData, String startTimes) {
            Log.d(TAG, "~~~~~~~~~setDefaultSoundData1~~~~~~~~~~~");
        }

        public void setTimeSoundData(String[] tempSoundData, String[] dayControlSound) {
            Log.d(TAG, "~~~~~~~~~setTimeSoundData~~~~~~~~~~~");
        }

        public void setDefaultSoundData2(String[] soundData) {
            Log.d(TAG, "~~~~~~~~~setDefaultSoundData2~~~~~~~~~~~");
        }

        @Override
        public String getOnTimeSet() {
            Log.d(TAG, "~~~~~~~~~getOnTimeSet~~~~~~~~~~~");
            return "";
        }

        @Override
        public String getSoundSet() {
            Log.d(TAG, "~~~~~~~~~getSoundSet~~~~~~~~~~~");
            return "";

        }

        @Override
        public String getPortSet() {
            Log.d(TAG, "~~~~~~~~~getPortSet~~~~~~~~~~~");
            return "";
        }

        @Override
        public boolean getIsScreencap() {
            Log.d(TAG, "~~~~~~~~~getIsScreencap~~~~~~~~~~~");
            return false;
        }
    }
}
