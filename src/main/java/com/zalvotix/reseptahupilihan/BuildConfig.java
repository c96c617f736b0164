package com.zalvotix.reseptahupilihan;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
