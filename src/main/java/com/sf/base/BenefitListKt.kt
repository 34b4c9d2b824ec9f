/*
 * Wraps a User.BenefitList builder in a DSL that exposes its repeated benefits field as a DslList
 * handle. Appending, replacing and clearing on that handle go straight to the builder's matching
 * methods, while += is an inline alias for add or addAll. _create opens the Dsl over a builder and
 * _build turns it into a message, which is how the copy function uses it.
 */
package com.sf.base

public object BenefitListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.User.BenefitList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.User.BenefitList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.User.BenefitList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class BenefitsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * A fresh DslList over the builder's benefits list is made on every read; BenefitsProxy in
      * its type limits the extensions below to this field.
      */
     public val benefits: com.google.protobuf.kotlin.DslList<com.sf.base.User.Benefit, BenefitsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getBenefitsList()
      )
    /**
     * @param value The benefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addBenefits")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.Benefit, BenefitsProxy>.add(value: com.sf.base.User.Benefit) {
      _builder.addBenefits(value)
    }
    /**
     * @param value The benefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignBenefits")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.Benefit, BenefitsProxy>.plusAssign(value: com.sf.base.User.Benefit) {
      // benefits += b appends one Benefit through add.
      add(value)
    }
    /**
     * @param values The benefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllBenefits")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.Benefit, BenefitsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.User.Benefit>) {
      _builder.addAllBenefits(values)
    }
    /**
     * @param values The benefits to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllBenefits")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.Benefit, BenefitsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.User.Benefit>) {
      // Picked for an Iterable right side, so benefits += listOf(x, y) appends x and then y at the
      // end.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The benefits to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setBenefits")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.User.Benefit, BenefitsProxy>.set(index: kotlin.Int, value: com.sf.base.User.Benefit) {
      // benefits[i] = b swaps out the entry at i; i must be below the current size.
      _builder.setBenefits(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearBenefits")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.User.Benefit, BenefitsProxy>.clear() {
      // Removes every benefit, so later reads see an empty list.
      _builder.clearBenefits()
    }

  }
}
