package com.sf.base

/**
 * Protobuf type `CommandList`
 */
public object CommandListKt {
  /**
   * Builder scope for CommandList. All edits go to the wrapped builder and appear in the message
   * built by _build().
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.CommandCtrl.CommandList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.CommandCtrl.CommandList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.CommandCtrl.CommandList = _builder.build()

    /**
     * `repeated Command commands`
     */
     public val commands: com.google.protobuf.kotlin.DslList<com.sf.base.CommandCtrl.Command, CommandsProxy>
      /**
       * A read-through list of Command messages. Changes go through the CommandsProxy extensions
       * below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCommandsList()
      )
    /**
     * `repeated Command commands`
     * @param value The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCommands")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.CommandCtrl.Command, CommandsProxy>.add(value: com.sf.base.CommandCtrl.Command) {
      // Appends one Command at the end. The same message may be added more than once.
      _builder.addCommands(value)
    }
    /**
     * `repeated Command commands`
     * @param value The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCommands")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.CommandCtrl.Command, CommandsProxy>.plusAssign(value: com.sf.base.CommandCtrl.Command) {
      add(value)
    }
    /**
     * `repeated Command commands`
     * @param values The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCommands")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.CommandCtrl.Command, CommandsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.CommandCtrl.Command>) {
      // Appends in iteration order after the existing commands. An empty iterable adds nothing.
      _builder.addAllCommands(values)
    }
    /**
     * `repeated Command commands`
     * @param values The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCommands")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.CommandCtrl.Command, CommandsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.CommandCtrl.Command>) {
      addAll(values)
    }
    /**
     * `repeated Command commands`
     * @param index The index to set the value at.
     * @param value The commands to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCommands")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.CommandCtrl.Command, CommandsProxy>.set(index: kotlin.Int, value: com.sf.base.CommandCtrl.Command) {
      // index must name an existing command (0 until size). set does not append.
      _builder.setCommands(index, value)
    }
    /**
     * `repeated Command commands`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCommands")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.CommandCtrl.Command, CommandsProxy>.clear() {
      // Removes every command, leaving an empty list.
      _builder.clearCommands()
    }

    /**
     * Type tag that binds the extensions above to the commands field. It is never instantiated.
     */
    public class CommandsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
