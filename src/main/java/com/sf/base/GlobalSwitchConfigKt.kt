/*
 * Gives Tool.GlobalSwitchConfig a copy that rebuilds it from its own builder through Dsl. Because
 * this Dsl exposes no field members, the block has nothing on it to set.
 */
package com.sf.base

public object GlobalSwitchConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Tool.GlobalSwitchConfig.Builder
  ) {
    public companion object {
      /**
       * PublishedApi makes this internal factory callable from the public inline copy below.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.GlobalSwitchConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.GlobalSwitchConfig = _builder.build()
  }
}
public inline fun com.sf.base.Tool.GlobalSwitchConfig.copy(block: com.sf.base.GlobalSwitchConfigKt.Dsl.() -> kotlin.Unit): com.sf.base.Tool.GlobalSwitchConfig =
  com.sf.base.GlobalSwitchConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
