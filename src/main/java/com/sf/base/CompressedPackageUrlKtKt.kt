/*
 * Edits a copy of a CompressedPackageUrl through the DSL, leaving the receiver unchanged.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.Theme.CompressedPackageUrl.copy(block: com.sf.base.CompressedPackageUrlKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.CompressedPackageUrl =
  com.sf.base.CompressedPackageUrlKt.Dsl._create(this.toBuilder()).apply { block() }._build()
