/*
 * Wraps a User.VipInfo.Builder in a Dsl scope that shows no field operations. _create wraps the
 * builder, and _build returns builder.build() for the copy function in VipInfoKtKt.
 */
package com.sf.base

/**
 * ```
 *
 * 会员信息对
 * ```
 */
public object VipInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.VipInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.VipInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.VipInfo = _builder.build()
  }
}
