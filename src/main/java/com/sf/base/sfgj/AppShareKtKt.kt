/*
 * Copies an AppShare by turning it into a builder, running block in the DSL and building the
 * result.
 */
@file:JvmName("AppShareKtKt")

package com.sf.base.sfgj

public inline fun com.sf.base.sfgj.Sfgj.AppShare.copy(block: com.sf.base.sfgj.AppShareKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.AppShare =
    com.sf.base.sfgj.AppShareKt.Dsl._create(this.toBuilder()).apply { block() }._build()
