/*
 * Lets Kotlin code edit an AppActivity through its builder, using list syntax on the repeated apps
 * field, which holds AppActivityList messages. copy turns the receiver into a builder and passes
 * it to a Dsl through _create. It then runs the caller's block against that Dsl and returns the
 * new message from _build. Reading apps wraps the builder's current list. add, addAll, set, clear
 * and the += operators write straight to the builder, so the next read of apps shows the change.
 */
package com.sf.base.sfgj

/**
 * Kotlin DSL builder for [Sfgj.AppActivity].
 */
public object AppActivityKt {
  /**
   * ProtoDslMarker is a Kotlin DSL marker, so inside nested builder blocks an outer Dsl's members
   * can't be reached implicitly and must be qualified.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.sfgj.Sfgj.AppActivity.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.sfgj.Sfgj.AppActivity.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.sfgj.Sfgj.AppActivity = _builder.build()

     /**
      * The getter re-reads the builder on every access, so a read after add or clear shows the
      * builder's contents at that moment.
      */
     public val apps: com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityList, AppsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppsList()
      )
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityList, AppsProxy>.add(value: com.sf.base.sfgj.Sfgj.AppActivityList) {
      _builder.addApps(value)
    }
    /**
     * @param value The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityList, AppsProxy>.plusAssign(value: com.sf.base.sfgj.Sfgj.AppActivityList) {
      add(value)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityList, AppsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.AppActivityList>) {
      _builder.addAllApps(values)
    }
    /**
     * @param values The apps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityList, AppsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.AppActivityList>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The apps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApps")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityList, AppsProxy>.set(index: kotlin.Int, value: com.sf.base.sfgj.Sfgj.AppActivityList) {
      // index must already exist: with two apps, set(1, x) replaces the second and set(2, x) is
      // out of range, so append with add instead.
      _builder.setApps(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.AppActivityList, AppsProxy>.clear() {
      _builder.clearApps()
    }

      /**
       * Never instantiated; it only tags the DslList type so that these extension functions apply
       * to apps alone.
       */
      public class AppsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.sfgj.Sfgj.AppActivity.copy(block: com.sf.base.sfgj.AppActivityKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.AppActivity =
  com.sf.base.sfgj.AppActivityKt.Dsl._create(this.toBuilder()).apply { block() }._build()
