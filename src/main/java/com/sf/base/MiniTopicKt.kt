/*
 * Wraps a MiniTopic builder in a Dsl, which the copy extension creates with _create and finishes
 * with _build.
 */
package com.sf.base

public object MiniTopicKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniTopic.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniTopic.Builder): com.sf.base.MiniTopicKt.Dsl = Dsl(builder)
    }

    /**
     * The Dsl has no field accessors, so the MiniTopic built here matches the message whose
     * builder was passed in.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniTopic {
      val result = _builder.build()
      return result
    }

  }
}
