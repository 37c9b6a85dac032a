/*
 * Process-wide singleton that owns the overlay windows: the floating ball, the full-screen menu
 * and the full-screen password view, each added to and removed from the WindowManager here. A
 * non-null view field means the manager holds that view. The get methods create views and layout
 * params lazily, and the dismiss and remove methods drop the references. Static flags and timer
 * fields are shared state: the menu writes them, and the password view and the timeout task read
 * them.
 */
package com.jaldeza.system.base.tablewidget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import java.util.Timer;
import java.util.TimerTask;

public class TableWidgetContentManager {

	private static final String TAG = "TableWidgetManager";

	/**
	 * getInstance keeps the first Context it is given for every later view and measures the
	 * display size only at that point.
	 */
	private static TableWidgetContentManager mContentManager = null;

	private static WindowManager mWindowManager = null;

	private static Context mContext = null;

	private TableWidgetFloatView mFloatView = null;
	public WindowManager.LayoutParams mParams = null;
	private WindowManager.LayoutParams mParamsContent = null;

	public static int displayWidth = 0;
	public static int displayHeight = 0;

	private TableWidgetFloatContentView mFloatContentView = null;
	private InputPasswordView mInputPasswordView = null;
	private WindowManager.LayoutParams mParamsPassword = null;

	public int minute = 1;
	// 密码验证通过后要执行的操作
	public static boolean isOnSource = false;
	public static boolean isOnHome = false;
	public static boolean isBack = false;
	// 密码弹框开启时的计时时间
	public static int mTimeIsOver = 0;
	/**
	 * Timeout threshold in one-second timer ticks. The menu's timer task compares mTimeIsOver
	 * against it.
	 */
	public static int mPwdDialogLive = 15;
	// 密码弹框根据时间，确定多久自己消失
	public static TimerTask mTimertask;
	public static Timer mTimer = null;

	private TableWidgetContentManager() {
		super();
	}

	public synchronized static TableWidgetContentManager getInstance(
			Context context) {
		if (mContentManager == null) {
			mContext = context;
			mWindowManager = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(metrics);
			displayWidth = metrics.widthPixels;
			displayHeight = metrics.heightPixels;
			mContentManager = new TableWidgetContentManager();
		}
		return mContentManager;
	}

	public void showFloatView() {
		mFloatView = this.getFloatView();
		// getParent() is null only while the ball is detached, so repeated calls add it once.
		if (mFloatView.getParent() == null) {
			mWindowManager.addView(mFloatView, mParams);
		}
	}

	public void dismissFloatView() {
		if (mFloatView == null) {
			return;
		}
		mWindowManager.removeView(mFloatView);
		mFloatView = null;
	}

	public Boolean isFloatViewShowing() {
		// Reports whether a ball instance is held, not whether it is attached; calling
		// getFloatView alone makes this true.
		return (mFloatView == null) ? false : true;
	}

	public Boolean isFloatContentViewShowing() {
		return (mFloatContentView == null) ? false : true;
	}

	public void showFloatContentView() {
		// Opening the menu swaps windows: the ball is removed and mFloatView dropped. The ball
		// therefore has to be attached when this runs, and the ball's tap is what calls it.
		if (mFloatContentView == null) {
			mWindowManager.removeView(mFloatView);
			mFloatView = null;
			View contentView = this.getContentView();
			mWindowManager.addView(contentView, mParamsContent);
		}
	}

	public void moveFloatView(View view, int dx, int dy) {
		if (view == mFloatView) {
			// The offsets are relative. The ball's slide handler sets x to 0 first so that it can
			// use this as an absolute move.
			mParams.x += dx;
			mParams.y += dy;
			mWindowManager.updateViewLayout(view, mParams);
		}
	}

	public void dismissFloatContentView() {
		mWindowManager.removeView(mFloatContentView);
		mFloatContentView = null;
	}

	public synchronized void back() {
		if (mFloatContentView != null) {
			// The ball is shown before the menu is removed, so collapsing the menu leaves the ball
			// on screen.
			if (!isFloatViewShowing()) {
				showFloatView();
			}
			mWindowManager.removeView(mFloatContentView);
			mFloatContentView = null;
		}
	}

	public synchronized void backToPoint(){
		if(mFloatContentView == null)
		{
			View floatView = getFloatView();
			mWindowManager.addView(floatView, mParams);
		}
	}
	
	public TableWidgetFloatView getFloatView() {
		if (mFloatView == null) {
			mFloatView = new TableWidgetFloatView(mContext);
		}
		// mParams outlives the ball view, so a recreated ball comes back where the last one was
		// dragged. The first placement is the bottom-left corner, e.g. y 1000 for a 1080 px tall
		// display and an 80 px ball.
		if (mParams == null) {
			mParams = new WindowManager.LayoutParams();
			mParams.type = LayoutParams.TYPE_PHONE;
			mParams.format = PixelFormat.RGBA_8888;
			mParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
					| LayoutParams.FLAG_NOT_FOCUSABLE;
			mParams.gravity = Gravity.LEFT | Gravity.TOP;
			mParams.width = mFloatView.mWidth;
			mParams.height = mFloatView.mHeight;
			mParams.x = 0;
			mParams.y = displayHeight - mFloatView.mHeight;
		}

		return mFloatView;
	}

	public View getContentView() {
		if (mFloatContentView == null) {
			mFloatContentView = new TableWidgetFloatContentView(mContext);
		}
		if (mParamsContent == null) {
			mParamsContent = new WindowManager.LayoutParams();
			mParamsContent.type = LayoutParams.TYPE_PHONE;
			mParamsContent.format = PixelFormat.RGBA_8888;
			mParamsContent.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
					| LayoutParams.FLAG_NOT_FOCUSABLE;

			mParamsContent.width = displayWidth;
			mParamsContent.height = displayHeight;
			mParamsContent.x = 0;
			mParamsContent.y = 0;
		}

		return mFloatContentView;
	}

	public View getInputPasswordView() {
		if (mInputPasswordView == null) {
			mInputPasswordView = new InputPasswordView(mContext, null);
		}
		if (mParamsPassword == null) {
			mParamsPassword = new WindowManager.LayoutParams();
			mParamsPassword.type = LayoutParams.TYPE_PHONE;
			mParamsPassword.format = PixelFormat.RGBA_8888;
			// Unlike the ball and menu windows, this one is neither NOT_FOCUSABLE nor
			// NOT_TOUCH_MODAL. It therefore takes focus and key input, which the password field
			// needs.
			mParamsPassword.flags = LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;

			mParamsPassword.width = displayWidth;
			mParamsPassword.height = displayHeight;
			mParamsPassword.x = 0;
			mParamsPassword.y = 0;
		}

		return mInputPasswordView;
	}

	public void showInputPasswordView() {
		// Adds the overlay and then removes the menu without putting the ball back. The password
		// view restores the ball on cancel or on the back action.
		if (mInputPasswordView == null) {
			mWindowManager.addView(getInputPasswordView(), mParamsPassword);

			if (mFloatContentView != null) {
				mWindowManager.removeView(mFloatContentView);
				mFloatContentView = null;
			}
		}
	}

	public void removeInputPasswordView() {
		if (mInputPasswordView != null) {
			mWindowManager.removeView(mInputPasswordView);
			mInputPasswordView = null;
		}
	}

	// 判断密码对话框是否在显示
	public boolean isPasswordDialogShowing() {
		return (mInputPasswordView == null) ? false : true;
	}
}
