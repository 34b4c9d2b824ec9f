/*
 * Declares an empty interface that LocationHelper implements; it has no members.
 */
package com.drarotia.launcher.main.location.listener

interface GaodeLocationListener
