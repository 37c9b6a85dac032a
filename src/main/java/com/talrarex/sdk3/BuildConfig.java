package com.talrarex.sdk3;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.talrarex.sdk3";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TIME = "202203291411";
    public static final String GIT_VERSION_NAME = "3.0.0.53";
}
