/*
 * Top-level mutable flag that HomeContainerFragment holds true while its view exists.
 */
package com.drarotia.launcher.main.home

var isHomeVisible = false
