package com.sf.base

/**
 * Lets a block edit an Ai.AIBotCmdData builder with Kotlin syntax: _create wraps the builder, the
 * block uses the members here, and _build produces the message. Two repeated fields are exposed,
 * the extras String-to-String map and the url String list. Each is read through a wrapper built
 * anew from the builder on every access, while each write goes through an extension function that
 * calls the matching builder method.
 */
public object AIBotCmdDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Ai.AIBotCmdData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Ai.AIBotCmdData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Ai.AIBotCmdData = _builder.build()

    /**
     * Because the wrapper's type carries ExtrasProxy, writes such as extrasMap[key] = value
     * resolve to the set extension below.
     */
    public val extrasMap: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AIBotCmdDataKt.Dsl.ExtrasProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getExtrasMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getExtrasMap()
      )
    /**
     * Calls putExtras, so setting a key that is already present replaces its value instead of
     * adding a second entry.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setExtras")
    public operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AIBotCmdDataKt.Dsl.ExtrasProxy>.set(key: kotlin.String, value: kotlin.String) {
       _builder.putExtras(key, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeExtras")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AIBotCmdDataKt.Dsl.ExtrasProxy>.remove(key: kotlin.String) {
       _builder.removeExtras(key)
    }
    /**
     * Adds every entry of map; where a key already exists, the value from map wins.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllExtras")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AIBotCmdDataKt.Dsl.ExtrasProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
       _builder.putAllExtras(map)
    }
    /**
     * Empties only the extras map; the url list is left as it is.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearExtras")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AIBotCmdDataKt.Dsl.ExtrasProxy>.clear() {
       _builder.clearExtras()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ExtrasProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Each read wraps the builder's current url list, so url += value reaches the plusAssign below
     * and ends in addUrl.
     */
    public val url: com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUrlList()
      )
    /**
     * @param value The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addUrl")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.add(value: kotlin.String) {
       _builder.addUrl(value)
    }
    /**
     * @param value The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignUrl")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.plusAssign(value: kotlin.String) {
       // add resolves to the DslList extension above, so += and add both end in addUrl.
       add(value)
    }
    /**
     * @param values The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllUrl")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
       _builder.addAllUrl(values)
    }
    /**
     * @param values The url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllUrl")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
       // addAll resolves to the extension above, so adding a whole Iterable ends in one addAllUrl
       // call.
       addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The url to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setUrl")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the element already at index; it does not append a new one.
      _builder.setUrl(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearUrl")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, UrlProxy>.clear() {
      // Removes every url entry; the extras map is left as it is.
      _builder.clearUrl()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class UrlProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
