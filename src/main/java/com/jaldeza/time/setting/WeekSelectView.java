/*
 * Shows seven day buttons in one row and keeps exactly one of them highlighted. Each button
 * carries its day index as a tag, from 0 for Monday to 6 for Sunday. A tap or a call to
 * setSelectDay resets all seven backgrounds, marks the chosen button and stores its index in
 * currentId. Only taps also record an event with AutoChangeTimer and pass the index to the
 * registered onWeekSelectViewClicked listener. onClick calls that listener without a null check,
 * so setOnWeekSelectViewClicked must be called before the user can tap a button.
 */
package com.jaldeza.time.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jaldeza.system.ota.view.AutoChangeTimer;
import com.jaldeza.system.setting.R;

public class WeekSelectView extends LinearLayout{
    private final static String TAG = "MainViews";

    private Button mondayBtn;
    private Button tuesdayBtn;
    private Button wednesdayBtn;
    private Button thursdayBtn;
    private Button fridayBtn;
    private Button saturdayBtn;
    private Button sundayBtn;

    /**
     * Holds the selected day index (0 to 6); it stays -1 until the first tap or the first in-range
     * setSelectDay call.
     */
    private int currentId = -1;
    OnClickListener myOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every tap is recorded with the shared AutoChangeTimer instance before the highlight
            // changes or the listener runs.
            AutoChangeTimer.getInstance().addEventCount();

            setBtnViews(v);

            // The tag is the Integer set in initViews, so the unboxed value is the day index, for
            // example 4 for the Friday button.
            int btnid = (Integer)v.getTag();

            currentId = btnid;
            myOnWeekSelectViewClicked.onWeekClicked(btnid);
        }
    };
    
    /**
     * Resetting all seven buttons first means only the passed view ends up with the selected
     * drawable, so the previous highlight disappears.
     */
    private void setBtnViews(View v) {
        mondayBtn.setBackground(getResources().getDrawable(R.drawable.xml_sel_week_button_bg));
        tuesdayBtn.setBackground(getResources().getDrawable(R.drawable.xml_sel_week_button_bg));
        wednesdayBtn.setBackground(getResources().getDrawable(R.drawable.xml_sel_week_button_bg));
        thursdayBtn.setBackground(getResources().getDrawable(R.drawable.xml_sel_week_button_bg));
        fridayBtn.setBackground(getResources().getDrawable(R.drawable.xml_sel_week_button_bg));
        saturdayBtn.setBackground(getResources().getDrawable(R.drawable.xml_sel_week_button_bg));
        sundayBtn.setBackground(getResources().getDrawable(R.drawable.xml_sel_week_button_bg));

        v.setBackground(getResources().getDrawable(R.drawable.xml_week_selected_bg));
    }
    
    public WeekSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated with a null parent, so its root layout params are not applied;
        // MATCH_PARENT is set explicitly when adding it.
        LinearLayout mLayout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.week_select_layout, null);
        addView(mLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Must run after addView, because findViewById only searches this view's children, which
        // exist only once the inflated layout is attached.
        initViews();
    }

    private void initViews() {

        // The tags 0 to 6 set here are the same numbering that setSelectDay accepts and that
        // onWeekClicked receives.
        mondayBtn = (Button) findViewById(R.id.monday_btn);
        mondayBtn.setTag(0);
        tuesdayBtn = (Button) findViewById(R.id.tuesday_btn);
        tuesdayBtn.setTag(1);
        wednesdayBtn = (Button) findViewById(R.id.wednesday_btn);
        wednesdayBtn.setTag(2);
        thursdayBtn = (Button) findViewById(R.id.thursday_btn);
        thursdayBtn.setTag(3);
        fridayBtn = (Button) findViewById(R.id.friday_btn);
        fridayBtn.setTag(4);
        saturdayBtn = (Button) findViewById(R.id.saturday_btn);
        saturdayBtn.setTag(5);
        sundayBtn = (Button) findViewById(R.id.sunday_btn);
        sundayBtn.setTag(6);

        mondayBtn.setOnClickListener(myOnClickListener);
        tuesdayBtn.setOnClickListener(myOnClickListener);
        wednesdayBtn.setOnClickListener(myOnClickListener);
        thursdayBtn.setOnClickListener(myOnClickListener);
        fridayBtn.setOnClickListener(myOnClickListener);
        saturdayBtn.setOnClickListener(myOnClickListener);
        sundayBtn.setOnClickListener(myOnClickListener);
    }

    /**
     * Changes the highlight without notifying the listener or AutoChangeTimer. For example,
     * setSelectDay(4) highlights Friday and sets currentId to 4, while setSelectDay(7) returns
     * early and leaves both the highlight and currentId unchanged.
     */
    public void setSelectDay(int day) {
        // 0 for monday, 6 for sunday
        if (day > 6 || day < 0) {
            return;
        }

        Button tmpBtn = null;
        switch (day) {
        case 0:
            tmpBtn = mondayBtn;
            break;
        case 1:
            tmpBtn = tuesdayBtn;
            break;
        case 2:
            tmpBtn = wednesdayBtn;
            break;
        case 3:
            tmpBtn = thursdayBtn;
            break;
        case 4:
            tmpBtn = fridayBtn;
            break;
        case 5:
            tmpBtn = saturdayBtn;
            break;
        case 6:
            tmpBtn = sundayBtn;
            break;
        default:
            break;
        }

        if (tmpBtn != null) {
            setBtnViews(tmpBtn);
            currentId = day;
        }
    }
    
    public void setOnWeekSelectViewClicked(onWeekSelectViewClicked myOnWeekSelectViewClicked2) {
        this.myOnWeekSelectViewClicked = myOnWeekSelectViewClicked2;
    }

    public interface onWeekSelectViewClicked {
        public abstract void onWeekClicked(int weekId);
    }
    private onWeekSelectViewClicked myOnWeekSelectViewClicked = null;

    /**
     * Returns -1 if no day has been selected yet.
     */
    public int getCurrentId() {
        return currentId;
    }
    
}
