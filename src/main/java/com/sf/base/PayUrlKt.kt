/*
 * Offers a Kotlin DSL for Theme.PayUrl, which has two string fields, orderSn and url. payUrl
 * starts from an empty builder and copy starts from the receiver's toBuilder result. Each wraps
 * that builder in a Dsl, runs the block and builds. The properties read and write directly through
 * the shared builder, so a value set earlier in the block is seen by a later read.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PayUrlKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val payUrlBuilder: Theme.PayUrl.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.PayUrl.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.PayUrl = payUrlBuilder.build()

    /**
     * `string orderSn`
     */
    public var orderSn: kotlin.String
      @kotlin.jvm.JvmName("getOrderSn")
      get() = payUrlBuilder.getOrderSn()
      @kotlin.jvm.JvmName("setOrderSn")
      set(value) {
        payUrlBuilder.setOrderSn(value)
      }
    /**
     * Resets orderSn to its default and leaves url untouched.
     */
    public fun clearOrderSn() {
      payUrlBuilder.clearOrderSn()
    }

    /**
     * `string url`
     */
    public var url: kotlin.String
      @kotlin.jvm.JvmName("getUrl")
      get() = payUrlBuilder.getUrl()
      @kotlin.jvm.JvmName("setUrl")
      set(value) {
        payUrlBuilder.setUrl(value)
      }
    /**
     * Resets url to its default; orderSn keeps whatever the block set.
     */
    public fun clearUrl() {
      payUrlBuilder.clearUrl()
    }
  }
}
@kotlin.jvm.JvmSynthetic
inline fun Theme.PayUrl.copy(block: PayUrlKt.Dsl.() -> Unit): Theme.PayUrl =
  PayUrlKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [PayUrl]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializePayUrl")
public inline fun payUrl(block: com.sf.base.PayUrlKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.PayUrl =
  com.sf.base.PayUrlKt.Dsl._create(com.sf.base.Theme.PayUrl.newBuilder()).apply { block() }._build()
