/*
 * Gives UserThemePlugin a Kotlin builder DSL with one read-write property per field: ids,
 * position, size, radius, and the name, style and resource strings, each with a clear function.
 * copy seeds the builder from an existing message and userThemePlugin from a new, empty one. Both
 * run the caller's block on the Dsl and then build, so assignments apply in order and only the
 * last value given to a field survives. The Dsl keeps no state of its own: every getter and setter
 * forwards straight to the builder.
 */
package com.sf.base

object UserThemePluginKt {
  /**
   * The constructor is private, so only _create makes a Dsl. _create and _build are PublishedApi
   * so the public inline copy and userThemePlugin may call them from call sites.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.sf.base.Theme.UserThemePlugin.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.UserThemePlugin.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.UserThemePlugin = _builder.build()


    /**
     * `int32 borderRadius`
     */
    public var borderRadius: kotlin.Int
      /**
       * Reads whatever the builder holds right now, so inside copy it starts as the source
       * message's value.
       */
      @kotlin.jvm.JvmName("getBorderRadius")
      get() = _builder.getBorderRadius()
      @kotlin.jvm.JvmName("setBorderRadius")
      set(value) {
        _builder.setBorderRadius(value)
      }
    /**
     * Resets the field to its default value, which a later read in the same block returns.
     */
    public fun clearBorderRadius() {
      _builder.clearBorderRadius()
    }

    /**
     * `int32 id`
     */
    public var id: kotlin.Int
      /**
       * id is an ordinary int32 field here, and the Dsl does not check it or keep it unique.
       */
      @kotlin.jvm.JvmName("getId")
      get() = _builder.getId()
      @kotlin.jvm.JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * `int32 locationX`
     */
    public var locationX: kotlin.Int
      /**
       * Like every int property here, the setter accepts any Int and passes it to the builder
       * without a range check.
       */
      @kotlin.jvm.JvmName("getLocationX")
      get() = _builder.getLocationX()
      @kotlin.jvm.JvmName("setLocationX")
      set(value) {
        _builder.setLocationX(value)
      }
    public fun clearLocationX() {
      _builder.clearLocationX()
    }

    /**
     * `int32 locationY`
     */
    public var locationY: kotlin.Int
      @kotlin.jvm.JvmName("getLocationY")
      get() = _builder.getLocationY()
      @kotlin.jvm.JvmName("setLocationY")
      set(value) {
        _builder.setLocationY(value)
      }
    public fun clearLocationY() {
      _builder.clearLocationY()
    }

    /**
     * `string name`
     */
    public var name: kotlin.String
      @kotlin.jvm.JvmName("getName")
      get() = _builder.getName()
      @kotlin.jvm.JvmName("setName")
      set(value) {
        // Kotlin's non-null String type means only non-null text can reach setName.
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * `string resourceStyleContent`
     */
    public var resourceStyleContent: kotlin.String
      @kotlin.jvm.JvmName("getResourceStyleContent")
      get() = _builder.getResourceStyleContent()
      @kotlin.jvm.JvmName("setResourceStyleContent")
      set(value) {
        _builder.setResourceStyleContent(value)
      }
    public fun clearResourceStyleContent() {
      _builder.clearResourceStyleContent()
    }

    /**
     * `int32 sizeH`
     */
    public var sizeH: kotlin.Int
      @kotlin.jvm.JvmName("getSizeH")
      get() = _builder.getSizeH()
      @kotlin.jvm.JvmName("setSizeH")
      set(value) {
        _builder.setSizeH(value)
      }
    public fun clearSizeH() {
      _builder.clearSizeH()
    }

    /**
     * `int32 sizeW`
     */
    public var sizeW: kotlin.Int
      @kotlin.jvm.JvmName("getSizeW")
      get() = _builder.getSizeW()
      @kotlin.jvm.JvmName("setSizeW")
      set(value) {
        _builder.setSizeW(value)
      }
    public fun clearSizeW() {
      _builder.clearSizeW()
    }

    /**
     * `string style`
     */
    public var style: kotlin.String
      @kotlin.jvm.JvmName("getStyle")
      get() = _builder.getStyle()
      @kotlin.jvm.JvmName("setStyle")
      set(value) {
        _builder.setStyle(value)
      }
    public fun clearStyle() {
      _builder.clearStyle()
    }

    /**
     * `int32 typeId`
     */
    public var typeId: kotlin.Int
      @kotlin.jvm.JvmName("getTypeId")
      get() = _builder.getTypeId()
      @kotlin.jvm.JvmName("setTypeId")
      set(value) {
        _builder.setTypeId(value)
      }
    public fun clearTypeId() {
      _builder.clearTypeId()
    }
  }
}
/**
 * Every field the block does not assign keeps the source message's value.
 */
inline fun com.sf.base.Theme.UserThemePlugin.copy(block: com.sf.base.UserThemePluginKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.UserThemePlugin =
  com.sf.base.UserThemePluginKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Builds a new [UserThemePlugin]: [block] sets its fields on a fresh builder, and the built message is returned.
 */
@kotlin.jvm.JvmName("-initializeUserThemePlugin")
public inline fun userThemePlugin(block: com.sf.base.UserThemePluginKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.UserThemePlugin =
  com.sf.base.UserThemePluginKt.Dsl._create(com.sf.base.Theme.UserThemePlugin.newBuilder()).apply { block() }._build()
