/*
 * Creates a modified Theme.ThemeExpired by copying the message into a builder, running the block
 * on a Dsl around it, and building a fresh message.
 */
package com.sf.base

object ThemeExpiredKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Theme.ThemeExpired.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemeExpired.Builder): Dsl = Dsl(builder)
    }

    /**
     * JvmSynthetic hides _build from Java sources, so only Kotlin code can call it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemeExpired = _builder.build()
  }
}
inline fun Theme.ThemeExpired.copy(block: ThemeExpiredKt.Dsl.() -> Unit): Theme.ThemeExpired =
  ThemeExpiredKt.Dsl._create(this.toBuilder()).apply { block() }._build()
