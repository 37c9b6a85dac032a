/*
 * Wraps device control (device id, MAC address, boot source or app, timed power on/off, rotation,
 * power commands, log settings, an HDMI aux switch) behind one lazily created singleton that picks
 * a backend once, when it is built. If the installed middleware package reports a version starting
 * with "3", calls go through the sdk3 helper classes, the database provider and system properties;
 * otherwise they go to the system XbhManager service kept in a static field. The chip-type check
 * and the middleware API version property further choose between serial-number and device-id
 * storage. Volume, rotation, power commands, the keep-alive time and the HDMI switch use the sdk3
 * helpers or properties without checking the backend. Log settings are parsed locally by the
 * nested JSON reader only to validate them, then sent as the raw string to a separate log service.
 */
package com.talrarex.Inf;

import android.app.XbhManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Audio.AudioHelper;
import com.talrarex.sdk3.Network.NetworkHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.Utils;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.client.PlatformLogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class XbhManagerInf {
	private static final String TAG = "XBH-SDK-XbhManagerInf";

	private static final String XBH_MANAGER_SERVICE_NAME = "xbh_manager";
	private static XbhManagerInf mXbhManagerInf;
	/**
	 * Read once when the class loads; defaults to 1 when the property is absent, so such devices
	 * take the "sdk 1.x" branches on the listed chips.
	 */
	private static final int MW_API_VER = Utils.getIntProperty("sys.xbh.mw_api_ver", 1);
	/**
	 * Fixed in the constructor; every branching method reads this flag instead of re-querying the
	 * package manager.
	 */
	private boolean isSupprotMW3 = false;
	/**
	 * Static and shared by the constructor and getXbhManagerAPI, so whichever runs first fills it
	 * for both. The non-middleware branches call it directly and rely on it being set.
	 */
	private static XbhManager xbhManager = null;
	private boolean mIs351_350_560_563 = false;

	/**设置开机包名
	 * 属性名
	 */
	private static final String PROP_XBH_KEEPALIVE_PKG = "persist.lgo.nooperateStartPkg";

	/**设置开机包名时间
	 * 属性名
	 */
	private static final String PROP_XBH_KEEPALIVE_TIME = "persist.lgo.keepNopAliveTimeSec";

	private static final String PROP_CHIP_TYPE = "ro.product.chip.type";

	private static final String PROP_XBH_MIDDLE_API_VER = "sys.xbh.mw_api_ver";

	private static final String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware";

	private static final String CONFIG_FILE_PATH = "/sdcard/.xbh_log_service_config.json";
	
	private Context mContext;
	
    /**
     * Middleware 3 needs UserAPI initialised before any helper call; the legacy path only needs
     * the service handle.
     */
    private XbhManagerInf(Context context){
    	mContext = context;
    	isSupprotMW3 = isSupprotMW3(context);
    	mIs351_350_560_563 = is350_351_560_563();
    	Log.i(TAG, "isSupprotMW3 : " + isSupprotMW3);
    	if (isSupprotMW3) {
			UserAPI.getInstance().init(context);
		} else {
			if (xbhManager == null) {
				xbhManager = (XbhManager) context.getSystemService(XBH_MANAGER_SERVICE_NAME);
			}
		}

		PlatformLogUtil.d(TAG, "MW_API_VER = " + MW_API_VER +" mIs351_350_560_563 = "+mIs351_350_560_563);
	}
    
    /**
     * Only the first call builds the instance, so the context passed on later calls is ignored and
     * the first context is kept for startService.
     */
    public static XbhManagerInf getInstant(Context context) {
        if (mXbhManagerInf == null) {
            mXbhManagerInf = new XbhManagerInf(context);
        }
        return mXbhManagerInf;
    }
    
    private static String getMiddleVersion(Context context) throws PackageManager.NameNotFoundException {
		String versionName = null;
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = packageManager.getPackageInfo(MIDDLE_PACKAGE_NAME, 0);
		versionName = packageInfo.versionName;
		return versionName;
    }
    
    /**
     * Returns true only when the middleware package is installed and its versionName starts with
     * "3". A missing package or a null versionName gives false; for example "3.1" gives true and
     * "2.9" gives false.
     */
    public static boolean isSupprotMW3(Context context){
    	boolean ret = (false);
    	String versionName = null;
		try {
			versionName = getMiddleVersion(context);
    	} catch (PackageManager.NameNotFoundException e) {
			ret = false;
    	}
    	if (null != versionName) {
    		if (versionName.startsWith("3")) {
    			ret = true;
    		}
		}
		return ret;
    }

	public static boolean is350_351_560_563() {
		boolean ret = false;
		// The default "unknown" contains none of the four substrings, so a missing property yields
		// false.
		String chipName = Utils.getProperty(PROP_CHIP_TYPE, "unknown");
		if (!TextUtils.isEmpty(chipName) &&
				(chipName.contains("351") || chipName.contains("350") || chipName.contains("560") || chipName.contains("563"))) {
			ret = true;
		}
		return ret;
	}

    /**
     * Unlike the constructor, this throws RemoteException rather than returning null when the
     * service cannot be obtained.
     */
    public static XbhManager getXbhManagerAPI(Context context) throws RemoteException {
    	if (xbhManager == null) {
    		xbhManager = (XbhManager) context.getSystemService(XBH_MANAGER_SERVICE_NAME);
    		if (xbhManager == null) {
				throw new RemoteException("XBH Manager API not found!!!");
    		}
    	}
    	    	
    	return xbhManager;
	}

    public String getMacAddress() {
        String macAdress = "";
        if (isSupprotMW3) {
    		NetworkHelper instance = new NetworkHelper();
			macAdress = instance.getEthernetMacAddr();
		}else {
			macAdress = xbhManager.getEthMac();
		}
		return macAdress;
    }
    
    /**
     * On the 350/351/560/563 chips with API version below 2 the id is stored as the serial number.
     * getDeviceId reads it back the same way, so the two branches must stay in step.
     */
    public void saveDeviceId(String deviceId) {
		if (isSupprotMW3) {
			SystemHelper instance = new SystemHelper();
			if (mIs351_350_560_563) {
				if (MW_API_VER < 2) {
					//sdk 1.x api
					instance.setSerialNumber(deviceId);
				}else {
					//sdk 2.x api
					instance.setDeviceId(deviceId);
				}
			}else {
				instance.setDeviceId(deviceId);
			}
		}else {
			xbhManager.savePermanentValue("deviceId", deviceId);
		}
	}
    
    public String getDeviceId() {
		String deviceId = "";
		if (isSupprotMW3) {
			SystemHelper instance = new SystemHelper();
			if (mIs351_350_560_563) {
				if (MW_API_VER < 2) {
					//sdk 1.x api
					deviceId = instance.getSerialNumber();
				}else {
					// On API 2 and later an empty device id falls back to the serial number, which
					// is then written back as the device id. Later reads then find it directly
					// instead of repeating the fallback.
					deviceId = instance.getDeviceId();
					//sdk 2.x api
					if (TextUtils.isEmpty(deviceId)) {
						String sn = instance.getSerialNumber();
						if (!TextUtils.isEmpty(sn)) {
							PlatformLogUtil.d(TAG, "copy sn to deviceId");
							instance.setDeviceId(sn);
							deviceId = sn;
						}
					}
				}
			}else {
				deviceId = instance.getDeviceId();
			}
		}else {
			deviceId = xbhManager.getPermanentValue("deviceId", "");
		}
        return deviceId;
    }
    
    /**
     * 开机设置
     * 空值：开机进入安卓
     * 信号源名称：开机进入该信号源
     * 其他值：开机进入安卓并作为开机启动的APP保存
     */
    public void setPowerProtect(String value) {
		// On this path value must not be null, since value.equals is called on it.
		if (isSupprotMW3) {
			PlatformLogUtil.d(TAG, "setPowerProtect==" + value);
			SourceHelper instance = new SourceHelper();
			if (value.equals(""))
			{
				instance.setAppointSourcePowerOn(EnumSource.ANDROID);
				DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP,"");
			}
			else
			{
				EnumSource enumSource = null;
				try
				{
					// valueOf is case-sensitive here, unlike setSourcePort, so only an exact
					// constant name selects a source. Any other text throws, leaving enumSource
					// null.
					enumSource = EnumSource.valueOf(value);
				}
				catch (Exception e)
				{
				}

				if (enumSource != null)
				{
					instance.setAppointSourcePowerOn(enumSource);
					DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP,"");
				}
				else
				{
					// A non-source string means boot into Android and keep the string as the
					// boot-up app.
					instance.setAppointSourcePowerOn(EnumSource.ANDROID);
					DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP,value);
				}
			}
		}else {
			xbhManager.setPowerProtect(value);
		}
    }
    
    /**
     * Inverts setPowerProtect: a stored boot app wins. Otherwise the power-on source name is
     * returned, with ANDROID mapped back to "".
     */
    public String getPowerProtect() {
    	String str = "";
		if (isSupprotMW3) {
			str =  DatabaseHelper.getStringDataFromProvider(EnumStringProvider.BOOTUP_APP,"");
			if (str.equals(""))
			{
				EnumSource powerOnSource = new SourceHelper().getAppointSourcePowerOn();
				str = powerOnSource.equals(EnumSource.ANDROID) ? "" : powerOnSource.name();
			}
		}else {
			str = xbhManager.getPowerProtect();
		}
    	return str;
    }
    
    /**开机包名和时间设置
     * 通过属性来配置开机包名和时间，为null的参数不设置
     */
    public void setAppProtect(String pkg, String time) {
		// A null argument leaves the matching property unchanged, so the package and the time can
		// be set separately.
		if (isSupprotMW3) {
			if (pkg != null) {
				PlatformLogUtil.d(TAG, "setAppProtect==" + pkg);
				DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_PKG, pkg);
			}
			if (time != null) {
				PlatformLogUtil.d(TAG, "setAppProtect==" + time);
				DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_TIME, time);
			}
		}else {
			xbhManager.setAppProtect(pkg, time);
		}
    }
    
    /**
     * 获取内置APP包名
     */
    public String getAppProtectPackageName() {
		String pkgName = " ";
		if (isSupprotMW3) {
			pkgName = DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_PKG, "");
		}else {
			pkgName = xbhManager.getAppProtectPackageName();
		}
    	return pkgName;
    }
    
    public String getAppProtectTime() {
		// Reads the property on both backends.
		return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_TIME, "");
    }
    
    /** 声音大小
     * @param volume
     */
    public void setVolumeValue(int volume) {
		new AudioHelper().setVolume(volume);
    }

    /**设置开机、关机时间
     * @param type
     * @param time
     * @param power
     */
    public void setPower(int type, long time, boolean power){
    	if (isSupprotMW3) {
    		PlatformLogUtil.d(TAG, "setPower=type=" + type);
    		PlatformLogUtil.d(TAG, "setPower=time=" + time);
    		PlatformLogUtil.d(TAG, "setPower=enable=" + power);
    		
			// The time argument is in minutes from now; for example, time = 90 gives now +
			// 5,400,000 ms.
			long alarmTime = 60 * time * 1000 + System.currentTimeMillis();//单位分钟
			// Type 1 is the power-on case. It records the target time and also programs the alarm,
			// whereas every other type only records a power-off time.
			if (type == 1) {
				Calendar uTime = Calendar.getInstance();
				uTime.setTimeInMillis(alarmTime);
				// Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0
				// to 6 with Sunday as 0.
				int weekOfDay = uTime.get(Calendar.DAY_OF_WEEK) - 1;
				int dayOfMonth = uTime.get(Calendar.DATE);
				int hour = uTime.get(Calendar.HOUR_OF_DAY);
				int min = uTime.get(Calendar.MINUTE);
				
				if (power) {
					int[] powerOnOffTime = getNearestPowerOnOffTime(time);
					// Stored as year-month-day-hour-minute with no zero padding, so 7 minutes is
					// written "7", not "07".
					String powerOnOffTimeStr = String.format("%d-%d-%d-%d-%d", powerOnOffTime[0], powerOnOffTime[1], powerOnOffTime[2], powerOnOffTime[3], powerOnOffTime[4]);
					PlatformLogUtil.d(TAG, "setPower=power_on=" + powerOnOffTimeStr);
					DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, powerOnOffTimeStr);
				}else{
					// An empty string in the provider marks timed power-on as disabled; the alarm
					// call below still receives power = false.
					DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
				}
				new SystemHelper().setAlarmTime(weekOfDay, dayOfMonth, hour, min, power);
			}else{
				if (power) {
					int[] powerOnOffTime = getNearestPowerOnOffTime(time);
					String powerOnOffTimeStr = String.format("%d-%d-%d-%d-%d", powerOnOffTime[0], powerOnOffTime[1], powerOnOffTime[2], powerOnOffTime[3], powerOnOffTime[4]);
					PlatformLogUtil.d(TAG, "setPower=power_off=" + powerOnOffTimeStr);
					DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, powerOnOffTimeStr);
				}else {
					DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
				}
			}

		}else {
			xbhManager.setPower(type, time, power);
		}
    }
    
    /**
     * 切换信号源
     */
    public void setSourcePort(String source) {
    	// Upper-casing makes the source name case-insensitive. Unknown or null names are caught
    	// and ignored, and the legacy backend does nothing here.
    	if (isSupprotMW3) {
			EnumSource enumSource = null;
			try {
				enumSource = EnumSource.valueOf(source.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(null != enumSource) {
				new SourceHelper().changeToSource(enumSource);
			}
		}
    }
    
    public void setRotate(String position) {
    	PlatformLogUtil.d(TAG, "setRotate==" + position);
    	SystemHelper instance = new SystemHelper();
		if (position != null) {
			// Codes "0" to "3" map to 0, 90, 180 and 270 degrees; any other string or null does
			// nothing.
			if ("0".equals(position)) {
				instance.rotate(EnumRotateType.ROTATION_0);
			}else if ("1".equals(position)) {
				instance.rotate(EnumRotateType.ROTATION_90);
			}else if ("2".equals(position)) {
				instance.rotate(EnumRotateType.ROTATION_180);
			}else if ("3".equals(position)) {
				instance.rotate(EnumRotateType.ROTATION_270);
			}
		}
    }

	public void setAPMCommand(int value) {
		SystemHelper instance = new SystemHelper();
		// Codes 1 to 4 are reboot, power off, sleep and wake up; any other value is ignored.
		switch (value) {
			case 1:
				instance.reboot();
				break;

			case 2:
				instance.powerOff();
				break;

			case 3:
				instance.gotoSleep();
				break;

			case 4:
				instance.wakeup();
				break;

			default:
				break;
		}
	}
	
	/**
	 * Returns year, month, day, hour and minute, in that order, of the moment the given number of
	 * minutes from now. Each part is cut from the formatted date string by the helpers below.
	 */
	private int[] getNearestPowerOnOffTime(long time) {
		int[] ret = new int[5];
		long nearestTime = 60 * time * 1000 + System.currentTimeMillis();
		ret[0] = getYearByTimeStamp(nearestTime);
		ret[1] = getMonthByTimeStamp(nearestTime);
		ret[2] = getDayByTimeStamp(nearestTime);
		ret[3] = getHourByTimeStamp(nearestTime);
		ret[4] = getMinuteByTimeStamp(nearestTime);
		return ret;
	}
	
	private String timeStampToDate(final long timeMillis) {
		  Date date = new Date(timeMillis);
		  // The fixed layout puts the year at 0-4, month at 5-7, day at 8-10, hour at 11-13 and
		  // minute at 14-16, which the substring getters rely on. It uses the default time zone,
		  // as Calendar.getInstance does in setPower.
		  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  return format.format(date);
	}

	private int getYearByTimeStamp(final long timeMillis) {
		return Integer.parseInt(timeStampToDate(timeMillis).substring(0, 4));
	}

	private int getMonthByTimeStamp(final long timeMillis) {
		return Integer.parseInt(timeStampToDate(timeMillis).substring(5, 7));
	}

	private int getDayByTimeStamp(final long timeMillis) {
		return Integer.parseInt(timeStampToDate(timeMillis).substring(8, 10));
	}

	private int getHourByTimeStamp(final long timeMillis) {
		return Integer.parseInt(timeStampToDate(timeMillis).substring(11, 13));
	}

	private int getMinuteByTimeStamp(final long timeMillis) {
		return Integer.parseInt(timeStampToDate(timeMillis).substring(14, 16));
	}

	public boolean setLogConfiguration(String config) {
		LogConfiguration logConfiguration = null;
		try {
			// Parsing only validates the text. Malformed JSON surfaces as IOException and wrong
			// value types as IllegalStateException or NumberFormatException, each returning false.
			logConfiguration = LogConfiguration.fromJson(config);
			if (logConfiguration == null) {
				return false;
			}
		} catch (IOException | IllegalStateException | NumberFormatException e) {
			return false;
		}

		Intent service = new Intent();
		// The service is addressed by explicit package and class, and the original string, not the
		// parsed object, is passed in the extra.
		ComponentName component = new ComponentName("com.talrarex.logservice", "com.talrarex.logservice.XbhLogService");
		service.setComponent(component);
		service.setAction("ACTION_SET_LOG_CONFIG");
		service.putExtra("EXTRA_JSON_CONFIG", config);
		mContext.startService(service);

		return true;
	}

	/**
	 * Returns null when the file is missing or cannot be read. Otherwise lines are joined with no
	 * separator, so a pretty-printed JSON file comes back on one line, still parseable.
	 */
	public String getLogConfiguartion() {
		String ret = null;
		File logConfigurationFile = new File(CONFIG_FILE_PATH);
		if (!logConfigurationFile.exists()) {
			Log.e(TAG, "File not found: " + CONFIG_FILE_PATH);
			return ret;
		}

		StringBuilder sb = new StringBuilder();
		Log.i(TAG, "readSysfs path:" + CONFIG_FILE_PATH);
		try {
			FileReader filereader = new FileReader(CONFIG_FILE_PATH);
			BufferedReader bufferedReader = new BufferedReader(filereader);
			String tempString = null;

			try {
				while((tempString = bufferedReader.readLine()) != null){
					if (tempString != null) {
						sb.append(tempString);
					}
				}
				filereader.close();
				bufferedReader.close();
				ret = sb.toString();
			} catch (IOException e) {
				ret = null;
				e.printStackTrace();
			}

		} catch (FileNotFoundException e) {
			ret = null;
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Plain holder filled by parse. Fields absent from the JSON keep Java defaults: false, 0 or
	 * null.
	 */
	static class LogConfiguration {
		public boolean enable;
		public long storageMaxBytes;
		public String storagePath;
		public boolean radioEnable;
		public String logLevel;
		public String externalCommand;

		static LogConfiguration fromJson(String json) throws IOException {
			JsonReader jsonReader = new JsonReader(new StringReader(json));
			return parse(jsonReader);
		}

		static LogConfiguration fromFile(String filePath) throws IOException {
			JsonReader jsonReader = new JsonReader(new FileReader(filePath));
			return parse(jsonReader);
		}

		/**
		 * Expects a single JSON object at the top level; anything else makes beginObject throw
		 * IllegalStateException.
		 */
		static LogConfiguration parse(JsonReader reader) throws IOException {
			if (reader == null) {
				return null;
			}

			LogConfiguration config = new LogConfiguration();
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (name.equals("switch")) {
					config.enable = reader.nextBoolean();
				} else if (name.equals("sizeKb")) {
					// The "sizeKb" value is stored as read, with no unit conversion into this
					// field.
					config.storageMaxBytes = reader.nextLong();
				} else if (name.equals("path")) {
					config.storagePath = reader.nextString();
				} else if (name.equals("netSwitch")) {
					config.radioEnable = reader.nextBoolean();
				} else if (name.equals("level")) {
					config.logLevel = reader.nextString();
				} else if (name.equals("command")) {
					config.externalCommand = reader.nextString();
				} else {
					// Unknown keys are skipped, so extra fields in the configuration do not cause
					// a failure.
					reader.skipValue();
				}
			}
			reader.endObject();
			return config;
		}
	}

	public void switchHdmi(boolean on) {
		if (on) {
			// Writes the auxiliary HDMI status property as "on" or "off" regardless of backend.
			DatabaseHelper.setSystemProperties("sys.hdmi_status.aux", "on");
		} else {
			DatabaseHelper.setSystemProperties("sys.hdmi_status.aux", "off");
		}
	}
}
