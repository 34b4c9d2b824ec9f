/*
 * Copies an InitConfig through its builder, applying block's edits before building.
 */
package com.sf.base

public inline fun Result.InitConfig.copy(block: InitConfigKt.Dsl.() -> Unit): Result.InitConfig =
    InitConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
