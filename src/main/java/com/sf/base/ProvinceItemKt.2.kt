package com.sf.base

public object ProvinceItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Radio.ProvinceItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Radio.ProvinceItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Radio.ProvinceItem = _builder.build()
  }
}
/**
 * Edits run on a builder taken from this message, so the receiver stays unchanged and only the
 * returned message carries them.
 */
public inline fun com.sf.base.Radio.ProvinceItem.copy(block: com.sf.base.ProvinceItemKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.ProvinceItem =
  com.sf.base.ProvinceItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
