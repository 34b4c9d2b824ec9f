/*
 * Lets Kotlin code edit an AppInfo through its builder, with list-style access to five repeated
 * fields: hid, kinds, sign, screenshots and permissions. copy copies the receiver into a builder,
 * wraps it in a Dsl through _create, runs the caller's block, then builds a new message with
 * _build. Four of the fields are string lists with the same DslList element type. The only thing
 * that routes an edit to the right builder method is the proxy type argument each property
 * carries. Reads go through fresh DslList views of the builder's lists, and writes go through
 * extension functions that call the builder directly.
 */
package com.sf.base.sfgj

/**
 * Kotlin DSL builder for [Sfgj.AppInfo].
 */
public object AppInfoKt {
  /**
   * As a DSL marker, ProtoDslMarker stops nested builder blocks from implicitly reaching this
   * Dsl's members, so edits can't land on the wrong message by accident.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.sfgj.Sfgj.AppInfo.Builder
  ) {
    /**
     * The private constructor leaves _create as the only entry point. PublishedApi makes it
     * callable from the public inline copy while keeping it internal.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.sfgj.Sfgj.AppInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever the block left in the builder, which is why copy calls it only after
     * the block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.sfgj.Sfgj.AppInfo = _builder.build()

     /**
      * Each read wraps the builder's current hid list anew, so after hid.add("x") a later read of
      * hid includes the new entry.
      */
     public val hid: com.google.protobuf.kotlin.DslList<kotlin.String, HidProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHidList()
      )
    /**
     * @param value The hid to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHid")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, HidProxy>.add(value: kotlin.String) {
      // Appends to the end of hid. Duplicates are kept, so adding the same string twice leaves two
      // entries.
      _builder.addHid(value)
    }
    /**
     * @param value The hid to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHid")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HidProxy>.plusAssign(value: kotlin.String) {
      // hid += "a" expands to add("a"). JvmName gives each field's operator its own JVM name,
      // because after erasure the plusAssign functions for hid, kinds, sign and screenshots would
      // have identical signatures.
      add(value)
    }
    /**
     * @param values The hid to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHid")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, HidProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in iteration order; an empty iterable leaves hid unchanged.
      _builder.addAllHid(values)
    }
    /**
     * @param values The hid to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHid")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HidProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hid to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHid")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HidProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already be filled: with hid holding ["a", "b"], set(1, "c") gives ["a",
      // "c"], while set(2, "c") is out of range.
      _builder.setHid(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHid")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, HidProxy>.clear() {
      // Clears hid only; kinds, sign and the other fields keep their entries.
      _builder.clearHid()
    }


     /**
      * Same pattern as hid. Only the KindsProxy type argument decides that kinds.add calls
      * addKinds rather than addHid.
      */
     public val kinds: com.google.protobuf.kotlin.DslList<kotlin.String, KindsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getKindsList()
      )
    /**
     * @param value The kinds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addKinds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, KindsProxy>.add(value: kotlin.String) {
      _builder.addKinds(value)
    }
    /**
     * @param value The kinds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignKinds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, KindsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The kinds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllKinds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, KindsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // With kinds holding ["a"], kinds += listOf("b", "c") reaches this method and leaves ["a",
      // "b", "c"].
      _builder.addAllKinds(values)
    }
    /**
     * @param values The kinds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllKinds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, KindsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The kinds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setKinds")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, KindsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setKinds(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearKinds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, KindsProxy>.clear() {
      _builder.clearKinds()
    }


     /**
      * Uses the same read-through view. Strings added through it land only in sign, because the
      * SignProxy receiver type selects these extensions.
      */
     public val sign: com.google.protobuf.kotlin.DslList<kotlin.String, SignProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSignList()
      )
    /**
     * @param value The sign to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSign")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SignProxy>.add(value: kotlin.String) {
      _builder.addSign(value)
    }
    /**
     * @param value The sign to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSign")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SignProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The sign to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSign")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SignProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllSign(values)
    }
    /**
     * @param values The sign to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSign")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SignProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The sign to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSign")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SignProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces in place without shifting: with sign ["x", "y"], set(0, "z") gives ["z", "y"].
      _builder.setSign(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSign")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SignProxy>.clear() {
      _builder.clearSign()
    }


    /**
     * 应用截图
     */
     public val screenshots: com.google.protobuf.kotlin.DslList<kotlin.String, ScreenshotsProxy>
      /**
       * Entries keep insertion order, so screenshots read back in the order they were added or
       * set.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getScreenshotsList()
      )
    /**
     * @param value The screenshots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addScreenshots")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ScreenshotsProxy>.add(value: kotlin.String) {
      _builder.addScreenshots(value)
    }
    /**
     * @param value The screenshots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignScreenshots")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ScreenshotsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The screenshots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllScreenshots")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ScreenshotsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllScreenshots(values)
    }
    /**
     * @param values The screenshots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllScreenshots")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ScreenshotsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Because it is inline, screenshots += urls compiles to a direct addAll call. The Suppress
      // silences the warning that inlining a function with no lambda parameter gains little.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The screenshots to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setScreenshots")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ScreenshotsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setScreenshots(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearScreenshots")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ScreenshotsProxy>.clear() {
      // Removes every screenshot; later adds start again from index 0.
      _builder.clearScreenshots()
    }


    /**
     * 权限列表   可以为空
     */
     public val permissions: com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.PermissionGroup, PermissionsProxy>
      /**
       * Holds whole PermissionGroup messages rather than strings. To change one group, build a new
       * group and put it in place with set.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPermissionsList()
      )
    /**
     * @param value The permissions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPermissions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.PermissionGroup, PermissionsProxy>.add(value: com.sf.base.sfgj.Sfgj.PermissionGroup) {
      // Appends the group as one element, after any groups already present.
      _builder.addPermissions(value)
    }
    /**
     * @param value The permissions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPermissions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.PermissionGroup, PermissionsProxy>.plusAssign(value: com.sf.base.sfgj.Sfgj.PermissionGroup) {
      add(value)
    }
    /**
     * @param values The permissions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPermissions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.PermissionGroup, PermissionsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.PermissionGroup>) {
      _builder.addAllPermissions(values)
    }
    /**
     * @param values The permissions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPermissions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.PermissionGroup, PermissionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.sfgj.Sfgj.PermissionGroup>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The permissions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPermissions")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.PermissionGroup, PermissionsProxy>.set(index: kotlin.Int, value: com.sf.base.sfgj.Sfgj.PermissionGroup) {
      // Swaps the group at index for another message. Protobuf messages are immutable, so this is
      // the way to change an existing element.
      _builder.setPermissions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPermissions")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.sfgj.Sfgj.PermissionGroup, PermissionsProxy>.clear() {
      // Clears permissions only; an AppInfo built afterwards carries an empty permissions list.
      _builder.clearPermissions()
    }

      /**
       * These five proxy classes, one per repeated field, are never instantiated. They serve only
       * as type arguments that keep each field's extension functions apart.
       */
      public class HidProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      public class KindsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      public class SignProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      public class ScreenshotsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      public class PermissionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()


  }
}
/**
 * The original message stays as it was. For example, info.copy { hid += "h" } returns a message
 * with one more hid entry and every other field copied from info.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.sf.base.sfgj.Sfgj.AppInfo.copy(block: com.sf.base.sfgj.AppInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.sfgj.Sfgj.AppInfo =
  com.sf.base.sfgj.AppInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
