/*
 * Wraps a Tool.CarModelCompressedPackage builder in a DSL that declares no fields: _create wraps
 * the builder for the copy function, and _build produces the message afterwards.
 */
package com.sf.base

class CarModelCompressedPackageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Tool.CarModelCompressedPackage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.CarModelCompressedPackage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.CarModelCompressedPackage = _builder.build()
  }
}
