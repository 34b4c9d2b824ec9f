package com.sf.base.sfgj

/**
 * Protobuf type `AppRecommendList`
 */
public object AppRecommendListKt {
  /**
   * Wraps one AppRecommendList builder; every change below writes straight to it, and nothing is
   * kept outside the builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Sfgj.AppRecommendList.Builder
  ) {
    /**
     * With the constructor private, _create is the only way to get a Dsl; PublishedApi lets the
     * inline copy use it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Sfgj.AppRecommendList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Sfgj.AppRecommendList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated AppRecommend apps`
     */
     public val apps: com.google.protobuf.kotlin.DslList<Sfgj.AppRecommend, AppsProxy>
      /**
       * Each read wraps the builder's AppRecommend list in a new DslList; AppsProxy ties the
       * extensions below to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * `repeated AppRecommend apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppRecommend, AppsProxy>.add(value: Sfgj.AppRecommend) {
      // JvmName keeps these extensions distinct on the JVM, where erasure would otherwise make
      // their signatures collide.
      _builder.addApps(value)
    }
    /**
     * `repeated AppRecommend apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppRecommend, AppsProxy>.plusAssign(value: Sfgj.AppRecommend) {
      add(value)
    }
    /**
     * `repeated AppRecommend apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppRecommend, AppsProxy>.addAll(values: kotlin.collections.Iterable<Sfgj.AppRecommend>) {
      // Appends in iteration order; an empty iterable leaves the list as it was.
      _builder.addAllApps(values)
    }
    /**
     * `repeated AppRecommend apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppRecommend, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<Sfgj.AppRecommend>) {
      addAll(values)
    }
    /**
     * `repeated AppRecommend apps`
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppRecommend, AppsProxy>.set(index: kotlin.Int, value: Sfgj.AppRecommend) {
      // Index must lie in 0 until apps.size; the element there is replaced, the list never grows.
      _builder.setApps(index, value)
    }
    /**
     * `repeated AppRecommend apps`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppRecommend, AppsProxy>.clear() {
      _builder.clearApps()
    }
  }
}
