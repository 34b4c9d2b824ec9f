package com.netease.cloudmusic.mediacontrollersdk.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PlayMode{
}
