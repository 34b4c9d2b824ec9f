/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.drarotia.launcher.shadow.visualize

class Constant
