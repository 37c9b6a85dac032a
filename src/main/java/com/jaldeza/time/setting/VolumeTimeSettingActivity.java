/*
 * Edits a volume schedule of four time sections, each with start, end, volume level and on/off
 * switch, in either an every-day mode (stored under week -1) or a per-weekday mode (stored under
 * the selected weekday). Each edit from a section row is written to the VolumeDao at once; the
 * enabled sections of the same day are then checked for bad ranges and overlaps, offending rows
 * are switched off or reset, and the rows are reloaded. Leaving the screen runs one more check
 * and, if it finds nothing, stores the mode, asks TimingSettingManager to clean the table and
 * apply the schedule, reports the result to the service, and closes. While open, a volume-change
 * broadcast keeps the default-volume bar in line with the system volume.
 */
package com.jaldeza.time.setting;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.base.utils.AudioUtils;
import com.jaldeza.system.base.view.ProgressBarButton;
import com.jaldeza.system.ota.view.SelectBarButton;
import com.jaldeza.system.setting.R;
import com.jaldeza.time.lib.TimingDBOPHelper;
import com.jaldeza.time.lib.db.SettingDbConstants;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.VolumeDao;
import com.jaldeza.time.lib.db.entity.VolumeEntity;
import com.jaldeza.time.lib.helper.TimingSettingManager;
import com.jaldeza.time.view.SetTimeCommonItemView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold view references plus two pieces of edit state, the weekday being edited and the
 * control mode, which every load and save path reads.
 */
public class VolumeTimeSettingActivity extends SettingBaseActivity {

    private static final String TAG = "VolumeTimeSettingAct";

    /********************************************************************************************************************************************************************/
    /** * *              音量时段设置      +    默认音量,时间范围设置（4段）                                                                                          *** */
    /********************************************************************************************************************************************************************/
    //配置音量的星期
    private int selDate = SettingDbConstants.VAL_DATE.MONDAY.ordinal();

    /**
     * Its index doubles as the control mode: 0 means every-day rows under week -1, 1 means
     * per-weekday rows.
     */
    private SelectBarButton comboBtnVolControlMode; //音量模式设置

    private RelativeLayout volumeRelativeLayoutTitle;

    private ProgressBarButton defaultVolumeProgress;
    private LinearLayout linearLayoutVolumeDefault;
    private LinearLayout linearLayoutVolumeTimesLayout;
    private LinearLayout weekSelectViewLayout;
    private WeekSelectView weekSelectView;

    private SetTimeCommonItemView firstSetTimeItemView;
    private SetTimeCommonItemView secondSetTimeItemView;
    private SetTimeCommonItemView thirdSetTimeItemView;
    private SetTimeCommonItemView forthSetTimeItemView;

    /**
     * Mirrors the combo index after user changes, but is only written back to SettingModeManager
     * on a successful save, and checkCtlMode may still switch it from 0 to 1 at that point.
     */
    private int volumeCtlMode;
    private static int C_OK = 5;


    //检查时间段
    private List<TimeSettingBean> timeList = new ArrayList<>();
    /**
     * Parallel scratch lists rebuilt by checkTimeCross and read by checkCross: for the same index
     * they hold the start minute, end minute and 1-based section number of one enabled section.
     */
    private ArrayList<Integer> startTime = new ArrayList<>();
    private ArrayList<Integer> endTime = new ArrayList<>();
    private ArrayList<Integer> Line = new ArrayList<>();

