package androidx.constraintlayout.motion.widget

/** A short name for [DispatchRunnable]. */
typealias a_2 = DispatchRunnable
