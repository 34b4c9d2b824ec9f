/*
 * Declares a public class with no declared fields or methods.
 */
package com.drarotia.launcher.byd.charging;

public class BYDAutoChargingDevice {
}
