package com.huawei.shop.container;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.huawei.ccp.mobile";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "produce";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.2.0";

public static final boolean LooperPrinter = true;
}
