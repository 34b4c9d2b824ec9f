/*
 * Declares an empty repository class with no members or behaviour.
 */
package com.drarotia.launcher.main.themestore.v2.essential

class InstallEssentialRepository
