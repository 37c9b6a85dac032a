/*
 * Shows a screen of device facts as rows, each with a title on the left and a value on the right,
 * built at runtime inside a vertical container. onCreate sets the layout and calls initViews,
 * which finds the views, makes the title bar close the screen and calls showAboutInfo.
 * showAboutInfo gathers values from global settings, system properties and the platform manager
 * and passes each one to addInfoItem, which builds and appends a row. The device-name row also
 * counts quick taps in two fields that persist across clicks, and after ten taps, each within a
 * second of the one before, it runs a shell command that starts a factory menu service.
 */
package com.jaldeza.system.about;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.about.utils.PackageInfoUtils;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.base.utils.FlavorUtils;
import com.jaldeza.system.base.utils.ScreenUtils;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.ShellUtils;

public class AboutActivity extends SettingBaseActivity {
    /**
     * Shell command run by the device-name tap counter; it asks the activity manager to start a
     * service with an extra that names the menu to open.
     */
    private static final String OPEN_FACTORY = "am startservice -n com.talrarex.factory.menu/.app" +
            ".TvMenuWindowManagerService -e com.talrarex.factory.menu.commmand com.talrarex.factory.menu" +
            ".commmand.factory_menu";
    private LinearLayout mAboutInfoLL;
    private TextView mAboutInfoTv;
    /**
     * The most milliseconds allowed between taps on the device-name row before the count restarts.
     */
    private final int CLICK_INTERVAL_TIME=1000;
    /**
     * Time of the last counted tap, set when the activity object is constructed and moved forward
     * by each tap that keeps or restarts the count.
     */
    private long firstTime=System.currentTimeMillis();
    private int clickNum=0;
    /**
     * Number of quick taps that runs OPEN_FACTORY.
     */
    private final  int CLICK_SUM=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about_ui_layout);
        // Must come after setContentView, because findViewById needs the inflated layout.
        initViews();
    }

    private void initViews() {
        mAboutInfoTv = (TextView) findViewById(R.id.about_info);
        mAboutInfoLL = (LinearLayout) findViewById(R.id.about_info_layout);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.relativelayout_title);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Rows are added only once, when the views are first set up.
        showAboutInfo();
    }

    /**
     * Adds rows to mAboutInfoLL in a fixed order, and the order sets their looks: device name with
     * the top background, then middle rows, then software version with the bottom background. An
     * exception stops the rest of the rows and is only printed, so rows already added stay on
     * screen.
     */
    public void showAboutInfo() {
        try {
            // The row container is shown and the fallback text view is hidden.
            mAboutInfoLL.setVisibility(View.VISIBLE);
            mAboutInfoTv.setVisibility(View.GONE);
            String string = Settings.Global.getString(AboutActivity.this.getContentResolver(),
                    "device_name");
            // The device-name row is added only when the global setting exists, so the list can
            // start with the MAC row instead.
            if (string != null) addInfoItem(R.string.about_dev_name,string,
                    R.drawable.top_item_bg);
            // The chip type defaults to empty, which leaves the second line of the device ID with
            // only the suffix.
            String chiptype = SystemProperties.get("ro.product.chip.type", "");
            String devid = "";
            if("3.3.231109.98412dc.231121.R".matches("null"))
                devid = " "+getResources().getString(R.string.app_name)+" \n"+chiptype;
            else
                devid = " "+getResources().getString(R.string.app_name)+" \n"+chiptype+"_3.3.231109.98412dc.231121.R";
            // The customer model property is used both on the compile line and as the software
            // version below.
            String version = PackageInfoUtils.getProperty("ro.product.customer.model", "");
            String osversion = PackageInfoUtils.getProperty("ro.build.user", "");
            String date = PackageInfoUtils.getProperty("ro.build.date.ver", "");
            String mac = PlatformInterfaceManager.getInstance().getMacAddress();
            String resolution = PlatformInterfaceManager.getInstance().getPanelResolution();
            if (TextUtils.equals("xbhMw3", "jijunH352B")){
                //特殊处理1200屏的分辨率
                resolution="1920x1200";
            }
            addInfoItem(R.string.about_wired_mac_address, mac, R.drawable.middle_item_bg);
            addInfoItem(R.string.about_screen_resolution, resolution, R.drawable.middle_item_bg);
            addInfoItem(R.string.about_dev_id, devid, R.drawable.middle_item_bg);
            // ro.build.date.ver of at least 8 characters is split after its first 8. For example,
            // "ABCDEFGH12" becomes "ABCDEFGH.12". A shorter value is shown whole.
            addInfoItem(R.string.about_compile_version, version + "\n" + "." + osversion + "." +
                    (date.length() >= 8 ? (date.substring(0,8)) + "." + (date.substring(8,date.length())) : date), R.drawable
                    .middle_item_bg);
            // Shows the platform release string, for example "Android 11".
            addInfoItem(R.string.about_system_version, "Android " + Build.VERSION.RELEASE, R
                    .drawable.middle_item_bg);
            if (version != null) {
                // On one build flavor the last row shows ro.product.version instead of the model;
                // on every other flavor it shows the model.
                if (FlavorUtils.isIiyama()){
                    version = PackageInfoUtils.getProperty("ro.product.version", "");
                    addInfoItem(R.string.about_software_version, version, R.drawable.xml_bottom_item_bg);
                }else{
                    addInfoItem(R.string.about_software_version, version, R.drawable.xml_bottom_item_bg);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNoAboutInfo() {
        mAboutInfoTv.setVisibility(View.VISIBLE);
        mAboutInfoTv.setText(getString(R.string.about_no_info));
    }

    /**
     * Builds one row: a RelativeLayout with background res holds the title text, pinned left, and
     * the value text, pinned right, both centred vertically. The row is appended to mAboutInfoLL
     * with a height of select_btn_height. Its width is half the screen width in landscape, or
     * three quarters of it in portrait.
     */
    private void addInfoItem(int titleId, String value, int res) {
        ScreenUtils.getScreenDensity(AboutActivity.this);

        int itemHeight = (int) getResources().getDimension(R.dimen.select_btn_height);
        Log.e("TAG---", "addInfoItem: --itemHeight--" + itemHeight);
        // Worked example: a screen 1920 pixels wide gives 960. In portrait a screen 1080 wide
        // gives 1080/4*3 = 810; the division comes first, so the result rounds down to a multiple
        // of 3.
        int itemWidth = ScreenUtils.getScreenWidth(AboutActivity.this) / 2;

        int width = ScreenUtils.getScreenWidth(AboutActivity.this);
        int height = ScreenUtils.getScreenHeight(AboutActivity.this);
        if (width < height) {
            itemWidth = ScreenUtils.getScreenWidth(AboutActivity.this) / 4 * 3;
        }

        RelativeLayout rLayout = new RelativeLayout(AboutActivity.this);
        // res picks the top, middle or bottom background for the row.
        rLayout.setBackground(getResources().getDrawable(res));

        TextView txtTitle = new TextView(AboutActivity.this);
        txtTitle.setText(getString(titleId));

        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is not
        // scaled by density a second time.
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen
                .normal_text_size));
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        rParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rLayout.addView(txtTitle, rParams);

        TextView txtvalue = new TextView(AboutActivity.this);
        txtvalue.setText(value);

        txtvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen
                .normal_text_size));
        RelativeLayout.LayoutParams rParams2 = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rLayout.addView(txtvalue, rParams2);

        // Each row is itemWidth by itemHeight pixels.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(itemWidth, itemHeight);

        params.gravity = Gravity.CENTER_VERTICAL;
        // Only the device-name row gets the tap counter.
        if (titleId==R.string.about_dev_name){//连点10次设备名打开工厂菜单
            rLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickNum++;
                    long curTime=System.currentTimeMillis();
                    Log.e("-----","onClick: "+clickNum +" ,time: "+ (curTime - firstTime));
                    // A gap of a second or more restarts the count at this tap.
                    if (curTime - firstTime >= CLICK_INTERVAL_TIME){
                        clickNum=1;
                        firstTime=curTime;
                    }else{
                        // On the tenth quick tap the count resets to zero and the command runs.
                        if (clickNum >= CLICK_SUM){
                            clickNum=0;
                            ShellUtils.execCommand(OPEN_FACTORY,false);
                        }else{
                            // The timestamp moves with each quick tap, so the one-second limit
                            // applies between consecutive taps rather than to the whole run; for
                            // example, taps at 0, 900 and 1800 ms all count.
                            firstTime=curTime;
                        }
                    }
                }
            });
        }
        mAboutInfoLL.addView(rLayout, params);
    }
}
