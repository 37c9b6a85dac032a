/*
 * Edits scheduled power on/off sections, either one shared set for every day or one set per
 * weekday. Each section is written to the database as soon as its view changes. All switched-on
 * sections of that week are then read back and checked against each other, and any clashing or
 * invalid ones are switched off or reset before the views reload. The chosen power mode stays in
 * memory until leaving, and leaving always goes through savePowerData, which persists the mode
 * only when the shown week has no conflicts.
 */
package com.jaldeza.time.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.ota.view.SelectBarButton;
import com.jaldeza.system.setting.R;
import com.jaldeza.time.lib.TimeUtils;
import com.jaldeza.time.lib.db.SettingDbConstants;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.helper.TimingSettingManager;
import com.jaldeza.time.view.SetTimeItemView;

import java.util.ArrayList;
import java.util.List;

public class PowerOnOffSettingActivity extends SettingBaseActivity {

    private static final String TAG = "PowerOnOffSettingAct";

    /********************************************************************************************************************************************************************/
    /** * *              定时开关机设置      +    电源模式, 当天控制方式, 时间范围设置（4段）                                                                              *** */
    /********************************************************************************************************************************************************************/
    //配置电源的星期
    private int selDate = SettingDbConstants.VAL_DATE.MONDAY.ordinal();

    private SelectBarButton comboBtnPowerMode; //电源模式设置(每天/按星期)
    private SelectBarButton comboBtnPowerControlMode; //当天控制方式(定时/常开/常关/手动)

    private LinearLayout weekSelectViewLayout;
    private WeekSelectView weekSelectView;

    /**
     * One view per section. Array index i is database section i, and that view shows the number i
     * + 1.
     */
    private SetTimeItemView[] setTimeItemViews = new SetTimeItemView[SettingDbConstants.VAL_SECTION.MAX.ordinal()];

    /**
     * 0 means every day, stored under week -1; any other value uses selDate. The mode selector
     * changes this field, but only savePowerData writes it to SettingModeManager.
     */
    private int powerMode;

    //检查时间段
    private ArrayList<Integer> startTime = new ArrayList<>();
    /**
     * These are parallel lists, together with startTime above: index k holds the start, the end
     * and the 1-based section number of the k-th switched-on section. checkTimeCross clears and
     * refills them, and checkCross reads them, so they are valid only for the latest check.
     */
    private ArrayList<Integer> endTime = new ArrayList<>();
    private ArrayList<Integer> Line = new ArrayList<>();

    /**
     * Runs for every change in a section view. The week is read when the event arrives, so the
     * edit always lands in the week currently shown.
     */
    SetTimeItemView.onSetTimeItemChanged mOnSetTimeItemChanged = new SetTimeItemView.onSetTimeItemChanged() {
        @Override
        public void onValuesChanged(View view, String start, String end, int switchState, int currIdx) {
            PowerDao dataHelper = BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class);
            // currIdx is 1-based and the database section 0-based. The value is written first,
            // because checkTimeCross reads back from the database.
            int week = getSaveWeek();
            int section = currIdx - 1;
            setPowerData(dataHelper, week, section, start, end, String.valueOf(switchState));
            //判断交叉时间段
            ArrayList<Integer> line = checkTimeCross(dataHelper, week);
            //有问题的时间段置为关闭
            updateTimeDataAndRefresh(start, end, dataHelper, section, line, week);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature can't be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_power_on_off_setting);
        // The views are built before the mode is applied, because refreshPowerModeView drives
        // comboBtnPowerMode, the week picker and the section views.
        initViews();
        powerMode = SettingModeManager.getInstance().getSettingMode(0);
        refreshPowerModeView();
    }

