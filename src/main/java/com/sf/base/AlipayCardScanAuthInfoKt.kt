package com.sf.base

/**
 * Provides a Kotlin DSL over an AlipayCardScanAuthInfo builder, whose repeated string field
 * AuthItems is reached through authItems. That property wraps the builder's list in a DslList
 * tagged with AuthItemsProxy, and every change made through that tagged type goes to _builder.
 */
object AlipayCardScanAuthInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.AlipayCard.AlipayCardScanAuthInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.AlipayCard.AlipayCardScanAuthInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.AlipayCard.AlipayCardScanAuthInfo = _builder.build()

     /**
      * Distinct JVM names stop these extensions from clashing with each other, because every
      * DslList receiver erases to the same JVM type.
      */
     @kotlin.jvm.JvmName("addAuthItems")
     fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthItemsProxy>.add(value: kotlin.String) {
      _builder.addAuthItems(value)
    }
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("plusAssignAuthItems")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthItemsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("addAllAuthItems")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthItemsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends each string in iteration order. An empty Iterable leaves AuthItems as it was.
      _builder.addAllAuthItems(values)
    }
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("plusAssignAllAuthItems")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthItemsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("setAuthItems")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthItemsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Overwrites in place. For example, with two items, set(1, s) replaces the second and the
      // size stays 2.
      _builder.setAuthItems(index, value)
    }
    @kotlin.jvm.JvmSynthetic
     @kotlin.jvm.JvmName("clearAuthItems")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthItemsProxy>.clear() {
      _builder.clearAuthItems()
    }

    val authItems: com.google.protobuf.kotlin.DslList<kotlin.String, AuthItemsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAuthItemsList()
      )

    /**
     * The constructor is private, so it only tags the DslList type, which keeps these extensions
     * on AuthItems.
     */
    class AuthItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
