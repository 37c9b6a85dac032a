/*
 * A two-button confirm dialog. Its title, body and button labels are set through constructors or
 * chained setters and applied when the dialog is created. Either button reports its choice to the
 * OncloseListener, true for confirm and false for cancel, and then dismisses. The back key and
 * touches outside cannot close it, so only the buttons close it from the user's side.
 */
package com.jaldeza.system.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldeza.system.setting.R;

public class SettingDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTitle, mContent;
    private Button mConfirm, mCancel;
    private OncloseListener listener;
    private String title, content, positiveName, negativeName;
    public SettingDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The cancelable flag passed here has no lasting effect, because onCreate always calls
     * setCancelable(false).
     */
    protected SettingDialog(Context context, boolean cancelable,
                            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public SettingDialog(Context context, int theme, String content) {
        super(context, theme);
        mContext = context;
        this.content = content;
    }

    public SettingDialog(Context context, int theme, OncloseListener listener) {
        super(context, theme);
        mContext = context;
        this.listener = listener;
    }

    public SettingDialog(Context context, int theme, String content, OncloseListener listener) {
        super(context, theme);
        mContext = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * The setters return this so calls can be chained. They must run before the dialog is first
     * created, because onCreate reads these fields only then.
     */
    public SettingDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SettingDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SettingDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public SettingDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);
        setCanceledOnTouchOutside(false);

        mTitle = findViewById(R.id.dialog_title);
        mContent = findViewById(R.id.dialog_content);
        mConfirm = findViewById(R.id.confirm);
        mCancel = findViewById(R.id.cancel);
        // A null or empty value leaves the layout's own text in place, so each setter is optional.
        if (!TextUtils.isEmpty(content)){
            mContent.setText(content);
        }
        if (!TextUtils.isEmpty(title)){
            mTitle.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)){
            mConfirm.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)){
            mCancel.setText(negativeName);
        }

        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        // This blocks back-key cancelling. Together with the outside-touch setting, only the two
        // buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // The listener is told before dismiss runs, so the dialog is still showing when it is
        // called. With a null listener the dialog just closes.
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null){
                listener.onClick(false);
            }
            dismiss();
        } else if (id == R.id.confirm) {
            if (listener != null){
                listener.onClick(true);
            }
            dismiss();
        }
    }

    /**
     * isPositive is true for the confirm button and false for cancel.
     */
    public interface OncloseListener{
        void onClick(boolean isPositive);
    }

}
