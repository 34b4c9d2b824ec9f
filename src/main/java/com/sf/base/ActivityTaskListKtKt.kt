/*
 * Copies an ActivityTaskList by running a Dsl block on its builder, then rebuilding.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.Activity.ActivityTaskList.copy(block: com.sf.base.ActivityTaskListKt.Dsl.() -> kotlin.Unit): com.sf.base.Activity.ActivityTaskList =
    com.sf.base.ActivityTaskListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
