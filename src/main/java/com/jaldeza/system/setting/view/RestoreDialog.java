/*
 * Shows a restore-to-defaults confirmation dialog. Cancel dismisses it. OK swaps the message to
 * the restored notice and, one second later, uses a Handler to send RESTORE_OK_EVENT to the
 * MyDialogInterface given to the constructor. The OK path does not dismiss the dialog itself.
 */
package com.jaldeza.system.setting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.setting.R;

public class RestoreDialog extends BaseDialog {

    /**
     * The length argument goes to BaseDialog unchanged. A null interface is accepted, and then
     * pressing OK notifies no one.
     */
    public RestoreDialog(Context context, MyDialogInterface myDialogInterface, int length ) {
        super(context, length);
        this.myDialogInterface = myDialogInterface;
        this.mContext = context;
    }
    //确定
    private Button mOkBtn;
    //取消
    private Button mCancleBtn;
    private View mView;
    private Context mContext;

    private TextView mTitle;
    private TextView resotreMsg;
    public static final int RESTORE_OK_EVENT = 1;
    public static final int RESTORE_CANCLE_EVENT = 2;

    private MyDialogInterface myDialogInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found and listeners attached only here, so the view fields stay null until the
        // dialog is first created.
        mView = LayoutInflater.from(mContext).inflate(R.layout.restore_dialog_view, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mView, params);
        mTitle = (TextView) mView.findViewById(R.id.resotre_title);
        resotreMsg = (TextView) mView.findViewById(R.id.resotre_msg);
        mOkBtn = (Button) mView.findViewById(R.id.resotre_ok_btn);
        mCancleBtn = (Button) mView.findViewById(R.id.resotre_cancle_btn);
        mTitle.setText(mContext.getResources().getString(R.string.str_set_restoretodefault));
        resotreMsg.setText(mContext.getResources().getString(R.string.str_root_alert_dialog_message_restore_to_default));
        mOkBtn.setOnClickListener(myOnClickListener);
        mCancleBtn.setOnClickListener(myOnClickListener);
    }

    private View.OnClickListener myOnClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.resotre_ok_btn) {
                resotreMsg.setText(mContext.getResources().getString(R.string.str_root_alert_dialog_message_restored));
                // The message changes at once and the callback runs 1000 ms later, so the restored
                // text is on screen for that second. Pressing OK again queues another event.
                delayHandler.sendEmptyMessageDelayed(RESTORE_OK_EVENT, 1000);
            } else if (id == R.id.resotre_cancle_btn) {
                dismiss();
            }
        }
    };
    /**
     * The Handler is built with no Looper argument, so its messages run on the thread that created
     * the dialog. Only RESTORE_OK_EVENT is acted on.
     */
    @SuppressLint("HandlerLeak") Handler delayHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESTORE_OK_EVENT:
                    if (myDialogInterface != null) {
                        myDialogInterface.onKeyEvent(RESTORE_OK_EVENT);
                    }
                    break;
            }
        }
    };


}
