/*
 * Gives WallpaperV3List a DSL over its one repeated field, list, which holds WallpaperV3 messages.
 * The list property wraps the builder's current list in a DslList. The member extensions add,
 * addAll, set, clear and the += operators act on that DslList type and write back to the builder.
 * They resolve only inside a Dsl block, and the ListProxy type argument keeps them apart from
 * other DslList fields.
 */
package com.sf.base

import com.google.protobuf.kotlin.ProtoDslMarker

object WallpaperV3ListKt {
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
class Dsl private constructor(
  private val _builder: com.sf.base.WallpaperStoreOuterClass.WallpaperV3List.Builder
) {
  companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: com.sf.base.WallpaperStoreOuterClass.WallpaperV3List.Builder): Dsl = Dsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): com.sf.base.WallpaperStoreOuterClass.WallpaperV3List = _builder.build()

  /**
   * An uninstantiable, behaviorless type to represent the field in
   * generics.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  class ListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
   /**
    * Builds a fresh DslList from the builder on each access, so reads after an add see the added
    * entry.
    */
   val list: com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperV3, ListProxy>
    @kotlin.jvm.JvmSynthetic
    get() = com.google.protobuf.kotlin.DslList(
      _builder.getListList()
    )
  /**
   * @param value The list to add.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("addList")
  fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperV3, ListProxy>.add(value: com.sf.base.WallpaperStoreOuterClass.WallpaperV3) {
    _builder.addList(value)
  }
  /**
   * @param value The list to add.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("plusAssignList")
  inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperV3, ListProxy>.plusAssign(value: com.sf.base.WallpaperStoreOuterClass.WallpaperV3) {
    // Appends one element after the existing ones, so list += a followed by list += b keeps the
    // order a, b.
    add(value)
  }
  /**
   * @param values The list to add.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("addAllList")
  fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperV3, ListProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperV3>) {
    _builder.addAllList(values)
  }
  /**
   * @param values The list to add.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("plusAssignAllList")
  inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperV3, ListProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.WallpaperStoreOuterClass.WallpaperV3>) {
    // Appends the values in iteration order; list += listOf(b, c) after list += a gives a, b, c.
    addAll(values)
  }
  /**
   * @param index The index to set the value at.
   * @param value The list to set.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("setList")
  operator fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperV3, ListProxy>.set(index: kotlin.Int, value: com.sf.base.WallpaperStoreOuterClass.WallpaperV3) {
    // Replaces the element at index in place; a list holding a, b, c holds a, d, c after list[1] =
    // d.
    _builder.setList(index, value)
  }
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("clearList")
  fun com.google.protobuf.kotlin.DslList<com.sf.base.WallpaperStoreOuterClass.WallpaperV3, ListProxy>.clear() {
    // Empties the list; a copy whose block calls list.clear() yields a WallpaperV3List with no
    // entries.
    _builder.clearList()
  }

}
}
