package com.sf.base

/**
 * Protobuf type `CompressedPackageUrl`
 */
public object CompressedPackageUrlKt {
  /**
   * Exposes no field accessors, so a block cannot change any field. Only creation and building are
   * available.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Theme.CompressedPackageUrl.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.CompressedPackageUrl.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.CompressedPackageUrl = _builder.build()
  }
}
