/*
 * A dialog with one of two modes, fixed by the type passed to the constructor. In VOLUME mode it
 * shows a progress bar with a 0 to 100 value that changes through bar touches or left/right D-pad
 * presses. In PORT mode it shows four radio choices, numbered 0 to 3. Both modes report their
 * value through the single onSelectVolume callback. onCreate inflates the layout and findView
 * wires up only the widgets for the current mode, so initShow and setDialogTitle work only after
 * the dialog has been created, for example by show().
 */
package com.jaldeza.time.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.base.view.HorizontalProgressBarWithNumber;
import com.jaldeza.system.setting.R;

public class CommonSettingDialog extends BaseDialog implements
        View.OnClickListener {
    private final static String TAG = "TimerPickerDialog";
    private TextView dialogTitle;

    /**
     * The VOLUME value. It starts at 50, the D-pad handler keeps it within 0 to 100, and bar
     * touches set it directly.
     */
    private int progress = 50;

    private Context mContext;
    private View mView;
    private TextView volumeValue;
    private HorizontalProgressBarWithNumber volumeSetProgressbar;
    private RadioGroup radioPortGroup;

    /**
     * Decides which widgets findView wires up and which value the callbacks report: progress for
     * VOLUME, index for PORT.
     */
    private int type = VOLUME;//VOLUME or PORT(vga,hdmi,av or info sys).
    
    private int index=0; //0 means vga,1 means hdmi,2 means av,3 means info sys
    
    public static final int VOLUME = 1;
    public static final int PORT = 2;

    /**
     * The bar has already drawn the touched position, so only the stored progress and the number
     * label are updated here.
     */
    private HorizontalProgressBarWithNumber.HorizontalBarTouchedListener barTouchLister = new HorizontalProgressBarWithNumber.HorizontalBarTouchedListener() {
        @Override
        public void onBarTouched(int progressValue) {
            progress = progressValue;
            volumeValue.setText(Integer.toString(progressValue));
        }
    };

    DialogInterface.OnKeyListener myOnKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting only on key-down means each press, and each auto-repeat, moves the value by
            // one step. Returning false lets the dialog handle the key as it normally would,
            // including in onKeyDown.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return false;
            }
            if(type==VOLUME){
                switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // The value is clamped at the ends and the key is consumed. For example, with
                    // progress at 0, pressing left leaves it at 0 and returns true.
                    if (progress == 0) {
                        return true;
                    }
                    progress--;
                    volumeSetProgressbar.setProgress(progress);
                    volumeValue.setText(Integer.toString(progress));
                }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if (progress == 100) {
                        return true;
                    }
                    progress++;
                    volumeSetProgressbar.setProgress(progress);
                    volumeValue.setText(Integer.toString(progress));
                }
                    break;
                }
            }
            return false;
        }
    };

    /**
     * In VOLUME mode the argument is used as the progress value, despite its name. In PORT mode
     * any value is stored, but only 0 to 3 change the checked radio button. The mode's widgets
     * must exist, so this must be called after onCreate.
     */
    public void initShow(int index) {
        if(type==VOLUME){
            progress = index;
            volumeSetProgressbar.setProgress(progress);
            volumeValue.setText(Integer.toString(progress));
        }else if(type==PORT){
            this.index=index;
             switch (index) {
                case 0:
                    radioPortGroup.check(R.id.radio_vga);
                    break;
                case 1:
                    radioPortGroup.check(R.id.radio_hdmi);
                    break;
                case 2:
                    radioPortGroup.check(R.id.radio_av);
                    break;
                case 3:
                    radioPortGroup.check(R.id.radio_info_sys);
                    break;
                }
        }
    }

    public void setDialogTitle(CharSequence title) {
        dialogTitle.setText(title);
    }

    public CommonSettingDialog(Context context,onCommonDialogFinishedListener myonValumeListener,int themeResId,int type) {
        super(context, themeResId);
        myonVolumeDialogFinishedListener = myonValumeListener;

        mContext = context;
        this.type=type;

        // Attaching the key listener here means D-pad presses adjust the volume as soon as the
        // dialog is shown.
        setOnKeyListener(myOnKeyListener);
    }

    private onCommonDialogFinishedListener myonVolumeDialogFinishedListener;

    /**
     * One callback serves both modes; in PORT mode its argument is the port index, not a volume.
     */
    public interface onCommonDialogFinishedListener {
        public abstract void onSelectVolume(int index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = LayoutInflater.from(mContext).inflate(
                R.layout.volume_set_dialog, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(mView, layoutParams);
        findView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "keyCode = " + keyCode);
        // Back and unknown keys report the current value but do not dismiss the dialog here;
        // super.onKeyDown then applies the default handling. Enter reports the value and dismisses
        // the dialog only while it is showing.
        switch (keyCode) {
        case KeyEvent.KEYCODE_UNKNOWN:
        case KeyEvent.KEYCODE_BACK:
            if(type==VOLUME){
                myonVolumeDialogFinishedListener.onSelectVolume(progress);
            }else if(type==PORT){
                myonVolumeDialogFinishedListener.onSelectVolume(index);
            }
            break;
        case KeyEvent.KEYCODE_ENTER:
            if (isShowing()) {
                if(type==VOLUME){
                    myonVolumeDialogFinishedListener.onSelectVolume(progress);
                }else if(type==PORT){
                    myonVolumeDialogFinishedListener.onSelectVolume(index);
                }
                dismiss();
            }
            break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "event = " + event.getAction());
        // A touch down reports the current value, and the dialog stays open.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if(type==VOLUME){
                myonVolumeDialogFinishedListener.onSelectVolume(progress);
            }else if(type==PORT){
                myonVolumeDialogFinishedListener.onSelectVolume(index);
            }
            break;
        default:
            break;
        }

        return super.onTouchEvent(event);
    }

    private void findView() {
        dialogTitle = (TextView) mView.findViewById(R.id.vol_dialog_title);
        volumeValue = (TextView) mView.findViewById(R.id.volume_value);

        // Only the current mode's section is made visible and looked up, so the other mode's
        // fields stay null.
        if(type==VOLUME){
            LinearLayout mLayout=(LinearLayout) mView.findViewById(R.id.content_layout);
            mLayout.setVisibility(View.VISIBLE);
            volumeSetProgressbar = (HorizontalProgressBarWithNumber) mView
                    .findViewById(R.id.volume_set_progressbar);
            volumeSetProgressbar.setHorizontalBarTouchListener(barTouchLister);
            volumeSetProgressbar.setProgress(progress);
            volumeValue.setText(Integer.toString(progress));
        }else if(type==PORT){
            radioPortGroup = (RadioGroup) mView
                    .findViewById(R.id.radio_port_group);
            radioPortGroup.setVisibility(View.VISIBLE);
            RadioButton vgaButton = (RadioButton) mView
                    .findViewById(R.id.radio_vga);
            RadioButton hdmiButton = (RadioButton) mView
                    .findViewById(R.id.radio_hdmi);
            RadioButton avButton = (RadioButton) mView.findViewById(R.id.radio_av);
            RadioButton infoSysButton = (RadioButton) mView
                    .findViewById(R.id.radio_info_sys);
            vgaButton.setOnClickListener(this);
            hdmiButton.setOnClickListener(this);
            avButton.setOnClickListener(this);
            infoSysButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each radio tap stores its index, reports it immediately and closes the dialog, so
        // choosing a port takes a single tap.
        switch (v.getId()) {
        case R.id.radio_vga:
            index=0;
            myonVolumeDialogFinishedListener.onSelectVolume(index);
            if (isShowing()) {
                dismiss();
            }
            break;
        case R.id.radio_hdmi:
            index=1;
            myonVolumeDialogFinishedListener.onSelectVolume(index);
            if (isShowing()) {
                dismiss();
            }
            break;
        case R.id.radio_av:
            index=2;
            myonVolumeDialogFinishedListener.onSelectVolume(index);
            if (isShowing()) {
                dismiss();
            }
            break;
        case R.id.radio_info_sys:
            index=3;
            myonVolumeDialogFinishedListener.onSelectVolume(index);
            if (isShowing()) {
                dismiss();
            }
            break;
        default:
            break;
        }
    }

}
