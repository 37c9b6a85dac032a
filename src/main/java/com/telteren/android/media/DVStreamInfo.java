package com.telteren.android.media;

import android.util.Log;

public final class DVStreamInfo
{
    /**
     * @brief dolby vision status codes
     */
    public enum DVStatusCodes {
        /**
         * @brief success
         */
        DV_STATUS_SUCCESS (0),
        /**
         * @brief unsupported profile
         */
        DV_ERR_UNSUPPORTED_PROFILE(1),
        /**
         * @brief unsupported level
         */
        DV_ERR_UNSUPPORTED_LEVEL(2),
        /**
         * @brief unsupported stream type
        */
        DV_ERR_UNSUPPORTED_STREAM_TYPE(3);

        /**
         * This holds the numeric code given in each constant's declaration. Success is 0.
         */
        private int status;

        DVStatusCodes(int status) {
          this.status = status;
        }
    }

    public static final int DV_STREAM_PROFILE_ID_UNSUPPORTED = 0;

    /**
     * Profile IDs are distinct powers of two, so several can be ORed into one int without
     * overlapping.
     */
    public static final int DV_STREAM_PROFILE_ID_DVAV_PER = 1;
    public static final int DV_STREAM_PROFILE_ID_DVAV_PEN = 2;
    public static final int DV_STREAM_PROFILE_ID_DVHE_DER = 4;
    public static final int DV_STREAM_PROFILE_ID_DVHE_DEN = 8;
    public static final int DV_STREAM_PROFILE_ID_DVHE_DTR = 16;
    public static final int DV_STREAM_PROFILE_ID_DVHE_STN = 32;
    public static final int DV_STREAM_PROFILE_ID_DVHE_DTH = 64;

    public static final int DV_STREAM_LEVEL_ID_UNSUPPORTED = 0;

    /**
     * Level IDs occupy bits 0 to 8. UHD60 = 256 is the highest.
     */
    public static final int DV_STREAM_LEVEL_ID_HD24 = 1 ;
    public static final int DV_STREAM_LEVEL_ID_HD30 = 2 ;
    public static final int DV_STREAM_LEVEL_ID_FHD24 = 4;
    public static final int DV_STREAM_LEVEL_ID_FHD30 = 8 ;
    public static final int DV_STREAM_LEVEL_ID_FHD60 = 16;
    public static final int DV_STREAM_LEVEL_ID_UHD24 = 32;
    public static final int DV_STREAM_LEVEL_ID_UHD30 = 64;
    public static final int DV_STREAM_LEVEL_ID_UHD48 = 128;
    public static final int DV_STREAM_LEVEL_ID_UHD60 = 256;

    /**
     * NULL (0) is only the initial value of mInputStreamType. The other types are single bits.
     */
    public static final int DV_STREAM_STREAM_TYPE_NULL = 0;
    public static final int DV_STREAM_STREAM_TYPE_DV = 1;
    public static final int DV_STREAM_STREAM_TYPE_SDR = 2;
    public static final int DV_STREAM_STREAM_TYPE_HDR10 = 4 ;

    private int mInputStreamType = DV_STREAM_STREAM_TYPE_NULL;    //input stream type. 1 at a time
    private int mInputDVStreamLevel = DV_STREAM_LEVEL_ID_HD30;    //input level ID
    private int mInputDVStreamProfile = DV_STREAM_PROFILE_ID_DVHE_DER;    //input profile ID

    /**
     * Index i holds 1 << i. For example, index 0 holds DVAV_PER = 1 and index 2 holds DVHE_DER =
     * 4.
     */
    private final int[] mDVProfileIdMap = {DV_STREAM_PROFILE_ID_DVAV_PER
                                            ,DV_STREAM_PROFILE_ID_DVAV_PEN
                                            ,DV_STREAM_PROFILE_ID_DVHE_DER
                                            ,DV_STREAM_PROFILE_ID_DVHE_DEN
                                            ,DV_STREAM_PROFILE_ID_DVHE_DTR
                                            ,DV_STREAM_PROFILE_ID_DVHE_STN
                                            ,DV_STREAM_PROFILE_ID_DVHE_DTH}; //DV stream profile id's for mapping

    /**
     * This map starts with UNSUPPORTED, so for i >= 1, index i holds 1 << (i - 1). For example,
     * index 3 holds FHD24 = 4 and index 9 holds UHD60 = 256.
     */
    private final int[] mDVLevelIdMap = {DV_STREAM_LEVEL_ID_UNSUPPORTED
                                        ,DV_STREAM_LEVEL_ID_HD24
                                        ,DV_STREAM_LEVEL_ID_HD30
                                        ,DV_STREAM_LEVEL_ID_FHD24
                                        ,DV_STREAM_LEVEL_ID_FHD30
                                        ,DV_STREAM_LEVEL_ID_FHD60
                                        ,DV_STREAM_LEVEL_ID_UHD24
                                        ,DV_STREAM_LEVEL_ID_UHD30
                                        ,DV_STREAM_LEVEL_ID_UHD48
                                        ,DV_STREAM_LEVEL_ID_UHD60};//DV stream level id's for mapping

    /**
     * Index i holds 1 << i. NULL (0) is not in this map.
     */
    private final int[] mStreamTypeMap = {DV_STREAM_STREAM_TYPE_DV,
                                        DV_STREAM_STREAM_TYPE_SDR,
                                        DV_STREAM_STREAM_TYPE_HDR10}; //input stream type id's for mapping

    /**
     * The constructor sets no native state. Native calls happen only through the setters and
     * getters.
     */
    public DVStreamInfo() {
        if (LOGD) {
            Log.d(TAG, "DVStreamInfo constructed");
        }
    }

