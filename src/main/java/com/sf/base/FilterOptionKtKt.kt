@file:JvmName("FilterOptionKtKt")
package com.sf.base

/**
 * ```
 ** 过滤option
 * ```
 */
public inline fun WallpaperStoreOuterClass.FilterOption.copy(block: com.sf.base.FilterOptionKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.FilterOption =
  com.sf.base.FilterOptionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
