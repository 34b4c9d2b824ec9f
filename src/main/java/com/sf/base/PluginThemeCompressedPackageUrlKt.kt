/*
 * Derives a new Theme.PluginThemeCompressedPackageUrl from an existing one: copy copies the
 * receiver into a builder with toBuilder, lets the block act on a Dsl wrapping it and calls
 * _build. This Dsl has no field accessors, so the result equals the receiver, which itself stays
 * unchanged.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PluginThemeCompressedPackageUrlKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val pluginThemeCompressedPackageUrlBuilder: Theme.PluginThemeCompressedPackageUrl.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.PluginThemeCompressedPackageUrl.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.PluginThemeCompressedPackageUrl = pluginThemeCompressedPackageUrlBuilder.build()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun Theme.PluginThemeCompressedPackageUrl.copy(block: PluginThemeCompressedPackageUrlKt.Dsl.() -> Unit): Theme.PluginThemeCompressedPackageUrl =
  PluginThemeCompressedPackageUrlKt.Dsl._create(this.toBuilder()).apply { block() }._build()
