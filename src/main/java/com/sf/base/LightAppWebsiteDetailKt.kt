/*
 * Wraps a LightAppWebsiteDetail.Builder in a Dsl that has no field setters here, only _create to
 * wrap a builder and _build to produce the message.
 */
package com.sf.base

object LightAppWebsiteDetailKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.LightAppOuterClass.LightAppWebsiteDetail.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.LightAppOuterClass.LightAppWebsiteDetail.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the wrapped builder as it stands.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.LightAppOuterClass.LightAppWebsiteDetail = _builder.build()
  }
}
