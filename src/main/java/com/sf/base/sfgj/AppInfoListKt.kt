package com.sf.base.sfgj

/**
 * Protobuf type `AppInfoList`
 */
public object AppInfoListKt {
  /**
   * Wraps one AppInfoList builder; every change below writes straight to it, and nothing is held
   * outside the builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Sfgj.AppInfoList.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl; PublishedApi lets the
     * inline copy call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Sfgj.AppInfoList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Sfgj.AppInfoList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated AppInfo apps`
     */
     public val apps: com.google.protobuf.kotlin.DslList<Sfgj.AppInfo, AppsProxy>
      /**
       * Each read wraps the builder's list in a new DslList; the AppsProxy type ties the
       * extensions below to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * `repeated AppInfo apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppInfo, AppsProxy>.add(value: Sfgj.AppInfo) {
      // JvmName keeps these extensions apart on the JVM, where erasure would give them matching
      // signatures.
      _builder.addApps(value)
    }
    /**
     * `repeated AppInfo apps`
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppInfo, AppsProxy>.plusAssign(value: Sfgj.AppInfo) {
      add(value)
    }
    /**
     * `repeated AppInfo apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppInfo, AppsProxy>.addAll(values: kotlin.collections.Iterable<Sfgj.AppInfo>) {
      // Appends in iteration order; an empty iterable leaves the list as it was.
      _builder.addAllApps(values)
    }
    /**
     * `repeated AppInfo apps`
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppInfo, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<Sfgj.AppInfo>) {
      addAll(values)
    }
    /**
     * `repeated AppInfo apps`
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<Sfgj.AppInfo, AppsProxy>.set(index: kotlin.Int, value: Sfgj.AppInfo) {
      // Index must lie in 0 until apps.size; this replaces an element and never appends.
      _builder.setApps(index, value)
    }
    /**
     * `repeated AppInfo apps`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<Sfgj.AppInfo, AppsProxy>.clear() {
      _builder.clearApps()
    }
  }
}
/**
 * Builds a new [AppInfoList]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeAppInfoList")
public inline fun appInfoList(block: com.sf.base.sfgj.AppInfoListKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.AppInfoList =
  com.sf.base.sfgj.AppInfoListKt.Dsl._create(com.sf.base.sfgj.Sfgj.AppInfoList.newBuilder()).apply { block() }._build()
