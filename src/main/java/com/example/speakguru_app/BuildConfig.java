package com.example.speakguru_app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.huoideas.speakguru";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 92;
  public static final String VERSION_NAME = "3.11.2";
  public static final String CHANNEL = "yingyongbao";
}
