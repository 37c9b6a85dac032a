/*
 * Defines integer constants named FUNC_ID_..., each built as a private block base plus a small
 * offset, and one static helper that reads the current thread's stack to report a source line. The
 * bases sit 0x1000 apart: 0 app, 0x1000 device, 0x2000 input source, 0x3000 network, 0x4000
 * picture, 0x5000 sound, 0x6000 system, 0x7000 database, 0x8000 SUI. An id's value therefore shows
 * which base it was built from. The only run-time state is two mutable public defaults. The
 * constants are fixed at compile time and need no setup or call order.
 */
package com.talrarex.unf.client;

/**
 * Every member is static, so callers reach everything through the class name. The only way to make
 * an instance is the implicit public constructor, and an instance adds nothing.
 */
public class UNF_ID {
    /**
     * Returns the source line that the running JVM reports for this method's own frame. That is
     * the line holding the getStackTrace call inside this method, not the caller's line. It
     * returns 0 when no frame matches, for example if the JVM leaves frames out of the trace. Each
     * call takes a fresh stack snapshot, so the cost grows with stack depth.
     */
    public static int getUNF_ID_LINE() {
        // The array starts with the most recent frame; usually getStackTrace itself comes first,
        // then this method, then its callers. The JVM may leave out frames or return an empty
        // array. In that case the loop finds nothing and the 0 below is returned.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        int line = 0;
        for (StackTraceElement element : elements) {
            // The literals come first because getFileName can return null when the class carries
            // no source-file debug data; null.equals would throw, but "UNF_ID.java".equals(null)
            // is just false. Matching both file and method keeps a same-named method in another
            // file, or another method here, from being taken. getLineNumber returns a negative
            // value when line data is missing, so the result can be below 0 as well as 0.
            if ("UNF_ID.java".equals(element.getFileName()) && "getUNF_ID_LINE".equals(element.getMethodName())) {
                line = element.getLineNumber();
                // Stops at the first match. That is the innermost frame of this method, which is
                // the one asked about; this method does not recurse, so there is at most one such
                // frame.
                break;
            }
        }
        return line;
    }

    /**
     * Public, static and not final, so any code can reassign it, and every reader in the process
     * sees the change. It starts at 0 when the class initializes.
     */
    public static int INT_DEF = 0;
    /**
     * Has no initializer, so it holds null until some code assigns it. Like INT_DEF, it is shared,
     * writable state for the whole process.
     */
    public static String STR_DEF;

/*Device相关函数 4096-8191
4096*/
    private static final int FUNC_CUSTOMER_DEVICE_START = 0x1000;
    /**
     * Each public constant here is a static final int set from a constant expression, so Java
     * treats it as a compile-time constant and copies the number into any class compiled against
     * it. Changing an offset needs those callers recompiled too. Example: 0x1000 + 1 gives 4097.
     */
    public static final int FUNC_ID_B_DEVICE_SETI2CDATA = FUNC_CUSTOMER_DEVICE_START + 1;
    public static final int FUNC_ID_S_DEVICE_GETI2CDATA = FUNC_CUSTOMER_DEVICE_START + 2;
    /**
     * Offsets in the device block run from 1 to 24 without gaps, so each device constant gets its
     * own value from 4097 to 4120.
     */
    public static final int FUNC_ID_B_DEVICE_SETGPIOATA = FUNC_CUSTOMER_DEVICE_START + 3;
    public static final int FUNC_ID_B_DEVICE_GETGPIOATA = FUNC_CUSTOMER_DEVICE_START + 4;
    public static final int FUNC_ID_B_DEVICE_GETTCONPWR = FUNC_CUSTOMER_DEVICE_START + 5;
    public static final int FUNC_ID_B_DEVICE_SETTCONPWR = FUNC_CUSTOMER_DEVICE_START + 6;
    public static final int FUNC_ID_B_DEVICE_GETGPIOINPUTDATA = FUNC_CUSTOMER_DEVICE_START + 7;
    public static final int FUNC_ID_B_DEVICE_ISLIGHTSENSOROK = FUNC_CUSTOMER_DEVICE_START + 8;
    public static final int FUNC_ID_B_DEVICE_ISSUPPORT = FUNC_CUSTOMER_DEVICE_START + 9;
    public static final int FUNC_ID_B_DEVICE_GETPANEL_PWR = FUNC_CUSTOMER_DEVICE_START + 10;
    public static final int FUNC_ID_B_DEVICE_SETPANEL_PWR = FUNC_CUSTOMER_DEVICE_START + 11;
    public static final int FUNC_ID_B_DEVICE_SET_4G_PWR = FUNC_CUSTOMER_DEVICE_START + 12;
    public static final int FUNC_ID_B_DEVICE_SET_4G_RST = FUNC_CUSTOMER_DEVICE_START + 13;
    public static final int FUNC_ID_B_DEVICE_SET_USB_PWR = FUNC_CUSTOMER_DEVICE_START + 14;
    public static final int FUNC_ID_B_DEVICE_SET_GPIO_DIR = FUNC_CUSTOMER_DEVICE_START + 15;
    public static final int FUNC_ID_B_DEVICE_SET_12V_POWER = FUNC_CUSTOMER_DEVICE_START + 16;
    public static final int FUNC_ID_B_DEVICE_SET_HW_WDG = FUNC_CUSTOMER_DEVICE_START + 17;
    public static final int FUNC_ID_B_DEVICE_FEED_HW_WDG = FUNC_CUSTOMER_DEVICE_START + 18;
    /**
     * Declared before the +20 constant below it, yet the value depends only on the offset, so
     * declaration order changes nothing: this is 4096 + 21 = 4117 and the next constant is 4116.
     * When adding an id, look for a free offset by searching the whole block; reading the line
     * order alone is not enough.
     */
    public static final int FUNC_ID_B_DEVICE_SET_SW_WDG = FUNC_CUSTOMER_DEVICE_START + 19;
    public static final int FUNC_ID_B_DEVICE_SET_SW_WDG_TIMEOUT = FUNC_CUSTOMER_DEVICE_START + 21;
    public static final int FUNC_ID_B_DEVICE_FEED_SW_WDG = FUNC_CUSTOMER_DEVICE_START + 20;
    public static final int FUNC_ID_B_DEVICE_SET_DEVICE_CONTROL = FUNC_CUSTOMER_DEVICE_START + 22;
    public static final int FUNC_ID_B_DEVICE_SET_HW_MANUALMODE_WDG = FUNC_CUSTOMER_DEVICE_START + 23;
    /**
     * The highest device offset, giving 4096 + 24 = 4120. The next free device offset is 25. Any
     * offset up to 4095 stays below the input-source base of 0x2000.
     */
    public static final int FUNC_ID_B_DEVICE_SET_HW_WDG_TIMEOUT = FUNC_CUSTOMER_DEVICE_START + 24;


