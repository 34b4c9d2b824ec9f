/*
 * Declares an empty interface; implementing it adds no members or behavior.
 */
package com.drarotia.launcher

interface VisualizeCallBack {
}
