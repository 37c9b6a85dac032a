/*
 * Runs a settings screen where the user picks one installed app, one input source, or none, as
 * either the boot-up app (type 1) or the protected app (any other type) held by the platform
 * manager. initViews must run first: it reads the current choice and builds one radio row per
 * entry. Choosing a row applies the setting for this screen's type, saves its display name in
 * shared preferences and posts a ChooseEvent on EventBus. It then opens a dialog that can apply
 * the same choice to the other setting before the activity finishes.
 */
package com.jaldeza.system.setting.holder;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.utils.SharedPreferencesUtils;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.entity.AppEntity;
import com.jaldeza.system.setting.event.ChooseEvent;
import com.jaldeza.system.setting.utils.AppSettingUtils;
import com.jaldeza.system.setting.view.RadioView;
import com.jaldeza.system.setting.view.SettingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingAppViewHolder {

    /**
     * These values tag each AppEntity's category (third-party app, system app, input source).
     * Through the type field they also select the screen's mode: THIRD_TYPE means boot-up app and
     * SYSTEM_TYPE means protected app.
     */
    private final static int THIRD_TYPE = 1;
    private final static int SYSTEM_TYPE = 2;
    private final static int PASSAGEWAY_TYPE = 3;
    private static final String TAG = "SettingAppViewHolder";
    private LinearLayout mRadioGroup;
    private List<AppEntity> mAppEntityList;
    private Activity mContext;
    private int type;  // 1为开机启动 ，2为应用保护
    /**
     * Package or source name currently set on the platform; when it is empty, the none button
     * starts checked.
     */
    private String choosePackageName;
    private String chooseName;

    public SettingAppViewHolder(Activity activity, int type) {
        mContext = activity;
        this.type = type;
    }

    /**
     * Must run after the activity's layout is set, since it looks views up by id. The list is
     * created here because createSelectButton appends to it.
     */
    public void initViews() {
        RelativeLayout mBack = (RelativeLayout) mContext.findViewById(R.id.setting_title);
        mRadioGroup = (LinearLayout) mContext.findViewById(R.id.linearlayout_set_app);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        TextView title = (TextView) mContext.findViewById(R.id.set_main_title);
        TextView summary = (TextView) mContext.findViewById(R.id.set_main_title_summary);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.title_text_size));
        summary.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.normal_text_size));

        if (type==THIRD_TYPE){
            title.setText(mContext.getResources().getString(R.string.set_power_on));
            summary.setVisibility(View.GONE);
            // Each mode reads its own stored name and its own platform value, so the two screens
            // keep separate selections.
            chooseName = new SharedPreferencesUtils(mContext).getString("powerSettingName");
            choosePackageName = PlatformInterfaceManager.getInstance().getBootUpAppPackageName();
        }else {
            title.setText(mContext.getResources().getString(R.string.app_protect));
            summary.setText(mContext.getResources().getString(R.string.application_protect_set_title_summary));
            chooseName = new SharedPreferencesUtils(mContext).getString("appSettingName");
            choosePackageName = PlatformInterfaceManager.getInstance().getProtectedAppPackageName();
        }
        Log.e(TAG, chooseName + "  choosePackageName: " + choosePackageName);

        mAppEntityList = new ArrayList<>();
        // runOnUiThread runs the builder at once when already on the UI thread and posts it
        // otherwise, since views must be created on that thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createSelectButton();
            }
        });
    }

    /**
     * 动态生成单选按钮
     */
    private void createSelectButton() {
        /* 动态生成单选按钮,并且绑定一个监听器 */
        RadioView mPowerOnOffBtn = new RadioView(mContext, null);
        // The none row carries a null entity, and both listener arguments are this same view.
        // Choosing it unchecks and then rechecks itself, and it clears the setting.
        mPowerOnOffBtn.setAppEntity(null);
        ((LinearLayout) mContext.findViewById(R.id.linearlayout_set_none)).addView(mPowerOnOffBtn);
        mPowerOnOffBtn.setOnRightEnterListener(onRightEnterListener(mPowerOnOffBtn, mPowerOnOffBtn));
        if (TextUtils.isEmpty(choosePackageName)){
            mPowerOnOffBtn.setChecked(true);
        }

        PackageManager pm = mContext.getPackageManager(); //获得PackageManager对象
        // Entries are appended in this order: third-party apps, then input sources, then system
        // apps.
        List<ResolveInfo> thirdResolveInfoList = AppSettingUtils.getAllApps(mContext);
        //获取所有系统应用程序
        List<ResolveInfo> systemApps = AppSettingUtils.getAllSystemApps(mContext);
        for (ResolveInfo solveInfo:thirdResolveInfoList){
            setResolveInfoList(pm,solveInfo,THIRD_TYPE);
        }
        obtainSourceList();

        for (ResolveInfo solveInfo:systemApps){
            setResolveInfoList(pm,solveInfo,SYSTEM_TYPE);
        }
        /**
         com.harison.adver  -- 换到第一位
         com.jaldeza.system.settings  -- 换到第二位
         com.jaldeza.xbh.xbhlauncher.presentation
         */
        for (int i=0 ; i<mAppEntityList.size() ; i++){
            // Each swap pulls a matching package into a fixed slot and moves the entry that held
            // that slot to index i. The loop then moves past i, so the displaced entry is not
            // checked again. The first package is matched with contains, the other two with
            // equals.
            if (mAppEntityList.get(i).getAppPackage().contains("com.harison.adver")){
                Collections.swap(mAppEntityList,i,0);
            }else if (mAppEntityList.get(i).getAppPackage().equals("com.jaldeza.system.settings")){
                Collections.swap(mAppEntityList,i,1);
            }else if (mAppEntityList.get(i).getAppPackage().equals("com.jaldeza.xbh.xbhlauncher.presentation")){
                Collections.swap(mAppEntityList,i,2);
            }
        }
        LinearLayout ll_systemApp = new LinearLayout(mContext);
        LinearLayout ll_passage = new LinearLayout(mContext);
        // Both group containers share one params object. The topMargin of 20 is in pixels, as
        // LayoutParams margins are.
        LinearLayout.LayoutParams params_systemId = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params_systemId.topMargin = 20;
        ll_systemApp.setOrientation(LinearLayout.VERTICAL);
        ll_passage.setOrientation(LinearLayout.VERTICAL);
        ll_systemApp.setLayoutParams(params_systemId);
        ll_passage.setLayoutParams(params_systemId);
        for (int i=0 ; i<mAppEntityList.size() ; i++) {
            Log.e(TAG, mAppEntityList.get(i).getAppName() + " createSelectButton: " + mAppEntityList.get(i).getAppPackage());
            RadioView mRadioView = new RadioView(mContext, null);
            mRadioView.setAppEntity(mAppEntityList.get(i));
            // System apps go into their own group unless they are one of the three pinned
            // packages, which stay in the main list beside third-party apps. Source entries go
            // into the source group.
            if (mAppEntityList.get(i).getType()== SYSTEM_TYPE
                    && !mAppEntityList.get(i).getAppPackage().contains("com.harison.adver")
                    && !mAppEntityList.get(i).getAppPackage().contains("com.jaldeza.system.settings")
                    && !mAppEntityList.get(i).getAppPackage().contains("com.jaldeza.xbh.xbhlauncher.presentation")){
                ll_systemApp.addView(mRadioView);
            }else if (mAppEntityList.get(i).getType()==PASSAGEWAY_TYPE){  //通道类
                ll_passage.addView(mRadioView);
            }else {
                mRadioGroup.addView(mRadioView);
            }
            mRadioView.setOnRightEnterListener(onRightEnterListener(mPowerOnOffBtn,mRadioView));
            // For "HDMI1" or "VGA1" the row's name is compared, otherwise its package. Source rows
            // hold the same upper-cased text in both, e.g. a platform source "hdmi1" becomes
            // "HDMI1", so either comparison finds it.
            if (!TextUtils.isEmpty(choosePackageName)){
                if ("HDMI1".equals(choosePackageName) || "VGA1".equals(choosePackageName)){
                    if (mAppEntityList.get(i).getAppName().equals(choosePackageName)){
                        mRadioView.setChecked(true);
                    }
                }else {
                    if (mAppEntityList.get(i).getAppPackage().equals(choosePackageName)){
                        mRadioView.setChecked(true);
                    }
                }
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = 20;
        // The groups are appended after the main list's rows, so the screen shows the main list,
        // then sources, then system apps.
        mRadioGroup.addView(ll_passage,params);
        mRadioGroup.addView(ll_systemApp,params);
    }

    private void obtainSourceList() {
        // 通道设置
        List<String> allSourceList = PlatformInterfaceManager.getInstance().getAllSourceList();
        if (allSourceList == null){return;}
        for (String source: allSourceList){
            AppEntity ae = new AppEntity();
            ae.setAppName(source.toUpperCase());
            ae.setAppPackage(source.toUpperCase());
            ae.setType(3);
            mAppEntityList.add(ae);
        }
    }

    private RadioView.OnEnterListener onEnterListener(final RadioView mPowerOnOffBtn,
                                                      final RadioView mRadioView) {
        return new RadioView.OnEnterListener() {
            @Override
            public void enter(AppEntity mEntity) {
                setOnChooseCallBack(mEntity, mPowerOnOffBtn, mRadioView);
            }
        };
    }

    /**
     * Ties the none button to the row, so setOnChooseCallBack can uncheck the first and check the
     * second when the row reports a choice.
     */
    private RadioView.OnRightEnterListener onRightEnterListener(final RadioView mPowerOnOffBtn,
                                                      final RadioView mRadioView) {
        return new RadioView.OnRightEnterListener() {
            @Override
            public void enter(AppEntity mEntity) {
                setOnChooseCallBack(mEntity, mPowerOnOffBtn, mRadioView);
            }
        };
    }

    private void setOnChooseCallBack(final AppEntity mEntity,final RadioView mPowerOnOffBtn,
                                     final RadioView mRadioView){
        // Stays empty when the entity is null, so clearing stores an empty name.
        String finalSettingName = "";
        mPowerOnOffBtn.setChecked(false);
        mRadioView.setChecked(true);
        if(mEntity != null){
            // Saved name is "<label>_<package>", e.g. a label "Settings" with package
            // com.jaldeza.system.settings gives "Settings_com.jaldeza.system.settings".
            finalSettingName = mEntity.getAppName()+"_"+mEntity.getAppPackage();
            // The setting for this screen's mode is applied before the dialog, so it holds even if
            // the dialog is declined.
            changeSetting(mEntity,finalSettingName);
            setSettingDialog(mEntity,finalSettingName);
        }else {
            changeSetting(null,"");
            setSettingDialog(null,"");
        }
        Log.e(TAG, "setOnChooseCallBack: "+finalSettingName );
    }

    /**
     * Type 1 sets the boot-up app and type 2 the protected app; any other type only writes
     * CurSourceId. CurSourceId is reset to "0" after every choice, clearing included.
     */
    private void changeSetting(AppEntity mEntity,String finalSettingName){
        if (type==THIRD_TYPE){
            setPowerSetting(mEntity,finalSettingName);
        }else if (type==SYSTEM_TYPE){
            setAppSetting(mEntity,finalSettingName);
        }
        SharedPreferencesUtils utils = new SharedPreferencesUtils(mContext);
        utils.put("CurSourceId", "0");
    }

    /**
     * The dialog offers the opposite setting: on the boot-up screen, confirming also sets the
     * protected app, and on other screens it sets the boot-up app. Either answer finishes the
     * activity.
     */
    private void setSettingDialog(final AppEntity mEntity,final String finalSettingName){
        String title = mContext.getResources().getString(R.string.app_power_on);
        if (type==THIRD_TYPE){
            title = mContext.getResources().getString(R.string.app_guardian);
        }
        SettingDialog dialog = new SettingDialog(mContext, R.style.mdialog, title, new SettingDialog.OncloseListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if(isConfirm){
                    if (type==THIRD_TYPE){
                        setAppSetting(mEntity,finalSettingName);
                    }else {
                        setPowerSetting(mEntity,finalSettingName);
                    }
                }
                mContext.finish();
            }
        });
        dialog.show();
    }

    /**
     * With an entity, the platform gets its package and the event carries the preference key. With
     * null, the boot-up app is set to an empty string and the event carries "1" instead.
     */
    private void setPowerSetting(AppEntity mEntity,String finalSettingName){
        if(mEntity != null){
            PlatformInterfaceManager.getInstance().setBootUpApp(mEntity.getAppPackage());
            new SharedPreferencesUtils(mContext).putString("powerSettingName",finalSettingName);
            EventBus.getDefault().post(new ChooseEvent("powerSettingName"));
        }else {
            PlatformInterfaceManager.getInstance().setBootUpApp("");
            new SharedPreferencesUtils(mContext).putString("powerSettingName",finalSettingName);
            EventBus.getDefault().post(new ChooseEvent(String.valueOf(1)));
        }
    }

    /**
     * Mirrors setPowerSetting for the protected app, passing "30" as the second argument. Clearing
     * passes empty strings for both arguments and posts "2".
     */
    private void setAppSetting(AppEntity mEntity,String finalSettingName){
        if (mEntity != null) {
            Log.e(TAG, mEntity.getAppPackage() + ",setAppSetting: 30");
            PlatformInterfaceManager.getInstance().setProtectedApp(mEntity.getAppPackage(), "30");
            new SharedPreferencesUtils(mContext).putString("appSettingName",finalSettingName);
            EventBus.getDefault().post(new ChooseEvent("appSettingName"));
        } else {
            PlatformInterfaceManager.getInstance().setProtectedApp("", "");
            new SharedPreferencesUtils(mContext).putString("appSettingName",finalSettingName);
            EventBus.getDefault().post(new ChooseEvent(String.valueOf(2)));
        }
    }

    /**
     * The type parameter shadows the field and tags the entity's category, not the screen's mode.
     * The label comes from loadLabel and the package from the resolved activity's info.
     */
    private void setResolveInfoList(PackageManager pm,ResolveInfo solveInfo,int type){
        AppEntity ae = new AppEntity();
        ae.setAppName(String.valueOf(solveInfo.loadLabel(pm)));
        ae.setType(type);
        ae.setAppPackage(solveInfo.activityInfo.packageName);
        mAppEntityList.add(ae);
    }
}