    /*SYSTEM相关函数
    24576*/
    private static final int FUNC_CUSTOMER_SYSTEM_START = 0x6000;
    /**
     * First of the system ids, 0x6000 + 1 = 24577. This group uses offsets that are not in order
     * (1, 4, 7, 6, 5, ...). More ids from the same base are declared further down, after the SUI
     * block, so a free system offset has to be checked against both groups.
     */
    public static final int FUNC_ID_S_SYSTEM_EXECUTECMD = FUNC_CUSTOMER_SYSTEM_START + 1;
    /**
     * 24576 + 4 = 24580. Offsets 2 and 3 of this base are taken by the burn-in mode pair declared
     * in the later system group.
     */
    public static final int FUNC_ID_B_SYSTEM_UPDATESYSTEM = FUNC_CUSTOMER_SYSTEM_START + 4;
    public static final int FUNC_ID_B_SYSTEM_GOTO_SLEEP = FUNC_CUSTOMER_SYSTEM_START + 7;
    public static final int FUNC_ID_B_SYSTEM_POWEROFF = FUNC_CUSTOMER_SYSTEM_START + 6;
    public static final int FUNC_ID_B_SYSTEM_SETOTASERVERADDR = FUNC_CUSTOMER_SYSTEM_START + 5;
    public static final int FUNC_ID_B_SYSTEM_REBOOT = FUNC_CUSTOMER_SYSTEM_START + 8;
    public static final int FUNC_ID_B_SYSTEM_SETPOWERONMODE = FUNC_CUSTOMER_SYSTEM_START + 10;
    /**
     * The getter takes offset 9 and the setter above takes 10, so by value the get/set pair is
     * reversed from declaration order: 24585 here, 24586 above.
     */
    public static final int FUNC_ID_I_SYSTEM_GETPOWERONMODE = FUNC_CUSTOMER_SYSTEM_START + 9;
    public static final int FUNC_ID_B_SYSTEM_SETBOOTLOGO = FUNC_CUSTOMER_SYSTEM_START + 11;
    public static final int FUNC_ID_B_SYSTEM_SETBOOTANIMATION = FUNC_CUSTOMER_SYSTEM_START + 12;
    public static final int FUNC_ID_B_SYSTEM_SETSNTPENABLE = FUNC_CUSTOMER_SYSTEM_START + 13;
    public static final int FUNC_ID_B_SYSTEM_GETSNTPENABLE = FUNC_CUSTOMER_SYSTEM_START + 14;
    public static final int FUNC_ID_B_SYSTEM_SETMICENABLE = FUNC_CUSTOMER_SYSTEM_START + 17;
    public static final int FUNC_ID_B_SYSTEM_GETMICENABLE = FUNC_CUSTOMER_SYSTEM_START + 16;
    public static final int FUNC_ID_B_SYSTEM_ISMICEXIST = FUNC_CUSTOMER_SYSTEM_START + 15;
    public static final int FUNC_ID_S_SYSTEM_GETPANELRESOLUTION = FUNC_CUSTOMER_SYSTEM_START + 18;
    public static final int FUNC_ID_B_SYSTEM_SETSYSTEMPROP = FUNC_CUSTOMER_SYSTEM_START + 20;
    public static final int FUNC_ID_S_SYSTEM_GETSYSTEMPROP = FUNC_CUSTOMER_SYSTEM_START + 19;
    public static final int FUNC_ID_B_SYSTEM_SETFREEZEENABLE = FUNC_CUSTOMER_SYSTEM_START + 23;
    public static final int FUNC_ID_B_SYSTEM_GETFREEZEENABLE = FUNC_CUSTOMER_SYSTEM_START + 22;
    public static final int FUNC_ID_S_SYSTEM_SCREENSHOTWITHDIR = FUNC_CUSTOMER_SYSTEM_START + 21;
    /**
     * 24576 + 28 = 24604. Offsets 24 to 27 between this and the constant above are used by the
     * later system group (wake-on-LAN state and forbid-install pairs).
     */
    public static final int FUNC_ID_F_SYSTEM_GETCPUUSAGE = FUNC_CUSTOMER_SYSTEM_START +  28;
    public static final int FUNC_ID_F_SYSTEM_GETMEMUSAGE = FUNC_CUSTOMER_SYSTEM_START +  29;
    /**
     * Jumps to offset 73, so 24576 + 73 = 24649. The standby pair and the UART id at +77 fall
     * among offsets that the later group also fills (71, 72, 75, 76, 78), so a new offset must be
     * checked against both groups.
     */
    public static final int FUNC_ID_I_SYSTEM_GETSTANDBYMODE = FUNC_CUSTOMER_SYSTEM_START +  73;
    public static final int FUNC_ID_B_SYSTEM_SETSTANDBYMODE = FUNC_CUSTOMER_SYSTEM_START +  74;
    /**
     * 24576 + 77 = 24653.
     */
    public static final int FUNC_ID_B_SYSTEM_SENDMSGBYUART = FUNC_CUSTOMER_SYSTEM_START + 77;


