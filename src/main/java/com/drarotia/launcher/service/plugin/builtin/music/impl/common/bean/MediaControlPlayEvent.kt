/*
 * Declares an empty class with no fields or behavior of its own.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.common.bean

class MediaControlPlayEvent
