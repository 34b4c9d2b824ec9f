/*
 * Wraps a MiniAuthLoginResponse builder in a Kotlin DSL receiver that declares no field accessors.
 * _create wraps an existing builder, a block runs against the wrapper, and _build turns that
 * builder into the message.
 */
package com.sf.base

/**
 * Protobuf type `MiniAuthLoginResponse`
 */
public object MiniAuthLoginResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniAuthLoginResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniAuthLoginResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniAuthLoginResponse = _builder.build()

 }
}
