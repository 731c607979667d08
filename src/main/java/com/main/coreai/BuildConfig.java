package com.main.coreai;

/**
 * Build constants of the coreai module, as Android's build writes them; this build is the release one.
 */
public final class BuildConfig {
    public static final boolean isDev = false;
}
