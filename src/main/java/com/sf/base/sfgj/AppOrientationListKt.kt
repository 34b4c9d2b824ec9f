package com.sf.base.sfgj

/**
 * Protobuf type `AppOrientationList`
 */
public object AppOrientationListKt {
  /**
   * Wraps one AppOrientationList builder; every change below writes straight to it, so nothing is
   * held beside it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Sfgj.AppOrientationList.Builder
  ) {
    /**
     * The private constructor leaves _create as the only entry; PublishedApi lets the inline copy
     * reach it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Sfgj.AppOrientationList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Sfgj.AppOrientationList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated string apps`
     */
     public val apps: com.google.protobuf.kotlin.DslList<kotlin.String, AppsProxy>
      /**
       * Each read wraps the builder's string list in a fresh DslList; AppsProxy binds the
       * extensions below to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * `repeated string apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AppsProxy>.add(value: kotlin.String) {
      // JvmName gives each extension its own JVM name, since erasure would otherwise make their
      // signatures match.
      _builder.addApps(value)
    }
    /**
     * `repeated string apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AppsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * `repeated string apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AppsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Strings are appended in iteration order; an empty iterable changes nothing.
      _builder.addAllApps(values)
    }
    /**
     * `repeated string apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string apps`
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AppsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Index must be in 0 until apps.size; the element there is replaced, nothing is appended.
      _builder.setApps(index, value)
    }
    /**
     * `repeated string apps`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AppsProxy>.clear() {
      _builder.clearApps()
    }
  }
}
