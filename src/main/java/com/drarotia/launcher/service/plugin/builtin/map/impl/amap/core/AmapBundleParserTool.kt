/*
 * Declares a class with no members or constructor parameters.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core

class AmapBundleParserTool
