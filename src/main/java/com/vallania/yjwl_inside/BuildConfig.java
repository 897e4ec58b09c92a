package com.vallania.yjwl_inside;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.vallania.yjwl_inside";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 151;
  public static final String VERSION_NAME = "2.4.0";
  // Fields from the variant
  public static final String API_URL = "https://api.example:8667";
  public static final String SOCKET_URL = "wss://api.example:8666/websocket/app";
  public static final String API_SING = "prod";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String OSS_URL = "https://files.example/";
  public static final String OSS_PUBLIC_BUCKET = "app-public-bucket";
  public static final String OSS_PRIVATE_BUCKET = "app-private-bucket";
  public static final String OSS_PUBLIC_URL = "https://static.example/";
  public static final Integer LOG_LEVEL = 6;
}
