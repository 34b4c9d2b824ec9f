/*
 * Gives User.WXMPLoginReq a Dsl scope with no field operations shown. _create wraps a builder, and
 * _build finishes it into an immutable message. The copy function in WXMPLoginReqKtKt calls these
 * two in sequence.
 */
package com.sf.base

/**
 * ```
 *
 * 公众号登录请求
 * ```
 */
public object WXMPLoginReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.WXMPLoginReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.WXMPLoginReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.WXMPLoginReq = _builder.build()
  }
}
