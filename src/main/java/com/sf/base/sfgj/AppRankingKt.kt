package com.sf.base.sfgj

/**
 * Protobuf type `AppRanking`
 */
public object AppRankingKt {
  /**
   * Wraps one AppRanking builder; every change below goes straight to it, with no state kept
   * beside it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Sfgj.AppRanking.Builder
  ) {
    /**
     * Because the constructor is private, _create is the sole way in; PublishedApi lets the inline
     * copy call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Sfgj.AppRanking.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Sfgj.AppRanking = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated RankingApp apps`
     */
     public val apps: com.google.protobuf.kotlin.DslList<Sfgj.RankingApp, AppsProxy>
      /**
       * Every read wraps the builder's RankingApp list in a new DslList; AppsProxy ties the
       * extensions below to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * `repeated RankingApp apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.RankingApp, AppsProxy>.add(value: Sfgj.RankingApp) {
      // JvmName keeps each extension's JVM name distinct, as erasure would otherwise give them
      // clashing signatures.
      _builder.addApps(value)
    }
    /**
     * `repeated RankingApp apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.RankingApp, AppsProxy>.plusAssign(value: Sfgj.RankingApp) {
      add(value)
    }
    /**
     * `repeated RankingApp apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.RankingApp, AppsProxy>.addAll(values: kotlin.collections.Iterable<Sfgj.RankingApp>) {
      // Elements are appended in iteration order; an empty iterable leaves the list untouched.
      _builder.addAllApps(values)
    }
    /**
     * `repeated RankingApp apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.RankingApp, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<Sfgj.RankingApp>) {
      addAll(values)
    }
    /**
     * `repeated RankingApp apps`
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<Sfgj.RankingApp, AppsProxy>.set(index: kotlin.Int, value: Sfgj.RankingApp) {
      // Index must lie in 0 until apps.size; this overwrites an element and never grows the list.
      _builder.setApps(index, value)
    }
    /**
     * `repeated RankingApp apps`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.RankingApp, AppsProxy>.clear() {
      _builder.clearApps()
    }
  }
}
