package com.cydeto.schoolyard;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cydeto.schoolyard";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 418;
  public static final String VERSION_NAME = "4.1.8";
  public static final String API_HOST = "https://erp.campus.example/school-plus/";
}
