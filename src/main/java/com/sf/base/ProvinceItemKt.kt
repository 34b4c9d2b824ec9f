/*
 * Derives a new Radio.ProvinceItem from an existing one: copy copies the receiver into a builder,
 * runs the block on a Dsl around it and builds. The Dsl has no field accessors, so the result
 * equals the receiver.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object ProvinceItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val provinceItemBuilder: Radio.ProvinceItem.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Radio.ProvinceItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Radio.ProvinceItem = provinceItemBuilder.build()
  }
}
public inline fun com.sf.base.Radio.ProvinceItem.copy(block: com.sf.base.ProvinceItemKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.ProvinceItem =
  com.sf.base.ProvinceItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
