/*
 * Gives UserInfo a Kotlin DSL with one property, unreadMsgCount, used by copy. The message is
 * turned into a builder, the caller's block reads or assigns the property, and a new message is
 * built. The getter and setter go straight to the builder, so a read after an assignment in the
 * block sees the new value.
 */
package com.sf.base

object UserInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.User.UserInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.UserInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.UserInfo = _builder.build()


    /**
     * `int64 unreadMsgCount`
     */
    public var unreadMsgCount: kotlin.Long
      @kotlin.jvm.JvmName("getUnreadMsgCount")
      get() = _builder.getUnreadMsgCount()
      @kotlin.jvm.JvmName("setUnreadMsgCount")
      set(value) {
        _builder.setUnreadMsgCount(value)
      }
    public fun clearUnreadMsgCount() {
      _builder.clearUnreadMsgCount()
    }
  }
}
inline fun com.sf.base.User.UserInfo.copy(block: com.sf.base.UserInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.User.UserInfo =
  com.sf.base.UserInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
