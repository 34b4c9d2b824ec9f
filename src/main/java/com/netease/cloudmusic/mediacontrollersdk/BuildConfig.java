package com.netease.cloudmusic.mediacontrollersdk;

public final class BuildConfig {
}
