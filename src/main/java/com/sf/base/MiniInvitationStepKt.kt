/*
 * Wraps a MiniInvitationStep builder in a Kotlin DSL receiver that declares no field accessors.
 * _create wraps an existing builder, a block runs against the wrapper, and _build turns that
 * builder into the message.
 */
package com.sf.base

/**
 * Protobuf type `MiniInvitationStep`
 */
public object MiniInvitationStepKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep = _builder.build()

 }
}
