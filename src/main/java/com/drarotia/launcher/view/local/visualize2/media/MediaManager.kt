/*
 * Declares a class with no members beyond the default constructor, so every instance is
 * interchangeable.
 */
package com.drarotia.launcher.view.local.visualize2.media

class MediaManager {

}
