/*
 * Produces an edited PermissionGroup copy through a fresh builder from toBuilder, so the source
 * message is not changed.
 */
@file:JvmName("PermissionGroupKtKt")

package com.sf.base.sfgj

public inline fun com.sf.base.sfgj.Sfgj.PermissionGroup.copy(block: com.sf.base.sfgj.PermissionGroupKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.PermissionGroup =
    com.sf.base.sfgj.PermissionGroupKt.Dsl._create(this.toBuilder()).apply { block() }._build()
