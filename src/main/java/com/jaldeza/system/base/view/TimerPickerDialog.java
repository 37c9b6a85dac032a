/*
 * Shows a dialog with two PickerViews, one listing hours "00" to "23" and one listing minutes "00"
 * to "59". initTimerShow stores the starting values, and onCreate inflates the layout and applies
 * them in findView, so it must be called before the dialog is first created. Each picker's select
 * callback stores the chosen text in selHour or selMinute. Enter, or the literal key codes 0 and
 * 4, reports those values through the listener and dismisses. While a picker has focus it gets a
 * highlight background.
 */
package com.jaldeza.system.base.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaldeza.system.setting.R;

import java.util.ArrayList;
import java.util.List;

public class TimerPickerDialog extends BaseDialog {
    private static final String TAG = "TimerPickerDialog";

    private PickerView hourPv;

    private PickerView minutePv;

    private Button mConfirmButton;

    private Button mCancelButton;

    private TextView mDialogTitle;

    private View mView;

    private Context mContext;

    /**
     * org values seed the pickers in findView; sel values start empty and change only through the
     * pickers' select callbacks.
     */
    private String orgHour = "";
    private String orgMinute = "";
    private String selHour = "";
    private String selMinute = "";

    private onTimerDialogFinishedListener myTimerDialogFinishedListener;

    /**
     * Receives the selected hour and minute text when the dialog closes by key.
     */
    public interface onTimerDialogFinishedListener {
        void onSelectTime(String hour, String minute);
    }

    public TimerPickerDialog(Context context, onTimerDialogFinishedListener listener, int themeResId) {
        super(context, themeResId);
        myTimerDialogFinishedListener = listener;
        mContext = context;
    }

    /**
     * Takes effect only if called before onCreate, since only findView reads these values.
     */
    public void initTimerShow(String hour, String minute) {

        orgHour = hour;
        orgMinute = minute;
    }

    /**
     * mDialogTitle is bound in findView, so call this after onCreate has run.
     */
    public void setDialogTitle(CharSequence title) {
        mDialogTitle.setText(title);
    }

    /**
     * Records the last picker whose focus changed; it is written on both gain and loss.
     */
    private int mCurrentFocusedViewId = R.id.hour_pv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mView = LayoutInflater.from(mContext).inflate(R.layout.date_time_dialog, null);
        setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        findView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d(TAG, "keyCode = " + keyCode);
        // 4 is Android's KEYCODE_BACK, so Back also reports the current selection; the key is then
        // still passed to the superclass.
        switch (keyCode) {
            case 0:
            case 4:
            case KeyEvent.KEYCODE_ENTER:
                // Called without a null check, so the constructor needs a non-null listener.
                myTimerDialogFinishedListener.onSelectTime(
                        selHour,
                        selMinute);
                dismiss();
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            mCurrentFocusedViewId = v.getId();
            Log.d(TAG, "onFocusChange  hasFocus = " + hasFocus);

            if (hasFocus) {
                // The focused picker gets the highlight drawable; losing focus clears the
                // background.
                v.setBackground(mContext.getResources().getDrawable(R.drawable.xml_timer_picker_focuse));
            } else {
                v.setBackgroundResource(0);
            }
        }
    };

    private void findView() {
        mDialogTitle = (TextView) mView.findViewById(R.id.dialog_title);

        hourPv = (PickerView) mView.findViewById(R.id.hour_pv);
        minutePv = (PickerView) mView.findViewById(R.id.minute_pv);

        hourPv.setFocusable(true);
        minutePv.setFocusable(true);
        hourPv.setSelected(true);
        minutePv.setSelected(true);

        hourPv.setOnFocusChangeListener(mOnFocusChangeListener);
        minutePv.setOnFocusChangeListener(mOnFocusChangeListener);

        List<String> hourList = new ArrayList<String>();
        List<String> minuteList = new ArrayList<String>();

        // Zero-padded so each entry has two digits, for example 7 becomes "07".
        for (int i = 0; i < 24; i++) {
            hourList.add("" + (i < 10 ? "0" : "") + i);
        }

        for (int i = 0; i < 60; i++) {
            minuteList.add((i < 10 ? "0" : "") + i);
        }

        hourPv.setData(hourList);
        hourPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.d(TAG, "select hour text = " + text);
                selHour = text;
            }
        });

        minutePv.setData(minuteList);
        minutePv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.d(TAG, "select minute text = " + text);
                selMinute = text;
            }
        });

        // Applied after the select listeners are attached; the starting strings must use the same
        // two-digit form to match a list entry.
        hourPv.setSelected(orgHour);
        minutePv.setSelected(orgMinute);
    }

    private View.OnClickListener mConfirmListener = null;
    private View.OnClickListener mCancelListener = null;

    public void setCancelListener(View.OnClickListener listener) {
        if (listener != null && mCancelButton != null) {
            mCancelButton.setOnClickListener(listener);
        }
    }

    /**
     * Returns the last hour delivered by the picker callback, or "" if none arrived.
     */
    public String getHour() {
        return selHour;
    }

    public String getMinute() {
        return selMinute;
    }

}
