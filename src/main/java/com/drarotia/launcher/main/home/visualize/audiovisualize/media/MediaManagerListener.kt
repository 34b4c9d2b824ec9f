/*
 * Declares an interface with no members, so any class can implement it without adding methods.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.media

interface MediaManagerListener {
}
