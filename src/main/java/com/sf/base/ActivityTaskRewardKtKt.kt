/*
 * Copies an ActivityTaskReward: toBuilder gives a mutable copy, the block runs on it, then it is
 * rebuilt.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.Activity.ActivityTaskReward.copy(block: com.sf.base.ActivityTaskRewardKt.Dsl.() -> kotlin.Unit): com.sf.base.Activity.ActivityTaskReward =
    com.sf.base.ActivityTaskRewardKt.Dsl._create(this.toBuilder()).apply { block() }._build()
