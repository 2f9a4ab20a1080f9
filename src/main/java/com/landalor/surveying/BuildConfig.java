package com.landalor.surveying;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landalor.surveying";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 136;
  public static final String VERSION_NAME = "1.3.6";
  public static final String BASE_URL = "http://api.fieldapp.example";
  public static final boolean LOG_DEBUG = false;
}
