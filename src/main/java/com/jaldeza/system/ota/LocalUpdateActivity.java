/*
 * Scans storage for an update file and lets the user start a system upgrade from it. onCreate
 * attaches a FileScanUtils listener and starts a scan at once. The listener posts RESULT and
 * FINISH messages to refreshViewHandler, which stores the found path and relabels a single button.
 * The button's tag is set to the string resource id of its current label, and that tag decides
 * what a click does: stop, rescan, upgrade or exit. An upgrade hands the path and the same handler
 * to PlatformInterfaceManager on a new thread.
 */
package com.jaldeza.system.ota;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.ota.utils.FileScanUtils;
import com.jaldeza.system.ota.view.AutoChangeTimer;
import com.jaldeza.system.setting.R;

public class LocalUpdateActivity extends SettingBaseActivity {

	private static final String TAG = "LocalUpdateActivity";
	private static final int RESULT = 10;
	private static final int FINISH = 11;
	private static final int UPDATING = 12;
	
	private LinearLayout mLocalStorageScan;
	private Button mLocalScanStopUpdateBtn;
	private TextView mLocalScanInfo;
	private ProgressBar localScanProgress;

	/**
	 * Created in onCreate. Scanning, the result count and the SD path refresh all go through this
	 * one object, and onStop stops its scan.
	 */
	private FileScanUtils mFileScanObj =null;
	/**
	 * Holds the path, a slash and the file name from the most recent RESULT message. It is read
	 * when the scan finishes and is passed to upgrade, and it stays null if nothing was found.
	 */
	private String mSelectPath = null;
	private Handler mHandler = new Handler();

	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.local_update_layout);
        mFileScanObj = new FileScanUtils(this);
		mFileScanObj.setOnFileFoundListener(monFileFoundListener);
		initViews();
		startScanExtStorage();
    }

	/**
	 * Stopping here ends the scan whenever the activity leaves the screen, and nothing in this
	 * class restarts it on return except the button.
	 */
	@Override
	protected void onStop() {
		if (mFileScanObj != null)
			mFileScanObj.stopScan();
		super.onStop();
	}

	private void initViews() {
		RelativeLayout mBackLayout = (RelativeLayout) findViewById(R.id.local_title);
		mBackLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mLocalStorageScan = (LinearLayout) findViewById(R.id.local_storage_scan);
		mLocalScanStopUpdateBtn = (Button) findViewById(R.id.local_scan_stop_update_btn);
		mLocalScanStopUpdateBtn.setOnClickListener(mOnClickListener);

		mLocalScanInfo = (TextView) findViewById(R.id.local_scan_info);
		localScanProgress = (ProgressBar)findViewById(R.id.local_scan_progress);
	}

	/**
	 * Set before the upgrade thread starts and never cleared here, so repeated taps on the upgrade
	 * button start at most one upgrade thread.
	 */
	private boolean isUpdate = false;
	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AutoChangeTimer.getInstance().addEventCount();
			Object tag = v.getTag();
			// setTag(int) boxes the resource id into an Integer, so the comparison uses
			// Integer.valueOf and equals. A tag that is null or of another type matches no branch,
			// and the click then does nothing beyond the event count.
			if (Integer.valueOf(R.string.stop).equals(tag)) {
				stopScanExtStorage();
			} else if (Integer.valueOf(R.string.scan_again).equals(tag)
					|| Integer.valueOf(R.string.scan_continue).equals(tag)) {
				// A rescan after a stop or an empty result refreshes the SD path first, then
				// repeats the same start sequence that onCreate uses.
				mFileScanObj.updateSDPath();
				startScanExtStorage();
			} else if (Integer.valueOf(R.string.download_update).equals(tag)) {
		        Log.i(TAG, "path:" + mSelectPath);
		        if (!isUpdate) {
		            isUpdate = true;
		            mLocalScanInfo.setText(getResources().getText(R.string.upgrade_info));
		            localScanProgress.setVisibility(View.VISIBLE);
		            
			    	// The platform upgrade call runs off the main thread, and its outcome comes
			    	// back as messages to refreshViewHandler, as in the install-failed branch.
			    	new Thread(new Runnable() {
			    		
						@Override
						public void run() {
		                    Message msg = new Message();
		                    msg.what = UPDATING;
		                    refreshViewHandler.sendMessage(msg);
		                    upgrade(mSelectPath, LocalUpdateActivity.this);
						}
			    	}).start();
		        }
			} else if (Integer.valueOf(R.string.download_exit).equals(tag)) {
				finish();
			}
		}
	};

	FileScanUtils.OnFileFoundListener monFileFoundListener = new FileScanUtils.OnFileFoundListener() {
		@Override
		public void onFileFound(String path, String fileName) {
			Log.d(TAG, "onFileFound path = " + path);
		      Message msg = new Message();
		      // Joined into one string here so the handler only needs msg.obj; for example, path
		      // "/mnt/usb" and name "update.zip" give "/mnt/usb/update.zip".
		      msg.obj = path + "/" + fileName;
		      msg.what = RESULT;
		      refreshViewHandler.sendMessage(msg);
		}

		@Override
		public void scanFinished() {
			Log.d(TAG, "scanFinished!");
		      Message msg = new Message();
		      msg.what = FINISH;
		      // Posted 800 ms after any RESULT messages sent before it, so those are handled first
		      // and mSelectPath holds the last found file when FINISH reads it.
		      refreshViewHandler.sendMessageDelayed(msg, 800);
		}
	};

	private void startScanExtStorage() {
		mFileScanObj.startScan();
		if (mLocalStorageScan.getVisibility() != View.VISIBLE)
			mLocalStorageScan.setVisibility(View.VISIBLE);
		mLocalScanStopUpdateBtn.setText(getString(R.string.stop));
		mLocalScanStopUpdateBtn.setTag(R.string.stop);
		mLocalScanInfo.setText(getString(R.string.storage_scanning));
		localScanProgress.setVisibility(View.VISIBLE);
	}

	private void stopScanExtStorage() {
		mFileScanObj.stopScan();
		if (mLocalStorageScan.getVisibility() != View.VISIBLE)
			mLocalStorageScan.setVisibility(View.VISIBLE);

		mLocalScanStopUpdateBtn.setText(getString(R.string.scan_continue));
		mLocalScanStopUpdateBtn.setTag(R.string.scan_continue);
		mLocalScanInfo.setText(getString(R.string.storage_scan_stop));
		localScanProgress.setVisibility(View.GONE);
	}
	
	@SuppressLint("HandlerLeak")
	Handler refreshViewHandler = new Handler(){   
		  @Override  
		  public void handleMessage(Message msg) { 
		   switch(msg.what)   
		   {   
		   case RESULT:
			   mSelectPath = (String)msg.obj;
			   break;
		   case FINISH:
			   // Empty scan results switch the button to scan_again. Otherwise it switches to
			   // download_update, with the chosen path appended to the finish text.
			   if (mFileScanObj.getScanResults().size() == 0) {
				   mLocalScanStopUpdateBtn.setText(getString(R.string.scan_again));
				   mLocalScanStopUpdateBtn.setTag(R.string.scan_again);
				   mLocalScanInfo.setText(getString(R.string.storage_scan_finished2) + "!");
				   localScanProgress.setVisibility(View.GONE);
			   } else {
				   mLocalScanStopUpdateBtn.setText(getString(R.string.download_update));
				   mLocalScanStopUpdateBtn.setTag(R.string.download_update);
				   mLocalScanInfo.setText(getString(R.string.storage_scan_finished) + mSelectPath);
				   localScanProgress.setVisibility(View.GONE);
			   }
			   break;
		   case 13:
			   // install failed, reported by the platform upgrade
			   mLocalScanInfo.setText(getString(R.string.version_problem_install_failed));
			   localScanProgress.setVisibility(View.GONE);
			   break;
		   }   
		  }   
		 };
		 
	 /**
	  * Passes refreshViewHandler so that the platform side can post results back to the UI thread.
	  */
	 private void upgrade(String path, final Context context) {
			PlatformInterfaceManager.getInstance().upgradeSystem(context, path,
					refreshViewHandler);
	 }
}
