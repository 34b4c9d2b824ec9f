package com.drarotia.plugin_support;

public final class R
{
}
