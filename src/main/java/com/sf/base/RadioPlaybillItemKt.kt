/*
 * Creates a changed copy of a Radio.RadioPlaybillItem. copy wraps the message's builder in Dsl
 * through _create, runs the block, then returns _build's result.
 */
package com.sf.base

public object RadioPlaybillItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Radio.RadioPlaybillItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Radio.RadioPlaybillItem.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block, so whatever the block did to the builder is in the result.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Radio.RadioPlaybillItem = _builder.build()
  }
}
public inline fun com.sf.base.Radio.RadioPlaybillItem.copy(block: com.sf.base.RadioPlaybillItemKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.RadioPlaybillItem =
  com.sf.base.RadioPlaybillItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