    private void initViews() {
        //电源返回
        ImageView powerReturn = (ImageView) findViewById(R.id.power_return_img_flag);
        // The back icon, the title bar and the back key all call savePowerData, so the screen
        // closes only when the conflict check passes.
        powerReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePowerData();
            }
        });
        //电源标题
        RelativeLayout powerRelativeLayoutTitle = (RelativeLayout) findViewById(R.id.power_title);
        powerRelativeLayoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePowerData();
            }
        });

        LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 电源模式选择
        comboBtnPowerMode = new SelectBarButton(this, null, getResources().getStringArray(R.array.str_arr_power_mode_vals), false) {
            @Override
            public void doUpdate() {
                powerMode = comboBtnPowerMode.getIdx();
                refreshPowerModeView();
            }
        };
        comboBtnPowerMode.setTitle(R.string.power_mode_set);
        ((LinearLayout) this.findViewById(R.id.linearlayout_power_mode)).addView(comboBtnPowerMode, rllp);

        // 当天控制方式，每天模式存在 -1 下，按星期模式存在所选的星期下
        comboBtnPowerControlMode = new SelectBarButton(this, null, getResources().getStringArray(R.array.str_arr_power_contrlmode_vals), false) {
            @Override
            public void doUpdate() {
                // This is written at once, unlike the power mode. Because the week key is read at
                // click time, switching mode or day first changes where the value lands.
                SettingModeManager.getInstance().setSettingControlMode(0, getSaveWeek(), comboBtnPowerControlMode.getIdx());
            }
        };
        comboBtnPowerControlMode.setTitle(R.string.power_contrl_mode_set);
        ((LinearLayout) this.findViewById(R.id.linearlayout_power_contrl_mode)).addView(comboBtnPowerControlMode, rllp);

        weekSelectView = new WeekSelectView(this, null);
        // Picking a day only changes which week the section views and control mode are loaded
        // from; the switch itself saves nothing.
        weekSelectView.setOnWeekSelectViewClicked(new WeekSelectView.onWeekSelectViewClicked() {
            @Override
            public void onWeekClicked(int selDay) {
                selDate = selDay;
                refreshTimesView();
            }
        });
        weekSelectViewLayout = (LinearLayout) this.findViewById(R.id.linearlayout_poweronoff_days);
        weekSelectViewLayout.addView(weekSelectView);

        LinearLayout.LayoutParams rllp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rllp2.topMargin = 10;
        LinearLayout linearLayoutPowerTimesLayout = (LinearLayout) this.findViewById(R.id.linearlayout_power_times_layout);
        for (int i = 0; i < setTimeItemViews.length; i++) {
            // Each view starts as a 00:00-00:00, switched-off placeholder until refreshTimesView
            // loads the stored values. The index argument i + 1 comes back as currIdx in the
            // change callback.
            setTimeItemViews[i] = new SetTimeItemView(this, null, i + 1, "00:00", "00:00", false);
            setTimeItemViews[i].setOnSetTimeItemChanged(mOnSetTimeItemChanged);
            linearLayoutPowerTimesLayout.addView(setTimeItemViews[i], rllp2);
        }

        comboBtnPowerMode.requestFocus();
    }

    @Override
    public void onBackPressed() {
        savePowerData();
    }

    /**
     * Saves and closes only when the shown day has no conflicts; otherwise the toasts from
     * checkCross stay on screen and the activity stays open.
     */
    private void savePowerData() {
        PowerDao dataHelper = BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class);
        //判断交叉时间段
        ArrayList<Integer> line = checkTimeCross(dataHelper, getSaveWeek());
        // An empty result means no invalid section and no clash. Only the week from getSaveWeek is
        // checked here.
        if (line.isEmpty()) {
            Log.d(TAG, "powerMode=" + powerMode);
            // The mode is stored before cleaningPowerDB and checkImmediateForPower run, and both
            // receive the same powerMode.
            SettingModeManager.getInstance().setSettingMode(0, powerMode);
            TimingSettingManager.getInstance().cleaningPowerDB(powerMode);
            TimingSettingManager.getInstance().checkImmediateForPower();
            finish();
        }
    }

    /**
     * -1 (every day) in mode 0, the selected day in mode 1.
     */
    private int getSaveWeek() {
        return powerMode == 0 ? -1 : selDate;
    }

    /**
     * Rebuilds the enabled sections of the given week from the database and checks them.
     */
    private ArrayList<Integer> checkTimeCross(PowerDao dataHelper, int week) {
        int sectionMaxNums = SettingDbConstants.VAL_SECTION.MAX.ordinal();
        startTime.clear();
        endTime.clear();
        Line.clear();
        for (int i = 0; i < sectionMaxNums; i++) {
            // A missing row yields a fresh entity with a null switch, which the isEmpty test
            // treats as off.
            PowerEntity powerEntity = queryPowerDao(dataHelper, week, i);
            // Sections switched off take no part in the conflict check.
            if (TextUtils.isEmpty(powerEntity.pSwitch)
                    || powerEntity.pSwitch.equals(Integer.toString(SettingDbConstants.VAL_SWITCH.OFF.ordinal()))) {
                continue;
            }
            // Example: with section 1 on at 08:00-12:00, section 2 off and section 3 on at
            // 11:00-13:00, the lists hold two entries. Line is [1, 3], and each start and end sits
            // at the same index as its section number.
            startTime.add(TimeUtils.calcMinuteFromTimeStr(powerEntity.start));
            endTime.add(TimeUtils.calcMinuteFromTimeStr(powerEntity.end));
            Line.add(i + 1);
        }
        //将显示的item分别对比，看是否有交叉的时间段
        return checkCross();
    }

    /**
     * Same result encoding as the volume screen: a single negative entry -n means section n is
     * invalid on its own, pairs of positive entries name two sections that clash.
     */
    private ArrayList<Integer> checkCross() {
        // The capacity of 4 is only a starting size; several clashes can add more entries.
        ArrayList<Integer> line = new ArrayList<>(4);
        for (int i = 0; i < startTime.size(); i++) {
            // A section whose end is not after its start is reported and ends the whole check at
            // once, so later sections are not compared. Any pair entries already added stay in the
            // list.
            if (endTime.get(i) < startTime.get(i)) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_the) + Line.get(i)
                        + getResources().getString(R.string.str_start_greater_than_end), Toast.LENGTH_SHORT).show();
                line.add(-Line.get(i));
                return line;
            } else if (endTime.get(i).equals(startTime.get(i))) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_the) + Line.get(i)
                        + getResources().getString(R.string.str_start_equal_end), Toast.LENGTH_SHORT).show();
                line.add(-Line.get(i));
                return line;
            } else {
                int start = startTime.get(i);
                int end = endTime.get(i);
                for (int j = i + 1; j < startTime.size(); j++) {
                    // Ranges that only touch also count as a clash.
                    if (Math.max(start, startTime.get(j)) <= Math.min(end, endTime.get(j))) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_the) + Line.get(i)
                                + getResources().getString(R.string.str_start_end1) + Line.get(j)
                                + getResources().getString(R.string.str_start_end2), Toast.LENGTH_SHORT).show();
                        // Every clash adds its own pair, so a section that clashes with two others
                        // appears twice.
                        line.add(Line.get(i));
                        line.add(Line.get(j));
                    }
                }
            }
        }
        return line;
    }

    private void refreshPowerModeView() {
        comboBtnPowerMode.setIdx(powerMode);
        if (powerMode == 0) {
            // Every-day mode hides the weekday picker, because the week key is fixed at -1.
            weekSelectViewLayout.setVisibility(View.GONE);
        } else {
            weekSelectViewLayout.setVisibility(View.VISIBLE);
            // Each time weekly mode is shown, the selected day goes back to Monday.
            selDate = SettingDbConstants.VAL_DATE.MONDAY.ordinal();
            weekSelectView.setSelectDay(selDate);
        }
        refreshTimesView();
    }

    /**
     * Loads the control mode and the four sections of the week being edited.
     */
    private void refreshTimesView() {
        int week = getSaveWeek();
        // The control mode is loaded under the same week key its doUpdate writes to.
        comboBtnPowerControlMode.setIdx(SettingModeManager.getInstance().getSettingControlMode(0, week));
        PowerDao dataHelper = BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class);
        for (int i = 0; i < setTimeItemViews.length; i++) {
            PowerEntity entity = queryPowerDao(dataHelper, week, i);
            // A missing or empty time shows as 00:00. The switch shows on only when the stored
            // value equals the ON ordinal as text; null or any other value shows off.
            setTimeItemViews[i].refreshDatas(TextUtils.isEmpty(entity.start) ? "00:00" : entity.start,
                    TextUtils.isEmpty(entity.end) ? "00:00" : entity.end,
                    Integer.toString(SettingDbConstants.VAL_SWITCH.ON.ordinal()).equals(entity.pSwitch));
        }
    }

    /**
     * Applies the result of checkTimeCross after the section just edited has been saved: an
     * invalid edited section is switched off, another section it clashes with is reset to
     * 00:00-00:00 off.
     */
    private void updateTimeDataAndRefresh(String start, String end, PowerDao dataHelper, int section, ArrayList<Integer> line, int week) {
        boolean updated = false;
        for (Integer sec : line) {
            // A negative entry switches off the section just edited and keeps the times entered.
            // Example: editing index 2 (view 3) to 09:00-09:00 yields [-3], so section 2 is
            // rewritten with switch "0".
            if (sec < 1) {
                setPowerData(dataHelper, week, section, start, end, "0");
                updated = true;
            } else if (sec - 1 != section) {
                setPowerData(dataHelper, week, sec - 1, "00:00", "00:00", "0");
                updated = true;
            }
        }
        // The views reload only when this method changed the database.
        if (updated) {
            refreshTimesView();
        }
    }

    /**
     * If no row matches, this returns a fresh entity with only week and section set.
     */
    private PowerEntity queryPowerDao(PowerDao dataHelper, int week, int section) {
        // This is a query by example: week and section are the match keys, and only the first
        // match is used.
        PowerEntity powerEntity = new PowerEntity();
        powerEntity.week = String.valueOf(week);
        powerEntity.section = String.valueOf(section);
        List<PowerEntity> query = dataHelper.query(powerEntity);
        if (query != null && query.size() > 0) {
            powerEntity = query.get(0);
        }
        return powerEntity;
    }

    /**
     * Upsert keyed on week and section.
     *
     * @param week  -1表示每天模式, 其余为星期序号
     * @param section 时间段序号(从0开始)
     */
    private void setPowerData(PowerDao dataHelper, int week, int section, String start, String end, String sure_status) {
        // entity is the match condition and entity1 is the complete new row with the same keys.
        // The update therefore rewrites the start, end and switch of the matching row.
        PowerEntity entity = new PowerEntity();
        entity.week = String.valueOf(week);
        entity.section = String.valueOf(section);
        List<PowerEntity> query = dataHelper.query(entity);
        PowerEntity entity1 = new PowerEntity();
        entity1.week = entity.week;
        entity1.section = entity.section;
        entity1.start = start;
        entity1.end = end;
        entity1.pSwitch = sure_status;
        if (query != null && query.size() > 0) {
            dataHelper.update(entity, entity1);
        } else {
            // No row exists yet for this week and section, so one is inserted.
            dataHelper.insert(entity1);
        }
        Log.d(TAG, "week: " + week + ",section:" + section + ",start:" + start + ",end:" + end + ",switchState:" + sure_status);
    }
}
