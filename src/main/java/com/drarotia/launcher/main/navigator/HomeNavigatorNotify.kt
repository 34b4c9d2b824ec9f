/*
 * Declares HomeNavigatorNotify as an empty class with no members, state or behaviour.
 */
package com.drarotia.launcher.main.navigator

class HomeNavigatorNotify
