/*
 * Provides the Kotlin builder scope for WallpaperStore messages, but its Dsl exposes no fields.
 * The only entry point, copy, turns a message into a builder, runs a block that can change nothing
 * through this Dsl and builds a message with the same contents.
 */
package com.sf.base

object WallpaperStoreKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStore.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperStore.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperStore = _builder.build()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.WallpaperStoreOuterClass.WallpaperStore.copy(block: com.sf.base.WallpaperStoreKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.WallpaperStore =
  com.sf.base.WallpaperStoreKt.Dsl._create(this.toBuilder()).apply { block() }._build()