    /*input source相关函数
    8192*/
    private static final int FUNC_CUSTOMER_INPUTSOURCE_START = 0x2000;
    /**
     * Input-source block, base 0x2000: 8192 + 1 = 8193. Offsets here go up to 62, far below the
     * 4096 that would reach the network base.
     */
    public static final int FUNC_ID_I_INPUTSRC_GETCURRENTSOURCE = FUNC_CUSTOMER_INPUTSOURCE_START + 1;
    /**
     * Offset 8, so 8200. Offsets 2 through 7 are spread over the constants that follow. A
     * constant's number does not follow from its place in the list.
     */
    public static final int FUNC_ID_B_INPUTSRC_CHANGETOSOURCE = FUNC_CUSTOMER_INPUTSOURCE_START + 8;
    public static final int FUNC_ID_I_INPUTSRC_GETPREVIOUSSOURCE = FUNC_CUSTOMER_INPUTSOURCE_START + 2;
    public static final int FUNC_ID_B_INPUTSRC_SETPOWERONCHANGESOURCETYPE = FUNC_CUSTOMER_INPUTSOURCE_START + 4;//源为0或最后一个源,legacy = true,back = false
    public static final int FUNC_ID_I_INPUTSRC_GETPOWERONCHANGESOURCETYPE = FUNC_CUSTOMER_INPUTSOURCE_START + 3;
    public static final int FUNC_ID_B_INPUTSRC_SETAPPOINTSOURCEPOWERON = FUNC_CUSTOMER_INPUTSOURCE_START + 6;
    public static final int FUNC_ID_I_INPUTSRC_GETAPPOINTSOURCEPOWERON = FUNC_CUSTOMER_INPUTSOURCE_START + 5;
    public static final int FUNC_ID_I_INPUTSRC_GETCURRSINGALSTATE = FUNC_CUSTOMER_INPUTSOURCE_START + 7;
 public static final int FUNC_ID_B_INPUTSRC_SETSOURCENAME = FUNC_CUSTOMER_INPUTSOURCE_START + 9;
    public static final int FUNC_ID_S_INPUTSRC_GETSOURCENAME = FUNC_CUSTOMER_INPUTSOURCE_START + 10;
    public static final int FUNC_ID_B_INPUTSRC_SETINPUTENABLE = FUNC_CUSTOMER_INPUTSOURCE_START + 11;
    public static final int FUNC_ID_B_INPUTSRC_GETINPUTENABLE = FUNC_CUSTOMER_INPUTSOURCE_START + 12;
    /**
     * Offsets 14 and 15 come before 13 (the change-and-set-window id below). All three stay
     * distinct: 8206, 8207 and 8205.
     */
    public static final int FUNC_ID_S_INPUTSRC_GETAVAILSOURCELIST = FUNC_CUSTOMER_INPUTSOURCE_START + 14;
    public static final int FUNC_ID_S_INPUTSRC_GETALLSOURCELIST = FUNC_CUSTOMER_INPUTSOURCE_START + 15;
    public static final int FUNC_ID_B_INPUTSRC_CHANGESRCANDSETWINDOW = FUNC_CUSTOMER_INPUTSOURCE_START + 13;
    public static final int FUNC_ID_B_INPUTSRC_SETHDMIOUTENABLE = FUNC_CUSTOMER_INPUTSOURCE_START + 16;
    public static final int FUNC_ID_B_INPUTSRC_GETHDMIOUTENABLE = FUNC_CUSTOMER_INPUTSOURCE_START + 17;
    public static final int FUNC_ID_B_INPUTSRC_SETHDMIOUTTIMMING = FUNC_CUSTOMER_INPUTSOURCE_START + 18;
    public static final int FUNC_ID_I_INPUTSRC_GETHDMIOUTTIMMING = FUNC_CUSTOMER_INPUTSOURCE_START + 19;
    /**
     * 8192 + 20 = 8212. From here the file writes the sum without a space before the offset, which
     * does not change the value.
     */
    public static final int FUNC_ID_B_INPUTSRC_SETHDMIOUTHDCPENABLE = FUNC_CUSTOMER_INPUTSOURCE_START +20;
    public static final int FUNC_ID_B_INPUTSRC_GETHDMIOUTHDCPENABLE = FUNC_CUSTOMER_INPUTSOURCE_START+21;
    public static final int FUNC_ID_B_INPUTSRC_PC_AUTOADJUST = FUNC_CUSTOMER_INPUTSOURCE_START +22;
    /**
     * Each position getter takes the even offset and the setter declared after it takes the odd
     * one below it. Here that is 8216 for the getter and 8215 for the setter. The clock, phase and
     * EDID pairs follow the same pattern.
     */
    public static final int FUNC_ID_I_INPUTSRC_PC_GETHPOSITION = FUNC_CUSTOMER_INPUTSOURCE_START +24;
    public static final int FUNC_ID_B_INPUTSRC_PC_SETHPOSITION = FUNC_CUSTOMER_INPUTSOURCE_START +23;
    public static final int FUNC_ID_I_INPUTSRC_PC_GETVPOSITION = FUNC_CUSTOMER_INPUTSOURCE_START +26;
    public static final int FUNC_ID_B_INPUTSRC_PC_SETVPOSITION = FUNC_CUSTOMER_INPUTSOURCE_START +25;
    public static final int FUNC_ID_I_INPUTSRC_PC_GETCLOCK = FUNC_CUSTOMER_INPUTSOURCE_START +28;
    public static final int FUNC_ID_B_INPUTSRC_PC_SETCLOCK = FUNC_CUSTOMER_INPUTSOURCE_START +27;
    public static final int FUNC_ID_I_INPUTSRC_PC_GETPHASE = FUNC_CUSTOMER_INPUTSOURCE_START +30;
    public static final int FUNC_ID_B_INPUTSRC_PC_SETPHASE = FUNC_CUSTOMER_INPUTSOURCE_START +29;
    public static final int FUNC_ID_I_INPUTSRC_GETHDMIRXEDIDTYPE = FUNC_CUSTOMER_INPUTSOURCE_START +32;
    public static final int FUNC_ID_B_INPUTSRC_SETHDMIRXEDIDTYPE = FUNC_CUSTOMER_INPUTSOURCE_START +31;
    public static final int FUNC_ID_B_INPUTSRC_SETOPSSTARTMODE = FUNC_CUSTOMER_INPUTSOURCE_START +33;
    public static final int FUNC_ID_S_INPUTSRC_GETOPSSTARTMODE = FUNC_CUSTOMER_INPUTSOURCE_START +34;
    public static final int FUNC_ID_B_INPUTSRC_SETOPSSTARTENABLE = FUNC_CUSTOMER_INPUTSOURCE_START +35;
    public static final int FUNC_ID_B_INPUTSRC_GETOPSSTARTENABLE = FUNC_CUSTOMER_INPUTSOURCE_START +36;
    public static final int FUNC_ID_B_INPUTSRC_ISOPSON = FUNC_CUSTOMER_INPUTSOURCE_START +37;
    public static final int FUNC_ID_B_INPUTSRC_ISOPSPLUGIN = FUNC_CUSTOMER_INPUTSOURCE_START +38;
    public static final int FUNC_ID_B_INPUTSRC_OPSPOWERON = FUNC_CUSTOMER_INPUTSOURCE_START +39;
    public static final int FUNC_ID_B_INPUTSRC_OPSPOWEROFF = FUNC_CUSTOMER_INPUTSOURCE_START +40;
    public static final int FUNC_ID_B_INPUTSRC_OPSPOWERLONGPRESS = FUNC_CUSTOMER_INPUTSOURCE_START +41;
    /**
     * The set/get order is swapped again: the setter is 8192 + 43 = 8235 and the getter below is
     * 8234.
     */
    public static final int FUNC_ID_B_INPUTSRC_SETNOSIGNALSTBTIME = FUNC_CUSTOMER_INPUTSOURCE_START +43;
    public static final int FUNC_ID_I_INPUTSRC_GETNOSIGNALSTBTIME = FUNC_CUSTOMER_INPUTSOURCE_START +42;
    public static final int FUNC_ID_B_INPUTSRC_SETAUTOSOURCESWITCH = FUNC_CUSTOMER_INPUTSOURCE_START +45;
    public static final int FUNC_ID_B_INPUTSRC_GETAUTOSOURCESWITCH = FUNC_CUSTOMER_INPUTSOURCE_START +44;
    public static final int FUNC_ID_B_INPUTSRC_SETHDMIMODE = FUNC_CUSTOMER_INPUTSOURCE_START +46;
    public static final int FUNC_ID_I_INPUTSRC_GETHDMIMODE = FUNC_CUSTOMER_INPUTSOURCE_START +47;
    public static final int FUNC_ID_I_INPUTSRC_GETHDMIRANGE = FUNC_CUSTOMER_INPUTSOURCE_START +50;
    public static final int FUNC_ID_B_INPUTSRC_SETHDMIRANGE = FUNC_CUSTOMER_INPUTSOURCE_START +49;
    /**
     * Offset 48, so 8240. It sits between the HDMI mode ids (46, 47) and the HDMI range ids (49,
     * 50). Offsets 51 and 52 are unused in this block.
     */
    public static final int FUNC_ID_S_INPUTSRC_GETCURRENTSOURCERESOLUTION = FUNC_CUSTOMER_INPUTSOURCE_START +48;
    public static final int FUNC_ID_B_INPUTSRC_GETHDMIOUTCONNECTSTATUS = FUNC_CUSTOMER_INPUTSOURCE_START +53;
    public static final int FUNC_ID_B_INPUTSRC_SETAUTOSOURCE_UI_ENABLE = FUNC_CUSTOMER_INPUTSOURCE_START +56;
    public static final int FUNC_ID_I_INPUTSRC_GETAUTOSOURCE_UI_ENABLE = FUNC_CUSTOMER_INPUTSOURCE_START +57;
    /**
     * Offsets 54 and 55 are declared after 56 and 57, but the four values are distinct: 8246,
     * 8247, 8248, 8249.
     */
    public static final int FUNC_ID_B_INPUTSRC_SETOPSFOLLOWBOOT = FUNC_CUSTOMER_INPUTSOURCE_START +54;
    public static final int FUNC_ID_B_INPUTSRC_GETOPSFOLLOWBOOT = FUNC_CUSTOMER_INPUTSOURCE_START +55;
    /**
     * The value comes from the input-source base, not the system base, even though the name says
     * SYSTEM: 8192 + 58 = 8250, and 8251 for the next constant.
     */
    public static final int FUNC_ID_B_SYSTEM_GETNOSIGNALSHUTDOWNENABLE = FUNC_CUSTOMER_INPUTSOURCE_START +58;
    public static final int FUNC_ID_B_SYSTEM_SETNOSIGNALSHUTDOWNENABLE = FUNC_CUSTOMER_INPUTSOURCE_START +59;
    public static final int FUNC_ID_B_INPUTSRC_SETCUSTOMSOURCENAME = FUNC_CUSTOMER_INPUTSOURCE_START + 60 ;
    public static final int FUNC_ID_S_INPUTSRC_GETCUSTOMSOURCENAME= FUNC_CUSTOMER_INPUTSOURCE_START + 61 ;
    /**
     * The highest input-source offset, giving 8192 + 62 = 8254.
     */
    public static final int FUNC_ID_B_INPUTSRC_DESELECTSOURCE= FUNC_CUSTOMER_INPUTSOURCE_START + 62 ;

    /*DATABASE相关函数
28672*/
    private static final int FUNC_CUSTOMER_DATABASE_START = 0x7000;
    /**
     * Database block, base 0x7000: 28672 + 1 = 28673. Offsets 1 to 10 are used with no gaps or
     * repeats.
     */
    public static final int FUNC_ID_B_DATABASE_SET_BOOLEAN_VALUE = FUNC_CUSTOMER_DATABASE_START + 1;
    public static final int FUNC_ID_B_DATABASE_SET_FLOAT_VALUE = FUNC_CUSTOMER_DATABASE_START + 2;
    public static final int FUNC_ID_B_DATABASE_SET_INT_VALUE = FUNC_CUSTOMER_DATABASE_START + 3;
    public static final int FUNC_ID_B_DATABASE_SET_STRING_VALUE = FUNC_CUSTOMER_DATABASE_START +4;
    public static final int FUNC_ID_B_DATABASE_GET_BOOLEAN_VALUE= FUNC_CUSTOMER_DATABASE_START +5;
    public static final int FUNC_ID_F_DATABASE_GET_FLOAT_VALUE= FUNC_CUSTOMER_DATABASE_START + 6;
    public static final int FUNC_ID_I_DATABASE_GET_INT_VALUE= FUNC_CUSTOMER_DATABASE_START + 7;
    public static final int FUNC_ID_S_DATABASE_GET_STRING_VALUE= FUNC_CUSTOMER_DATABASE_START + 8;
    public static final int FUNC_ID_B_DATABASE_SET_LONG_VALUE= FUNC_CUSTOMER_DATABASE_START + 9;
    /**
     * The last database id, 28672 + 10 = 28682. The next free offset is 11.
     */
    public static final int FUNC_ID_S_DATABASE_GET_LONG_VALUE= FUNC_CUSTOMER_DATABASE_START + 10;



    /*App Common相关函数
    0*/
    private static final int FUNC_CUSTOMER_APPCOMM_START = 0;
    /**
     * The app base is 0, so each value here equals its offset: 1 through 6. No constant in this
     * class uses offset 0 of any base, so the bare base values 0, 0x1000, 0x2000 and so on are not
     * themselves ids here.
     */
    public static final int FUNC_ID_B_APP_COMM_SILENTINSTALLAPP = FUNC_CUSTOMER_APPCOMM_START + 1;
    public static final int FUNC_ID_B_APP_COMM_SILENTUNINSTALLAPP = FUNC_CUSTOMER_APPCOMM_START + 2;
    public static final int FUNC_ID_B_APP_COMM_KILLRUNNINGAPP = FUNC_CUSTOMER_APPCOMM_START + 3;
    public static final int FUNC_ID_B_APP_COMM_CLEARAPPCACHEDATA =FUNC_CUSTOMER_APPCOMM_START + 4 ;
    public static final int FUNC_ID_B_APP_COMM_CLEARAPPUSERDATA = FUNC_CUSTOMER_APPCOMM_START + 5 ;
    /**
     * Offset 6, so the value is 6. The app ids stay below 4096, the device base.
     */
    public static final int FUNC_ID_B_APP_COMM_SILENTINSTALLAPP_START = FUNC_CUSTOMER_APPCOMM_START + 6 ;


