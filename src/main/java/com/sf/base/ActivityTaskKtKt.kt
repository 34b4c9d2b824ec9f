package com.sf.base

/**
 * Copies into a builder, runs the block on it, and builds a new message.
 */
public inline fun Activity.ActivityTask.copy(block: ActivityTaskKt.Dsl.() -> Unit): Activity.ActivityTask =
  ActivityTaskKt.Dsl._create(this.toBuilder()).apply { block() }._build()
