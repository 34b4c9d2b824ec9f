package com.drarotia.launcher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