    /**
     * Shared by all four rows; currIdx is 1-based, so it is reduced by one to get the 0-based
     * section key used in the database.
     */
    SetTimeCommonItemView.onSetTimeItemChanged mOnSetTimeItemChanged = new SetTimeCommonItemView.onSetTimeItemChanged() {
        @Override
        public void onValuesChanged(String start, String end, int progress, int switchState, int currIdx) {
            VolumeDao dataHelper = BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class);
            //保存每段时间值(都用string存储)
            if (comboBtnVolControlMode.getIdx() == 0) {
                // Every-day mode: save under week -1, then check all every-day sections, including
                // the one just written, so the new values take part in the check.
                int section = currIdx - 1;
                setVolumeData(dataHelper, -1, section, start, end, progress, String.valueOf(switchState));
                //判断交叉时间段
                ArrayList<Integer> line = checkTimeCross(dataHelper, -1);

                //有问题的时间段置为关闭
                updateTimeDataAndRefresh(start, end, progress, dataHelper, section, line, -1);
            } else if (comboBtnVolControlMode.getIdx() == 1) {
                int section = currIdx - 1;
                // Weekday mode follows the same save, check and repair order, keyed by the weekday
                // shown in the week picker.
                setVolumeData(dataHelper, selDate, section, start, end, progress, String.valueOf(switchState));
                ArrayList<Integer> line = checkTimeCross(dataHelper, selDate);
                updateTimeDataAndRefresh(start, end, progress, dataHelper, section, line, selDate);
            }

        }
    };

    @SuppressLint("HandlerLeak")
    Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            finish();
        }
    };

    /**
     * Loads every stored row into timeList: for each of the 7 weekdays (0 to 6), MAX sections,
     * then MAX every-day sections under week -1, so one call adds 8 times MAX beans.
     */
    private void saveInitData() {
        int sectionMaxNums = SettingDbConstants.VAL_SECTION.MAX.ordinal();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < sectionMaxNums; j++) {
                setTimeListData(i, i, j);
            }
        }
        for (int j = 0; j < sectionMaxNums; j++) {
            setTimeListData(-1, -1, j);
        }
    }

    /**
     * Reads one row and turns it into a TimeSettingBean, filling empty fields with "00:00",
     * "00:00", switch "0" and volume "20". week and i get the same value from saveInitData, so the
     * bean's last field is that row's week.
     */
    private void setTimeListData(int week, int i, int section) {
        VolumeDao dataHelper = BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class);
        VolumeEntity volumeEntity = queryVolumeDao(dataHelper, week, section);
        String start = "00:00";
        if (!TextUtils.isEmpty(volumeEntity.start)) {
            start = volumeEntity.start;
        }
        String end = "00:00";
        if (!TextUtils.isEmpty(volumeEntity.end)){
            end = volumeEntity.end;
        }
        String sure_status = "0";
        if (!TextUtils.isEmpty(volumeEntity.pSwitch)){
            sure_status = volumeEntity.pSwitch;
        }
        String progress = "20";
        if (!TextUtils.isEmpty(volumeEntity.value)){
            progress = volumeEntity.value;
        }
        TimeSettingBean timeBean;
        // Any stored switch other than the OFF ordinal as text counts as on, so the bean gets 1
        // for on and 0 for off.
        if (sure_status.equals(Integer.toString(SettingDbConstants.VAL_SWITCH.OFF.ordinal()))) {
            timeBean = new TimeSettingBean(section, 0, start, end, progress, i);
        } else {
            timeBean = new TimeSettingBean(section, 1, start, end, progress, i);
        }
        timeList.add(timeBean);
    }


    /**
     * The order matters: views must exist before refreshDatas uses them, and the mode must be
     * loaded before refreshDatas applies it to the combo and the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_volume_time_setting);
        // Registered here and unregistered only in saveVolumnData after a successful check.
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mChangeVolumnReceiver, filter);
        initViews();
        // Key 1 in SettingModeManager is the same key saveVolumnData writes the mode back to.
        volumeCtlMode = SettingModeManager.getInstance().getSettingMode(1);
        refreshDatas();
        // Runs after refreshDatas, so timeList holds the rows as stored when the screen opened.
        saveInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the mode combo, the default-volume bar, the week picker and the four section rows,
     * and wires the title and return icon to the save path.
     */
    private void initViews() {
        //音量返回
        ImageView volumeReturn = (ImageView) findViewById(R.id.vol_return_img_flag);
        //音量标题
        volumeRelativeLayoutTitle = (RelativeLayout) findViewById(R.id.volume_title);
        // Tapping the title saves and closes just like the return icon.
        volumeRelativeLayoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVolumnData();
            }
        });

        LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 音量模式选择
        comboBtnVolControlMode = new SelectBarButton(this, null, getResources().getStringArray(R.array.str_arr_vol_contrlmode_vals), false) {
            @Override
            public void doUpdate() {
                // Changing the mode only switches which rows are shown and edited; nothing is
                // written to SettingModeManager until the screen is saved.
                volumeCtlMode = comboBtnVolControlMode.getIdx();
                refreshVolCtlModeView();

            }
        };
        comboBtnVolControlMode.setTitle(R.string.volcontrl_mode_set);
        LinearLayout linearlayoutVolCtlModeLayout = (LinearLayout) this.findViewById(R.id.linearlayout_volume_contrl_mode);
        linearlayoutVolCtlModeLayout.addView(comboBtnVolControlMode, rllp);

        //默认音量进度条
        defaultVolumeProgress = new ProgressBarButton(this, null, 1, false) {
            @Override
            public void doUpdate() {
                // The default bar writes straight to the system volume through AudioUtils, not to
                // the VolumeDao.
                AudioUtils.setCurrentVolume(defaultVolumeProgress.getProgress(), VolumeTimeSettingActivity.this);
            }
        };
        defaultVolumeProgress.setTitle(R.string.str_volume_default);

        linearLayoutVolumeDefault = (LinearLayout) this.findViewById(R.id.linearlayout_volume_default);
        linearLayoutVolumeDefault.addView(defaultVolumeProgress, rllp);

        // Picking a day stores it in selDate and reloads the four rows for that day.
        weekSelectView = new WeekSelectView(this, null);
        weekSelectView.setOnWeekSelectViewClicked(new WeekSelectView.onWeekSelectViewClicked() {
            @Override
            public void onWeekClicked(int selDay) {
                // selDate must be set before refreshWeekViews, which reads it.
                selDate = selDay;
                refreshWeekViews();
            }
        });

        weekSelectViewLayout = (LinearLayout) this.findViewById(R.id.volumn_linearlayout_poweronoff_days);
        weekSelectViewLayout.addView(weekSelectView);

        LinearLayout.LayoutParams rllp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rllp2.topMargin = 10;
        linearLayoutVolumeTimesLayout = (LinearLayout) this.findViewById(R.id.linearlayout_volume_times_layout);

        // Rows are numbered 1 to 4 and start as "00:00" to "00:00" until a refresh fills them from
        // the database.
        firstSetTimeItemView = new SetTimeCommonItemView(this, null, 1, "00:00", "00:00", 1);
        firstSetTimeItemView.setOnSetTimeItemChanged(mOnSetTimeItemChanged);
        linearLayoutVolumeTimesLayout.addView(firstSetTimeItemView, rllp2);

        secondSetTimeItemView = new SetTimeCommonItemView(this, null, 2, "00:00", "00:00", 1);
        secondSetTimeItemView.setOnSetTimeItemChanged(mOnSetTimeItemChanged);
        linearLayoutVolumeTimesLayout.addView(secondSetTimeItemView, rllp2);

        thirdSetTimeItemView = new SetTimeCommonItemView(this, null, 3, "00:00", "00:00", 1);
        thirdSetTimeItemView.setOnSetTimeItemChanged(mOnSetTimeItemChanged);
        linearLayoutVolumeTimesLayout.addView(thirdSetTimeItemView, rllp2);

        forthSetTimeItemView = new SetTimeCommonItemView(this, null, 4, "00:00", "00:00", 1);
        forthSetTimeItemView.setOnSetTimeItemChanged(mOnSetTimeItemChanged);
        linearLayoutVolumeTimesLayout.addView(forthSetTimeItemView, rllp2);


        volumeReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVolumnData();
            }
        });

        // Focus starts on the mode combo.
        comboBtnVolControlMode.requestFocus();
    }

    /**
     * The back key runs the same save as the title and return icon, after the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveVolumnData();

    }

    /**
     * Closes the screen only when the enabled sections show no conflict; otherwise checkCross has
     * already shown a toast and the user stays on the screen to fix the rows.
     */
    private void saveVolumnData() {
        VolumeDao dataHelper = BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class);
        //判断交叉时间段
        ArrayList<Integer> line = checkTimeCross(dataHelper, selDate);
        // An empty list means no bad range and no overlap was found for the current mode.
        if (line.isEmpty()) {
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // caught and logged instead of stopping the save.
            try {
                unregisterReceiver(mChangeVolumnReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Must run before setSettingMode so that a switch from mode 0 to mode 1 is what gets
            // stored and cleaned.
            checkCtlMode();
            Log.d("VolumeFun", "volumeCtlMode=" + volumeCtlMode);
            // Then the DB is cleaned for the stored mode and the schedule is checked against the
            // current time, all before the result is reported.
            SettingModeManager.getInstance().setSettingMode(1, volumeCtlMode);
            TimingSettingManager.getInstance().cleaningVolumeDB(volumeCtlMode);
            TimingSettingManager.getInstance().checkImmediateForVolume();
            feedbackToServer();
            // Blocks the calling thread for half a second before finish.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * In every-day mode, falls back to weekday mode when no every-day row is switched on; a null
     * or empty list also leads to mode 1.
     */
    private void checkCtlMode() {
        if (volumeCtlMode == 0) {
            TimingDBOPHelper dbOPHelper = new TimingDBOPHelper();
            List<VolumeEntity> everyDayVolumeSaveData = dbOPHelper.getEveryDayVolumeSaveData();
            boolean hasSwitchOn = false;
            if (everyDayVolumeSaveData != null) {
                for (VolumeEntity entity : everyDayVolumeSaveData) {
                    // Rows are skipped until the first one whose switch is "1"; from then on
                    // hasSwitchOn stays true.
                    if (!hasSwitchOn && !"1".equals(entity.pSwitch)) {
                        continue;
                    }
                    hasSwitchOn = true;
                }
            }
            //每天模式下没有开启的时间段时切换为星期模式
            if (!hasSwitchOn) {
                Log.d("VolumeFun", "every day no switch time fragment, change to weed mode");
                volumeCtlMode = 1;
            }
        }
    }

    /**
     * Sends the current volume schedule text as {"volumeSet": ...}; if the service reference is
     * null, nothing is sent and nothing else happens.
     */
    private void feedbackToServer() {
        String volumeTimingSetting = TimingSettingManager.getInstance().getVolumeTimingSetting();
        Log.e(TAG, "feedbackToServer: " + volumeTimingSetting);
        if (SystemApplication.mApmSettingService != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("volumeSet", volumeTimingSetting);
                // 74 is the code passed with this report; a JSONException while building the
                // object is only logged.
                SystemApplication.mApmSettingService.feedbackApmSetting(74, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the default-volume bar in step with volume changes made outside this screen, such as
     * hardware keys; a null action is ignored.
     */
    BroadcastReceiver mChangeVolumnReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;

            if (action.equals("android.media.VOLUME_CHANGED_ACTION")) {
                refreshDefaultVolume(-1);
            }
        }
    };

    /**
     * Collects the enabled sections of one day into the scratch lists and returns checkCross's
     * result. Mode 0 always reads week -1 whatever week is passed; any mode other than 0 or 1
     * returns an empty list.
     */
    private ArrayList<Integer> checkTimeCross(VolumeDao dataHelper, int week) {
        ArrayList<Integer> line = new ArrayList<>( 4);
        // The lists are cleared first because they are fields shared across calls; stale entries
        // would be compared again.
        if (volumeCtlMode == 0) {
            int sectionMaxNums = SettingDbConstants.VAL_SECTION.MAX.ordinal();
            startTime.clear();
            endTime.clear();
            Line.clear();
            for (int i = 0; i < sectionMaxNums; i++) {
                String start = "00:00";
                String end = "00:00";
                String sure_status = "0";
                // Missing rows come back as a probe with empty fields, so they get the defaults
                // below.
                VolumeEntity volumeEntity = queryVolumeDao(dataHelper, -1, i);
                if (!TextUtils.isEmpty(volumeEntity.start)) {
                    start = volumeEntity.start;
                }
                if (!TextUtils.isEmpty(volumeEntity.end)) {
                    end = volumeEntity.end;
                }
                if (!TextUtils.isEmpty(volumeEntity.pSwitch)) {
                    sure_status = volumeEntity.pSwitch;
                }
                // Switched-off sections are left out, so they can never conflict with others.
                if (sure_status.equals(Integer.toString(SettingDbConstants.VAL_SWITCH.OFF.ordinal()))) {
                    continue;
                }
                int startidx = strTimeToMinute(start);
                int endidx = strTimeToMinute(end);
                startTime.add(startidx);
                endTime.add(endidx);
                Line.add(i + 1);
            }

            //将显示的item分别对比，看是否有交叉的时间段
            line = checkCross();
        } else if (volumeCtlMode == 1) {
            // Same collection as mode 0, but read from the given weekday.
            int sectionMaxNums = SettingDbConstants.VAL_SECTION.MAX.ordinal();
            startTime.clear();
            endTime.clear();
            Line.clear();
            for (int i = 0; i < sectionMaxNums; i++) {
                String start = "00:00";
                String end = "00:00";
                String sure_status = "0";
                VolumeEntity volumeEntity = queryVolumeDao(dataHelper, week, i);
                if (!TextUtils.isEmpty(volumeEntity.start)) {
                    start = volumeEntity.start;
                }
                if (!TextUtils.isEmpty(volumeEntity.end)) {
                    end = volumeEntity.end;
                }
                if (!TextUtils.isEmpty(volumeEntity.pSwitch)) {
                    sure_status = volumeEntity.pSwitch;
                }
                if (sure_status.equals(Integer.toString(SettingDbConstants.VAL_SWITCH.OFF.ordinal()))) {
                    continue;
                }
                int startidx = strTimeToMinute(start);
                int endidx = strTimeToMinute(end);
                startTime.add(startidx);
                endTime.add(endidx);
                Line.add(i + 1);
            }

            //将显示的item分别对比，看是否有交叉的时间段
            line = checkCross();
        }
        return line;
    }

    /**
     * Returns negative section numbers for a single bad range, and stops at the first one. For
     * overlaps it returns pairs of positive section numbers, keeps testing all later pairs, and
     * can list a section more than once.
     */
    private ArrayList<Integer> checkCross() {
        ArrayList<Integer> line = new ArrayList<>( 4);
        for (int i = 0; i < startTime.size(); i++) {
            // End before start, e.g. "10:00" to "09:00" gives 600 < 540, is reported as section -n
            // and the check stops.
            if (endTime.get(i) < startTime.get(i)) {
                Toast toast = Toast.makeText(getApplicationContext(), (getResources().getString(R.string.str_the) + String
                        .valueOf(Line.get(i)) + getResources().getString(R.string
                        .str_start_greater_than_end)), Toast.LENGTH_SHORT);
                toast.show();
                line.add(-Line.get(i));
                return line;
            } else if ((endTime.get(i) - startTime.get(i)) == 0) {
                Toast toast = Toast.makeText(getApplicationContext(), (getResources().getString(R.string.str_the) + String
                        .valueOf(Line.get(i)) + getResources().getString(R.string
                        .str_start_equal_end)), Toast.LENGTH_SHORT);
                toast.show();
                line.add(-Line.get(i));
                return line;
            } else if ((endTime.get(i) - startTime.get(i)) < 1) {
                Toast toast = Toast.makeText(getApplicationContext(), (getResources().getString(R.string.str_the) + String
                        .valueOf(Line.get(i)) + getResources().getString(R.string
                        .str_start_2min_end, 1)), Toast.LENGTH_SHORT);
                toast.show();
                line.add(-Line.get(i));
                return line;
            } else {
                int start = startTime.get(i);
                int end = endTime.get(i);
                for (int j = i + 1; j < startTime.size(); j++) {
                    // Closed intervals: ranges that only touch count as overlapping, e.g.
                    // 08:00-09:00 and 09:00-10:00 give max(480, 540) = 540 <= min(540, 600) = 540.
                    if (Math.max(start, startTime.get(j)) <= Math.min(end, endTime.get(j))) {
                        Toast toast = Toast.makeText(getApplicationContext(), (getResources().getString(R.string.str_the) + String
                                .valueOf(Line.get(i)) + getResources().getString(R.string
                                .str_start_end1) + String.valueOf(Line.get(j)) + getResources().getString(R.string
                                .str_start_end2)), Toast.LENGTH_SHORT);
                        toast.show();
                        line.add(Line.get(i));
                        line.add(Line.get(j));
                    } else if (Math.max(start - 1, startTime.get(j)) < Math.min(end + 1, endTime.get(j))) {
                        Toast toast = Toast.makeText(getApplicationContext(), (getResources().getString(R.string.str_the) + String
                                .valueOf(Line.get(i)) + getResources().getString(R.string
                                .str_start_end3) + String.valueOf(Line.get(j)) + getResources().getString(R.string
                                .str_start_end4, 1)), Toast.LENGTH_SHORT);
                        toast.show();
                        line.add(Line.get(i));
                        line.add(Line.get(j));
                    }
                }
            }
        }
        return line;
    }

    /**
     * Converts "HH:mm" to minutes since midnight, e.g. "08:30" gives 8*60+30 = 510; text without a
     * colon or with non-numeric parts throws.
     */
    private int strTimeToMinute(String time) {
        String[] fields = time.split(":");
        return Integer.parseInt(fields[0]) * 60 + Integer.parseInt(fields[1]);
    }


    /**
     * Both branches show the current system volume; refreshVolCtlModeView then sets the combo to
     * the stored mode and loads the rows.
     */
    private void refreshDatas() {

        Log.d(TAG, "refreshDatas: " + comboBtnVolControlMode.getIdx() + "--" + "volumeCtlMode:" + volumeCtlMode);

        if (comboBtnVolControlMode.getIdx() == 0) {
            refreshDefaultVolume(-1);
        } else if (comboBtnVolControlMode.getIdx() == 1) {
            refreshDefaultVolume(selDate);
        }
        refreshVolCtlModeView();
    }

    /**
     * Other mode values leave the visibility of the layouts unchanged.
     */
    private void refreshVolCtlModeView() {
        comboBtnVolControlMode.setIdx(volumeCtlMode);
        if (volumeCtlMode == 0) {
            weekSelectViewLayout.setVisibility(View.GONE);
            linearLayoutVolumeDefault.setVisibility(View.VISIBLE);
            linearLayoutVolumeTimesLayout.setVisibility(View.VISIBLE);
            refreshTimesView();
        } else if (volumeCtlMode == 1) {
            linearLayoutVolumeDefault.setVisibility(View.VISIBLE);
            linearLayoutVolumeTimesLayout.setVisibility(View.VISIBLE);
            weekSelectViewLayout.setVisibility(View.VISIBLE);
            // Entering weekday mode always starts on Monday, dropping any earlier day choice.
            selDate = SettingDbConstants.VAL_DATE.MONDAY.ordinal();
            refreshWeekViews();
        }
    }

    /**
     * The times layout was made visible by the caller just before, so the four every-day rows
     * (week -1) are always reloaded here.
     */
    private void refreshTimesView() {
        refreshDefaultVolume(-1);
        // The visibility checks mean rows are only reloaded while they are shown.
        if (linearLayoutVolumeTimesLayout.getVisibility() == View.VISIBLE) {
            refreshTimeItemVals(0, firstSetTimeItemView);
            refreshTimeItemVals(1, secondSetTimeItemView);
            refreshTimeItemVals(2, thirdSetTimeItemView);
            refreshTimeItemVals(3, forthSetTimeItemView);
        }
    }

    /**
     * Loads the day held in selDate into the week picker and the four rows.
     */
    private void refreshWeekViews() {
        refreshDefaultVolume(selDate);
        if (weekSelectViewLayout.getVisibility() == View.VISIBLE) {
            weekSelectView.setSelectDay(selDate);
        }

        if (linearLayoutVolumeTimesLayout.getVisibility() == View.VISIBLE) {
            refreshTimeItemVals(selDate, 0, firstSetTimeItemView);
            refreshTimeItemVals(selDate, 1, secondSetTimeItemView);
            refreshTimeItemVals(selDate, 2, thirdSetTimeItemView);
            refreshTimeItemVals(selDate, 3, forthSetTimeItemView);
        }
    }

    /**
     * Reads the system volume from AudioUtils, narrowed to short, for any week value.
     */
    private void refreshDefaultVolume(int week) {
        short volume = (short)AudioUtils.getCurrentVolume(this);
        defaultVolumeProgress.setProgress(volume);
    }

    /**
     * Shows one stored row in a row view; a missing row shows "00:00" to "00:00", volume 20,
     * switch "0". Stored values are used as they are, so the volume text must parse as an integer.
     */
    private void refreshTimeItemVals(int selectedDate, int idx, SetTimeCommonItemView setTimeCommonItemView) {
        VolumeDao dataHelper = BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class);
        String start = "00:00";
        String end = "00:00";
        String progress = "20";
        String sure_status = "0";
        boolean ifChecked = true;

        VolumeEntity entity = new VolumeEntity();
        entity.section = String.valueOf(idx);
        entity.week = String.valueOf(selectedDate);

        // Only the first match is used if several rows share the same week and section.
        List<VolumeEntity> query = dataHelper.query(entity);
        if (query != null && query.size() > 0) {
            start = query.get(0).start;
            end = query.get(0).end;
            progress = query.get(0).value;
            sure_status = query.get(0).pSwitch;
        }

        // The row is shown as checked unless its switch equals the OFF ordinal as text.
        if (sure_status.equals(Integer.toString(SettingDbConstants.VAL_SWITCH.OFF.ordinal()))) {
            ifChecked = false;
        }

        setTimeCommonItemView.refreshDatas(start, end, Integer.parseInt(progress), ifChecked);
    }

    private void refreshTimeItemVals(int idx, SetTimeCommonItemView setTimeCommonItemView) {
        refreshTimeItemVals(-1, idx, setTimeCommonItemView);
    }

    /**
     * Repairs the rows named by checkTimeCross. Any negative entry switches off the section being
     * edited. Any positive entry for another section resets that section to "00:00"-"00:00", off,
     * with the edited row's volume. For example, editing section 0 with line [1, 3] resets section
     * 2 and keeps section 0 on.
     */
    private void updateTimeDataAndRefresh(String start, String end, int progress, VolumeDao dataHelper, int section, ArrayList<Integer> line, int week) {
        ArrayList<Integer> updateData = new ArrayList<>();
        for (Integer sec : line) {
            Log.d("hzc", "+++++++++++++++++++++++" + sec + "++++++++++++++++++++++++");
            Log.d("hzc", "+++++++++++++++ section: " + section + "++++++++++++++++++++++++");
            if (sec == null) {
                continue;
            }
            // Null entries are skipped.
            if (sec < 1) {
                setVolumeData(dataHelper, week, section, start, end, progress, "0");
                updateData.add(section);
            } else if (sec - 1 != section) {
                setVolumeData(dataHelper, week, sec - 1, "00:00", "00:00", progress, "0");
                updateData.add(sec - 1);
            }
        }
        // Rows are reloaded only if something was written; in every-day mode week is -1, so the
        // every-day rows are reloaded.
        if (!updateData.isEmpty()) {
            refreshWeekViews(week);
        }
    }

    /**
     * Works like refreshWeekViews but for a given day, so -1 reloads the every-day rows without
     * touching selDate.
     */
    private void refreshWeekViews(int selectedDate) {
        refreshDefaultVolume(selectedDate);
        if (weekSelectViewLayout.getVisibility() == View.VISIBLE) {
            weekSelectView.setSelectDay(selectedDate);
        }

        if (linearLayoutVolumeTimesLayout.getVisibility() == View.VISIBLE) {
            refreshTimeItemVals(selectedDate, 0, firstSetTimeItemView);
            refreshTimeItemVals(selectedDate, 1, secondSetTimeItemView);
            refreshTimeItemVals(selectedDate, 2, thirdSetTimeItemView);
            refreshTimeItemVals(selectedDate, 3, forthSetTimeItemView);
        }
    }

    /**
     * Returns the first stored row for week and section, or the probe itself with only those two
     * keys set; callers treat its empty fields as missing.
     */
    private VolumeEntity queryVolumeDao(VolumeDao dataHelper, int week, int section) {
        VolumeEntity volumeEntity = new VolumeEntity();
        volumeEntity.week = String.valueOf(week);
        volumeEntity.section = String.valueOf(section);
        List<VolumeEntity> query = dataHelper.query(volumeEntity);
        // Only the first match is used.
        if (query != null && query.size() > 0) {
            volumeEntity = query.get(0);
        }
        return volumeEntity;
    }

    /**
     * @param week  -1表示每天模式, 其余为星期序号
     * @param value 时间段序号(从0开始)
     */
    private void setVolumeData(VolumeDao dataHelper, int week, int value, String start, String end, int progress, String sure_status) {

        VolumeEntity entity = new VolumeEntity();
        entity.week = String.valueOf(week);
        entity.section = String.valueOf(value);
        // Insert or update keyed by week and section, so writing the same section twice never adds
        // a second row.
        List<VolumeEntity> query = dataHelper.query(entity);
        VolumeEntity entity1 = getVolumeEntity(week, value, start, end, progress, sure_status);
        // update receives the key-only probe and the full new entity built above.
        if (query != null && query.size() > 0) {
            dataHelper.update(entity, entity1);
        } else {
            dataHelper.insert(entity1);
        }
        Log.e(TAG, "week: "+week+",section:"+value+",start:"+start+",end:"+end+",value:"+progress+",switchState:"+sure_status);

    }

    /**
     * Builds a full row; week, section and volume are stored as strings, matching how the rest of
     * the screen reads them back.
     */
    @NonNull
    private VolumeEntity getVolumeEntity(int week, int value, String start, String end, int progress, String sure_status) {
        VolumeEntity entity1 = new VolumeEntity();
        entity1.week = String.valueOf(week);
        entity1.section = String.valueOf(value);
        entity1.start = start;
        entity1.end = end;
        entity1.value = String.valueOf(progress);
        entity1.pSwitch = sure_status;
        return entity1;
    }


}
