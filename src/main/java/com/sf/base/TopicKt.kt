/*
 * Lets copy clone a Topic through a Kotlin builder DSL. toBuilder seeds a builder, the caller's
 * block runs with the Dsl as receiver, and _build returns a new Topic while the source stays
 * unchanged. The Dsl has no field accessors.
 */
package com.sf.base

object TopicKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Theme.Topic.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.Topic.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.Topic = _builder.build()

  }
}
inline fun com.sf.base.Theme.Topic.copy(block: com.sf.base.TopicKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.Topic =
  com.sf.base.TopicKt.Dsl._create(this.toBuilder()).apply { block() }._build()
