/*
 * Exposes the single boolean read field of Inbox.InboxMesage as a Kotlin property on a wrapped
 * builder. The copy function is the entry point: it creates the Dsl from an existing message's
 * builder and builds the result once the block returns.
 */
package com.sf.base

/**
 * Kotlin DSL for building `InboxMesage` messages.
 */
public object InboxMesageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Inbox.InboxMesage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Inbox.InboxMesage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Inbox.InboxMesage = _builder.build()

    /**
     * `bool read`
     */
    public var read: kotlin.Boolean
      /**
       * Reads from the builder, so the value reflects any assignment made earlier in the same
       * block.
       */
      @kotlin.jvm.JvmName("getRead")
      get() = _builder.getRead()
      @kotlin.jvm.JvmName("setRead")
      set(value) {
        _builder.setRead(value)
      }
    /**
     * Resets read to its default rather than setting it explicitly.
     */
    public fun clearRead() {
      _builder.clearRead()
    }
  }
}
