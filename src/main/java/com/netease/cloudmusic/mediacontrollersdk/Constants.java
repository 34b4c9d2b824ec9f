/*
 * Empty public class; it declares no constants or other members.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public class Constants {
}
