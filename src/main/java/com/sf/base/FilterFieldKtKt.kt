@file:JvmName("FilterFieldKtKt")
package com.sf.base

/**
 * ```
 ** 过滤项
 * ```
 */
public inline fun WallpaperStoreOuterClass.FilterField.copy(block: com.sf.base.FilterFieldKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.FilterField =
  com.sf.base.FilterFieldKt.Dsl._create(this.toBuilder()).apply { block() }._build()
