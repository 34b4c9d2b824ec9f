/*
 * Wraps a User.VipProduct.Builder in a Dsl scope with no field operations shown. The internal
 * _create and _build are @PublishedApi so that the inline copy in VipProductKtKt can call them.
 */
package com.sf.base

/**
 * ```
 *
 * VIP商品数据
 * ```
 */
public object VipProductKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.VipProduct.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.VipProduct.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.VipProduct = _builder.build()
  }
}
