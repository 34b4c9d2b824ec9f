/*
 * Copies an ActivityTaskRewardList, letting the block edit the rewards list on a builder copy
 * before rebuilding.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.Activity.ActivityTaskRewardList.copy(block: com.sf.base.ActivityTaskRewardListKt.Dsl.() -> kotlin.Unit): com.sf.base.Activity.ActivityTaskRewardList =
    com.sf.base.ActivityTaskRewardListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
