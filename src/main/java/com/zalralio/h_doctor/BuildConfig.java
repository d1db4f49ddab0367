package com.zalralio.h_doctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "net.milazo.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 292;
  public static final String VERSION_NAME = "9.7.21";

  public static final int FLAVOR_VERSION = 3;
  public static final String BUILD_TIME = "2024-10-22 13:49";
}
