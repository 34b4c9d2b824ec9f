/*
 * Copies a TabledApp.RecommendedApp with edits. The message's builder goes through _create into a
 * Dsl, the block runs against it, and _build yields the new message.
 */
package com.sf.base

public object RecommendedAppKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.RecommendedApp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.RecommendedApp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.RecommendedApp = _builder.build()
  }
}
/**
 * Because toBuilder makes a separate builder, the block's changes reach only the returned message
 * and not the receiver.
 */
public inline fun com.sf.base.TabledApp.RecommendedApp.copy(block: com.sf.base.RecommendedAppKt.Dsl.() -> kotlin.Unit): com.sf.base.TabledApp.RecommendedApp =
  com.sf.base.RecommendedAppKt.Dsl._create(this.toBuilder()).apply { block() }._build()
