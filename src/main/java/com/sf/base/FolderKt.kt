/*
 * Lets Kotlin code edit a Theme.Folder through a block: copy turns the message into a builder,
 * wraps it in Dsl, runs the block, and builds the result. The folderFiles view and its add, +=,
 * set and clear extensions all write into that one builder, so every edit made in the block shows
 * up in the returned message.
 */
package com.sf.base

public object FolderKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Theme.Folder.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy reach this internal factory, and the builder
       * passed in is the Dsl's only state.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Theme.Folder.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Theme.Folder = _builder.build()

    /**
     * `repeated Theme.FolderFile folder_files`
     */
    @kotlin.jvm.JvmName("addFolderFiles")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.FolderFile, FolderFilesProxy>.add(value: com.sf.base.Theme.FolderFile) {
      // The DslList receiver only selects this overload; the value is handed to the builder and
      // appended at the end.
      _builder.addFolderFiles(value)
    }
    /**
     * `repeated Theme.FolderFile folder_files`
     */
    @kotlin.jvm.JvmName("plusAssignFolderFiles")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.FolderFile, FolderFilesProxy>.plusAssign(value: com.sf.base.Theme.FolderFile) {
      add(value)
    }
    /**
     * `repeated Theme.FolderFile folder_files`
     */
    @kotlin.jvm.JvmName("addAllFolderFiles")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.FolderFile, FolderFilesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Theme.FolderFile>) {
      // Appends in iteration order, and an empty Iterable changes nothing. A folder with 2 files
      // plus listOf(a, b) ends up with 4 files, with a and b last.
      _builder.addAllFolderFiles(values)
    }
    /**
     * `repeated Theme.FolderFile folder_files`
     */
    @kotlin.jvm.JvmName("plusAssignAllFolderFiles")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.FolderFile, FolderFilesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Theme.FolderFile>) {
      addAll(values)
    }
    /**
     * `repeated Theme.FolderFile folder_files`
     */
    @kotlin.jvm.JvmName("setFolderFiles")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.FolderFile, FolderFilesProxy>.set(index: kotlin.Int, value: com.sf.base.Theme.FolderFile) {
      // Replaces one entry and keeps the size, so a folder with 3 files accepts only index 0, 1 or
      // 2.
      _builder.setFolderFiles(index, value)
    }
    /**
     * `repeated Theme.FolderFile folder_files`
     */
    @kotlin.jvm.JvmName("clearFolderFiles")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Theme.FolderFile, FolderFilesProxy>.clear() {
      // Because copy starts from the existing entries, call clear first to replace them rather
      // than extend them.
      _builder.clearFolderFiles()
    }
    /**
     * `repeated Theme.FolderFile folder_files`
     */
    public val folderFiles: com.google.protobuf.kotlin.DslList<com.sf.base.Theme.FolderFile, FolderFilesProxy>
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFolderFilesList()
      )

    /**
     * It serves only as a type argument of DslList, which keeps these extensions off the lists of
     * other fields.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class FolderFilesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
public inline fun com.sf.base.Theme.Folder.copy(block: com.sf.base.FolderKt.Dsl.() -> kotlin.Unit): com.sf.base.Theme.Folder =
  com.sf.base.FolderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
