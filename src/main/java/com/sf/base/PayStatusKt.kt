/*
 * Offers Kotlin DSL access to Theme.PayStatus, whose one exposed field is status. payStatus starts
 * from an empty builder and copy starts from toBuilder on an existing message. Both wrap the
 * builder in a Dsl, run the block and call _build. The status property reads and writes straight
 * through to that builder, so a read after a set in the same block sees the new value.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object PayStatusKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val payStatusBuilder: Theme.PayStatus.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Theme.PayStatus.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Theme.PayStatus = payStatusBuilder.build()

    /**
     * `int32 status`
     */
    public var status: kotlin.Int
      @kotlin.jvm.JvmName("getStatus")
      get() = payStatusBuilder.getStatus()
      @kotlin.jvm.JvmName("setStatus")
      set(value) {
        payStatusBuilder.setStatus(value)
      }
    /**
     * Resets status to its default value, so a later read of status returns that default rather
     * than the old value.
     */
    public fun clearStatus() {
      payStatusBuilder.clearStatus()
    }
  }
}
@kotlin.jvm.JvmSynthetic
inline fun Theme.PayStatus.copy(block: PayStatusKt.Dsl.() -> Unit): Theme.PayStatus =
  PayStatusKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [PayStatus]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializePayStatus")
public inline fun payStatus(block: com.sf.base.PayStatusKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.PayStatus =
  com.sf.base.PayStatusKt.Dsl._create(com.sf.base.Theme.PayStatus.newBuilder()).apply { block() }._build()
