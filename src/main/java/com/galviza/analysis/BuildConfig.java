package com.galviza.analysis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galviza.analysis";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.48";
  public static final String analyTestUrl="https://test-analysis.example";
  public static final String analyUatUrl="https://pre-analysis.example";
  public static final String analyReleaseUrl="https://analysis.example";
}
