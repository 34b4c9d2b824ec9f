/*
 * Gives NewsOuterClass.News a copy function whose block runs on a Dsl holding a builder filled
 * from the source; building that builder yields the new message.
 */
package com.sf.base

public inline fun NewsOuterClass.News.copy(block: com.sf.base.NewsKt.Dsl.() -> kotlin.Unit): com.sf.base.NewsOuterClass.News =
  com.sf.base.NewsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object NewsKt {
  // ProtoDslMarker keeps an inner DSL block from implicitly reaching this Dsl as an outer
  // receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: NewsOuterClass.News.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: NewsOuterClass.News.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): NewsOuterClass.News = _builder.build()
  }
}
