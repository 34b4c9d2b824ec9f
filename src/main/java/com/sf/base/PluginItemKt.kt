/*
 * Produces a changed PluginCenter.PluginItem from an existing one: copy turns the receiver into a
 * builder with toBuilder, runs the block on a Dsl around it and builds. This Dsl has no field
 * setters, so the copy equals the receiver.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PluginItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val pluginItemBuilder: PluginCenter.PluginItem.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: PluginCenter.PluginItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): PluginCenter.PluginItem = pluginItemBuilder.build()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun PluginCenter.PluginItem.copy(block: PluginItemKt.Dsl.() -> Unit): PluginCenter.PluginItem =
  PluginItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
