/*
 * Overall clear State plus the ordered per-category items, empty by default.
 */
package com.drarotia.launcher.main.rubbish

data class RubbishClearState (
    val state: State = State.None,
    /**有序的状态*/
    val data: List<RubbishClearItemState> = mutableListOf(),
)
