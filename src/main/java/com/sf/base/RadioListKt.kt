/*
 * Gives Radio.RadioList a Kotlin copy scope in which its one repeated field, radio, is edited with
 * list-style calls. copy builds a Dsl around the message's builder. Inside the block, radio reads
 * as a DslList tagged with RadioProxy. The add, addAll, set and clear extensions on that tagged
 * type write straight into the builder, and _build then turns the builder into the returned
 * message.
 */
package com.sf.base

public object RadioListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Radio.RadioList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Radio.RadioList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Radio.RadioList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class RadioProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current radio list in a new DslList. The RadioProxy tag keeps
      * the extensions below from matching a DslList of RadioItem that belongs to some other field.
      */
     public val radio: com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioItem, RadioProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRadioList()
      )
    /**
     * @param value The radio to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRadio")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioItem, RadioProxy>.add(value: com.sf.base.Radio.RadioItem) {
      // The write goes to the builder, not to the receiver list, so the new item shows up after
      // the existing entries the next time radio is read.
      _builder.addRadio(value)
    }
    /**
     * @param value The radio to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRadio")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioItem, RadioProxy>.plusAssign(value: com.sf.base.Radio.RadioItem) {
      add(value)
    }
    /**
     * @param values The radio to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRadio")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioItem, RadioProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Radio.RadioItem>) {
      _builder.addAllRadio(values)
    }
    /**
     * @param values The radio to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRadio")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioItem, RadioProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Radio.RadioItem>) {
      // Kotlin picks this overload instead of the single-item one when the right side is an
      // Iterable, as in radio += listOf(a, b).
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The radio to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRadio")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioItem, RadioProxy>.set(index: kotlin.Int, value: com.sf.base.Radio.RadioItem) {
      // Replaces the entry at index, which must lie between 0 and one less than the number of
      // entries radio holds now.
      _builder.setRadio(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRadio")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioItem, RadioProxy>.clear() {
      _builder.clearRadio()
    }

  }
}
/**
 * For example, a list holding [a] copied with { radio += b } gives a new list holding [a, b],
 * while the receiver still holds [a].
 */
public inline fun com.sf.base.Radio.RadioList.copy(block: com.sf.base.RadioListKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.RadioList =
  com.sf.base.RadioListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
