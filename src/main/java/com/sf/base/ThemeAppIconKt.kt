/*
 * Gives Theme.ThemeAppIcon a copy function: the message's builder is wrapped in a Dsl, the block
 * runs against it, and the built result is returned.
 */
package com.sf.base

/**
 * The private Dsl constructor leaves _create as the only way to obtain a Dsl.
 */
object ThemeAppIconKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.ThemeAppIcon.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeAppIcon.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeAppIcon = _builder.build()
  }
}
inline fun Theme.ThemeAppIcon.copy(block: ThemeAppIconKt.Dsl.() -> Unit): Theme.ThemeAppIcon =
  ThemeAppIconKt.Dsl._create(this.toBuilder()).apply { block() }._build()
