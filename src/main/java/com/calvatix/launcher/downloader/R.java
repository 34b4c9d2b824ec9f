package com.calvatix.launcher.downloader;

public final class R
{
}
