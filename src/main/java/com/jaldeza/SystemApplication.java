/*
 * Starts each of the app's processes. It installs crash logging, initializes the platform manager
 * and MMKV storage under external storage, binds the middleware AIDL service, starts AdAidlService
 * and creates the APM setting object. Unless the property sys.jaldeza.fattmode is "true", it also
 * runs a thread that restarts TVService every 5 seconds whenever it is not running. In the
 * settings process it keeps an open-and-close time record in a database. A row is inserted at
 * start, and then a handler message every 10 seconds moves the end time of the newest row forward,
 * splitting the row at midnight.
 */
package com.jaldeza;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.service.AdAidlService;
import com.jaldeza.system.base.utils.ApkUtils;
import com.jaldeza.time.db.DataUtil;
import com.jaldeza.time.lib.helper.TimingSettingManager;
import com.jaldeza.time.util.FileUtils;
import com.jaldeza.tvservice.ApmSettingImp;
import com.jaldeza.tvservice.IAPMSetting;
import com.jaldeza.tvservice.TVService;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;

public class SystemApplication extends BaseApplication {
	private static boolean isCreated = false;
	public static IMiddleWareAidlInterface mService = null;
	public static IAPMSetting mApmSettingService = null;
	/**
	 * Time of the previous handler tick as yyyy-MM-dd HH:mm:ss; it is null until the first tick,
	 * so that tick only updates the newest row.
	 */
	private String retStrFormatNowDate;
	public static final int OPEN_AND_CLOSE_TIME_MSG = 1;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == OPEN_AND_CLOSE_TIME_MSG) {
				Log.d("OpenAndColseTime", "OPEN_AND_CLOSE_TIME_MSG");
				Integer openAndColseTimeCount = Integer.valueOf(DataUtil.getInstance().QueryTimeOpenAndColseTimeCount());
				// With no rows yet, nothing is written and the check repeats in 10 seconds.
				if (openAndColseTimeCount == 0) {
					Log.d("OpenAndColseTime2", "OPEN_AND_CLOSE_TIME_MSG:" + DataUtil.getInstance().QueryTimeOpenAndColseTimeCount());
					mHandler.sendEmptyMessageDelayed(OPEN_AND_CLOSE_TIME_MSG, 10 * 1000);
				} else {
					DataUtil.getInstance().SetContext(app);
					DataUtil.getInstance().initOpenAndCloseDatabases("setting");
					SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String simpleFormatNowDate = dateFormat4.format(System.currentTimeMillis());
					// The first 10 characters are the yyyy-MM-dd date part. For example, with a
					// previous tick at 23:59:55 and this one at 00:00:05 the next day, the newest
					// row is closed at 23:59:59 of the earlier day and given state "1", and a new
					// row from 00:00:00 to now is inserted.
					if (!TextUtils.isEmpty(retStrFormatNowDate) && retStrFormatNowDate.length() > 10 && simpleFormatNowDate.length() > 10) {
						if (!retStrFormatNowDate.substring(0, 10).equals(simpleFormatNowDate.substring(0, 10))) {
							Log.d("OpenAndColseTime3", "不是同一天重新插入数据");
							// The row with the largest id is treated as the current one; both the
							// update and the state change target it.
							DataUtil.getInstance().updateTimeOpenAndColseTime(DataUtil.getInstance().QueryOpenAndColseTimeMaxId(), retStrFormatNowDate.substring(0, 10) + " 23:59:59");
							DataUtil.getInstance().updateStateOpenAndColseTime(DataUtil.getInstance().QueryOpenAndColseTimeMaxId(), "1");
							DataUtil.getInstance().insertTimeOpenAndColseTime(simpleFormatNowDate.substring(0, 10) + " " + "00:00:00", simpleFormatNowDate, "1");
						} else {
							Log.d("OpenAndColseTime4", "OPEN_AND_CLOSE_TIME_MSG:" + DataUtil.getInstance().QueryOpenAndColseTimeMaxId());
							DataUtil.getInstance().updateTimeOpenAndColseTime(DataUtil.getInstance().QueryOpenAndColseTimeMaxId(), simpleFormatNowDate);
						}
					} else {
						Log.d("OpenAndColseTime5", "OPEN_AND_CLOSE_TIME_MSG:" + DataUtil.getInstance().QueryOpenAndColseTimeMaxId());
						DataUtil.getInstance().updateTimeOpenAndColseTime(DataUtil.getInstance().QueryOpenAndColseTimeMaxId(), simpleFormatNowDate);
					}
					Date nowDate = new Date(System.currentTimeMillis());
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// This tick's time is saved only after the database writes, so the next tick
					// compares its date against it.
					retStrFormatNowDate = dateFormat.format(nowDate);
					// Each tick posts the next, so the chain runs every 10 seconds for the life of
					// the process.
					mHandler.sendEmptyMessageDelayed(OPEN_AND_CLOSE_TIME_MSG, 10 * 1000);
				}
			}
			super.handleMessage(msg);
		}
	};

	public IMiddleWareAidlInterface getmService() {
		return mService;
	}

	public IAPMSetting getmApmSettingService() {
		return mApmSettingService;
	}

	/**
	 * Both the power and the volume timing tables are cleared for the arguments 0 and 1.
	 */
	public void clearTimingSettings() {
		TimingSettingManager.getInstance().cleaningPowerDB(0);
		TimingSettingManager.getInstance().cleaningPowerDB(1);
		TimingSettingManager.getInstance().cleaningVolumeDB(0);
		TimingSettingManager.getInstance().cleaningVolumeDB(1);
	}

	private void bindMiddleWareService() {
		ServiceConnection conn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The connection is asynchronous, so mService stays null until this callback runs
				// and becomes null again after a disconnect; callers of getmService must handle
				// null.
				mService = IMiddleWareAidlInterface.Stub.asInterface(service);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				mService = null;
			}
		};

		Intent intent = new Intent();
		intent.setAction("xbh.platform.middleware.MiddleWareService");
		intent.setPackage("xbh.platform.middleware");
		// BIND_AUTO_CREATE creates the middleware service if it is not already running.
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// app is set first so that code reaching BaseApplication.app, such as the handler, finds
		// this instance.
		app = this;
		// The crash handler is installed before the other steps so that failures in them are
		// logged and restarted.
		MyCrashHandler.getInstance().init(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/XBHData/file/crash");
		PlatformInterfaceManager.getInstance().init();

		String initPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/XBHData/file/mmkv";
		// The directory is created before MMKV.initialize is given it as the storage root.
		FileUtils.createDir(initPath);
		MMKV.initialize(initPath);

		bindMiddleWareService();
		Intent adService = new Intent(this, AdAidlService.class);
		startService(adService);

		mApmSettingService = new ApmSettingImp();
		String fattMode = SystemProperties.get("sys.jaldeza.fattmode", "false");
		// When sys.jaldeza.fattmode is "true", both the TVService watchdog and the open and close
		// recording are skipped.
		if (!fattMode.equals("true")) {
			// 每5秒检查一次TVService，未运行则重新启动
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The loop never ends; an interrupt is only printed and checking continues.
					while (true) {
						startService(getApplicationContext());
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
			initData();
		}
	}

	public void initData() {
		// onCreate runs in every process of the app, so the process name decides which work this
		// process does.
		String processName = getProcessName(this);
		if (processName != null) {
			if (processName.equals("com.jaldeza.system.settings")) {
				// The static flag keeps the start-up row from being inserted more than once in one
				// process.
				if (!isCreated) {
					isCreated = true;
					initOpenAndCloseTime();
				}
				// Starts the 10-second tick chain handled by mHandler.
				mHandler.sendEmptyMessageDelayed(OPEN_AND_CLOSE_TIME_MSG, 10 * 1000);
			} else if (processName.equals("com.jaldeza.tvservice")) {
			} else {
				Log.d("OpenAndColseTime", processName);
			}
		}
	}

	private void initOpenAndCloseTime() {
		try {
			SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar = new GregorianCalendar();
			Date currentTime_1 = new Date();
			String nowDate = dateFormat4.format(currentTime_1);//生成当前时间
			calendar.setTime(currentTime_1);//将当前时间赋给日历
			// The start row spans from now to 60 seconds later; for example, a start at 08:00:00
			// gives an end time of 08:01:00.
			calendar.add(Calendar.SECOND, 60);  //把时间往后加60秒
			currentTime_1 = calendar.getTime();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String kickOffDate = formatter.format(currentTime_1);
			DataUtil.getInstance().SetContext(this);
			DataUtil.getInstance().initOpenAndCloseDatabases("setting");
			DataUtil.getInstance().insertTimeOpenAndColseTime(nowDate, kickOffDate, "1");

			Integer requestCount = Integer.valueOf(DataUtil.getInstance().QueryTimeOpenAndColseTimeCount());
			// When other rows already exist, the row whose id QueryOpenAndColseTimeId returns gets
			// state "0", and rows older than one month before now are deleted.
			if (requestCount > 1) {
				Integer lastId = Integer.valueOf(DataUtil.getInstance().QueryOpenAndColseTimeId());
				DataUtil.getInstance().updateStateOpenAndColseTime(String.valueOf(lastId), "0");
				calendar.setTime(new Date());//将当前时间赋给日历
				calendar.add(Calendar.MONTH, -1);  //把日期往前减一个月
				Date monthDate = calendar.getTime();   //这个时间就是月前的时间
				String monthKickOffDate = formatter.format(monthDate);
				DataUtil.getInstance().deleteOpenAndColseTimeMonthData(monthKickOffDate);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startService(Context context) {
		// The check goes by the service's class name, and a stopped TVService is started from the
		// given context.
		if (!ApkUtils.isServiceRunning(TVService.class.getName())) {
			Log.i("SystemApplication", "小百合设置检测到TvService未启动，正在启动TvService");
			context.startService(new Intent(context, TVService.class));
		} else {
			Log.d("SystemApplication", "TVService is running.");
		}
	}

	/**
	 * Finds this process's name by matching its pid in the running-process list; it returns null
	 * when that list is null or has no matching entry with a name.
	 */
	private String getProcessName(Context context) {
		int pid = android.os.Process.myPid();

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		if (runningAppProcesses == null)
			return null;
		for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
			if (appProcess.pid == pid) {
				if (appProcess.processName != null) {
					return appProcess.processName;
				}
			}
		}
		return null;
	}
}
