/*
 * Wraps an Upgrade.AppUpgrade builder in a DSL that declares no field accessors; it is entered
 * through _create and left through _build.
 */
package com.sf.base

public object AppUpgradeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Upgrade.AppUpgrade.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Upgrade.AppUpgrade.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Upgrade.AppUpgrade = _builder.build()

  }
}
