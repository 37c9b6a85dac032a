/*
 * Handles media broadcasts. When media is mounted on a model that matches the checked marker, it
 * scans the media and starts a local upgrade for each file the scanner reports. Each upgrade runs
 * on its own new thread through SystemApplication.mService, after the file path is stored in the
 * "isUpdate" setting that TVService clears at startup. Unmount and eject actions are matched but
 * do nothing.
 */
package com.jaldeza.tvservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;

import com.jaldeza.SystemApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import xbh.platform.middleware.IUpgradeStatusListener;

public class USBBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "USBBroadcastReceiver";

	private String currentFile = "";
	private FileScanUtils2 mFileScanObj = null;
	private Context mContext = null;

	/**
	 * 从sdcard复制文件到usb或usb复制到sdcard,可以直接将路径写为外设路径，即可复制
	 * @param src_file, 源文件路径
	 * @param dst_file，目标文件路径
	 * @return 0:复制成功，-1：复制失败
	 */
	public int CopySdcardFile(String src_file, String dst_file) {
		// Copies in 1024-byte chunks until read returns no more bytes. Any exception, including a
		// missing source or an unwritable target, makes the method return -1.
		try {
			InputStream input = new FileInputStream(src_file);
			OutputStream output = new FileOutputStream(dst_file);
			byte[] buf = new byte[1024];
			int len;
			while ((len = input.read(buf)) > 0) {
				output.write(buf, 0, len);
			}
			input.close();
			output.close();
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	FileScanUtils2.OnFileFoundListener monFileFoundListener = new FileScanUtils2.OnFileFoundListener() {

		@Override
		public void onFileFound(String path, String name) {
			Log.d(TAG, "onFileFound path = " + path);
			// Joins the scan directory and the file name, so "/mnt/usb" and "update.zip" become
			// "/mnt/usb/update.zip".
			currentFile = path + "/" + name;
			 new Thread(new Runnable() {
				
				@Override
				public void run() {
					upgrade(currentFile);
				}
			}).start();	
		}

		@Override
		public void scanFinished() {

		}

	};

	private void upgrade(String path) {
		try {
			// A status listener is registered before the upgrade starts; its notifyMessage ignores
			// all progress values.
			SystemApplication.mService.registerUpgradeListener(new IUpgradeStatusListener() {
				@Override
				public void notifyMessage(int traceId, int value, int total) throws RemoteException {
				}

				@Override
				public IBinder asBinder() {
					return null;
				}
			});
			// The path is stored before startLocalUpgrade so that TVService can find and delete
			// the file at startup.
			if (SystemProperties.get("ro.product.customer.model", "").contains("GUANZHONG")) {
				Settings.System.putString(mContext.getContentResolver(), "isUpdate", path);
			}
			SystemApplication.mService.startLocalUpgrade(path);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}
	public void onReceive(Context context, Intent intent) {
		// The context is kept so that upgrade threads started later can write the "isUpdate"
		// setting.
		mContext = context;
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_MEDIA_MOUNTED)
				|| action.equals(Intent.ACTION_MEDIA_UNMOUNTED)
				|| action.equals(Intent.ACTION_MEDIA_EJECT)) {

			if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
				if (SystemProperties.get("ro.product.customer.model", "").contains("GUANZHONG")) {
					mFileScanObj = new FileScanUtils2(context);
					mFileScanObj.setOnFileFoundListener(monFileFoundListener);
					mFileScanObj.startScan();
				}
			} else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {

			} else if (action.equals(Intent.ACTION_MEDIA_EJECT)) {

			}

		}
	}
}
