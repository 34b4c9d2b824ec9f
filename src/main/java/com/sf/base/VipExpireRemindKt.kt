/*
 * Gives Kotlin code a builder scope for User.VipExpireRemind in which the repeated renewBenefits
 * list can be edited. Dsl holds a mutable VipExpireRemind.Builder. _create wraps one, every list
 * edit writes straight into it, and _build turns it into a message, so _create comes first and
 * _build last. The copy extension in VipExpireRemindKtKt runs exactly that sequence.
 */
package com.sf.base

/**
 * ```
 *
 * 过期提醒会员产品信息
 * ```
 */
public object VipExpireRemindKt {
  /**
   * The private constructor means a Dsl comes only from _create. All edits mutate the single
   * _builder it was given.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.VipExpireRemind.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.VipExpireRemind.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns _builder.build(). An edit made through this Dsl afterwards changes the builder but
     * not the message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.VipExpireRemind = _builder.build()

    /**
     * ```
     * VIP权益
     * ```
     */
     public val renewBenefits: com.google.protobuf.kotlin.DslList<com.sf.base.User.RenewBenefit, RenewBenefitsProxy>
      /**
       * Each read wraps the builder's current renewBenefits list in a new DslList. The extension
       * functions below make the changes by calling the builder, not the list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRenewBenefitsList()
      )
    /**
     * ```
     * VIP权益
     * ```
     *
     * @param value The renewBenefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRenewBenefits")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.RenewBenefit, RenewBenefitsProxy>.add(value: com.sf.base.User.RenewBenefit) {
      // Appends at the end. Calling add(a) then add(b) leaves a at index 0 and b at index 1.
      _builder.addRenewBenefits(value)
    }
    /**
     * ```
     * VIP权益
     * ```
     *
     * @param value The renewBenefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRenewBenefits")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.RenewBenefit, RenewBenefitsProxy>.plusAssign(value: com.sf.base.User.RenewBenefit) {
      // This inline operator makes `renewBenefits += benefit` resolve here and forward to the
      // single-item add.
      add(value)
    }
    /**
     * ```
     * VIP权益
     * ```
     *
     * @param values The renewBenefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRenewBenefits")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.RenewBenefit, RenewBenefitsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.User.RenewBenefit>) {
      // Appends the items in the iterable's order after the existing ones. An empty iterable
      // leaves the list unchanged.
      _builder.addAllRenewBenefits(values)
    }
    /**
     * ```
     * VIP权益
     * ```
     *
     * @param values The renewBenefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRenewBenefits")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.RenewBenefit, RenewBenefitsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.User.RenewBenefit>) {
      // This overload is chosen when the right side of += is an Iterable, and it forwards to
      // addAll.
      addAll(values)
    }
    /**
     * ```
     * VIP权益
     * ```
     *
     * @param index The index to set the value at.
     * @param value The renewBenefits to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRenewBenefits")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.RenewBenefit, RenewBenefitsProxy>.set(index: kotlin.Int, value: com.sf.base.User.RenewBenefit) {
      // Replaces the element at index, which must lie in 0 until size. With two items, index 2 is
      // out of range and the builder's list throws IndexOutOfBoundsException.
      _builder.setRenewBenefits(index, value)
    }
    /**
     * ```
     * VIP权益
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRenewBenefits")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.RenewBenefit, RenewBenefitsProxy>.clear() {
      // Empties the repeated field on the builder, so the next add lands at index 0 again.
      _builder.clearRenewBenefits()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class RenewBenefitsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
