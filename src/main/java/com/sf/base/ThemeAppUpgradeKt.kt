/*
 * Lets callers derive a new Theme.ThemeAppUpgrade from an existing one by editing a Dsl-wrapped
 * builder inside a block, then building the new message.
 */
package com.sf.base

object ThemeAppUpgradeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.ThemeAppUpgrade.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeAppUpgrade.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeAppUpgrade = _builder.build()
  }
}
/**
 * toBuilder yields a separate builder, so the block edits that builder and not the receiver
 * message.
 */
inline fun Theme.ThemeAppUpgrade.copy(block: ThemeAppUpgradeKt.Dsl.() -> Unit): Theme.ThemeAppUpgrade =
  ThemeAppUpgradeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
