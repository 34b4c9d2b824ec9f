/*
 * Lets a Radio.RadioItem be copied with changes. copy sends toBuilder's result through _create
 * into a Dsl, runs the block with that Dsl as receiver, and finishes with _build.
 */
package com.sf.base

public object RadioItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Radio.RadioItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Radio.RadioItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Radio.RadioItem = _builder.build()
  }
}
/**
 * The receiver is read only through toBuilder, so after the call the caller holds both the old
 * message and the new one.
 */
public inline fun com.sf.base.Radio.RadioItem.copy(block: com.sf.base.RadioItemKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.RadioItem =
  com.sf.base.RadioItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
