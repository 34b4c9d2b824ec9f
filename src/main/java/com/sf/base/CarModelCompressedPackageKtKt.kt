package com.sf.base

/**
 * Copies a Tool.CarModelCompressedPackage, applying a DSL block's edits to its builder before
 * building.
 */
@kotlin.jvm.JvmSynthetic
inline fun Tool.CarModelCompressedPackage.copy(block: CarModelCompressedPackageKt.Dsl.() -> Unit): Tool.CarModelCompressedPackage =
  CarModelCompressedPackageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
