/*
 * Produces an edited Theme.StylistUserTheme from an existing one by handing a builder copied from
 * it to a Dsl receiver block and building the result.
 */
package com.sf.base

object StylistUserThemeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.StylistUserTheme.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.StylistUserTheme.Builder): Dsl = Dsl(builder)
    }

    /**
     * copy calls _build once, after the block has returned, so changes the block makes to the
     * builder end up in the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.StylistUserTheme = _builder.build()
  }
}
inline fun Theme.StylistUserTheme.copy(block: StylistUserThemeKt.Dsl.() -> Unit): Theme.StylistUserTheme =
  StylistUserThemeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
