package com.jaldeza.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final  class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaldeza.common";
  public static final String BUILD_TYPE = "hisi_buildType";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20231109;
  public static final String VERSION_NAME = "3.3.231109";
  public static final String buildType = "D";
  public static final String buildTime = "231121";
  public static final String releaseTime = "20231121094237";
  public static final String codeVersion = "98412dc";
}
