/*
 * Offers a Kotlin DSL over Live2dDetail.Builder whose shown surface is the repeated payScheme
 * field. Reads go through a read-only DslList view, and writes go through extension functions on
 * that view that call the builder. _create wraps a builder, the caller's block edits it, and
 * _build produces the immutable Live2dDetail.
 */
package com.sf.base

object Live2dDetailKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Live2D.Live2dDetail.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Live2D.Live2dDetail.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Live2D.Live2dDetail = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PaySchemeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * PaySchemeProxy only tags this DslList type, so its extension functions apply to payScheme
      * and not to another list of the same element type. The getter rebuilds the view from the
      * builder on each read.
      */
     val payScheme: com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dPayScheme, PaySchemeProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPaySchemeList()
      )
    /**
     * @param value The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPayScheme")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dPayScheme, PaySchemeProxy>.add(value: com.sf.base.Live2D.Live2dPayScheme) {
      _builder.addPayScheme(value)
    }
    /**
     * @param value The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPayScheme")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dPayScheme, PaySchemeProxy>.plusAssign(value: com.sf.base.Live2D.Live2dPayScheme) {
      add(value)
    }
    /**
     * @param values The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPayScheme")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dPayScheme, PaySchemeProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Live2D.Live2dPayScheme>) {
      // Appends in iteration order: payScheme [p] plus addAll(listOf(q, r)) becomes [p, q, r]. An
      // empty Iterable leaves the field unchanged.
      _builder.addAllPayScheme(values)
    }
    /**
     * @param values The payScheme to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPayScheme")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dPayScheme, PaySchemeProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Live2D.Live2dPayScheme>) {
      // Chosen over the single-element plusAssign when the right side is an Iterable, so payScheme
      // += listOf(q, r) adds two entries.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The payScheme to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPayScheme")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dPayScheme, PaySchemeProxy>.set(index: kotlin.Int, value: com.sf.base.Live2D.Live2dPayScheme) {
      _builder.setPayScheme(index, value)
    }
    /**
     * Empties payScheme on the builder, so the next add lands at index 0.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPayScheme")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Live2D.Live2dPayScheme, PaySchemeProxy>.clear() {
      _builder.clearPayScheme()
    }
  }
}
