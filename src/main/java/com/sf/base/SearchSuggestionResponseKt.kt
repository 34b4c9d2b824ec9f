package com.sf.base

/**
 * Protobuf type `SearchSuggestionResponse`
 */
public object SearchSuggestionResponseKt {
  /**
   * Wraps one SearchSuggestionResponse builder. The private constructor leaves _create as the only
   * way to get an instance.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.TabledApp.SearchSuggestionResponse.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy reach this internal factory. JvmSynthetic hides
       * it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.TabledApp.SearchSuggestionResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called after the copy block, so the result includes every change made to suggestions inside
     * it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.TabledApp.SearchSuggestionResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SuggestionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * `repeated SearchSuggestion suggestions`
     */
     public val suggestions: com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchSuggestion, SuggestionsProxy>
      /**
       * Wraps the builder's current suggestions. Mutate them through the extensions below rather
       * than this list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSuggestionsList()
      )
    /**
     * `repeated SearchSuggestion suggestions`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSuggestions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchSuggestion, SuggestionsProxy>.add(value: com.sf.base.TabledApp.SearchSuggestion) {
      // The SuggestionsProxy type argument ties these extensions to suggestions. JvmName keeps
      // their JVM names distinct once that argument is erased.
      _builder.addSuggestions(value)
    }
    /**
     * `repeated SearchSuggestion suggestions`
     * @param value The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSuggestions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchSuggestion, SuggestionsProxy>.plusAssign(value: com.sf.base.TabledApp.SearchSuggestion) {
      add(value)
    }
    /**
     * `repeated SearchSuggestion suggestions`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSuggestions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchSuggestion, SuggestionsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.TabledApp.SearchSuggestion>) {
      // Appends in iteration order. An empty iterable adds nothing.
      _builder.addAllSuggestions(values)
    }
    /**
     * `repeated SearchSuggestion suggestions`
     * @param values The list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSuggestions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchSuggestion, SuggestionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.TabledApp.SearchSuggestion>) {
      addAll(values)
    }
    /**
     * `repeated SearchSuggestion suggestions`
     * @param index The index to set the value at.
     * @param value The suggestions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSuggestions")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchSuggestion, SuggestionsProxy>.set(index: kotlin.Int, value: com.sf.base.TabledApp.SearchSuggestion) {
      // index must name an existing element. set replaces it and never grows the list.
      _builder.setSuggestions(index, value)
    }
    /**
     * `repeated SearchSuggestion suggestions`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSuggestions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.TabledApp.SearchSuggestion, SuggestionsProxy>.clear() {
      // Empties suggestions only. Other fields on the builder keep their values.
      _builder.clearSuggestions()
    }

  }
}
