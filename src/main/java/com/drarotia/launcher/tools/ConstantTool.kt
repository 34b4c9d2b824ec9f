/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.drarotia.launcher.tools

class ConstantTool
