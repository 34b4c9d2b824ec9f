/*
 * Declares an empty class with no members, state or behavior.
 */
package com.drarotia.launcher.shadow

class LocalTestHelper
