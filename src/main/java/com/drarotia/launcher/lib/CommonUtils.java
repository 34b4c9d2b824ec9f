/*
 * Empty utility class with no fields or methods.
 */
package com.drarotia.launcher.lib;

public class CommonUtils {
}
