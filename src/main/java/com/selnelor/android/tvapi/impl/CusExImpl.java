/*
 * Turns calls on one lazily created, shared object into numbered commands for a lower-level
 * service, covering stored strings, colour-temperature tables, panel wiring, audio settings, GPIO
 * and I2C access, input switching and real-time-clock values. Nearly every method builds an int
 * command id as a fixed base plus an offset. It writes that id and its arguments into an
 * android.os.Parcel and passes it to HitvManager, either through invoke or through the manager's
 * excuteCommandSet/excuteCommandGet shortcuts. Where there is a result, it is read back from the
 * reply Parcel in the same positional order the service filled it. Text travels through two
 * private helpers as a length followed by one int per byte. Three methods go to JNI instead.
 * Callers get an int status, where 0 is HI_SUCCESS, or a decoded value.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.CusRtcTime;
import com.selnelor.android.tvapi.vo.VolumeCurve;

import java.util.Calendar;

/**
 * Singleton facade over the manager. Every method either goes through HitvManager.getInstance()
 * per call or through the private string helpers, and all state beyond the instance and context
 * handle lives on the other side of invoke.
 */
public class CusExImpl extends CusEx {

    /**
     * Log tag for the length-mismatch error reported by cus_set_volume_curve_value.
     */
    private static final String TAG = "CusExImpl";
    /**
     * Status values matched against invoke results. 0 is treated as success when deciding whether
     * to read the reply, and -1 is returned by the local input checks.
     */
    private static final int HI_SUCCESS = 0;
    private static final int HI_FAILURE = -1;

    /**
     * Holds the single instance. It stays null until the first getInstance call and is never reset
     * afterwards.
     */
    private static CusExImpl CusExImplInstance = null;
    private static final boolean DEBUG = false;

    /**
     * Native context handle copied from the manager once at construction. Later changes on the
     * manager side are not re-read here.
     */
    private int mNativeContext;

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test stops a second thread that waited on the lock from building another instance
     * after the first one finished.
     */
    public static CusExImpl getInstance() {
        if (CusExImplInstance == null) {
            synchronized(CusExImpl.class) {
                if (CusExImplInstance == null)
                    CusExImplInstance = new CusExImpl();
            }
        }
        return CusExImplInstance;
    }

    /**
     * Private, so getInstance is the only way to build this class. HitvManager must already be
     * usable, because its native context is read here.
     */
    private CusExImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * Sends a string command. The text is encoded with the platform default charset (UTF-8 on
     * Android), the byte count is written, and then each byte is written as its own int. A null
     * param throws NullPointerException from getBytes.
     */
    private int executeCommandCusSetStr(int cmdId, String param) {
        int ret;

        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(cmdId);

        // For example, "Ab" gives 2 bytes, so the request is cmdId, 2, 65, 98. An empty string
        // sends just cmdId and 0.
        byte[] TempByte = param.getBytes();

        Request.writeInt(TempByte.length);
        for (int i = 0; i < TempByte.length; i++) {
            // Masking with 0xff widens each signed byte to 0..255, so a byte of 0xC3 (-61 in Java)
            // goes out as 195 rather than -61.
            Request.writeInt(TempByte[i] & 0xff);
        }

        // The invoke status goes back to the caller unchanged, and the reply parcel is not read
        // for set commands.
        ret = HitvManager.getInstance().invoke(Request, Reply);

        // Both parcels return to the system pool only after invoke has consumed the request and
        // filled the reply. Neither may be touched after this point.
        Request.recycle();
        Reply.recycle();

        return ret;
    }

    /**
     * Fetches a string command. The reply is expected as a byte count followed by one int per
     * byte, and the bytes are decoded with the platform default charset. The method returns an
     * empty string when invoke reports -1.
     */
    private String executeCommandCusGetStr(int cmdId) {
        int ret;
        String ReplyString = "";

        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(cmdId);

        ret = HitvManager.getInstance().invoke(Request, Reply);
        // Only -1 skips parsing. Any other non-zero status still reads a length and bytes from the
        // reply.
        if (ret != -1) {
            int length = Reply.readInt();
            byte[] TempByte = new byte[length];
            for (int i = 0; i < length; i++) {
                // The (byte) cast keeps the low 8 bits, which undoes the sender's 0..255 widening.
                // For example, 195 becomes (byte) -61, the original UTF-8 byte, before decoding.
                TempByte[i] = (byte) Reply.readInt();
            }

            // Decodes exactly length bytes. Multi-byte characters therefore survive as long as
            // every byte was sent.
            ReplyString = new String(TempByte, 0, length);
        }

        Request.recycle();
        Reply.recycle();

        return ReplyString;
    }

    /**
     * Command ids are a base plus a fixed offset. For example, SET_BARCODE is 61696 + 3 = 61699
     * and GET_BARCODE is 61700. The receiver dispatches on these exact numbers, so offsets must
     * not be renumbered. More ids are declared beside the methods that use them further down.
     */
    private static final int CMD_CUSTOMER_START = 61696;
    private static final int CMD_ID_EX_CUS_SET_XXX            = CMD_CUSTOMER_START + 1;
    private static final int CMD_ID_EX_CUS_GET_XXX            = CMD_CUSTOMER_START + 2;
    private static final int CMD_ID_EX_CUS_SET_BARCODE        = CMD_CUSTOMER_START + 3;
    private static final int CMD_ID_EX_CUS_GET_BARCODE        = CMD_CUSTOMER_START + 4;
    private static final int CMD_ID_EX_CUS_SET_DEVICE_ID      = CMD_CUSTOMER_START + 5;
    private static final int CMD_ID_EX_CUS_GET_DEVICE_ID      = CMD_CUSTOMER_START + 6;
    private static final int CMD_ID_EX_CUS_SET_SN_CODE        = CMD_CUSTOMER_START + 7;
    private static final int CMD_ID_EX_CUS_GET_SN_CODE        = CMD_CUSTOMER_START + 8;
    private static final int CMD_ID_EX_CUS_SET_STB_VERSION    = CMD_CUSTOMER_START + 9;
    private static final int CMD_ID_EX_CUS_GET_STB_VERSION    = CMD_CUSTOMER_START + 10;
    private static final int CMD_ID_EX_CUS_SET_MEMC_VERSION   = CMD_CUSTOMER_START + 11;
    private static final int CMD_ID_EX_CUS_GET_MEMC_VERSION   = CMD_CUSTOMER_START + 12;
    private static final int CMD_ID_EX_CUS_SET_PROJECT_ID     = CMD_CUSTOMER_START + 13;
    private static final int CMD_ID_EX_CUS_GET_PROJECT_ID     = CMD_CUSTOMER_START + 14;
    private static final int CMD_ID_EX_CUS_SET_BOOT_VERSION   = CMD_CUSTOMER_START + 15;
    private static final int CMD_ID_EX_CUS_GET_BOOT_VERSION   = CMD_CUSTOMER_START + 16;
    private static final int CMD_ID_EX_CUS_GET_COLORTMEP      = CMD_CUSTOMER_START + 21;
    private static final int CMD_ID_EX_CUS_SET_TCL_COLORTMEP_INIT      = CMD_CUSTOMER_START + 23;
    private static final int CMD_ID_EX_CUS_GET_TCL_COLORTMEP = CMD_CUSTOMER_START + 24;
    private static final int CMD_ID_EX_CUS_SAVE_TCL_COLORTMEP      = CMD_CUSTOMER_START + 25;
    private static final int CMD_ID_EX_CUS_SET_TCL_COLORTMEP      = CMD_CUSTOMER_START + 26;
    private static final int CMD_ID_EX_CUS_SET_TCL_SERIAL_COLORTMEP = CMD_CUSTOMER_START + 27;
    private static final int CMD_ID_EX_CUS_GET_COMPILE_TIME = CMD_CUSTOMER_START + 28;
    private static final int CMD_ID_EX_CUS_SET_HDCP_KEY = CMD_CUSTOMER_START + 29;
    private static final int CMD_ID_EX_CUS_CHECK_RTC_FLAG  = CMD_CUSTOMER_START + 30;
    private static final int CMD_ID_EX_CUS_SET_REALTIMEONOFF  = CMD_CUSTOMER_START + 31;
    private static final int CMD_ID_EX_CUS_SET_REALTIMEVALUE  = CMD_CUSTOMER_START + 32;
    private static final int CMD_ID_EX_CUS_GET_REALTIEMVALUE  = CMD_CUSTOMER_START + 33;
    private static final int CMD_ID_EX_CUS_LED_ON         = CMD_CUSTOMER_START + 34;
    private static final int CMD_ID_EX_CUS_LED_OFF        = CMD_CUSTOMER_START + 35;
    private static final int CMD_ID_EX_CUS_GET_GPIO_IN    = CMD_CUSTOMER_START + 61;
    private static final int CMD_ID_EX_CUS_GET_PANEL_INFO = CMD_CUSTOMER_START + 64;
    private static final int CMD_ID_EX_CUS_GET_PC_MODE    = CMD_CUSTOMER_START + 71;
    private static final int CMD_ID_EX_CUS_GET_CUR_SOURCE = CMD_CUSTOMER_START + 85;

