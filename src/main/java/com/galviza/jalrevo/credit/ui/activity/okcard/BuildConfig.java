package com.galviza.jalrevo.credit.ui.activity.okcard;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1260713182;
  public static final String VERSION_NAME = "7.10.0";
}
