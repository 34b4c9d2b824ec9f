/*
 * Wraps a MiniInviteUser builder in a Dsl, which the copy extension creates, runs a block on, and
 * then builds.
 */
package com.sf.base

public object MiniInviteUserKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniInviteUser.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniInviteUser.Builder): com.sf.base.MiniInviteUserKt.Dsl = Dsl(builder)
    }

    /**
     * The Dsl has no field setters, so a copy block run through it returns a message equal to the
     * original.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniInviteUser {
      val result = _builder.build()
      return result
    }

  }
}
