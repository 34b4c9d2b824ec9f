/*
 * Supports copy-with-changes for Theme.ThemePluginType: its builder is wrapped in a Dsl, edited by
 * a caller block and built into a new message; no field setters exist here.
 */
package com.sf.base

public object ThemePluginTypeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Theme.ThemePluginType.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.ThemePluginType.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.ThemePluginType = _builder.build()
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun Theme.ThemePluginType.copy(block: ThemePluginTypeKt.Dsl.() -> kotlin.Unit): Theme.ThemePluginType =
  ThemePluginTypeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
