package com.sf.base

/**
 * Returns an edited copy of the list message. The receiver stays unchanged because edits target a
 * builder from toBuilder().
 */
public inline fun NewsOuterClass.NewsList.copy(block: com.sf.base.NewsListKt.Dsl.() -> kotlin.Unit): com.sf.base.NewsOuterClass.NewsList =
  com.sf.base.NewsListKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object NewsListKt {
  // Holds one builder per copy block. ProtoDslMarker stops nested blocks from reaching this outer
  // receiver implicitly.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: NewsOuterClass.NewsList.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi, so the inline copy can call it. JvmSynthetic hides it from
       * Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: NewsOuterClass.NewsList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): NewsOuterClass.NewsList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class NewsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * The repeated `news` field.
     */
     public val news: com.google.protobuf.kotlin.DslList<com.sf.base.NewsOuterClass.News, NewsProxy>
      /**
       * A new wrapper over the builder's current list on every read. Edits go through the
       * NewsProxy-typed extensions below, so they touch only this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNewsList()
      )
    /**
     * The repeated `news` field.
     * @param value The news to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNews")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.NewsOuterClass.News, NewsProxy>.add(value: com.sf.base.NewsOuterClass.News) {
      // The distinct JvmName keeps this from clashing, after type erasure, with other fields'
      // DslList extensions.
      _builder.addNews(value)
    }
    /**
     * The repeated `news` field.
     * @param value The news to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNews")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.NewsOuterClass.News, NewsProxy>.plusAssign(value: com.sf.base.NewsOuterClass.News) {
      add(value)
    }
    /**
     * The repeated `news` field.
     * @param values The news to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNews")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.NewsOuterClass.News, NewsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.NewsOuterClass.News>) {
      // Appends in the iteration order of values. An empty iterable leaves the field unchanged.
      _builder.addAllNews(values)
    }
    /**
     * The repeated `news` field.
     * @param values The news to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNews")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.NewsOuterClass.News, NewsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.NewsOuterClass.News>) {
      addAll(values)
    }
    /**
     * The repeated `news` field.
     * @param index The index to set the value at.
     * @param value The news to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNews")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.NewsOuterClass.News, NewsProxy>.set(index: kotlin.Int, value: com.sf.base.NewsOuterClass.News) {
      // The index must be within 0 until the current size. This replaces an element and does not
      // insert one.
      _builder.setNews(index, value)
    }
    /**
     * The repeated `news` field.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNews")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.NewsOuterClass.News, NewsProxy>.clear() {
      // Clears only the news field. The builder's other fields are kept.
      _builder.clearNews()
    }
  }
}