    private static final int CMD_ID_EX_CUS_GET_IIC_DATA = CMD_CUSTOMER_START + 146;
    private static final int CMD_ID_EX_CUS_GET_FRONT_HDMI_DET = CMD_CUSTOMER_START + 155;
    private static final int CMD_ID_EX_CUS_GET_GPIO_OUT = CMD_CUSTOMER_START + 158;
    private static final int CMD_ID_EX_CUS_GET_VOLUME_CURVE_VALUE = CMD_CUSTOMER_START + 164;
    private static final int CMD_ID_EX_CUS_GET_RTC_TIME = CMD_CUSTOMER_START + 167;

    /**
     * JNI entry points implemented in a native library. Unlike the rest of the class they bypass
     * the Parcel protocol.
     */
    public native int CusEx_setXxxNative(int deviceType);

    public native int CusEx_getXxxNative();

    public native int CusEx_getAgingTimeNative();

    /**
     * Forwards straight to the native setter and returns its int result.
     */
    public int cus_set_xxx(int deviceType) {
        return CusEx_setXxxNative(deviceType);
    }

    public int cus_get_xxx() {
        return CusEx_getXxxNative();
    }

    /**
     * The stored-string pairs below each use a set id at an odd offset and the matching get id at
     * the next even offset. All of them share the length-plus-bytes encoding of the private
     * helpers.
     */
    public int cus_set_barcode(String barcode) {
        return executeCommandCusSetStr(CMD_ID_EX_CUS_SET_BARCODE, barcode);
    }

