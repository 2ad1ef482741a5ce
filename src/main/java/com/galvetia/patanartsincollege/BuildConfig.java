package com.galvetia.patanartsincollege;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  
  public static final String APPLICATION_ID = "com.galvetia.patanartsincollege";
  
  public static final String BUILD_TYPE = "debug";
  
  public static final int VERSION_CODE = 15;
  
  public static final String VERSION_NAME = "15.1.1";

// Custom Fields
  public static final String VIDEOURL = "https://app-backend.example/api/staff/";
  public static final int CACHETIME = 432000;
  public static final String BASEURL = "https://app-backend.example/api/";
  public static final int LIMIT = 100;
  public static final String IMAGEURL = "https://app-backend.example/api/";
}