    /*network相关函数
    12288*/
    private static final int FUNC_CUSTOMER_NETWORK_START = 0x3000;
    /**
     * Network block, base 0x3000: 12288 + 18 = 12306. It is declared first even though offsets 1
     * to 17 appear further down.
     */
    public static final int FUNC_ID_B_NETWORK_SETGLOBALPROXY = FUNC_CUSTOMER_NETWORK_START + 18;
    public static final int FUNC_ID_B_NETWORK_CLOSEGLOBALPROXY = FUNC_CUSTOMER_NETWORK_START + 19;
    /**
     * The sum folds at compile time: 1 + 17 + 16 + 1 = 35, so 12288 + 35 = 12323. The next
     * constant gives 36, i.e. 12324. Those offsets fit the gap left between 34 and 37 in the Wi-Fi
     * ids below.
     */
    public static final int FUNC_ID_B_NETWORK_ENABLEWIFIAP2 = FUNC_CUSTOMER_NETWORK_START +1+17+16+ 1;
    public static final int FUNC_ID_B_NETWORK_DISABLEWIFIAP2 = FUNC_CUSTOMER_NETWORK_START +1+17+16+ 2;
    /**
     * Offsets 42 and 43 give 12330 and 12331. They fill the space between the AP2 channel id at
     * +41 and the mobile ids starting at +44.
     */
    public static final int FUNC_ID_B_NETWORK_SETSHARINGENABLE = FUNC_CUSTOMER_NETWORK_START + 42;
    public static final int FUNC_ID_B_NETWORK_GETSHARINGENABLE = FUNC_CUSTOMER_NETWORK_START + 43;

    /**
     * The getter takes offset 2 (12290) and the setter below takes 1 (12289).
     */
    public static final int FUNC_ID_B_NETWORK_GETETHERNETENABLE = FUNC_CUSTOMER_NETWORK_START + 2;
    public static final int FUNC_ID_B_NETWORK_SETETHERNETENABLE = FUNC_CUSTOMER_NETWORK_START + 1;
    public static final int FUNC_ID_B_NETWORK_SETETHERNETHDCP = FUNC_CUSTOMER_NETWORK_START + 3;
    public static final int FUNC_ID_B_NETWORK_SETETHERNETSTATIC = FUNC_CUSTOMER_NETWORK_START + 4;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETINFO = FUNC_CUSTOMER_NETWORK_START + 5;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETMODE = FUNC_CUSTOMER_NETWORK_START + 6;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETMAC = FUNC_CUSTOMER_NETWORK_START + 7;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETIP = FUNC_CUSTOMER_NETWORK_START + 8;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETMASK = FUNC_CUSTOMER_NETWORK_START + 9;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETGATEWAY = FUNC_CUSTOMER_NETWORK_START + 10;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETDNS1 = FUNC_CUSTOMER_NETWORK_START + 11;
    public static final int FUNC_ID_S_NETWORK_GETETHERNETDNS2 = FUNC_CUSTOMER_NETWORK_START + 12;
    /**
     * Offsets are again swapped against declaration order: 12302 for this getter, 12301 for the
     * setter that follows.
     */
    public static final int FUNC_ID_B_NETWORK_GETOPSNETSTATE = FUNC_CUSTOMER_NETWORK_START + 14;
    public static final int FUNC_ID_B_NETWORK_SETOPSNETSTATE = FUNC_CUSTOMER_NETWORK_START + 13;
    public static final int FUNC_ID_B_NETWORK_SETDIALUP = FUNC_CUSTOMER_NETWORK_START + 15;
    public static final int FUNC_ID_S_NETWORK_GETDIALUPUSERNAME = FUNC_CUSTOMER_NETWORK_START + 16;

    /**
     * Offset 17 fills the gap before the global proxy pair (18, 19) declared at the top of the
     * network block. The connection between them only shows up when you compare the numbers.
     */
    public static final int FUNC_ID_S_NETWORK_GETDIALUPUSERPWD = FUNC_CUSTOMER_NETWORK_START + 17;

    public static final int FUNC_ID_B_NETWORK_GETETHERNETPLUGIN = FUNC_CUSTOMER_NETWORK_START + 20;
    public static final int FUNC_ID_B_NETWORK_HASWIFIMODULE = FUNC_CUSTOMER_NETWORK_START + 21;
    public static final int FUNC_ID_B_NETWORK_GETWIFIENABLE = FUNC_CUSTOMER_NETWORK_START + 22;
    public static final int FUNC_ID_B_NETWORK_SETWIFIENABLE = FUNC_CUSTOMER_NETWORK_START + 23;

    /**
     * Offset 25 gives 12313. Offset 24 is taken by the PSK id declared last in the Wi-Fi group.
     */
    public static final int FUNC_ID_B_NETWORK_SETWIFIDHCP = FUNC_CUSTOMER_NETWORK_START + 25;
    public static final int FUNC_ID_B_NETWORK_SETWIFISTATIC = FUNC_CUSTOMER_NETWORK_START + 26;

    public static final int FUNC_ID_S_NETWORK_GETWIFIMODE = FUNC_CUSTOMER_NETWORK_START + 27;
    public static final int FUNC_ID_S_NETWORK_GETWIFIMAC = FUNC_CUSTOMER_NETWORK_START + 28;
    public static final int FUNC_ID_S_NETWORK_GETWIFIIP = FUNC_CUSTOMER_NETWORK_START + 29;
    public static final int FUNC_ID_S_NETWORK_GETWIFIMASK = FUNC_CUSTOMER_NETWORK_START + 30;
    public static final int FUNC_ID_S_NETWORK_GETWIFIGATEWAY = FUNC_CUSTOMER_NETWORK_START + 31;
    public static final int FUNC_ID_S_NETWORK_GETWIFIDNS1 = FUNC_CUSTOMER_NETWORK_START + 32;
    public static final int FUNC_ID_S_NETWORK_GETWIFIDNS2 = FUNC_CUSTOMER_NETWORK_START + 33;
    /**
     * 12288 + 34 = 12322, directly below the two AP2 ids built from 1+17+16 plus 1 or 2 near the
     * top of the block.
     */
    public static final int FUNC_ID_B_NETWORK_ISWIFI2SUPPORT = FUNC_CUSTOMER_NETWORK_START + 34;
    public static final int FUNC_ID_B_NETWORK_GETWIFIAP2STATE = FUNC_CUSTOMER_NETWORK_START + 37;
    public static final int FUNC_ID_S_NETWORK_GETWIFIAP2SSID = FUNC_CUSTOMER_NETWORK_START + 38;
    public static final int FUNC_ID_S_NETWORK_GETWIFIAP2PWD = FUNC_CUSTOMER_NETWORK_START + 39;
    public static final int FUNC_ID_I_NETWORK_GETWIFIAP2KEY = FUNC_CUSTOMER_NETWORK_START + 40;
    public static final int FUNC_ID_I_NETWORK_GETWIFIAP2CHANNEL = FUNC_CUSTOMER_NETWORK_START + 41;
    /**
     * Offset 24, so 12312, declared after offsets up to 41. A search for a free offset has to
     * cover the whole block.
     */
    public static final int FUNC_ID_S_NETWORK_GETWIFIPSK = FUNC_CUSTOMER_NETWORK_START + 24;

    /**
     * Mobile ids use offsets 44 to 49: 12332 to 12337.
     */
    public static final int FUNC_ID_S_NETWORK_GET_MOBILE_IMEI = FUNC_CUSTOMER_NETWORK_START + 44;
    public static final int FUNC_ID_S_NETWORK_GET_MOBILE_CIMI = FUNC_CUSTOMER_NETWORK_START + 45;
    public static final int FUNC_ID_S_NETWORK_GET_MOBILE_ICCID = FUNC_CUSTOMER_NETWORK_START + 46;
    public static final int FUNC_ID_S_NETWORK_GET_MOBILE_BASEBAND = FUNC_CUSTOMER_NETWORK_START + 47;
    public static final int FUNC_ID_I_NETWORK_GET_MOBILE_SIGNAL_LEVEL = FUNC_CUSTOMER_NETWORK_START + 48;
    public static final int FUNC_ID_F_NETWORK_GET_MOBILE_BYTES = FUNC_CUSTOMER_NETWORK_START + 49;

