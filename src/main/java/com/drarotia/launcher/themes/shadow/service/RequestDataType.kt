/*
 * Declares an empty singleton object with no members.
 */
package com.drarotia.launcher.themes.shadow.service

object RequestDataType
