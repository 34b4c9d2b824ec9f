/*
 * Gives Kotlin callers a block-style editor for LightAppTypeList. Dsl wraps one
 * LightAppTypeList.Builder and shows its repeated types field as a read-only DslList. Each edit
 * goes through an extension function on that list, which calls the builder. A Dsl comes from
 * _create, is changed inside a block, and is turned into an immutable message by _build, so all
 * edits must happen before _build.
 */
package com.sf.base

object LightAppTypeListKt {
  /**
   * The private constructor makes _create the only way to get a Dsl. ProtoDslMarker stops members
   * of an outer Dsl from being reached implicitly inside a nested DSL block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.LightAppOuterClass.LightAppTypeList.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline copy function call this internal factory, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.LightAppOuterClass.LightAppTypeList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.LightAppOuterClass.LightAppTypeList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class TypesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current types list anew, so after types += t a later read
      * includes t. The list itself has no mutators; those are the extension functions below.
      */
     val types: com.google.protobuf.kotlin.DslList<com.sf.base.LightAppOuterClass.LightAppType, TypesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTypesList()
      )
    /**
     * @param value The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTypes")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.LightAppOuterClass.LightAppType, TypesProxy>.add(value: com.sf.base.LightAppOuterClass.LightAppType) {
      _builder.addTypes(value)
    }
    /**
     * @param value The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTypes")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.LightAppOuterClass.LightAppType, TypesProxy>.plusAssign(value: com.sf.base.LightAppOuterClass.LightAppType) {
      add(value)
    }
    /**
     * @param values The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTypes")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.LightAppOuterClass.LightAppType, TypesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.LightAppOuterClass.LightAppType>) {
      _builder.addAllTypes(values)
    }
    /**
     * @param values The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTypes")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.LightAppOuterClass.LightAppType, TypesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.LightAppOuterClass.LightAppType>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The types to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTypes")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.LightAppOuterClass.LightAppType, TypesProxy>.set(index: kotlin.Int, value: com.sf.base.LightAppOuterClass.LightAppType) {
      // Replaces rather than inserts: with types [a, b, c], types[1] = d gives [a, d, c]. The
      // index must already exist in the list.
      _builder.setTypes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTypes")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.LightAppOuterClass.LightAppType, TypesProxy>.clear() {
      _builder.clearTypes()
    }
  }
}
