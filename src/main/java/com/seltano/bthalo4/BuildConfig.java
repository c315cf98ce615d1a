package com.seltano.bthalo4;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
