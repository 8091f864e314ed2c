package com.drarevel.school;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nksecondary.school";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 107404;
  public static final String VERSION_NAME = "2.5";
}
