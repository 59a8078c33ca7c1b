package com.sg.brironor.oppoad;

/**
 * Read by StartActivity.getBuildConfig through reflection.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
