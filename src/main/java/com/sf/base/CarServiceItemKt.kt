/*
 * Wraps a CarServiceItem builder in a DSL whose members only create the wrapper and build the
 * message.
 */
package com.sf.base

/**
 * ```
 * 汽车增值服务内容对象
 * ```
 *
 * Protobuf type `CarServiceItem`
 */
public object CarServiceItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.CarService.CarServiceItem.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy function call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.CarService.CarServiceItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.CarService.CarServiceItem = _builder.build()
  }
}
