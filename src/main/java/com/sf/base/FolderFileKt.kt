/*
 * Binds a Theme.FolderFile builder to a DSL receiver. _create stores the given builder, and _build
 * turns its current contents into a FolderFile message.
 */
package com.sf.base

public object FolderFileKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Theme.FolderFile.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.FolderFile.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.FolderFile = _builder.build()
  }
}
