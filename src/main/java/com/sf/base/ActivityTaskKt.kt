package com.sf.base

/**
 * Wraps an Activity.ActivityTask builder as the receiver for a copy block, and _build then turns
 * the edited builder into the result.
 */
public object ActivityTaskKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Activity.ActivityTask.Builder
  ) {
    /**
     * PublishedApi lets the inlined body of the public copy call this internal factory.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Activity.ActivityTask.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Activity.ActivityTask = _builder.build()
  }
}