    /**
     * The highest network offset, 12288 + 50 = 12338.
     */
    public static final int FUNC_ID_B_NETWORK_SETETHERNETMAC = FUNC_CUSTOMER_NETWORK_START + 50;

    /*picture相关函数
    16384*/
    private static final int FUNC_CUSTOMER_PICTURE_START = 0x4000;
    /**
     * Picture block, base 0x4000: 12288 is the network base, and this one is 16384. Offset 2 gives
     * 16386 for the getter; the setter below it takes offset 1, 16385.
     */
    public static final int FUNC_ID_B_PICTURE_GETBACKLIGHTENABLE = FUNC_CUSTOMER_PICTURE_START + 2;
    public static final int FUNC_ID_B_PICTURE_SETBACKLIGHTENABLE = FUNC_CUSTOMER_PICTURE_START + 1;
    public static final int FUNC_ID_I_PICTURE_GETBACKLIGHTMODE = FUNC_CUSTOMER_PICTURE_START + 3;
    public static final int FUNC_ID_B_PICTURE_SETBACKLIGHTMODE = FUNC_CUSTOMER_PICTURE_START + 4;
    /**
     * Offset 6 (16390) for the getter, 5 (16389) for the setter. Contrast, brightness, sharpness,
     * hue, saturation and color temperature follow the same pattern: getter on the even offset,
     * setter on the odd offset below.
     */
    public static final int FUNC_ID_I_PICTURE_GETBACKLIGHTVALUE = FUNC_CUSTOMER_PICTURE_START + 6;
    public static final int FUNC_ID_B_PICTURE_SETBACKLIGHTVALUE = FUNC_CUSTOMER_PICTURE_START + 5;
    public static final int FUNC_ID_I_PICTURE_GETCONTRAST = FUNC_CUSTOMER_PICTURE_START + 8;
    public static final int FUNC_ID_B_PICTURE_SETCONTRAST = FUNC_CUSTOMER_PICTURE_START + 7;
    public static final int FUNC_ID_I_PICTURE_GETBRIGHTNESS = FUNC_CUSTOMER_PICTURE_START + 10;
    public static final int FUNC_ID_B_PICTURE_SETBRIGHTNESS = FUNC_CUSTOMER_PICTURE_START + 9;
    public static final int FUNC_ID_I_PICTURE_GETSHARPNESS = FUNC_CUSTOMER_PICTURE_START + 12;
    public static final int FUNC_ID_B_PICTURE_SETSHARPNESS = FUNC_CUSTOMER_PICTURE_START + 11;
    public static final int FUNC_ID_I_PICTURE_GETHUE = FUNC_CUSTOMER_PICTURE_START + 14;
    public static final int FUNC_ID_B_PICTURE_SETHUE = FUNC_CUSTOMER_PICTURE_START + 13;
    public static final int FUNC_ID_I_PICTURE_GETSATURATION = FUNC_CUSTOMER_PICTURE_START + 16;
    public static final int FUNC_ID_B_PICTURE_SETSATURATION = FUNC_CUSTOMER_PICTURE_START + 15;
    public static final int FUNC_ID_I_PICTURE_GETCOLORTMEPMODE = FUNC_CUSTOMER_PICTURE_START + 18;
    public static final int FUNC_ID_B_PICTURE_SETCOLORTMEPMODE = FUNC_CUSTOMER_PICTURE_START + 17;
    /**
     * From here the setter takes the odd offset and the getter the even one above it, in
     * declaration order: aspect 19 and 20, picture mode 21 and 22, and so on up to 40.
     */
    public static final int FUNC_ID_B_PICTURE_SETASPECTMODE = FUNC_CUSTOMER_PICTURE_START + 19;
    public static final int FUNC_ID_I_PICTURE_GETASPECTMODE = FUNC_CUSTOMER_PICTURE_START + 20;
    public static final int FUNC_ID_B_PICTURE_SETPICTUREMODE = FUNC_CUSTOMER_PICTURE_START + 21;
    public static final int FUNC_ID_I_PICTURE_GETPICTUREMODE = FUNC_CUSTOMER_PICTURE_START + 22;
    public static final int FUNC_ID_B_PICTURE_SETPICTURENR = FUNC_CUSTOMER_PICTURE_START + 23;
    public static final int FUNC_ID_I_PICTURE_GETPICTURENR = FUNC_CUSTOMER_PICTURE_START + 24;
     public static final int FUNC_ID_B_PICTURE_SETPCMODE = FUNC_CUSTOMER_PICTURE_START + 25;
    public static final int FUNC_ID_I_PICTURE_GETPCMODE = FUNC_CUSTOMER_PICTURE_START + 26;
    public static final int FUNC_ID_B_PICTURE_ENABLEDISPLAYOFFSET = FUNC_CUSTOMER_PICTURE_START + 27;
    public static final int FUNC_ID_B_PICTURE_ISDISPLAYOFFSETENABLE=FUNC_CUSTOMER_PICTURE_START + 28;
    public static final int FUNC_ID_B_PICTURE_GETEYEPROTECTEDENABLE=FUNC_CUSTOMER_PICTURE_START+ 29;
    public static final int FUNC_ID_B_PICTURE_SETEYEPROTECTEDENABLE=FUNC_CUSTOMER_PICTURE_START+ 30;
    public static final int FUNC_ID_B_PICTURE_SETGRAHPICBRIGHTNESS = FUNC_CUSTOMER_PICTURE_START + 31;
    public static final int FUNC_ID_I_PICTURE_GETGRAHPICBRIGHTNESS = FUNC_CUSTOMER_PICTURE_START + 32;
    public static final int FUNC_ID_B_PICTURE_SETGRAHPICCONTRAST = FUNC_CUSTOMER_PICTURE_START + 33;
    public static final int FUNC_ID_I_PICTURE_GETGRAHPICCONTRAST = FUNC_CUSTOMER_PICTURE_START + 34;
    public static final int FUNC_ID_B_PICTURE_SETGRAHPICSATURATION = FUNC_CUSTOMER_PICTURE_START + 35;
    public static final int FUNC_ID_I_PICTURE_GETGRAHPICSATURATION = FUNC_CUSTOMER_PICTURE_START + 36;
    public static final int FUNC_ID_B_PICTURE_SETGRAHPICTEMPMODE = FUNC_CUSTOMER_PICTURE_START + 37;
    public static final int FUNC_ID_I_PICTURE_GETGRAHPICTEMPMODE = FUNC_CUSTOMER_PICTURE_START + 38;
    public static final int FUNC_ID_B_PICTURE_SETGAMMA = FUNC_CUSTOMER_PICTURE_START + 39;
    public static final int FUNC_ID_I_PICTURE_GETGAMMA = FUNC_CUSTOMER_PICTURE_START + 40;
    public static final int FUNC_ID_S_PICTURE_GETCOLORTEMPPARA = FUNC_CUSTOMER_PICTURE_START + 41;
    public static final int FUNC_ID_B_PICTURE_SETCOLORTEMPPARA = FUNC_CUSTOMER_PICTURE_START + 42;
    /**
     * Offset 43, so 16427. Offsets 43 to 45 come right after the color-temperature pair at 41 and
     * 42.
     */
    public static final int FUNC_ID_I_PICTURE_ENABLEDCR = FUNC_CUSTOMER_PICTURE_START + 43;
    public static final int FUNC_ID_B_PICTURE_ISDCRENABLE = FUNC_CUSTOMER_PICTURE_START + 44;
    public static final int FUNC_ID_B_PICTURE_ISVIDEOPLAYING = FUNC_CUSTOMER_PICTURE_START + 45;
    /**
     * The secondary-backlight ids use offsets 47 to 50, declared out of order. This one is the
     * highest of the four: 16384 + 50 = 16434.
     */
    public static final int FUNC_ID_I_PICTURE_SECONDARY_GETBACKLIGHT = FUNC_CUSTOMER_PICTURE_START + 50;
    public static final int FUNC_ID_B_PICTURE_SECONDARY_SETBACKLIGHTENABLE = FUNC_CUSTOMER_PICTURE_START + 47;
    public static final int FUNC_ID_B_PICTURE_SECONDARY_GETBACKLIGHTENABLE = FUNC_CUSTOMER_PICTURE_START + 48;
    public static final int FUNC_ID_B_PICTURE_SECONDARY_SETBACKLIGHT = FUNC_CUSTOMER_PICTURE_START + 49;
    /**
     * Offset 46, so 16430, filling the one gap between 45 and the secondary group.
     */
    public static final int FUNC_ID_B_PICTURE_SETBACKLIGHTVALUE_NOSAVE = FUNC_CUSTOMER_PICTURE_START + 46;

