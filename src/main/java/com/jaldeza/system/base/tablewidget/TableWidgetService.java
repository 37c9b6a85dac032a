/*
 * Auto-hides the floating ball. showTableWidget adds the ball and starts a one-second tick on a
 * Handler, and once ten ticks pass without a reset the menu and ball are removed. Calling
 * showTableWidget while the ball or menu is held resets the count instead, so repeated calls keep
 * the ball up.
 */
package com.jaldeza.system.base.tablewidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class TableWidgetService {
    private static final String TAG = "TVManageService";
    private static final int IS_SHOW_FLOAT_BALL = 1;
    private static final int CRITICAL_VALUE = 10;
    private TableWidgetContentManager widgetManager;
    /**
     * The count is static, so all instances share it, and each constructor resets it to zero.
     */
    private static int Second;
    private Context mContext;

    // 消息处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == IS_SHOW_FLOAT_BALL) {
                Second++;
                Log.d(TAG, "Second = " + Second);
                // For example, a ball shown at t 0 ticks at 1 to 10 s, and the tenth tick reaches
                // CRITICAL_VALUE and hides it. A show call at 6 s resets the count, which moves
                // the hide to about 16 s.
                if (Second >= CRITICAL_VALUE) {
                    hideTableWidget();
                    removeMessages(IS_SHOW_FLOAT_BALL);
                } else {
                    mHandler.sendEmptyMessageDelayed(IS_SHOW_FLOAT_BALL, 1000);
                }
            }
        };
    };

    public TableWidgetService(Context mContext) {
        super();
        this.mContext = mContext;
        Second = 0; // 计时为0
        if (widgetManager == null) {
            widgetManager = TableWidgetContentManager.getInstance(this.mContext);
        }
    }

    public void showTableWidget() {
        if (widgetManager.isFloatContentViewShowing()) {
            Log.e(TAG, "widgetManager.isFloatContentViewShowing()");
            synchronized (this) {
                Second = 0;
            }
        } else if (widgetManager.isFloatViewShowing()) {
            Log.e(TAG, "widgetManager.isFloatViewShowing()");
            synchronized (this) {
                Log.e(TAG, "clear second`222222");
                Second = 0;
            }
        } else {
            // A tick chain starts only when neither the menu nor the ball is held.
            widgetManager.showFloatView();
            mHandler.sendEmptyMessageDelayed(IS_SHOW_FLOAT_BALL, 1000);
        }
    }

    public void hideTableWidget() {
        // The count and pending ticks are cleared first so that a queued tick cannot act after the
        // hide. The menu is removed before the ball.
        Second = 0;
         mHandler.removeMessages(IS_SHOW_FLOAT_BALL);

        if (widgetManager.isFloatContentViewShowing()) {
            widgetManager.dismissFloatContentView();
        }
        if (widgetManager.isFloatViewShowing()) {
            widgetManager.dismissFloatView();
        }
    }
}
