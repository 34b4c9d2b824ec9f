/*
 * Makes a copy of a WechatFreepublish.NewsItem by passing its builder through Dsl: _create wraps
 * it, the block runs with Dsl as receiver, and _build returns the new message.
 */
package com.sf.base

public inline fun WechatFreepublish.NewsItem.copy(block: com.sf.base.NewsItemKt.Dsl.() -> kotlin.Unit): com.sf.base.WechatFreepublish.NewsItem =
  com.sf.base.NewsItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object NewsItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: WechatFreepublish.NewsItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: WechatFreepublish.NewsItem.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline copy, which is inlined into callers, reach this internal
     * method.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): WechatFreepublish.NewsItem = _builder.build()
  }
}
