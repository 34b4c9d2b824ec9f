/*
 * Wraps a CategoryItem builder in a DSL that copy uses to create the wrapper and build the edited
 * message.
 */
package com.sf.base

/**
 * ```
 *分类对象
 * ```
 *
 * Protobuf type `CategoryItem`
 */
public object CategoryItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Radio.CategoryItem.Builder
  ) {
    public companion object {
      /**
       * JvmSynthetic hides this from Java, and PublishedApi lets inlined callers reach it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Radio.CategoryItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Radio.CategoryItem = _builder.build()
  }
}
