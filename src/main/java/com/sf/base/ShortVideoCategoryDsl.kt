/*
 * Provides the DSL for ShortPlay.ShortVideoCategory, a message with a single name field. A Dsl
 * wraps one builder, reads and writes of name go straight to it, and _build produces the message.
 * shortVideoCategory starts from newBuilder(), while copy starts from toBuilder() of an existing
 * message.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ShortVideoCategoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ShortPlay.ShortVideoCategory.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline shortVideoCategory and copy functions call this internal
       * factory.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoCategory.Builder): Dsl = Dsl(builder)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ShortPlay.ShortVideoCategory = _builder.build()

    /**
     * `string name`
     */
    public var name: kotlin.String
      @kotlin.jvm.JvmName("getName")
      get() = _builder.getName()
      @kotlin.jvm.JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * Returns name to its field default, the same state a fresh newBuilder() has.
     */
    public fun clearName() {
      _builder.clearName()
    }
  }
}
/**
 * Builds a new [ShortVideoCategory]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeShortVideoCategory")
public inline fun shortVideoCategory(block: com.sf.base.ShortVideoCategoryKt.Dsl.() -> kotlin.Unit): com.sf.base.ShortPlay.ShortVideoCategory =
  com.sf.base.ShortVideoCategoryKt.Dsl._create(com.sf.base.ShortPlay.ShortVideoCategory.newBuilder()).apply { block() }._build()
