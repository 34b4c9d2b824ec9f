/*
 * Gives Kotlin code a DSL for editing a Tool.CarModelList, centred on its repeated models field.
 * One builder is wrapped by _create. The caller's block changes models only through the extension
 * functions below, each writing directly to the builder, and _build then makes the message. Edits
 * are applied one by one in the order the block calls them.
 */
package com.sf.base

class CarModelListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Tool.CarModelList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Tool.CarModelList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces the finished message from the builder after the caller's block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Tool.CarModelList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ModelsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Presents models as a DslList tagged with ModelsProxy, so only the models extension
      * functions here apply, and each of them writes through to the builder.
      */
     val models: com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarModel, ModelsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.modelsList
      )
    /**
     * @param value The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addModels")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarModel, ModelsProxy>.add(value: com.sf.base.Tool.CarModel) {
      // Appends a model after the current last one; with 1 model present it goes to index 1.
      _builder.addModels(value)
    }
    /**
     * @param value The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignModels")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarModel, ModelsProxy>.plusAssign(value: com.sf.base.Tool.CarModel) {
      // Lets models += x be written; it just calls add.
      add(value)
    }
    /**
     * @param values The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllModels")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarModel, ModelsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Tool.CarModel>) {
      // Appends each value in iteration order; an empty iterable adds nothing.
      _builder.addAllModels(values)
    }
    /**
     * @param values The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllModels")
    inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarModel, ModelsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Tool.CarModel>) {
      // Lets models += listOf(a, b) be written; starting from 2 models this gives 4.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The models to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setModels")
    operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarModel, ModelsProxy>.set(index: kotlin.Int, value: com.sf.base.Tool.CarModel) {
      // Swaps the model at index for value while the count stays the same; the index must already
      // exist, so with 3 models only 0 to 2 are accepted.
      _builder.setModels(index, value)
    }  
    /**
     * JvmName keeps each extension's JVM signature unique once the DslList type arguments are
     * erased.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearModels")
    fun com.google.protobuf.kotlin.DslList<com.sf.base.Tool.CarModel, ModelsProxy>.clear() {
      // Clears all models; the next add then lands at index 0.
      _builder.clearModels()
    }
  
  }
}
