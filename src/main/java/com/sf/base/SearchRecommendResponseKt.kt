package com.sf.base

/**
 * Protobuf type `SearchRecommendResponse`
 */
public object SearchRecommendResponseKt {
  /**
   * Wraps one SearchRecommendResponse builder. The private constructor leaves _create as the only
   * way to get an instance.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.SearchRecommendResponse.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy reach this internal factory. JvmSynthetic hides
       * it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.SearchRecommendResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called after the copy block, so the result includes every change made to keywords inside it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.SearchRecommendResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class KeywordsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * `repeated SearchRecommendItem keywords`
     */
     public val keywords: com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchRecommendItem, KeywordsProxy>
      /**
       * Wraps the builder's current keywords. Mutate them through the extensions below rather than
       * this list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getKeywordsList()
      )
    /**
     * `repeated SearchRecommendItem keywords`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addKeywords")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchRecommendItem, KeywordsProxy>.add(value: com.sf.base.TabledApp.SearchRecommendItem) {
      // The KeywordsProxy type argument ties these extensions to keywords. JvmName keeps their JVM
      // names distinct once that argument is erased.
      _builder.addKeywords(value)
    }
    /**
     * `repeated SearchRecommendItem keywords`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignKeywords")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchRecommendItem, KeywordsProxy>.plusAssign(value: com.sf.base.TabledApp.SearchRecommendItem) {
      add(value)
    }
    /**
     * `repeated SearchRecommendItem keywords`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllKeywords")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchRecommendItem, KeywordsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.TabledApp.SearchRecommendItem>) {
      // Appends in iteration order. An empty iterable adds nothing.
      _builder.addAllKeywords(values)
    }
    /**
     * `repeated SearchRecommendItem keywords`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllKeywords")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchRecommendItem, KeywordsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.TabledApp.SearchRecommendItem>) {
      addAll(values)
    }
    /**
     * `repeated SearchRecommendItem keywords`
     * @param index The index to set the value at.
     * @param value The keywords to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setKeywords")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchRecommendItem, KeywordsProxy>.set(index: kotlin.Int, value: com.sf.base.TabledApp.SearchRecommendItem) {
      // index must name an existing element. set replaces it and never grows the list.
      _builder.setKeywords(index, value)
    }
    /**
     * `repeated SearchRecommendItem keywords`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearKeywords")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchRecommendItem, KeywordsProxy>.clear() {
      // Empties keywords only. Other fields on the builder keep their values.
      _builder.clearKeywords()
    }

  }
}
