package com.zalralio.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalralio.main";
  public static final String BUILD_TYPE = "release";
  public static final String BaseUrl = "https://account-api.app.example/";
  public static final String BaseUrlZalraLio = "https://chat-api.vendor.example/";
  public static final String BaseUrlICart = "https://order-api.app.example/";
  public static final String BaseUrlICartNet = "https://order-api.app.example/";
  public static final String AppCheckUpdate = "https://update-api.app.example/";
  public static final String CommonApi = "https://common-api.company.example/";
  public static final String channel = "web";
  public static final String FLAVOR = "web";
}
