package com.sf.base

/**
 * Copies a Tool.CarLicensePlate, applying a DSL block's edits to its builder first.
 */
@kotlin.jvm.JvmSynthetic
inline fun Tool.CarLicensePlate.copy(block: CarLicensePlateKt.Dsl.() -> Unit): Tool.CarLicensePlate =
  CarLicensePlateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
