/*
 * Sealed set of four clean-up categories, each a data subtype carrying a size and a State, so a
 * when over it needs no else branch.
 */
package com.drarotia.launcher.main.rubbish

sealed class RubbishClearItemState(open val size: Long, open val state: State) {

    data class UnInstallCache(override val size: Long, override val state: State) : RubbishClearItemState(size, state)
    data class InstallCache(override val size: Long, override val state: State) : RubbishClearItemState(size, state)
    data class Apk(override val size: Long, override val state: State) : RubbishClearItemState(size, state)
    data class Deep(override val size: Long, override val state: State) : RubbishClearItemState(size, state)

}
