package com.quaratra.dahongsign;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quaratra.dahongsign";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 89;
  public static final String VERSION_NAME = "2.5.9";
}
