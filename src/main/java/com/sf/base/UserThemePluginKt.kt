package com.sf.base

object UserThemePluginKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Theme.UserThemePlugin.Builder
  ) {
    /**
     * The private constructor leaves _create as the only factory. PublishedApi lets the inline
     * copy call it.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.UserThemePlugin.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.UserThemePlugin = _builder.build()

  }
}
/**
 * Builds a new UserThemePlugin from this one's fields with block applied. The receiver is not
 * modified.
 */
inline fun com.sf.base.Theme.UserThemePlugin.copy(block: com.sf.base.UserThemePluginKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.UserThemePlugin =
  com.sf.base.UserThemePluginKt.Dsl._create(this.toBuilder()).apply { block() }._build()
