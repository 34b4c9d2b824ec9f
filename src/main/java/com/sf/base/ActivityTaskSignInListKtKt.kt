/*
 * Copies an ActivityTaskSignInList, letting the block edit the info list on a builder copy before
 * rebuilding.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.Activity.ActivityTaskSignInList.copy(block: com.sf.base.ActivityTaskSignInListKt.Dsl.() -> kotlin.Unit): com.sf.base.Activity.ActivityTaskSignInList =
    com.sf.base.ActivityTaskSignInListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
