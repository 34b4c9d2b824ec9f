/*
 * Empty public class declaring no fields, methods or constructors.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public class CollectionUtils {
}
