/*
 * Lets Kotlin code derive a changed GetAgreementsListResponse from an existing one. copy opens a
 * builder from the message, runs the block on a Dsl around it, and builds once the block returns.
 * Reading agreements inside the block wraps the builder's current list, and the extensions on that
 * list change the same builder, so edits apply in call order.
 */
package com.sf.base

public object GetAgreementsListResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.AgreementOuterClass.GetAgreementsListResponse.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.AgreementOuterClass.GetAgreementsListResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's state at the moment of the call, which includes every edit the
     * block made.
     */
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.AgreementOuterClass.GetAgreementsListResponse = _builder.build()

    /**
     * `repeated Agreement agreements`
     */
    @kotlin.jvm.JvmName("addAgreements")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.AgreementOuterClass.Agreement, AgreementsProxy>.add(value: com.sf.base.AgreementOuterClass.Agreement) {
      // Each add grows the list by one at the end; the value goes to the builder, not into the
      // DslList object.
      _builder.addAgreements(value)
    }
    /**
     * `repeated Agreement agreements`
     */
    @kotlin.jvm.JvmName("plusAssignAgreements")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.AgreementOuterClass.Agreement, AgreementsProxy>.plusAssign(value: com.sf.base.AgreementOuterClass.Agreement) {
      // `agreements += a` resolves to this and forwards to add, so it also appends one entry.
      add(value)
    }
    /**
     * `repeated Agreement agreements`
     */
    @kotlin.jvm.JvmName("addAllAgreements")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.AgreementOuterClass.Agreement, AgreementsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.AgreementOuterClass.Agreement>) {
      _builder.addAllAgreements(values)
    }
    /**
     * `repeated Agreement agreements`
     */
    @kotlin.jvm.JvmName("plusAssignAllAgreements")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.AgreementOuterClass.Agreement, AgreementsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.AgreementOuterClass.Agreement>) {
      // An Iterable operand picks this overload instead of the single-value one, so `agreements +=
      // listOf(a, b)` appends both, with a first.
      addAll(values)
    }
    /**
     * `repeated Agreement agreements`
     */
    @kotlin.jvm.JvmName("setAgreements")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.AgreementOuterClass.Agreement, AgreementsProxy>.set(index: kotlin.Int, value: com.sf.base.AgreementOuterClass.Agreement) {
      // The index counts from 0 over the current entries. With 2 agreements, index 1 replaces the
      // last one and index 2 is out of range.
      _builder.setAgreements(index, value)
    }
    /**
     * `repeated Agreement agreements`
     */
    @kotlin.jvm.JvmName("clearAgreements")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.AgreementOuterClass.Agreement, AgreementsProxy>.clear() {
      // Removes every agreement held by the builder.
      _builder.clearAgreements()
    }
    /**
     * `repeated Agreement agreements`
     */
    public val agreements: com.google.protobuf.kotlin.DslList<com.sf.base.AgreementOuterClass.Agreement, AgreementsProxy>
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAgreementsList()
      )

    /**
     * Its private constructor means no instance is made. Because DslList type arguments are erased
     * on the JVM, the JvmName annotations keep these extensions from clashing, and this tag ties
     * them to this field alone.
     */
    public class AgreementsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
public inline fun com.sf.base.AgreementOuterClass.GetAgreementsListResponse.copy(block: com.sf.base.GetAgreementsListResponseKt.Dsl.() -> kotlin.Unit): com.sf.base.AgreementOuterClass.GetAgreementsListResponse =
  com.sf.base.GetAgreementsListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
