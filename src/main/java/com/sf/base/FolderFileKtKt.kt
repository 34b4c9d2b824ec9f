@file:JvmName("FolderFileKtKt")
package com.sf.base

/**
 * ```
 ** 文件夹文件组
 * ```
 */
public inline fun Theme.FolderFile.copy(block: com.sf.base.FolderFileKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.FolderFile =
  com.sf.base.FolderFileKt.Dsl._create(this.toBuilder()).apply { block() }._build()
