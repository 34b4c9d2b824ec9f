package com.sf.base

/**
 * Protobuf type `Content`
 */
public object ContentKt {
  /**
   * Builder scope for Content. Edits to newsItem go to the wrapped builder and appear in the
   * message built by _build().
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.WechatFreepublish.Content.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.WechatFreepublish.Content.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.WechatFreepublish.Content = _builder.build()

    /**
     * Repeated field of `NewsItem`.
     */
     public val newsItem: com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.NewsItem, NewsItemProxy>
      /**
       * A read-through list of NewsItem messages. Changes go through the NewsItemProxy extensions
       * below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNewsItemList()
      )
    /**
     * Repeated field of `NewsItem`.
     * @param value The newsItem to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNewsItem")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.NewsItem, NewsItemProxy>.add(value: com.sf.base.WechatFreepublish.NewsItem) {
      // Appends one NewsItem at the end. Existing items keep their order, and duplicates are
      // allowed.
      _builder.addNewsItem(value)
    }
    /**
     * Repeated field of `NewsItem`.
     * @param value The newsItem to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNewsItem")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.NewsItem, NewsItemProxy>.plusAssign(value: com.sf.base.WechatFreepublish.NewsItem) {
      add(value)
    }
    /**
     * Repeated field of `NewsItem`.
     * @param values The newsItem to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNewsItem")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.NewsItem, NewsItemProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WechatFreepublish.NewsItem>) {
      // Appends in the iterable's order. An empty iterable leaves newsItem unchanged.
      _builder.addAllNewsItem(values)
    }
    /**
     * Repeated field of `NewsItem`.
     * @param values The newsItem to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNewsItem")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.NewsItem, NewsItemProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WechatFreepublish.NewsItem>) {
      addAll(values)
    }
    /**
     * Repeated field of `NewsItem`.
     * @param index The index to set the value at.
     * @param value The newsItem to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNewsItem")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.NewsItem, NewsItemProxy>.set(index: kotlin.Int, value: com.sf.base.WechatFreepublish.NewsItem) {
      // index must name an existing item (0 until size). set replaces that item and never grows
      // the list.
      _builder.setNewsItem(index, value)
    }
    /**
     * Repeated field of `NewsItem`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNewsItem")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.WechatFreepublish.NewsItem, NewsItemProxy>.clear() {
      // Removes every NewsItem, leaving an empty list.
      _builder.clearNewsItem()
    }

    /**
     * Type tag that binds these extensions to newsItem. It is never instantiated.
     */
    public class NewsItemProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
