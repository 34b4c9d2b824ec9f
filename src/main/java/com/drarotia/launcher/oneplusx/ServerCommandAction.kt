/*
 * Declares ServerCommandAction as an empty class with no fields or methods.
 */
package com.drarotia.launcher.oneplusx

class ServerCommandAction
