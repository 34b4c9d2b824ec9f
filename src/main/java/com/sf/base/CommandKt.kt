package com.sf.base

/**
 * Protobuf type `Command`
 */
public object CommandKt {
  /**
   * Kotlin DSL scope over a Command builder. Every accessor reads or writes the wrapped builder,
   * so edits made in a block appear in the message _build() returns. The DSL marker stops nested
   * blocks from implicitly reaching this receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.CommandCtrl.Command.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way in. It is PublishedApi so the inline
     * copy extension can call it from inlined caller code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.CommandCtrl.Command.Builder): Dsl = Dsl(builder)
    }

    /**
     * Snapshots the builder as it is at this call. Later edits to the builder do not change the
     * returned Command.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.CommandCtrl.Command = _builder.build()

    /**
     * `repeated string action`
     */
     public val action: com.google.protobuf.kotlin.DslList<kotlin.String, ActionProxy>
      /**
       * A DslList over the builder's action list. It has no mutators of its own, so adding,
       * setting and clearing go through the extensions below, which are selected by ActionProxy.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getActionList()
      )
    /**
     * `repeated string action`
     * @param value The action to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAction")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ActionProxy>.add(value: kotlin.String) {
      // Appends at the end. Duplicates are kept, and earlier entries keep their positions.
      _builder.addAction(value)
    }
    /**
     * `repeated string action`
     * @param value The action to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAction")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ActionProxy>.plusAssign(value: kotlin.String) {
      // += forwards to add, so both forms append exactly one element.
      add(value)
    }
    /**
     * `repeated string action`
     * @param values The action to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAction")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ActionProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in the iterable's order after the existing entries. An empty iterable leaves
      // action unchanged.
      _builder.addAllAction(values)
    }
    /**
     * `repeated string action`
     * @param values The action to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAction")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ActionProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string action`
     * @param index The index to set the value at.
     * @param value The action to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAction")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ActionProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // index must already exist (0 until size). set replaces an entry and never grows the list,
      // so use add to append.
      _builder.setAction(index, value)
    }
    /**
     * `repeated string action`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAction")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ActionProxy>.clear() {
      // Empties only action. url, content and extras keep their entries.
      _builder.clearAction()
    }


    /**
     * `repeated string url`
     */
     public val url: com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>
      /**
       * action, url and content are all DslList<String, *>. The distinct proxy type plus JvmName
       * keep these overloads from clashing with action's or content's.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUrlList()
      )
    /**
     * `repeated string url`
     * @param value The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUrl")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.add(value: kotlin.String) {
      _builder.addUrl(value)
    }
    /**
     * `repeated string url`
     * @param value The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * `repeated string url`
     * @param values The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUrl")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllUrl(values)
    }
    /**
     * `repeated string url`
     * @param values The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string url`
     * @param index The index to set the value at.
     * @param value The url to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUrl")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // index must be within the current url list. An out-of-range index fails instead of
      // appending.
      _builder.setUrl(index, value)
    }
    /**
     * `repeated string url`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUrl")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.clear() {
      _builder.clearUrl()
    }


    /**
     * `repeated string content`
     */
     public val content: com.google.protobuf.kotlin.DslList<kotlin.String, ContentProxy>
      /**
       * Same shape as action and url. ContentProxy selects which builder list the extensions below
       * modify.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getContentList()
      )
    /**
     * `repeated string content`
     * @param value The content to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addContent")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ContentProxy>.add(value: kotlin.String) {
      _builder.addContent(value)
    }
    /**
     * `repeated string content`
     * @param value The content to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignContent")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ContentProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * `repeated string content`
     * @param values The content to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllContent")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ContentProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllContent(values)
    }
    /**
     * `repeated string content`
     * @param values The content to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllContent")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ContentProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string content`
     * @param index The index to set the value at.
     * @param value The content to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setContent")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ContentProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing content entry only. An out-of-range index fails.
      _builder.setContent(index, value)
    }
    /**
     * `repeated string content`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearContent")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ContentProxy>.clear() {
      _builder.clearContent()
    }


    /**
     * `map<string, string> extras`
     */
     public val extras: com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        ExtrasProxy
      >
      /**
       * JvmName gives the getter a JVM name distinct from the builder-style accessors.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("getExtrasMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getExtrasMap()
      )
    /**
     * `map<string, string> extras`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("putExtras")
    public fun com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        ExtrasProxy
      >
      .put(key: kotlin.String, value: kotlin.String) {
         // Keys stay unique. Putting a key that is already present replaces its value.
         _builder.putExtras(key, value)
       }
    /**
     * `map<string, string> extras`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setExtras")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        ExtrasProxy
      >
      .set(key: kotlin.String, value: kotlin.String) {
         // extras[key] = value is the same operation as put.
         put(key, value)
       }
    /**
     * `map<string, string> extras`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("removeExtras")
    public fun com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        ExtrasProxy
      >
      .remove(key: kotlin.String) {
         // Removing a key that is absent leaves extras unchanged.
         _builder.removeExtras(key)
       }
    /**
     * `map<string, string> extras`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("putAllExtras")
    public fun com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        ExtrasProxy
      >
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
         // Keys from map overwrite matching entries. Other existing entries are kept.
         _builder.putAllExtras(map)
       }
    /**
     * `map<string, string> extras`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearExtras")
    public fun com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        ExtrasProxy
      >
      .clear() {
         // Empties only extras. The repeated fields are untouched.
         _builder.clearExtras()
       }
    /**
     * Type tags only. The private constructors mean these are never instantiated; each gives one
     * field its own DslList/DslMap type.
     */
    public class ActionProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class UrlProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class ContentProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class ExtrasProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