    public String cus_get_barcode() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_BARCODE);
    }

    public int cus_set_device_id(String id) {
        return executeCommandCusSetStr(CMD_ID_EX_CUS_SET_DEVICE_ID, id);
    }

    public String cus_get_device_id() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_DEVICE_ID);
    }

    public int cus_set_sn_code(String sn_code) {
        return executeCommandCusSetStr(CMD_ID_EX_CUS_SET_SN_CODE, sn_code);
    }

    public String cus_get_sn_code() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_SN_CODE);
    }

    public int cus_set_stb_version(String stb_version) {
        return executeCommandCusSetStr(CMD_ID_EX_CUS_SET_STB_VERSION, stb_version);
    }

    public String cus_get_stb_version() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_STB_VERSION);
    }

    /**
     * Uses CMD_ID_EX_CUS_SET_FORCE_BACKLIGHT, which is declared near the end of the class as base
     * + 169. A method body may refer to a static final field declared later.
     */
    public int cus_set_force_backlight(int back) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_FORCE_BACKLIGHT, back);

    }

    public int cus_set_memc_version(String memc_version) {
        return executeCommandCusSetStr(CMD_ID_EX_CUS_SET_MEMC_VERSION, memc_version);
    }

    public String cus_get_memc_version() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_MEMC_VERSION);
    }

    /**
     * Unlike the other identity values, the project id is carried as a plain int through the
     * manager's set/get shortcuts rather than as a string.
     */
    public int cus_set_project_id(int project_id) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PROJECT_ID,
                project_id);

    }

    public int cus_get_project_id() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PROJECT_ID);
    }

    public int cus_set_boot_version(String boot_version) {
        return executeCommandCusSetStr(CMD_ID_EX_CUS_SET_BOOT_VERSION, boot_version);
    }

    public String cus_get_boot_version() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_BOOT_VERSION);
    }

    private final static int CMD_ID_EX_CUS_BURN_HDCP_KEY  = CMD_CUSTOMER_START + 18;
    /**
     * Sends a single int argument under the burn id and returns the manager's status.
     */
    public int cus_burn_hdcp_key(int time) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_BURN_HDCP_KEY, time);

    }

    private final static int CMD_ID_EX_CUS_SET_AUTO_CALIBRATION  = CMD_CUSTOMER_START + 19;
    /**
     * Parameterless command, so only the id reaches the service.
     */
    public int cus_set_auto_calibration() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AUTO_CALIBRATION);

    }

    private final static int CMD_ID_EX_CUS_SAVE_CALIBRATION  = CMD_CUSTOMER_START + 20;
    /**
     * Request layout: the id, then valiLen, then every element of cvsBuf. The number of ints sent
     * comes from cvsBuf.length, not valiLen. For example, a 10-element array with valiLen 4 sends
     * 1 + 1 + 10 ints, and the receiver decides how many of them to use.
     */
    public int cus_set_calibration(int[] cvsBuf, int valiLen) {
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SAVE_CALIBRATION);
        Request.writeInt(valiLen);

        int i = 0;
        for (i = 0; i < cvsBuf.length; i++) {
            Request.writeInt(cvsBuf[i]);
        }
        int ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();

        return ret;
    }

    /**
     * Returns null unless invoke returns exactly 0. In that case six ints are read as red, green
     * and blue gain, then red, green and blue offset, which is the same order cus_save_colortemp
     * writes them.
     */
    public ColorTempInfo cus_get_colortemp(int state, int source) {

        ColorTempInfo info = null;

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_GET_COLORTMEP);
        request.writeInt(state);
        request.writeInt(source);
        int ret = HitvManager.getInstance().invoke(request, reply);

        if (ret == 0) {
            info = new ColorTempInfo();

            // Each field is masked to its low 8 bits, so a reply of 300 is stored as 44 and -1 as
            // 255. The sibling getter at cus_get_tcl_colortemp keeps full ints instead.
            info.setrGain(reply.readInt()&0xff);
            info.setgGain(reply.readInt()&0xff);
            info.setbGain(reply.readInt()&0xff);
            info.setrOffset(reply.readInt()&0xff);
            info.setgOffset(reply.readInt()&0xff);
            info.setbOffset(reply.readInt()&0xff);
        }
        request.recycle();
        reply.recycle();

        return info;
    }

    private final static int CMD_ID_EX_CUS_SAVE_COLORTMEP  = CMD_CUSTOMER_START + 22;
    /**
     * Request layout: id, state, source, then the three gains and three offsets in the order
     * cus_get_colortemp reads them. A null info throws before invoke is reached.
     */
    public int cus_save_colortemp(int state, int source, ColorTempInfo info) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SAVE_COLORTMEP);
        Request.writeInt(state);
        Request.writeInt(source);

        Request.writeInt(info.getrGain());
        Request.writeInt(info.getgGain());
        Request.writeInt(info.getbGain());

        Request.writeInt(info.getrOffset());
        Request.writeInt(info.getgOffset());
        Request.writeInt(info.getbOffset());

        ret = HitvManager.getInstance().invoke(Request, Reply);

        Request.recycle();
        Reply.recycle();

        return ret;
    }

    /**
     * Parameterless init command for the colour-temperature family addressed by offsets 23 to 27.
     */
    public int cus_set_tcl_colortemp_init() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TCL_COLORTMEP_INIT);
    }

    /**
     * Same request and reply layout as cus_get_colortemp under its own id. The six values are
     * stored without masking, so negative or large numbers pass through unchanged. The method
     * returns null on any non-zero status.
     */
    public ColorTempInfo cus_get_tcl_colortemp(int stateMode, int source) {

        ColorTempInfo objColorTemInfo = null;

        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();

        pRequest.writeInt(CMD_ID_EX_CUS_GET_TCL_COLORTMEP);
        pRequest.writeInt(stateMode);
        pRequest.writeInt(source);
        int ret = HitvManager.getInstance().invoke(pRequest, pReply);

        if (ret == 0) {
            objColorTemInfo = new ColorTempInfo();

            objColorTemInfo.setrGain(pReply.readInt());
            objColorTemInfo.setgGain(pReply.readInt());
            objColorTemInfo.setbGain(pReply.readInt());
            objColorTemInfo.setrOffset(pReply.readInt());
            objColorTemInfo.setgOffset(pReply.readInt());
            objColorTemInfo.setbOffset(pReply.readInt());
        }
        pRequest.recycle();
        pReply.recycle();

        return objColorTemInfo;
    }

    /**
     * Same nine-int layout as cus_save_colortemp (id, state, source, three gains, three offsets),
     * sent under offset 25.
     */
    public int cus_save_tcl_colortemp(int state, int source, ColorTempInfo info) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SAVE_TCL_COLORTMEP);
        Request.writeInt(state);
        Request.writeInt(source);

        Request.writeInt(info.getrGain());
        Request.writeInt(info.getgGain());
        Request.writeInt(info.getbGain());

        Request.writeInt(info.getrOffset());
        Request.writeInt(info.getgOffset());
        Request.writeInt(info.getbOffset());

        ret = HitvManager.getInstance().invoke(Request, Reply);

        Request.recycle();
        Reply.recycle();

        return ret;
    }

    /**
     * Byte-for-byte the same request as cus_save_tcl_colortemp except for the id at offset 26. The
     * receiver decides how the two differ.
     */
    public int cus_set_tcl_colortemp(int state, int source, ColorTempInfo info) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_TCL_COLORTMEP);
        Request.writeInt(state);
        Request.writeInt(source);

        Request.writeInt(info.getrGain());
        Request.writeInt(info.getgGain());
        Request.writeInt(info.getbGain());

        Request.writeInt(info.getrOffset());
        Request.writeInt(info.getgOffset());
        Request.writeInt(info.getbOffset());

        ret = HitvManager.getInstance().invoke(Request, Reply);

        Request.recycle();
        Reply.recycle();

        return ret;
    }

    /**
     * Sends state and source followed by two raw ints, not a full ColorTempInfo, and returns the
     * invoke status.
     */
    public int cus_set_tcl_serial_colortemp(int stateMode, int source, int objTempInfo1, int objTempInfo2) {
        int i32Ret = HI_SUCCESS;
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();
        pRequest.writeInt(CMD_ID_EX_CUS_SET_TCL_SERIAL_COLORTMEP);
        pRequest.writeInt(stateMode);
        pRequest.writeInt(source);

        pRequest.writeInt(objTempInfo1);
        pRequest.writeInt(objTempInfo2);

        i32Ret = HitvManager.getInstance().invoke(pRequest, pReply);
        pRequest.recycle();
        pReply.recycle();

        return i32Ret;
    }

    /**
     * Read through the byte-per-int string helper, so an empty string comes back when invoke
     * returns -1.
     */
    public String cus_get_compile_time() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_COMPILE_TIME);
    }

    /**
     * Accepts only hdcpKeyLength 320 or 864, and key must hold at least that many bytes. Anything
     * else returns HI_FAILURE without calling invoke.
     */
    public int cus_set_hdcp_key(byte[] key, int hdcpKeyLength) {
         int ret = HI_SUCCESS;
         Parcel Request = Parcel.obtain();
         Parcel Reply = Parcel.obtain();
         Request.writeInt(CMD_ID_EX_CUS_SET_HDCP_KEY);

         if ((key.length >= hdcpKeyLength) && ((hdcpKeyLength == 320) || (hdcpKeyLength == 864))) {
             Request.writeInt(hdcpKeyLength);
             // Only the first hdcpKeyLength bytes are sent. A 400-byte array with length 320
             // transmits 320 ints, each masked to 0..255 as in executeCommandCusSetStr.
             for (int i = 0; i < hdcpKeyLength; i++) {
                 Request.writeInt(key[i] & 0xff);
             }

            ret = HitvManager.getInstance().invoke(Request, Reply);

            Request.recycle();
            Reply.recycle();
            return ret;
         } else {
             return HI_FAILURE;
         }
    }

    /**
     * Returns the manager's get result directly, so the flag value and any error code share one
     * int.
     */
    public int cus_check_rtc_flag() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_CHECK_RTC_FLAG);
    }

    public int cus_set_RealTimeOnOff(int value) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_REALTIMEONOFF, value);
    }

    /**
     * Seven fields are written in a fixed order: year, month, date, week, hour, minute, second.
     * cus_get_RealTimeValue reads them back in the same order, so the two must change together.
     */
    public int cus_set_RealTimeValue(CusRtcTime rtc) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();

        Request.writeInt(CMD_ID_EX_CUS_SET_REALTIMEVALUE);
        Request.writeInt((int) rtc.getRtcYear());
        Request.writeInt((int) rtc.getRtcMonth());
        Request.writeInt((int) rtc.getRtcDate());
        Request.writeInt((int) rtc.getRtcWeek());
        Request.writeInt((int) rtc.getRtcHour());
        Request.writeInt((int) rtc.getRtcMinute());
        Request.writeInt((int) rtc.getRtcSec());
        ret = HitvManager.getInstance().invoke(Request, Reply);

        Request.recycle();
        Reply.recycle();

        return ret;
    }

    /**
     * Fills the caller's CusRtcTime in place, in the same seven-field order the setter writes. On
     * a non-zero status the object is left untouched and only the status tells the caller nothing
     * was read.
     */
    public int cus_get_RealTimeValue(CusRtcTime rtc) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();

        Request.writeInt(CMD_ID_EX_CUS_GET_REALTIEMVALUE);
        ret = HitvManager.getInstance().invoke(Request, Reply);

        if (ret == HI_SUCCESS) {
            rtc.setRtcYear(Reply.readInt());
            rtc.setRtcMonth(Reply.readInt());
            rtc.setRtcDate(Reply.readInt());
            rtc.setRtcWeek(Reply.readInt());
            rtc.setRtcHour(Reply.readInt());
            rtc.setRtcMinute(Reply.readInt());
            rtc.setRtcSec(Reply.readInt());
        }
        Request.recycle();
        Reply.recycle();

        return ret;
    }

    /**
     * LED commands carry no arguments and return the manager's set status.
     */
    public int cus_led_on() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_LED_ON);
    }

    public int cus_led_off() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_LED_OFF);
    }

    private final static int CMD_ID_EX_CUS_LED_R_ON         = CMD_CUSTOMER_START + 62;
    private final static int CMD_ID_EX_CUS_LED_R_OFF        = CMD_CUSTOMER_START + 63;
    /**
     * Parameterless on/off pair at offsets 62 and 63, declared here rather than in the block at
     * the top.
     */
    public int cus_led_r_on() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_LED_R_ON);
    }

    public int cus_led_r_off() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_LED_R_OFF);
    }
    private final static int CMD_ID_EX_CUS_SET_LVDS_SWAP_PORT_NO_SAVE  = CMD_CUSTOMER_START + 80;
    /**
     * Same one-int request as cus_set_lvds_swap_port but under offset 80 instead of 36. The
     * receiver treats the two ids differently.
     */
    public int cus_set_lvds_swap_port_no_save(int lvdsswapport) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_LVDS_SWAP_PORT_NO_SAVE);
        Request.writeInt(lvdsswapport);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();

        return ret;
    }

    private final static int CMD_ID_EX_CUS_SET_LVDS_SWAP_PORT  = CMD_CUSTOMER_START + 36;
    public int cus_set_lvds_swap_port(int lvdsswapport) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_LVDS_SWAP_PORT);
        Request.writeInt(lvdsswapport);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();

        return ret;
    }

    private final static int CMD_ID_EX_CUS_GET_LVDS_SWAP_PORT  = CMD_CUSTOMER_START + 37;
    /**
     * Returns the value read from the reply, or 0 when invoke fails. A failure cannot be told
     * apart from a stored 0.
     */
    public int cus_get_lvds_swap_port() {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        int map = 0;
        Request.writeInt(CMD_ID_EX_CUS_GET_LVDS_SWAP_PORT);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        if (ret == HI_SUCCESS) {
            map = Reply.readInt();
        }
        Request.recycle();
        Reply.recycle();
        return map;
    }

    private final static int CMD_ID_EX_CUS_SET_LVDS_MAP_NO_SAVE  = CMD_CUSTOMER_START + 81;
    /**
     * One-int request under offset 81, paired with cus_set_lvds_map at offset 38, which has the
     * same layout.
     */
    public int cus_set_lvds_map_no_save(int lvdsmap) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_LVDS_MAP_NO_SAVE);
        Request.writeInt(lvdsmap);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();

        return ret;
    }

    private final static int CMD_ID_EX_CUS_SET_LVDS_MAP  = CMD_CUSTOMER_START + 38;

    public int cus_set_lvds_map(int lvdsmap) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_LVDS_MAP);
        Request.writeInt(lvdsmap);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();

        return ret;
    }

    private final static int CMD_ID_EX_CUS_GET_LVDS_MAP  = CMD_CUSTOMER_START + 39;

    /**
     * Reads one int on success, otherwise returns the preset 0, as cus_get_lvds_swap_port does.
     */
    public int cus_get_lvds_map() {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_GET_LVDS_MAP);
        int map = 0;
        ret = HitvManager.getInstance().invoke(Request, Reply);
        if (ret == HI_SUCCESS) {
            map = Reply.readInt();
        }
        Request.recycle();
        Reply.recycle();
        return map;
    }

    private final static int CMD_ID_EX_CUS_SET_FLIP_TYPE_SAVE  = CMD_CUSTOMER_START + 40;

    /**
     * Writes the flip type as one int after the id and returns the invoke status.
     */
    public int cus_set_flip_type_save(int fliptype) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_FLIP_TYPE_SAVE);
        Request.writeInt(fliptype);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();
        return ret;
    }

    private final static int CMD_ID_EX_CUS_GET_FLIP_TYPE_SAVE  = CMD_CUSTOMER_START + 41;

    /**
     * Returns the reply int on success, or 0 when the call fails.
     */
    public int cus_get_flip_type_save() {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_GET_FLIP_TYPE_SAVE);
        int type = 0;
        ret = HitvManager.getInstance().invoke(Request, Reply);
        if (ret == HI_SUCCESS) {
            type = Reply.readInt();
        }
        Request.recycle();
        Reply.recycle();
        return type;
    }

    private final static int CMD_ID_EX_CUS_SET_PWM_POSTIVE  = CMD_CUSTOMER_START + 42;

    /**
     * One-int request under offset 42. The getter below returns 0 both for a stored 0 and for a
     * failed invoke.
     */
    public int cus_set_pwm_postive(int postive) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_PWM_POSTIVE);
        Request.writeInt(postive);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();
        return ret;
    }

    private final static int CMD_ID_EX_CUS_GET_PWM_POSTIVE  = CMD_CUSTOMER_START + 43;

    public int cus_get_pwm_postive() {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_GET_PWM_POSTIVE);
        int postive = 0;
        ret = HitvManager.getInstance().invoke(Request, Reply);
        if (ret == HI_SUCCESS) {
            postive = Reply.readInt();
        }
        Request.recycle();
        Reply.recycle();
        return postive;
    }

    private final static int CMD_ID_EX_CUS_SET_SLEEP_TIME  = CMD_CUSTOMER_START + 44;
    /**
     * Time value and result pass straight through the manager's set shortcut.
     */
    public int cus_set_sleep_time(int time) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SLEEP_TIME, time);

    }

    private final static int CMD_ID_EX_CUS_GET_SLEEP_TIME  = CMD_CUSTOMER_START + 45;
    public int cus_get_sleep_time() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_SLEEP_TIME);

    }

    private final static int CMD_ID_EX_CUS_UPDATE_DOXTV_PICTURE_MODE  = CMD_CUSTOMER_START + 46;

    public int cus_update_doxtv_picture_mode() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_UPDATE_DOXTV_PICTURE_MODE);

    }

    /**
     * These ids are declared out of numeric order (50, 49, 47, 48). Only the values matter, not
     * the order of declaration.
     */
    private final static int CMD_ID_EX_CUS_GET_D_MODE  = CMD_CUSTOMER_START + 50;

    private final static int CMD_ID_EX_CUS_SET_D_MODE  = CMD_CUSTOMER_START + 49;

    private final static int CMD_ID_EX_CUS_SET_P_MODE  = CMD_CUSTOMER_START + 47;

    private final static int CMD_ID_EX_CUS_GET_P_MODE  = CMD_CUSTOMER_START + 48;

    public int cus_set_p_mode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_P_MODE, mode);
    }

    public int cus_get_p_mode() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_P_MODE);
    }

    public int cus_set_d_mode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_D_MODE, mode);
    }

    public int cus_get_d_mode() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_D_MODE);
    }

    private final static int CMD_ID_EX_CUS_GET_UART  = CMD_CUSTOMER_START + 51;

    public int cus_get_uart() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_UART);

    }

    private final static int CMD_ID_EX_CUS_SET_AGING_MODE  = CMD_CUSTOMER_START + 52;
    /**
     * Aging mode and aging time below use the manager shortcuts, not the native
     * CusEx_getAgingTimeNative entry point.
     */
    public int cus_set_aging_mode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AGING_MODE, mode);

    }

    private final static int CMD_ID_EX_CUS_GET_AGING_MODE  = CMD_CUSTOMER_START + 53;
    public int cus_get_aging_mode() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_AGING_MODE);

    }

    private final static int CMD_ID_EX_CUS_SET_INIT_MODE  = CMD_CUSTOMER_START + 54;
    public int cus_set_init_mode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_INIT_MODE, mode);
    }

    private final static int CMD_ID_EX_CUS_GET_INIT_MODE  = CMD_CUSTOMER_START + 55;
    public int cus_get_init_mode() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_INIT_MODE);

    }

    private final static int CMD_ID_EX_CUS_SET_AMP_MUTE  = CMD_CUSTOMER_START + 56;
    /**
     * Writes the mute value as one int after the id and returns the invoke status.
     */
    public int cus_set_AmpMuteStatus(int mute) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_AMP_MUTE);
        Request.writeInt(mute);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();
        return ret;
    }

    private final static int CMD_ID_EX_CUS_SET_ATV_CH_PRESET  = CMD_CUSTOMER_START + 57;
    public int cus_set_atv_ch_preset() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_ATV_CH_PRESET);
    }

    private final static int CMD_ID_EX_CUS_UPDATE_TV_STATUS  = CMD_CUSTOMER_START + 59;
    public int cus_update_tv_status() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_UPDATE_TV_STATUS);
    }

    private final static int CMD_ID_EX_CUS_SET_GPIO_OUT = CMD_CUSTOMER_START + 60;
    /**
     * Request layout: id, group, pin, level. All three are passed through without range checks.
     */
    public int cus_set_gpio_out(int group, int pin, int level) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_SET_GPIO_OUT);
        Request.writeInt(group);
        Request.writeInt(pin);
        Request.writeInt(level);
        ret = HitvManager.getInstance().invoke(Request, Reply);
        Request.recycle();
        Reply.recycle();
        return ret;
    }

    /**
     * Sends group, pin and mode, then returns the single int read on success. A failure yields 0,
     * which looks the same as a low input.
     */
    public int cus_get_gpio_in(int group, int pin, int mode) {
        int ret = HI_SUCCESS;
        Parcel Request = Parcel.obtain();
        Parcel Reply = Parcel.obtain();
        Request.writeInt(CMD_ID_EX_CUS_GET_GPIO_IN);
        Request.writeInt(group);
        Request.writeInt(pin);
        Request.writeInt(mode);
        int value = 0;

        ret = HitvManager.getInstance().invoke(Request, Reply);
        if (ret == HI_SUCCESS) {
            value = Reply.readInt();
        }
        Request.recycle();
        Reply.recycle();
        return value;
    }

    /**
     * Panel info comes back through the byte-per-int string helper.
     */
    public String cus_get_panel_info() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_PANEL_INFO);
    }

    private final static int CMD_ID_EX_CUS_SET_AGING_TIME = CMD_CUSTOMER_START + 65;
    private final static int CMD_ID_EX_CUS_GET_AGING_TIME = CMD_CUSTOMER_START + 66;

    /**
     * Aging time uses the Parcel shortcut pair at offsets 65 and 66.
     */
    public int cus_set_aging_time(int value) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AGING_TIME, value);
    }

    public int cus_get_aging_time() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_AGING_TIME);
    }

    private final static int CMD_ID_EX_CUS_SET_EXPORT_ATV_CHANNEL  = CMD_CUSTOMER_START + 67;
    /**
     * Export and import of analogue channel data are parameterless commands at offsets 67 and 68.
     */
    public int cus_set_export_atv_channel() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_EXPORT_ATV_CHANNEL);
    }

    private final static int CMD_ID_EX_CUS_SET_IMPORT_ATV_CHANNEL  = CMD_CUSTOMER_START + 68;
    public int cus_set_import_atv_channel() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_IMPORT_ATV_CHANNEL);
    }

    private final static int CMD_ID_EX_CUS_SET_PANEL_IMG = CMD_CUSTOMER_START + 69;
    public int cus_set_panel_img() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PANEL_IMG);
    }

    private final static int CMD_ID_EX_CUS_SET_PC_MODE = CMD_CUSTOMER_START + 70;
    /**
     * The int argument goes through unchanged, and cus_getPCmode reads back through offset 71.
     */
    public int cus_setPCmode(int write) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PC_MODE, write);

    }

    public int cus_getPCmode() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PC_MODE);
    }

    private final static int CMD_ID_EX_CUS_SET_LOGO_JPG   = CMD_CUSTOMER_START + 72;
    /**
     * The logo and key-layout commands at offsets 72 to 74 take no arguments. The files involved
     * are chosen on the receiving side.
     */
    public int cus_set_logo_jpg() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_LOGO_JPG);
    }

    private final static int CMD_ID_EX_CUS_SET_KEY_XML = CMD_CUSTOMER_START + 73;
    public int cus_set_key_xml() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_KEY_XML);
    }

    private final static int CMD_ID_EX_CUS_SET_KEYPAD_XML = CMD_CUSTOMER_START + 74;
    public int cus_set_keypad_xml() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_KEYPAD_XML);
    }

    private final static int CMD_ID_EX_CUS_SET_PWM_VALUE = CMD_CUSTOMER_START + 75;
    /**
     * The stored PWM value uses offsets 75/76, while cus_set_pwm_value_not_save uses offset 90.
     */
    public int cus_set_pwm_value(int value) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PWM_VALUE, value);
    }

    private final static int CMD_ID_EX_CUS_GET_PWM_VALUE = CMD_CUSTOMER_START + 76;
    public int cus_get_pwm_value() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PWM_VALUE);
    }

    private final static int CMD_ID_EX_CUS_SET_LOGO_ENABLE = CMD_CUSTOMER_START + 77;

    public int cus_set_logo_enable(int enable) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_LOGO_ENABLE, enable);
    }

    private final static int CMD_ID_EX_CUS_GET_LOGO_ENABLE = CMD_CUSTOMER_START + 78;
    public int cus_get_logo_enable() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_LOGO_ENABLE);
    }

    private final static int CMD_ID_EX_CUS_SET_AVC_ENABLE = CMD_CUSTOMER_START + 79;
    public int cus_set_avc_enable(int enable) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AVC_ENABLE, enable);
    }

    private final static int CMD_ID_EX_CUS_SET_HYM8563RTC_TIME = CMD_CUSTOMER_START + 82;
    /**
     * Same seven-field order as cus_set_RealTimeValue (year, month, date, week, hour, minute,
     * second), under its own id at offset 82.
     */
    public int cus_set_hym8563_rtc_time(CusRtcTime rtcTime) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();
        pRequest.writeInt(CMD_ID_EX_CUS_SET_HYM8563RTC_TIME);

        pRequest.writeInt((int) rtcTime.getRtcYear());
        pRequest.writeInt((int) rtcTime.getRtcMonth());
        pRequest.writeInt((int) rtcTime.getRtcDate());
        pRequest.writeInt((int) rtcTime.getRtcWeek());
        pRequest.writeInt((int) rtcTime.getRtcHour());
        pRequest.writeInt((int) rtcTime.getRtcMinute());
        pRequest.writeInt((int) rtcTime.getRtcSec());

        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);

        pRequest.recycle();
        pReply.recycle();

        return ret;

    }

    private final static int CMD_ID_EX_CUS_GET_HYM8563RTC_TIME = CMD_CUSTOMER_START + 83;
    /**
     * Mirrors the setter's field order and fills rtcinfo in place only when invoke returns 0.
     */
    public int cus_get_hym8563_rtc_time(CusRtcTime rtcinfo) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();
        pRequest.writeInt(CMD_ID_EX_CUS_GET_HYM8563RTC_TIME);

        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);
        if (ret == HI_SUCCESS) {
            rtcinfo.setRtcYear(pReply.readInt());
            rtcinfo.setRtcMonth(pReply.readInt());
            rtcinfo.setRtcDate(pReply.readInt());
            rtcinfo.setRtcWeek(pReply.readInt());
            rtcinfo.setRtcHour(pReply.readInt());
            rtcinfo.setRtcMinute(pReply.readInt());
            rtcinfo.setRtcSec(pReply.readInt());
        }

        pRequest.recycle();
        pReply.recycle();

        return ret;
    }

    private final static int CMD_ID_EX_CUS_SET_CUR_SOURCE = CMD_CUSTOMER_START + 84;

    /**
     * Source type and result pass through the manager's set shortcut. The getter uses offset 85.
     */
    public int cus_set_cur_source(int currentSourceType) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_CUR_SOURCE, currentSourceType);
    }

    public int cus_get_cur_source() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_CUR_SOURCE);
    }

    private final static int CMD_ID_EX_CUS_SET_OPS_PS_ON = CMD_CUSTOMER_START + 86;
    public int cus_set_ops_ps_on() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_OPS_PS_ON);
    }

    private final static int CMD_ID_EX_CUS_SET_OPS_PWR_STATUS = CMD_CUSTOMER_START + 87;
    public int cus_get_ops_pwr_status() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_SET_OPS_PWR_STATUS);
    }

    private final static int CMD_ID_EX_CUS_SET_OPS_CONNECTED_STATUS = CMD_CUSTOMER_START + 118;
    public int cus_get_ops_connected_status() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_SET_OPS_CONNECTED_STATUS);
    }

    /**
     * Refers to CMD_ID_EX_CUS_GET_AVC_ONOFF, which is declared further down at offset 106.
     */
    public int cus_get_avc_onoff() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_AVC_ONOFF);
    }

    private final static int CMD_ID_EX_CUS_SETMACADDR = CMD_CUSTOMER_START + 88;

    /**
     * Uses the manager's own string helpers rather than the local executeCommandCusSetStr, so the
     * encoding is whatever excuteCommandSetStr applies.
     */
    public int cus_set_mac_address(String macAddr) {
        return HitvManager.getInstance().excuteCommandSetStr(CMD_ID_EX_CUS_SETMACADDR,
            macAddr);
    }

    private final static int CMD_ID_EX_CUS_GETMACADDR = CMD_CUSTOMER_START + 89;

    public String cus_get_mac_address() {
        return HitvManager.getInstance().excuteCommandGetStr(CMD_ID_EX_CUS_GETMACADDR);
    }

    private final static int CMD_ID_EX_CUS_SET_PWM_VALUE_NOT_SAVE = CMD_CUSTOMER_START + 90;
    public int cus_set_pwm_value_not_save(int value) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PWM_VALUE_NOT_SAVE,
            value);
    }

    private final static int CMD_ID_EX_CUS_SET_MISC_VOLUME = CMD_CUSTOMER_START + 91;

    /**
     * Sends two ints, a selector and a value, after the id.
     */
    public int cus_set_misc_volume(int cmd, int value) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_MISC_VOLUME,
            cmd,
            value);
    }

    private final static int CMD_ID_EX_CUS_GET_MISC_VOLUME = CMD_CUSTOMER_START + 92;
    /**
     * This getter and the audio getters around it go through excuteCommandSet and return whatever
     * int that call produces.
     */
    public int cus_get_misc_volume(int cmd) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_MISC_VOLUME, cmd);
    }

    private final static int CMD_ID_EX_CUS_SET_BASS_VOLUME = CMD_CUSTOMER_START + 93;
    public int cus_set_bass_volume(int value) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_BASS_VOLUME, value);
    }

    private final static int CMD_ID_EX_CUS_GET_BASS_VOLUME = CMD_CUSTOMER_START + 94;
    public int cus_get_bass_volume() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_BASS_VOLUME);
    }

    private final static int CMD_ID_EX_CUS_SET_BASS_EQ = CMD_CUSTOMER_START + 95;
    /**
     * The two ints are passed in the order write, then cmd.
     */
    public int cus_set_bass_EQ(int write, int cmd) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_BASS_EQ, write, cmd);
    }

    private final static int CMD_ID_EX_CUS_GET_BASS_EQ = CMD_CUSTOMER_START + 96;
    public int cus_get_bass_EQ(int cmd) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_BASS_EQ, cmd);
    }

    private final static int CMD_ID_EX_CUS_SET_SOUND_EQ = CMD_CUSTOMER_START + 97;
    public int cus_set_sound_EQ(int write, int cmd) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SOUND_EQ, write, cmd);
    }

    private final static int CMD_ID_EX_CUS_GET_SOUND_EQ = CMD_CUSTOMER_START + 98;
    public int cus_get_sound_EQ(int cmd) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_SOUND_EQ, cmd);
    }

    private final static int CMD_ID_EX_CUS_SET_EFFECT_ID = CMD_CUSTOMER_START + 99;
    public int cus_set_effect_id(int id) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_EFFECT_ID, id);
    }

    private final static int CMD_ID_EX_CUS_GET_EFFECT_ID = CMD_CUSTOMER_START + 100;
    public int cus_get_effect_id() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_EFFECT_ID);
    }

    private final static int CMD_ID_EX_CUS_SET_PQ_MODE = CMD_CUSTOMER_START + 101;
    public int cus_set_pq_mode(int write) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PQ_MODE, write);
    }

    private final static int CMD_ID_EX_CUS_GET_PQ_MODE = CMD_CUSTOMER_START + 102;
    public int cus_get_pq_mode() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PQ_MODE);
    }

    private final static int CMD_ID_EX_CUS_SET_AMP_DRC = CMD_CUSTOMER_START + 103;
    public int cus_set_amp_drc(int write) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AMP_DRC, write);
    }

    private final static int CMD_ID_EX_CUS_GET_AMP_DRC = CMD_CUSTOMER_START + 104;
    public int cus_get_amp_drc() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_AMP_DRC);
    }

    private final static int CMD_ID_EX_CUS_GET_PKG_TIME = CMD_CUSTOMER_START + 105;
    /**
     * Package time is read through the byte-per-int string helper and is empty when invoke returns
     * -1.
     */
    public String cus_get_pkg_time() {
        return executeCommandCusGetStr(CMD_ID_EX_CUS_GET_PKG_TIME);
    }

    private final static int CMD_ID_EX_CUS_SET_BOOT_SOURCE_TYPE  = CMD_CUSTOMER_START + 107;
    public int cus_set_boot_source_type(int type) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_BOOT_SOURCE_TYPE, type);
    }

    private final static int CMD_ID_EX_CUS_GET_BOOT_SOURCE_TYPE  = CMD_CUSTOMER_START + 108;
    public int cus_get_boot_source_type() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BOOT_SOURCE_TYPE);
    }

    /**
     * Offsets 106 and 109 to 111 are grouped here, ahead of the methods that use them.
     */
    private final static int CMD_ID_EX_CUS_GET_AVC_ONOFF  = CMD_CUSTOMER_START + 106;

    private final static int CMD_ID_EX_CUS_SET_OPS_BOOT_ONOFF  = CMD_CUSTOMER_START + 111;

    private final static int CMD_ID_EX_CUS_SET_BOOT_SOURCE_FINAL  = CMD_CUSTOMER_START + 109;

    private final static int CMD_ID_EX_CUS_GET_BOOT_SOURCE_FINAL  = CMD_CUSTOMER_START + 110;

    /**
     * The boot-source pair at offsets 107/108 and the final pair at 109/110 are separate stored
     * values with identical call shapes.
     */
    public int cus_set_boot_source_final(int type) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_BOOT_SOURCE_FINAL, type);
    }

    public int cus_get_boot_source_final() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BOOT_SOURCE_FINAL);
    }

    public int cus_set_ops_boot_onoff(int type) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_OPS_BOOT_ONOFF, type);
    }

    private final static int CMD_ID_EX_CUS_GET_OPS_BOOT_ONOFF  = CMD_CUSTOMER_START + 112;

    public int cus_get_ops_boot_onoff() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_OPS_BOOT_ONOFF);
    }

    private final static int CMD_ID_EX_CUS_SET_MEDIA_ONOFF  = CMD_CUSTOMER_START + 113;

    private final static int CMD_ID_EX_CUS_GET_MEDIA_ONOFF  = CMD_CUSTOMER_START + 114;

    /**
     * On/off value passed as one int. Its meaning is defined by the receiver.
     */
    public int cus_set_media_on_off(int type) {
       return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_MEDIA_ONOFF, type);
    }

    public int cus_get_media_on_off() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_MEDIA_ONOFF);
    }

    private final static int CMD_ID_EX_CUS_SET_PIP_ONOFF  = CMD_CUSTOMER_START + 115;

    private final static int CMD_ID_EX_CUS_GET_PIP_ONOFF  = CMD_CUSTOMER_START + 116;

    public int cus_set_pip_on_off(int type) {
       return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PIP_ONOFF, type);
    }

    public int cus_get_pip_on_off() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PIP_ONOFF);
    }

    private final static int CMD_ID_EX_CUS_GET_LES_VALUE  = CMD_CUSTOMER_START + 117;

    /**
     * Read through excuteCommandSet with no argument, so the result is the manager's set return
     * value.
     */
    public int cus_get_les_value() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_LES_VALUE);
    }

    private final static int CMD_ID_EX_CUS_SET_ID  = CMD_CUSTOMER_START + 119;

    public int cus_set_id(int id) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_ID, id);
    }

    private final static int CMD_ID_EX_CUS_GET_ID  = CMD_CUSTOMER_START + 120;

    public int cus_get_id() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_ID);
    }

    private final static int CMD_ID_EX_CUS_SET_SWITCH_TO_VGA1  = CMD_CUSTOMER_START + 121;

    /**
     * The input-switch commands at offsets 121 to 127 carry no arguments, and each id selects one
     * target.
     */
    public int cus_set_switch_to_vga1() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SWITCH_TO_VGA1);
    }

    private final static int CMD_ID_EX_CUS_SET_SWITCH_TO_VGA2  = CMD_CUSTOMER_START + 122;

    public int cus_set_switch_to_vga2() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SWITCH_TO_VGA2);
    }

    private final static int CMD_ID_EX_CUS_SET_SWITCH_TO_HDMI1  = CMD_CUSTOMER_START + 123;

    public int cus_set_switch_to_hdmi1() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SWITCH_TO_HDMI1);
    }

    private final static int CMD_ID_EX_CUS_SET_SWITCH_TO_HDMI2  = CMD_CUSTOMER_START + 124;

    public int cus_set_switch_to_hdmi2() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SWITCH_TO_HDMI2);
    }

    private final static int CMD_ID_EX_CUS_SET_SWITCH_TO_HDMI3  = CMD_CUSTOMER_START + 125;

    public int cus_set_switch_to_hdmi3() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SWITCH_TO_HDMI3);
    }

    private final static int CMD_ID_EX_CUS_SET_SWITCH_TO_OPS  = CMD_CUSTOMER_START + 126;

    public int cus_set_switch_to_ops() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SWITCH_TO_OPS);
    }

    private final static int CMD_ID_EX_CUS_SET_SWITCH_TO_DP  = CMD_CUSTOMER_START + 127;

    public int cus_set_switch_to_dp() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SWITCH_TO_DP);
    }

    private final static int CMD_ID_EX_CUS_SET_TP_TO_OPS  = CMD_CUSTOMER_START + 128;

    /**
     * The routing commands at offsets 128 to 131 are parameterless, like the switch group above.
     */
    public int cus_set_tp_to_ops() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TP_TO_OPS);
    }

    private final static int CMD_ID_EX_CUS_SET_TP_TO_ANDROID  = CMD_CUSTOMER_START + 129;

    public int cus_set_tp_to_android() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TP_TO_ANDROID);
    }

    private final static int CMD_ID_EX_CUS_SET_TP_TO_EXTENDS  = CMD_CUSTOMER_START + 130;

    public int cus_set_tp_to_extends() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TP_TO_EXTENDS);
    }

    private final static int CMD_ID_EX_CUS_SET_TP_TO_FRONT_EXTENDS  = CMD_CUSTOMER_START + 131;

    public int cus_set_tp_to_front_extends() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TP_TO_FRONT_EXTENDS);
    }

    private final static int CMD_ID_EX_CUS_GET_LES_LOW  = CMD_CUSTOMER_START + 132;

    /**
     * The low, mid and high readings at offsets 132 to 134 follow the same no-argument
     * excuteCommandSet pattern as cus_get_les_value.
     */
    public int cus_get_les_low() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_LES_LOW);
    }

    private final static int CMD_ID_EX_CUS_GET_LES_MID  = CMD_CUSTOMER_START + 133;

    public int cus_get_les_mid() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_LES_MID);
    }

    private final static int CMD_ID_EX_CUS_GET_LES_HIGH  = CMD_CUSTOMER_START + 134;

    public int cus_get_les_high() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_LES_HIGH);
    }

    private final static int CMD_ID_EX_CUS_SET_TRM_POWER  = CMD_CUSTOMER_START + 135;

    /**
     * The set/get pairs at offsets 135 to 142 pass one int each way through the manager shortcuts.
     */
    public int cus_set_trm_power(int mode) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TRM_POWER, mode);
    }

    private final static int CMD_ID_EX_CUS_GET_TRM_POWER  = CMD_CUSTOMER_START + 136;

    public int cus_get_trm_power() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_TRM_POWER);
    }

    private final static int CMD_ID_EX_CUS_SET_TRM_SPEED  = CMD_CUSTOMER_START + 137;

    public int cus_set_trm_speed(int value) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TRM_SPEED, value);
    }

    private final static int CMD_ID_EX_CUS_GET_TRM_SPEED  = CMD_CUSTOMER_START + 138;

    public int cus_get_trm_speed() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_TRM_SPEED);
    }

    private final static int CMD_ID_EX_CUS_SET_TRM_GRADE  = CMD_CUSTOMER_START + 139;

    public int cus_set_trm_grade(int grade) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TRM_GRADE, grade);
    }

    private final static int CMD_ID_EX_CUS_GET_TRM_GRADE  = CMD_CUSTOMER_START + 140;

    public int cus_get_trm_grade() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_TRM_GRADE);
    }

    private final static int CMD_ID_EX_CUS_SET_TRM_MUTE  = CMD_CUSTOMER_START + 141;

    public int cus_set_trm_mute(int mute) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TRM_MUTE, mute);
    }

    private final static int CMD_ID_EX_CUS_GET_TRM_MUTE  = CMD_CUSTOMER_START + 142;

    public int cus_get_trm_mute() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_TRM_MUTE);
    }

    private final static int CMD_ID_EX_CUS_GET_TRM_STATUS  = CMD_CUSTOMER_START + 143;

    /**
     * Status and pulse at offsets 143 and 144 are read-only, with no setter.
     */
    public int cus_get_trm_status() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_TRM_STATUS);
    }

    private final static int CMD_ID_EX_CUS_GET_TRM_PULSE  = CMD_CUSTOMER_START + 144;

    public int cus_get_trm_pulse() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_TRM_PULSE);
    }

    private final static int CMD_ID_EX_CUS_SET_MENU_TIME  = CMD_CUSTOMER_START + 147;

    /**
     * The menu time pair at offsets 147/148 passes one int each way.
     */
    public int cus_set_menu_time(int time) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_MENU_TIME, time);
    }

    private final static int CMD_ID_EX_CUS_GET_MENU_TIME  = CMD_CUSTOMER_START + 148;

    public int cus_get_menu_time() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_MENU_TIME);
    }

    /**
     * Offsets 145, 150 and 149 are declared together here for the I2C write, current-time and
     * standby-period methods.
     */
    private final static int CMD_ID_EX_CUS_SET_IIC_DATA  = CMD_CUSTOMER_START + 145;

    private final static int CMD_ID_EX_CUS_SET_CUR_TIME  = CMD_CUSTOMER_START + 150;

    private final static int CMD_ID_EX_CUS_GET_STANDBY_PERIOD  = CMD_CUSTOMER_START + 149;

    /**
     * Writes seven ints, with the slot indexes noted beside each write. The command id appears at
     * both slot 0 and slot 6. On success it copies length ints from the reply into value. value
     * must hold at least length entries, and it is left unchanged on failure.
     */
    public int cus_get_iic_data(int bus, int deviceaddress, int regaddress, int regaddrcount, int[] value, int length) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();

        pRequest.writeInt(CMD_ID_EX_CUS_GET_IIC_DATA);   //0
        pRequest.writeInt(bus);               //1
        pRequest.writeInt(deviceaddress);     //2
        pRequest.writeInt(regaddress);        //3
        pRequest.writeInt(regaddrcount);      //4
        pRequest.writeInt(length);            //5
        pRequest.writeInt(CMD_ID_EX_CUS_GET_IIC_DATA);   //6

        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);

        if (ret == HI_SUCCESS) {
            // For example, length 4 sends 7 request ints and reads 4 reply ints into value[0] to
            // value[3].
            for (int i = 0; i < length; i++) {
                value[i] = pReply.readInt();
            }
        }
        pRequest.recycle();
        pReply.recycle();

        return ret;
    }

    /**
     * Writes eight ints (id, bus, device address, register address, register address count, data,
     * len, sleep) and returns the invoke status. Only one data int is carried whatever len says.
     */
    public int cus_set_iic_data(int bus, int deviceaddress, int regaddress, int regaddrcount, int data, int len, int sleep) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();

        pRequest.writeInt(CMD_ID_EX_CUS_SET_IIC_DATA);  //0
        pRequest.writeInt(bus);            //1
        pRequest.writeInt(deviceaddress);  //2
        pRequest.writeInt(regaddress);     //3
        pRequest.writeInt(regaddrcount);   //4
        pRequest.writeInt(data);           //5
        pRequest.writeInt(len);            //6
        pRequest.writeInt(sleep);               //7

        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);

        pRequest.recycle();
        pReply.recycle();

        return ret;
    }

    /**
     * Standby period is read through the get shortcut at offset 149.
     */
    public int cus_get_standby_period() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_STANDBY_PERIOD);
    }

    /**
     * The time string goes through the manager's string helper, paired with cus_get_cur_time at
     * offset 151.
     */
    public int cus_set_cur_time(String timeStr) {
        return HitvManager.getInstance().excuteCommandSetStr(CMD_ID_EX_CUS_SET_CUR_TIME, timeStr);
    }

    private final static int CMD_ID_EX_CUS_GET_CUR_TIME = CMD_CUSTOMER_START + 151;

    public String cus_get_cur_time() {
        return HitvManager.getInstance().excuteCommandGetStr(CMD_ID_EX_CUS_GET_CUR_TIME);
    }

    private final static int CMD_ID_EX_CUS_GET_LES_VALUE_1 = CMD_CUSTOMER_START + 152;

    /**
     * Another no-argument read issued through excuteCommandSet, at offset 152.
     */
    public int cus_get_les_value_1() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_GET_LES_VALUE_1);
    }

    private final static int CMD_ID_EX_CUS_GET_HDMI1_DET_VALUE  = CMD_CUSTOMER_START + 153;
    /**
     * The detection reads at offsets 153 to 156 each return a single int from the get shortcut.
     */
    public int cus_get_hdmi1_det_value() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_HDMI1_DET_VALUE);
    }

    private final static int CMD_ID_EX_CUS_GET_HDMI2_DET_VALUE  = CMD_CUSTOMER_START + 154;
    public int cus_get_hdmi2_det_value() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_HDMI2_DET_VALUE);
    }

    public int cus_get_front_hdmi_det_value() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_FRONT_HDMI_DET);
    }

    private final static int CMD_ID_EX_CUS_GET_OPS_HDMI_DET_VALUE  = CMD_CUSTOMER_START + 156;
    public int cus_get_ops_hdmi_det_value() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_OPS_HDMI_DET_VALUE);
    }

    /**
     * Passes group and pin as two arguments to the get shortcut at offset 158.
     */
    public int cus_get_gpio_out(int group, int pin) {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_GPIO_OUT, group, pin);
    }

    private final static int CMD_ID_EX_CUS_SET_USBHUB_VALUE  = CMD_CUSTOMER_START + 157;
    public int cus_set_usbhub_value(int hubvalue) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USBHUB_VALUE, hubvalue);
    }

    private final static int CMD_ID_EX_CUS_SET_BACKLIGHT_NOSAVE = CMD_CUSTOMER_START + 159;
    /**
     * The non-saving backlight pair at offsets 159/160, separate from the PWM and forced backlight
     * commands.
     */
    public int cus_set_backlight_nosave(int backlight) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_BACKLIGHT_NOSAVE, backlight);
    }

    private final static int CMD_ID_EX_CUS_GET_BACKLIGHT_NOSAVE = CMD_CUSTOMER_START + 160;
    public int cus_get_backlight_nosave() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BACKLIGHT_NOSAVE);
    }

    private final static int CMD_ID_EX_CUS_SET_ATV_USER_CH_PRESET = CMD_CUSTOMER_START + 161;
    private final static int CMD_ID_EX_CUS_SET_ATV_USER_CH_PRESET_IMMED = CMD_CUSTOMER_START + 162;

    /**
     * Parameterless preset commands at offsets 161 and 162.
     */
    public int cus_set_atv_user_ch_preset() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_ATV_USER_CH_PRESET);
    }

    public int cus_set_atv_user_ch_preset_immediately() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_ATV_USER_CH_PRESET_IMMED);
    }

    private final static int CMD_ID_EX_CUS_SET_VOLUME_CURVE_VALUE = CMD_CUSTOMER_START + 163;
    /**
     * Both arrays must be the same length. Otherwise the method logs and returns -1 before
     * anything is written. Request layout: id, count, standby_volume, then count ints and count
     * doubles.
     */
    public int cus_set_volume_curve_value(int[] volCtrl, double[] volVal, int standby_volume) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();

        if(volCtrl.length != volVal.length) {
            Log.e(TAG, "cus_set_volume_curve_value  error! volCtrl.length != volVal.length");
            return -1;
        }

        pRequest.writeInt(CMD_ID_EX_CUS_SET_VOLUME_CURVE_VALUE);
        pRequest.writeInt(volCtrl.length);
        pRequest.writeInt(standby_volume);

        // All controls go first, then all values, rather than interleaved pairs. For 3 points the
        // request is id, 3, standby, c0, c1, c2, v0, v1, v2.
        for(int i=0; i<volCtrl.length; i++) {
            pRequest.writeInt(volCtrl[i]);
        }

        for(int i=0; i<volVal.length; i++) {
            pRequest.writeDouble(volVal[i]);
        }

        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);
        pRequest.recycle();
        pReply.recycle();
        return ret;
    }

    /**
     * Always returns a non-null VolumeCurve. On a non-zero status it is a freshly built object
     * with whatever defaults VolumeCurve sets. On success it reads a count, then that many ints,
     * then that many doubles, which mirrors the setter minus the standby value.
     */
    public VolumeCurve cus_get_volume_curve_value(int type) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();
        VolumeCurve objVolumeCurve = new VolumeCurve();

        pRequest.writeInt(CMD_ID_EX_CUS_GET_VOLUME_CURVE_VALUE);
        pRequest.writeInt(type);
        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);

        if(ret == 0) {
            objVolumeCurve = new VolumeCurve();

            int len = pReply.readInt();

            int volCtrl[] = new int[len];
            double volVal[] = new double[len];

            for(int i=0; i<len; i++) {
                volCtrl[i] = pReply.readInt();
            }
            for(int i=0; i<len; i++) {
                volVal[i] = pReply.readDouble();
            }

            objVolumeCurve.setVolumeCtrl(volCtrl);
            objVolumeCurve.setVolumeVal(volVal);
        }
        pRequest.recycle();
        pReply.recycle();
        return objVolumeCurve;

    }

    private final static int CMD_ID_EX_CUS_SET_VOLUME_PRESCALER_VALUE = CMD_CUSTOMER_START + 165;
    /**
     * Sends the mode as an int and the prescaler as a double, in that order.
     */
    public int cus_set_volume_prescaler_value(int mode, double presVal) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();
        pRequest.writeInt(CMD_ID_EX_CUS_SET_VOLUME_PRESCALER_VALUE);
        pRequest.writeInt(mode);
        pRequest.writeDouble(presVal); //preScalerVal
        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);
        pRequest.recycle();
        pReply.recycle();
        return ret;
    }

    private final static int CMD_ID_EX_CUS_GET_VOLUME_PRESCALER_VALUE = CMD_CUSTOMER_START + 166;
    /**
     * Returns the reply double on success, or 0.0 otherwise, so a failed read looks like a zero
     * prescaler.
     */
    public double cus_get_volume_prescaler_value(int mode) {
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();
        double value = 0;
        pRequest.writeInt(CMD_ID_EX_CUS_GET_VOLUME_PRESCALER_VALUE);
        pRequest.writeInt(mode);
        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);
        if(ret == 0) {
            value = pReply.readDouble();
        }
        pRequest.recycle();
        pReply.recycle();
        return value;
    }

    /**
     * Offset 168 is used by cus_set_rtc_time and offset 169 by cus_set_force_backlight near the
     * top of the class.
     */
    private final static int CMD_ID_EX_CUS_SET_RTC_TIME = CMD_CUSTOMER_START + 168;

    private final static int CMD_ID_EX_CUS_SET_FORCE_BACKLIGHT = CMD_CUSTOMER_START + 169;

    /**
     * Reads seven ints and copies six of them into calendar. Any non-zero status, or a null
     * calendar, returns -1 and leaves calendar alone.
     */
    public int cus_get_rtc_time(Calendar calendar) {
        int ret = HI_FAILURE;
        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();

        pRequest.writeInt(CMD_ID_EX_CUS_GET_RTC_TIME);
        ret =  HitvManager.getInstance().invoke(pRequest, pReply);
        if((ret == HI_SUCCESS) && (calendar != null)){

            int year = pReply.readInt();
            int month = pReply.readInt();
            int day = pReply.readInt();
            // weekday field, not needed by Calendar.set
            pReply.readInt();
            int hour = pReply.readInt();
            int mint = pReply.readInt();
            int sec = pReply.readInt();

            // The month is passed as received. Calendar months are zero-based, which matches what
            // cus_set_rtc_time writes from Calendar.MONTH, so a round trip keeps the month.
            // MILLISECOND is not touched by this set call.
            calendar.set(year, month, day, hour, mint, sec);

            pRequest.recycle();
            pReply.recycle();
        }else{
            ret = -1;
            pRequest.recycle();
            pReply.recycle();
        }
        return ret;

    }

    /**
     * Writes fields in the same order the getter reads them, taking Calendar's conventions as-is.
     * MONTH is zero-based (March is 2), DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and
     * HOUR_OF_DAY runs 0 to 23 (2 PM is 14). A null calendar throws before invoke.
     */
    public int cus_set_rtc_time(Calendar calendar) {

        Parcel pRequest = Parcel.obtain();
        Parcel pReply = Parcel.obtain();

        pRequest.writeInt(CMD_ID_EX_CUS_SET_RTC_TIME);

        pRequest.writeInt(calendar.get(Calendar.YEAR));
        pRequest.writeInt(calendar.get(Calendar.MONTH));
        pRequest.writeInt(calendar.get(Calendar.DAY_OF_MONTH));
        pRequest.writeInt(calendar.get(Calendar.DAY_OF_WEEK));
        pRequest.writeInt(calendar.get(Calendar.HOUR_OF_DAY));
        pRequest.writeInt(calendar.get(Calendar.MINUTE));
        pRequest.writeInt(calendar.get(Calendar.SECOND));

        int ret =  HitvManager.getInstance().invoke(pRequest, pReply);

        pRequest.recycle();
        pReply.recycle();

        return ret;
    }
}
