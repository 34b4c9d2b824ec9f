/*
 * Declares a public class with no declared fields or methods.
 */
package com.drarotia.launcher.byd.instrument;

public class BYDAutoInstrumentDevice {
}
