package androidx.constraintlayout.motion.widget

/** The short name its callers use for [DispatchRunnable]. */
typealias a_2 = DispatchRunnable