    public static final int FUNC_ID_I_PICTURE_GET_STATUS_BAR = FUNC_CUSTOMER_PICTURE_START + 52;
    /**
     * The status bar setter takes 51 (16435) and the getter above it 52 (16436).
     */
    public static final int FUNC_ID_I_PICTURE_SET_STAUTS_BAR = FUNC_CUSTOMER_PICTURE_START + 51;

    public static final int FUNC_ID_I_PICTURE_GET_NAV_BAR = FUNC_CUSTOMER_PICTURE_START + 54;
    /**
     * The nav bar setter is 16384 + 53 = 16437, and the getter above it is 54 (16438). That is the
     * highest picture id.
     */
    public static final int FUNC_ID_I_PICTURE_SET_NAV_BAR = FUNC_CUSTOMER_PICTURE_START + 53;

    /*sound相关函数
    20480*/
    private static final int FUNC_CUSTOMER_SOUND_START = 0x5000;
    /**
     * Sound block, base 0x5000: 20480 + 1 = 20481. Offsets run from 1 to 27 without gaps.
     */
    public static final int FUNC_ID_B_SOUND_SETBASS = FUNC_CUSTOMER_SOUND_START + 1;
    public static final int FUNC_ID_I_SOUND_GETBASS = FUNC_CUSTOMER_SOUND_START + 2;
    /**
     * Treble and balance swap the order: the getter takes the even offset (20484, 20486) and the
     * setter the odd one below.
     */
    public static final int FUNC_ID_I_SOUND_GETTREBLE = FUNC_CUSTOMER_SOUND_START + 4;
    public static final int FUNC_ID_B_SOUND_SETTREBLE = FUNC_CUSTOMER_SOUND_START + 3;
    public static final int FUNC_ID_I_SOUND_GETBALANCE = FUNC_CUSTOMER_SOUND_START + 6;
    public static final int FUNC_ID_B_SOUND_SETBALANCE = FUNC_CUSTOMER_SOUND_START + 5;
    public static final int FUNC_ID_I_SOUND_GETSOUNDMODE = FUNC_CUSTOMER_SOUND_START + 8;
    public static final int FUNC_ID_B_SOUND_SETSOUNDMODE = FUNC_CUSTOMER_SOUND_START + 7;
    public static final int FUNC_ID_B_SOUND_SETVOLUME = FUNC_CUSTOMER_SOUND_START + 9;
    public static final int FUNC_ID_I_SOUND_GETVOLUME = FUNC_CUSTOMER_SOUND_START + 10;
    public static final int FUNC_ID_B_SOUND_SETMUTESTATE = FUNC_CUSTOMER_SOUND_START + 11;
    public static final int FUNC_ID_B_SOUND_GETMUTESTATE = FUNC_CUSTOMER_SOUND_START + 12;
    public static final int FUNC_ID_B_SOUND_SETEQ = FUNC_CUSTOMER_SOUND_START + 13;
    public static final int FUNC_ID_I_SOUND_GETEQ = FUNC_CUSTOMER_SOUND_START + 14;
    public static final int FUNC_ID_B_SOUND_SETLINEOUTSTATE = FUNC_CUSTOMER_SOUND_START + 15;
    public static final int FUNC_ID_I_SOUND_GETLINEOUTSTATE = FUNC_CUSTOMER_SOUND_START + 16;
    public static final int FUNC_ID_B_SOUND_SETAUDIOOUTPUTSTATE = FUNC_CUSTOMER_SOUND_START + 17;
    public static final int FUNC_ID_I_SOUND_GETAUDIOOUTPUTSTATE = FUNC_CUSTOMER_SOUND_START + 18;
    public static final int FUNC_ID_B_SOUND_SETSYSTEMVOLUMEMODE = FUNC_CUSTOMER_SOUND_START + 19;
    public static final int FUNC_ID_I_SOUND_GETSYSTEMVOLUMEMODE = FUNC_CUSTOMER_SOUND_START + 20;
    public static final int FUNC_ID_B_SOUND_SETAVCMODE = FUNC_CUSTOMER_SOUND_START + 21;
    public static final int FUNC_ID_I_SOUND_GETAVCMODE = FUNC_CUSTOMER_SOUND_START + 22;
    public static final int FUNC_ID_B_SOUND_SETSPDIFOUTMODE = FUNC_CUSTOMER_SOUND_START + 23;
    public static final int FUNC_ID_I_SOUND_GETSPDIFOUTMODE = FUNC_CUSTOMER_SOUND_START + 24;
    /**
     * From offset 25 the pattern flips: the earphone volume getter is 20505 and its setter 20506.
     */
    public static final int FUNC_ID_I_SOUND_GETEARPHONEVOL = FUNC_CUSTOMER_SOUND_START + 25;
    public static final int FUNC_ID_B_SOUND_SETEARPHONEVOL = FUNC_CUSTOMER_SOUND_START + 26;
    /**
     * The highest sound offset, 20480 + 27 = 20507.
     */
    public static final int FUNC_ID_B_SOUND_GETHEADSET = FUNC_CUSTOMER_SOUND_START + 27;


/*SUI相关函数
32768 */
    private static final int FUNC_CUSTOMER_SUI_START = 0x8000;
    /**
     * SUI block, base 0x8000 = 32768, so this is 32769. These are the only ids above
     * Short.MAX_VALUE (32767). Cast to short, 32769 would wrap to -32767.
     */
    public static final int FUNC_ID_B_SUI_SHOW_CHILDLOCK_DIALOG = FUNC_CUSTOMER_SUI_START + 1;
    public static final int FUNC_ID_B_SUI_SHUTDOWN_DIALOG = FUNC_CUSTOMER_SUI_START + 2;
    public static final int FUNC_ID_B_SUI_SHUTDOWN_OPS_DIALOG= FUNC_CUSTOMER_SUI_START + 3;
    public static final int FUNC_ID_B_SUI_REBOOT_DIALOG= FUNC_CUSTOMER_SUI_START + 4;
    /**
     * The last SUI id, 32768 + 5 = 32773. It is the largest value in the class.
     */
    public static final int FUNC_ID_B_SUI_FREEZE= FUNC_CUSTOMER_SUI_START + 5;

