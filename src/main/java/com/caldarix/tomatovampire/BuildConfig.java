package com.caldarix.tomatovampire;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