    //setters
    /**
     * Sets the input profile
     *
     * @param  DVStreamProfile to be set
     * @return          DVStatusCodes enum value
     */
    public DVStatusCodes setDVProfile(int DVStreamProfile) {
        // Each profile ID is a single bit, so a combined mask such as DVHE_DER|DVHE_DEN = 12
        // matches no case and returns DV_ERR_UNSUPPORTED_PROFILE. The value 0 (UNSUPPORTED) is
        // accepted and forwarded like any profile.
        switch(DVStreamProfile) {
            case DV_STREAM_PROFILE_ID_DVHE_DER:
            case DV_STREAM_PROFILE_ID_DVHE_DEN:
            case DV_STREAM_PROFILE_ID_DVHE_DTR:
            case DV_STREAM_PROFILE_ID_DVHE_STN:
            case DV_STREAM_PROFILE_ID_DVHE_DTH:
            case DV_STREAM_PROFILE_ID_UNSUPPORTED:
            case DV_STREAM_PROFILE_ID_DVAV_PER:
            case DV_STREAM_PROFILE_ID_DVAV_PEN:
                break;
            default:
                return DVStatusCodes.DV_ERR_UNSUPPORTED_PROFILE;
        }
        // This is reached only for values that passed the switch, so a rejected value leaves both
        // this field and the native side unchanged.
        mInputDVStreamProfile = DVStreamProfile;
        native_setDVProfile(mInputDVStreamProfile);
        return DVStatusCodes.DV_STATUS_SUCCESS;
    }

    /**
     * Sets the input level
     *
     * @param  DVStreamLevel to be set
     * @return          DVStatusCodes enum value
     */
    public DVStatusCodes setDVLevel(int DVStreamLevel) {
        switch(DVStreamLevel) {
            case DV_STREAM_LEVEL_ID_UNSUPPORTED:
            case DV_STREAM_LEVEL_ID_HD24:
            case DV_STREAM_LEVEL_ID_HD30:
            case DV_STREAM_LEVEL_ID_FHD24:
            case DV_STREAM_LEVEL_ID_FHD30:
            case DV_STREAM_LEVEL_ID_FHD60:
            case DV_STREAM_LEVEL_ID_UHD24:
            case DV_STREAM_LEVEL_ID_UHD30:
            case DV_STREAM_LEVEL_ID_UHD48:
            case DV_STREAM_LEVEL_ID_UHD60:
                break;
            default:
                return DVStatusCodes.DV_ERR_UNSUPPORTED_LEVEL;
        }
        mInputDVStreamLevel = DVStreamLevel;
        native_setDVLevel(mInputDVStreamLevel);
        return DVStatusCodes.DV_STATUS_SUCCESS;
    }

    /**
     * Sets the input stream type
     *
     * @param  StreamType to be set
     * @return          DVStatusCodes enum value
     */
    public DVStatusCodes setStreamType(int StreamType) {
        // DV_STREAM_STREAM_TYPE_NULL has no case, so passing 0 returns
        // DV_ERR_UNSUPPORTED_STREAM_TYPE. Once a type is set, it cannot be reset to NULL through
        // this setter.
        switch(StreamType) {
            case DV_STREAM_STREAM_TYPE_SDR:
            case DV_STREAM_STREAM_TYPE_DV:
            case DV_STREAM_STREAM_TYPE_HDR10:
                break;
            default:
                return DVStatusCodes.DV_ERR_UNSUPPORTED_STREAM_TYPE;
        }
        mInputStreamType = StreamType;
        native_setStreamType(mInputStreamType);
        return DVStatusCodes.DV_STATUS_SUCCESS;
    }

    //Getters
    /**
     * Gets the list of supported profiles
     *
     * @return          supported profiles
     */
    public int getSupportedDVProfiles() {
        return native_getSupportedDVProfiles();
    }

    /**
     * Gets the list of supported levels
     *
     * @param  DVStreamProfile to query
     * @return          supported levels
     */
    public int getSupportedDVLevels(int DVStreamProfile) {
        // The profile is passed to native code without the check done in setDVProfile.
        return native_getSupportedDVLevels(DVStreamProfile);
    }

    /**
     * Gets the list of supported stream types
     *
     * @return          list of supported stream types
     */
    public int getSupportedStreamTypes() {
        return native_getSupportedStreamTypes();
    }

    /**
     * Gets the profile of current stream
     *
     * @return          profile of current stream
     */
    public int getDVProfile() {
        // The value comes from the native layer, not from mInputDVStreamProfile, so it need not
        // equal the last value passed to setDVProfile.
        return native_getDVProfile();
    }

    /**
     * Gets the level of current stream
     *
     * @return          level of current stream
     */
    public int getDVLevel() {
        return native_getDVLevel();
    }

    /**
     * Gets the stream type of current stream
     *
     * @return          stream type of current stream
     */
    public int getStreamType() {
        return native_getStreamType();
    }

    //native functions
    private final native int native_setDVProfile(int DVStreamProfile);
    private final native int native_setDVLevel(int DVStreamLevel);
    private final native int native_setStreamType(int StreamType);
    private final native int native_getSupportedDVProfiles();
    private final native int native_getSupportedDVLevels(int DVProfile);
    private final native int native_getSupportedStreamTypes();
    private final native int native_getDVProfile();
    private final native int native_getDVLevel();
    private final native int native_getStreamType();

    private static final String TAG = "DVStreamInfo";
    private static final boolean LOGD = true;
    static
    {
        // Runs once when the class is first initialized, before any constructor or native method
        // call, so every native_ method below resolves against this library.
        System.loadLibrary("dvstreaminfo_jni");
    }
};
