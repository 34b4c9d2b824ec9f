/*
 * Contract for searchers that receive files one at a time and are then totalled and reset.
 */
package com.drarotia.launcher.main.rubbish.utils

import java.io.File

interface IFileSearcher<T> {
    fun computeTotalLength()
    fun reset()
    fun collectApk(app: File)
}
