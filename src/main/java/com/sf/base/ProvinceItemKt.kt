package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object ProvinceItemKt {
  @ProtoDslMarker
  class Dsl private constructor(
    private val provinceItemBuilder: Radio.ProvinceItem.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Radio.ProvinceItem.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the message built from the builder passed to _create; this Dsl has no setters.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Radio.ProvinceItem = provinceItemBuilder.build()
  }
}
