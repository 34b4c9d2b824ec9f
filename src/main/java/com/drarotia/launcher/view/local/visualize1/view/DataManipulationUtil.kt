/*
 * Declares an empty class with no members or behavior.
 */
package com.drarotia.launcher.view.local.visualize1.view

class DataManipulationUtil
