package com.sf.base

public object RecommendedAppListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: TabledApp.RecommendedAppList.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy reach this internal factory. The constructor
       * stays private, so instances come only through here.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TabledApp.RecommendedAppList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TabledApp.RecommendedAppList = _builder.build()
  }
}
/**
 * Edits run on a builder from toBuilder(), so the receiver stays unchanged. A new message is built
 * once, after block returns.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TabledApp.RecommendedAppList.copy(block: RecommendedAppListKt.Dsl.() -> Unit): TabledApp.RecommendedAppList =
  RecommendedAppListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
