package com.galviza.adsdk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.galviza.adsdk";
  public static final String BUILD_TYPE = "release";
  public static final String adReleaseUrl = "https://ad.adservice.example";
  public static final String adTestUrl = "https://test-ad.adservice.example";
  public static final String adUatUrl = "https://pread.adservice.example";
  public static final String VERSION_NAME = "1.4.54";
}
