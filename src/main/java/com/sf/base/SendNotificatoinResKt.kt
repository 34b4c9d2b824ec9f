/*
 * Wraps a SendNotificatoinRes builder so DSL blocks can edit it before it is built.
 */
package com.sf.base

/**
 * Protobuf type `SendNotificatoinRes`
 */
public object SendNotificatoinResKt {
  /**
   * The builder stays private; only _create makes instances.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.RpcInbox.SendNotificatoinRes.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline copy function call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.RpcInbox.SendNotificatoinRes.Builder): Dsl = Dsl(builder)
    }

    /**
     * Finishes editing by building the wrapped builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.RpcInbox.SendNotificatoinRes = _builder.build()

  }
}
