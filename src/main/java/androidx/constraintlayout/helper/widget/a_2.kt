package androidx.constraintlayout.helper.widget

/** The short name its callers use for [ActionRunnable]. */
typealias a_2 = ActionRunnable