    /*System相关函数
24576*/
    public static final int FUNC_ID_B_SYSTEM_GETWOLSTATE = FUNC_CUSTOMER_SYSTEM_START + 24;
    public static final int FUNC_ID_B_SYSTEM_SETWOLSTATE = FUNC_CUSTOMER_SYSTEM_START + 25;
    /**
     * Offset 38 gives 24614. The temperature ids take 38 to 42, with the getters at 40 and 42
     * declared further down.
     */
    public static final int FUNC_ID_I_SYSTEM_GETBOARDTEMPERATURE = FUNC_CUSTOMER_SYSTEM_START + 38;
    public static final int FUNC_ID_B_SYSTEM_SETBOARDTEMPERATURETOPOWEROFF = FUNC_CUSTOMER_SYSTEM_START + 39;
    public static final int FUNC_ID_B_SYSTEM_SETBOARDTEMPERATURETOWARNNING = FUNC_CUSTOMER_SYSTEM_START + 41;
    public static final int FUNC_ID_S_SYSTEM_GETCURRENTBUILDTIME = FUNC_CUSTOMER_SYSTEM_START + 43;
    public static final int FUNC_ID_S_SYSTEM_GETCURRENTMODELNAME = FUNC_CUSTOMER_SYSTEM_START + 44;
    public static final int FUNC_ID_S_SYSTEM_GETCURRENTUSERCODE = FUNC_CUSTOMER_SYSTEM_START + 45;
    public static final int FUNC_ID_B_SYSTEM_RESTOREUSERSETTINGS = FUNC_CUSTOMER_SYSTEM_START + 46;
    public static final int FUNC_ID_B_SYSTEM_RESTORESYSTEMSETTINGS = FUNC_CUSTOMER_SYSTEM_START + 47;
    public static final int FUNC_ID_B_SYSTEM_ISEXISTLIGHTSENSOR = FUNC_CUSTOMER_SYSTEM_START + 48;
    /**
     * Offsets 49 and 50, i.e. 24625 and 24626, for the SN setter and getter.
     */
    public static final int FUNC_ID_B_SYSTEM_SETSN = FUNC_CUSTOMER_SYSTEM_START + 49;
    public static final int FUNC_ID_S_SYSTEM_GETSN = FUNC_CUSTOMER_SYSTEM_START + 50;
    public static final int FUNC_ID_B_SYSTEM_SETBLACKBOARDTIME = FUNC_CUSTOMER_SYSTEM_START + 78;
    public static final int FUNC_ID_I_SYSTEM_GETBLACKBOARDTIME = FUNC_CUSTOMER_SYSTEM_START + 79;
    /**
     * Offset 40 gives 24616. Together with the +42 getter below, this completes the 38–42
     * temperature range.
     */
    public static final int FUNC_ID_I_SYSTEM_GETBOARDTEMPERATURETOPOWEROFF = FUNC_CUSTOMER_SYSTEM_START + 40;
    public static final int FUNC_ID_I_SYSTEM_GETBOARDTEMPERATURETOWARNNING = FUNC_CUSTOMER_SYSTEM_START + 42;
    public static final int FUNC_ID_B_SYSTEM_SETFORBIDINSTALLAPP = FUNC_CUSTOMER_SYSTEM_START + 26;
    public static final int FUNC_ID_B_SYSTEM_GETFORBIDINSTALLAPP = FUNC_CUSTOMER_SYSTEM_START + 27;
    public static final int FUNC_ID_B_SYSTEM_GETDEBUGENABLE = FUNC_CUSTOMER_SYSTEM_START + 35;
    public static final int FUNC_ID_B_SYSTEM_SETENABLEDEBUG= FUNC_CUSTOMER_SYSTEM_START + 34;
    public static final int FUNC_ID_B_SYSTEM_SETWAKEONPROXIMITY= FUNC_CUSTOMER_SYSTEM_START + 36;
    public static final int FUNC_ID_B_SYSTEM_GETWAKEONPROXIMITY= FUNC_CUSTOMER_SYSTEM_START + 37;
    /**
     * Offsets 30 to 37 are spread over this part of the list: ADB at 32 and 33, storage at 30 and
     * 31, debug and proximity at 34 to 37.
     */
    public static final int FUNC_ID_B_SYSTEM_ENABLEADB= FUNC_CUSTOMER_SYSTEM_START + 32;
    public static final int FUNC_ID_B_SYSTEM_ISADBENABLE= FUNC_CUSTOMER_SYSTEM_START +33;
    public static final int FUNC_ID_F_SYSTEM_GETSTORAGESIZE= FUNC_CUSTOMER_SYSTEM_START +30;
    public static final int FUNC_ID_F_SYSTEM_GETFREESTORAGECAPACITY= FUNC_CUSTOMER_SYSTEM_START +31;
    /**
     * Offsets 59 to 66 fill this stretch: chip and system runtime 59 and 60, environment 61 and
     * 62, LED 63 to 65, and the gravity reading at 66.
     */
    public static final int FUNC_ID_B_SYSTEM_SETLEDMODE= FUNC_CUSTOMER_SYSTEM_START +64;
    public static final int FUNC_ID_I_SYSTEM_GETLEDMODE= FUNC_CUSTOMER_SYSTEM_START +63;
    public static final int FUNC_ID_B_SYSTEM_SETLEDSTATUS= FUNC_CUSTOMER_SYSTEM_START +65;
    public static final int FUNC_ID_B_SYSTEM_SETENVIRONMENT= FUNC_CUSTOMER_SYSTEM_START +61;
    public static final int FUNC_ID_S_SYSTEM_GETENVIRONMENT= FUNC_CUSTOMER_SYSTEM_START +62;
    public static final int FUNC_ID_I_SYSTEM_GETCHIPRUNTIME= FUNC_CUSTOMER_SYSTEM_START +59;
    public static final int FUNC_ID_I_SYSTEM_GETSYSTEMRUNTIME= FUNC_CUSTOMER_SYSTEM_START +60;
    public static final int FUNC_ID_B_SYSTEM_BURNHDCP= FUNC_CUSTOMER_SYSTEM_START +52;
    public static final int FUNC_ID_B_SYSTEM_SETALARM= FUNC_CUSTOMER_SYSTEM_START +51;
    public static final int FUNC_ID_B_SYSTEM_SETTOUCHCONTROL= FUNC_CUSTOMER_SYSTEM_START +54;
    public static final int FUNC_ID_B_SYSTEM_GETTOUCHCONTROL= FUNC_CUSTOMER_SYSTEM_START +53;
    public static final int FUNC_ID_B_SYSTEM_SETSHUTDOWNTIME= FUNC_CUSTOMER_SYSTEM_START +58;
    public static final int FUNC_ID_I_SYSTEM_GETSHUTDOWNTIME= FUNC_CUSTOMER_SYSTEM_START +57;
    public static final int FUNC_ID_B_SYSTEM_SETSLEEPTIME= FUNC_CUSTOMER_SYSTEM_START +56;
    public static final int FUNC_ID_I_SYSTEM_GETSLEEPTIME= FUNC_CUSTOMER_SYSTEM_START +55;
    public static final int FUNC_ID_B_SYSTEM_ISTOUCHCONNECTOK= FUNC_CUSTOMER_SYSTEM_START +76;
    public static final int FUNC_ID_B_SYSTEM_SETDATABASE= FUNC_CUSTOMER_SYSTEM_START +67;
    public static final int FUNC_ID_S_SYSTEM_GETDATABASE= FUNC_CUSTOMER_SYSTEM_START +68;
    public static final int FUNC_ID_S_SYSTEM_GETGRAVITYXYZRAW= FUNC_CUSTOMER_SYSTEM_START +66;
    /**
     * Offset 103, so 24679. The matching setter is declared later at 102 (24678).
     */
    public static final int FUNC_ID_S_SYSTEM_GETACTIVATIONCODE= FUNC_CUSTOMER_SYSTEM_START +103;
    public static final int FUNC_ID_B_SYSTEM_SENDMESSAGETOTP= FUNC_CUSTOMER_SYSTEM_START +75;
    public static final int FUNC_ID_B_SYSTEM_SETENABLERS232= FUNC_CUSTOMER_SYSTEM_START +71;
    public static final int FUNC_ID_B_SYSTEM_SETNONTHROUGHTOUCHREGION= FUNC_CUSTOMER_SYSTEM_START +69;
    public static final int FUNC_ID_B_SYSTEM_GETRS232ENABLE= FUNC_CUSTOMER_SYSTEM_START +72;
    public static final int FUNC_ID_B_SYSTEM_DELNONTHROUGHTOUCHREGION= FUNC_CUSTOMER_SYSTEM_START +70;
    public static final int FUNC_ID_B_SYSTEM_GETSRCTOUCHSTATE= FUNC_CUSTOMER_SYSTEM_START +83;
     public static final int FUNC_ID_B_SYSTEM_SETSRCTOUCHSTATE = FUNC_CUSTOMER_SYSTEM_START +82;
    /**
     * Screen offset ids use 80 and 81. The touch state pair takes 82 and 83, and the common
     * command takes 84.
     */
    public static final int FUNC_ID_B_SYSTEM_ANDROIDSCREENOFFSET= FUNC_CUSTOMER_SYSTEM_START +80;
    public static final int FUNC_ID_B_SYSTEM_SOURCESCREENOFFSET= FUNC_CUSTOMER_SYSTEM_START +81;
    public static final int FUNC_ID_B_SYSTEM_SETSYSTEMCOMMONCOMMAND= FUNC_CUSTOMER_SYSTEM_START +84;
    public static final int FUNC_ID_S_SYSTEM_GETOTAFIXEDSERVERLIST= FUNC_CUSTOMER_SYSTEM_START +90;
    public static final int FUNC_ID_S_SYSTEM_GETOTACUSTOMADDRESS= FUNC_CUSTOMER_SYSTEM_START +91;
    public static final int FUNC_ID_B_SYSTEM_SETUSBENABLE= FUNC_CUSTOMER_SYSTEM_START +92;
    public static final int FUNC_ID_B_SYSTEM_GETUSBENABLE= FUNC_CUSTOMER_SYSTEM_START +93;
    public static final int FUNC_ID_B_SYSTEM_SETSHUTDOWNENABLE= FUNC_CUSTOMER_SYSTEM_START +95;
    /**
     * Offset 85, so 24661. The WOS pair (86, 87) and the screenshot pair (88, 89) follow. Offsets
     * 90 to 95 are used by the OTA, USB and shutdown ids around it.
     */
    public static final int FUNC_ID_I_SYSTEM_GETPOWERSTATUS= FUNC_CUSTOMER_SYSTEM_START +85;
    public static final int FUNC_ID_B_SYSTEM_GETSHUTDOWNENABLE= FUNC_CUSTOMER_SYSTEM_START +94;
    public static final int FUNC_ID_B_SYSTEM_SETWOSSTATUS= FUNC_CUSTOMER_SYSTEM_START +86;
    public static final int FUNC_ID_B_SYSTEM_GETWOSSTATUS= FUNC_CUSTOMER_SYSTEM_START +87;
    public static final int FUNC_ID_B_SYSTEM_GLOBAL_SCREENSHOT= FUNC_CUSTOMER_SYSTEM_START +88;
    public static final int FUNC_ID_B_SYSTEM_LOCAL_SCREENSHOT= FUNC_CUSTOMER_SYSTEM_START +89;
    public static final int FUNC_ID_B_SYSTEM_SETCHILDLOCKSTATE= FUNC_CUSTOMER_SYSTEM_START +96;
    public static final int FUNC_ID_B_SYSTEM_GETCHILDLOCKSTATE= FUNC_CUSTOMER_SYSTEM_START +97;
    public static final int FUNC_ID_B_SYSTEM_SETTWOFINGERGESTUREENABLE= FUNC_CUSTOMER_SYSTEM_START +98;
    public static final int FUNC_ID_B_SYSTEM_GETTWOFINGERGESTUREENABLE= FUNC_CUSTOMER_SYSTEM_START +99;
    /**
     * Offsets 2 and 3 (24578, 24579) fill the gap between the execute-command id at +1 and the
     * update id at +4 in the first system group.
     */
    public static final int FUNC_ID_B_SYSTEM_GETBURNINMODESTATE= FUNC_CUSTOMER_SYSTEM_START +2;
    public static final int FUNC_ID_B_SYSTEM_SETBURNINMODESTATE=FUNC_CUSTOMER_SYSTEM_START +3;
            public static final int FUNC_ID_B_SYSTEM_SETTOUCHINDUCTIONENABLE= FUNC_CUSTOMER_SYSTEM_START +100;
    public static final int FUNC_ID_B_SYSTEM_GETTOUCHINDUCTIONENABLE= FUNC_CUSTOMER_SYSTEM_START +101;
    /**
     * Offset 102, so 24678. Together with 100, 101 and 103 nearby, offsets 96 to 105 are all used.
     */
    public static final int FUNC_ID_B_SYSTEM_SETACTIVATIONCODE = FUNC_CUSTOMER_SYSTEM_START + 102;

