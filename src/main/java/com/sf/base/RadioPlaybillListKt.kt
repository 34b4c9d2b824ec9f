/*
 * Edits the repeated playbill field of Radio.RadioPlaybillList inside a copy block. copy wraps the
 * message's builder in a Dsl. The block reads playbill as a DslList tagged with PlaybillProxy and
 * changes it through extension functions that forward to the builder's addPlaybill,
 * addAllPlaybill, setPlaybill and clearPlaybill. _build then makes the returned message from the
 * builder's final state.
 */
package com.sf.base

public object RadioPlaybillListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Radio.RadioPlaybillList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Radio.RadioPlaybillList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Radio.RadioPlaybillList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class PlaybillProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * The getter builds a fresh DslList over the builder's current playbill list each time. The
      * PlaybillProxy type argument ties the extensions below to this field alone, even though
      * other lists may hold the same item type.
      */
     public val playbill: com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioPlaybillItem, PlaybillProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPlaybillList()
      )
    /**
     * @param value The playbill to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPlaybill")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioPlaybillItem, PlaybillProxy>.add(value: com.sf.base.Radio.RadioPlaybillItem) {
      // The DslList receiver only selects this function. The item itself is appended to the
      // builder, so it appears at the end of playbill on the next read.
      _builder.addPlaybill(value)
    }
    /**
     * @param value The playbill to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPlaybill")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioPlaybillItem, PlaybillProxy>.plusAssign(value: com.sf.base.Radio.RadioPlaybillItem) {
      // Lets a block write playbill += item, which routes into add.
      add(value)
    }
    /**
     * @param values The playbill to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPlaybill")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioPlaybillItem, PlaybillProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Radio.RadioPlaybillItem>) {
      _builder.addAllPlaybill(values)
    }
    /**
     * @param values The playbill to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPlaybill")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioPlaybillItem, PlaybillProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Radio.RadioPlaybillItem>) {
      // Used for playbill += items when items is an Iterable. All entries are appended in
      // iteration order through addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The playbill to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPlaybill")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioPlaybillItem, PlaybillProxy>.set(index: kotlin.Int, value: com.sf.base.Radio.RadioPlaybillItem) {
      // Backs the indexed form playbill[i] = item. i has to be an existing position, from 0 up to
      // one less than the current count.
      _builder.setPlaybill(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPlaybill")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Radio.RadioPlaybillItem, PlaybillProxy>.clear() {
      _builder.clearPlaybill()
    }

  }
}
/**
 * For example, copying a list whose playbill holds [p1, p2] with { playbill[0] = p3 } returns one
 * holding [p3, p2], and the receiver keeps [p1, p2].
 */
public inline fun com.sf.base.Radio.RadioPlaybillList.copy(block: com.sf.base.RadioPlaybillListKt.Dsl.() -> kotlin.Unit): com.sf.base.Radio.RadioPlaybillList =
  com.sf.base.RadioPlaybillListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
