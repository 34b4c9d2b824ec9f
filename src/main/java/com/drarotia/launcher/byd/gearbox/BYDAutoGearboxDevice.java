/*
 * Declares a public class that has no declared fields or methods.
 */
package com.drarotia.launcher.byd.gearbox;

public class BYDAutoGearboxDevice {
}
