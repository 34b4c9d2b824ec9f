package androidx.constraintlayout.helper.widget

/** A short name for [ActionRunnable]. */
typealias a_2 = ActionRunnable
