/*
 * Wraps a WallpaperStoreStylistUserInfo builder in a DSL without field accessors; _create and
 * _build bracket each use, as the copy in WallpaperStoreStylistUserInfoKtKt shows.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object WallpaperStoreStylistUserInfoKt {
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
class Dsl private constructor(
  private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo.Builder
) {
  companion object {
    /**
     * JvmSynthetic hides this from Java callers, and PublishedApi lets public inline functions
     * call it even though it is internal.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo.Builder): Dsl = Dsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo = _builder.build()
}
}
