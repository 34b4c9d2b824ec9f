/*
 * Wraps an AppActivityItem builder in a DSL scope and adds a copy extension that rebuilds a
 * message from the receiver's builder. The Dsl has no field accessors, so a copy block can change
 * nothing.
 */
package com.sf.base.sfgj

/**
 * Kotlin DSL builder for [Sfgj.AppActivityItem].
 */
public object AppActivityItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.sfgj.Sfgj.AppActivityItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.sfgj.Sfgj.AppActivityItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.sfgj.Sfgj.AppActivityItem = _builder.build()
  }
}
/**
 * toBuilder starts from the receiver's fields, so the block edits a separate builder and the
 * receiver stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.sfgj.Sfgj.AppActivityItem.copy(block: com.sf.base.sfgj.AppActivityItemKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.AppActivityItem =
  com.sf.base.sfgj.AppActivityItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