    public static final int FUNC_ID_B_SYSTEM_CLEARSCREENSHOT = FUNC_CUSTOMER_SYSTEM_START + 105;

    /**
     * Offsets 104 to 113 are declared out of order: capture region 104, clear screenshot 105,
     * recorder 106 to 109, child lock params 110 and 111, wake-up 112, rotate 113.
     */
    public static final int FUNC_ID_B_SYSTEM_SCREEN_CAPTURE_REGION = FUNC_CUSTOMER_SYSTEM_START + 104;
    public static final int FUNC_ID_B_SYSTEM_SET_CHILDLOCKPARAMS = FUNC_CUSTOMER_SYSTEM_START + 110;
    public static final int FUNC_ID_I_SYSTEM_GET_CHILDLOCKPARAMS = FUNC_CUSTOMER_SYSTEM_START + 111;
     public static final int FUNC_ID_B_SYSTEM_ROTATE = FUNC_CUSTOMER_SYSTEM_START + 113;
    public static final int FUNC_ID_B_SYSTEM_WAKE_UP = FUNC_CUSTOMER_SYSTEM_START + 112;

    /**
     * 24576 + 116 = 24692. 114 and 115 are the auth id pair, 117 the ext rotate, 118 the ext
     * resolution.
     */
    public static final int FUNC_ID_B_SYSTEM_SET_DPI = FUNC_CUSTOMER_SYSTEM_START + 116;
    public static final int FUNC_ID_S_SYSTEM_GET_EXT_PANELRESOLUTION = FUNC_CUSTOMER_SYSTEM_START + 118;

    public static final int FUNC_ID_B_SYSTEM_EXT_ROTATE = FUNC_CUSTOMER_SYSTEM_START + 117;

    public static final int FUNC_ID_B_SYSTEM_CLEAN_SCREENSHOT = FUNC_CUSTOMER_SYSTEM_START + 121;
    public static final int FUNC_ID_S_SYSTEM_GET_PLATFORMINFO = FUNC_CUSTOMER_SYSTEM_START + 120;

    /**
     * Offsets 119 to 121 give 24695 to 24697. The CPU temperature id jumps to 128 (24704), and
     * offsets 122 to 127 come later in the file.
     */
    public static final int FUNC_ID_S_SYSTEM_SCREENSHOT = FUNC_CUSTOMER_SYSTEM_START + 119;
    public static final int FUNC_ID_I_SYSTEM_GET_CPU_TEMPERATURE = FUNC_CUSTOMER_SYSTEM_START + 128;
    public static final int FUNC_ID_I_SYSTEM_GET_CUR_PANEL_INDEX = FUNC_CUSTOMER_SYSTEM_START + 129;
    public static final int FUNC_ID_I_SYSTEM_GET_NETWORK_STATUS = FUNC_CUSTOMER_SYSTEM_START + 130;
    /**
     * Offset 131, so 24707. The device-id and net-detect ids take 132 to 134.
     */
    public static final int FUNC_ID_B_SYSTEM_POWEROFF_DELAYED = FUNC_CUSTOMER_SYSTEM_START + 131;

    public static final int FUNC_ID_B_SYSTEM_START_SCREENRECORDER= FUNC_CUSTOMER_SYSTEM_START +107;
    public static final int FUNC_ID_B_SYSTEM_PAUSE_SCREENRECORDER= FUNC_CUSTOMER_SYSTEM_START +108;
    public static final int FUNC_ID_B_SYSTEM_STOP_SCREENRECORDER= FUNC_CUSTOMER_SYSTEM_START +109;
    public static final int FUNC_ID_B_SYSTEM_SET_SCREENRECORDER_SOUNDMODE = FUNC_CUSTOMER_SYSTEM_START + 106;

    public static final int FUNC_ID_B_SYSTEM_SET_AUTHID = FUNC_CUSTOMER_SYSTEM_START + 115;
    public static final int FUNC_ID_S_SYSTEM_GET_AUTHID = FUNC_CUSTOMER_SYSTEM_START + 114;

    /**
     * The power on/off schedule ids use offsets 135 to 142. The add pair (137, 138) is declared
     * before the set pair (135, 136).
     */
    public static final int FUNC_ID_B_SYSTEM_ADD_WEEK_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 137;
    public static final int FUNC_ID_B_SYSTEM_ADD_DATE_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 138;
    public static final int FUNC_ID_B_SYSTEM_SET_WEEK_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 135;
    public static final int FUNC_ID_B_SYSTEM_SET_DATE_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 136;
    public static final int FUNC_ID_S_SYSTEM_GET_WEEK_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 139;
    public static final int FUNC_ID_S_SYSTEM_GET_DATE_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 140;
    public static final int FUNC_ID_B_SYSTEM_CLEAN_WEEK_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 141;
    /**
     * 24576 + 142 = 24718, the highest system offset. The next free system offset is 143.
     */
    public static final int FUNC_ID_B_SYSTEM_CLEAN_DATE_POWERONOFF = FUNC_CUSTOMER_SYSTEM_START + 142;

    public static final int FUNC_ID_B_SYSTEM_SET_DEVICE_ID = FUNC_CUSTOMER_SYSTEM_START + 132;
    public static final int FUNC_ID_S_SYSTEM_GET_DEVICE_ID = FUNC_CUSTOMER_SYSTEM_START + 133;
    public static final int FUNC_ID_S_SYSTEM_NET_DETECT = FUNC_CUSTOMER_SYSTEM_START + 134;

    /**
     * Offsets 122 to 127 are listed in descending order down to the end of the class. This one is
     * 24703.
     */
    public static final int FUNC_ID_B_SYSTEM_SET_SYSTEMTIME = FUNC_CUSTOMER_SYSTEM_START + 127;
    public static final int FUNC_ID_B_SYSTEM_SET_SYSTEM_LOG = FUNC_CUSTOMER_SYSTEM_START + 126;
    public static final int FUNC_ID_B_SYSTEM_SET_CEC_ENABLE = FUNC_CUSTOMER_SYSTEM_START + 124;
    public static final int FUNC_ID_B_SYSTEM_GET_CEC_ENABLE = FUNC_CUSTOMER_SYSTEM_START + 125;
    public static final int FUNC_ID_S_SYSTEM_GET_KERNEL_VERSION = FUNC_CUSTOMER_SYSTEM_START + 123;
    /**
     * 24576 + 122 = 24698. It is the lowest of the last run of system offsets, filling the gap
     * after the clean-screenshot id at 121.
     */
    public static final int FUNC_ID_S_SYSTEM_GET_RUNNING_MEM = FUNC_CUSTOMER_SYSTEM_START + 122;
}
