/*
 * Declares a service interface that has no methods or properties.
 */
package com.drarotia.launcher.repository

interface VisualizeRhythmService
