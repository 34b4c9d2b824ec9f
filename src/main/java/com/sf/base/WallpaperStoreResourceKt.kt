/*
 * Wraps a WallpaperStoreResource builder in a Kotlin DSL that exposes no fields, so a copy through
 * it yields a message with the receiver's field values.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object WallpaperStoreResourceKt {
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
class Dsl private constructor(
  private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreResource.Builder
) {
  companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreResource.Builder): Dsl = Dsl(builder)
  }

  /**
   * Called once at the end of each copy, after the block has run; the Dsl is discarded afterwards.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreResource = _builder.build()
}
}
