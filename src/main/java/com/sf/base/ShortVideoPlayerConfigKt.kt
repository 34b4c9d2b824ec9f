package com.sf.base

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Builder-backed scope that copy uses to edit a ShortVideoPlayerConfig, so the message itself
 * stays immutable.
 */
public object ShortVideoPlayerConfigKt {
  @OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val builder: ShortPlay.ShortVideoPlayerConfig.Builder
  ) {
    /**
     * _create is published so the inline copy function can call it from other modules, and
     * JvmSynthetic hides it from Java.
     */
    public companion object {
      @JvmName("_create")
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: ShortPlay.ShortVideoPlayerConfig.Builder): Dsl = Dsl(builder)
    }

    @PublishedApi
    internal fun _build(): ShortPlay.ShortVideoPlayerConfig = builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class SoListProxy private constructor() : DslProxy()
     /**
     * <pre>
     *  SO	【0,n】    多个so信息
     * </pre>
     */
     public val soList: DslList<ShortPlay.ShortVideoPlayerSoInfo, SoListProxy>
      /**
       * Each read wraps the builder's current soList. Edits go through the extensions below, which
       * write to the builder.
       */
      @JvmSynthetic
      get() = DslList(
        builder.getSoListList()
      )
    /**
     * <pre>
     *  SO	【0,n】    多个so信息
     * </pre>
     *
     * @param value The soList to add.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("addSoList")
    public fun DslList<ShortPlay.ShortVideoPlayerSoInfo, SoListProxy>.add(value: ShortPlay.ShortVideoPlayerSoInfo) {
      // Appends at the end. Protobuf builders reject a null value with NullPointerException.
      builder.addSoList(value)
    }
    /**
     * <pre>
     *  SO	【0,n】    多个so信息
     * </pre>
     *
     * @param values The soList to add.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("addAllSoList")
    public fun DslList<ShortPlay.ShortVideoPlayerSoInfo, SoListProxy>.addAll(values: Iterable<ShortPlay.ShortVideoPlayerSoInfo>) {
      builder.addAllSoList(values)
    }
    /**
     * <pre>
     *  SO	【0,n】    多个so信息
     * </pre>
     *
     * @param value The soList to assign.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSoList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<ShortPlay.ShortVideoPlayerSoInfo, SoListProxy>.plusAssign(value: ShortPlay.ShortVideoPlayerSoInfo) {
      // So soList += info behaves exactly like soList.add(info).
      add(value)
    }
    /**
     * <pre>
     *  SO	【0,n】    多个so信息
     * </pre>
     *
     * @param values The soList to assign.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSoList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<ShortPlay.ShortVideoPlayerSoInfo, SoListProxy>.plusAssign(values: Iterable<ShortPlay.ShortVideoPlayerSoInfo>) {
      addAll(values)
    }
    /**
     * <pre>
     *  SO	【0,n】    多个so信息
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The soList to set.
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("setSoList")
    public operator fun DslList<ShortPlay.ShortVideoPlayerSoInfo, SoListProxy>.set(index: Int, value: ShortPlay.ShortVideoPlayerSoInfo) {
      // An index outside 0 until size throws, so set cannot grow the list.
      builder.setSoList(index, value)
    }
    /**
     * <pre>
     *  SO	【0,n】    多个so信息
     * </pre>
     */
    @JvmSynthetic
    @kotlin.jvm.JvmName("clearSoList")
    public fun DslList<ShortPlay.ShortVideoPlayerSoInfo, SoListProxy>.clear() {
      builder.clearSoList()
    }

  }
}
