/*
 * Declares a repository class that has no members or behavior.
 */
package com.drarotia.launcher.repository

class VisualizeRhythmRepository
