/*
 * Wraps an Inbox.InboxMessageList builder in a receiver so that a Kotlin block can edit its
 * repeated messages field and then build the list message. A Dsl comes only from _create, the
 * block runs against it, and _build finishes. Each list operation writes directly to the one
 * private builder. The messages view and its add, plusAssign, addAll, set and clear extensions are
 * typed with MessagesProxy, so they resolve only on this field's list and not on any other DslList
 * of InboxMesage.
 */
package com.sf.base

/**
 * Kotlin DSL for building `InboxMessageList` messages.
 */
public object InboxMessageListKt {
  /**
   * The private constructor limits creation to _create, and ProtoDslMarker prevents implicit calls
   * to an outer receiver's members inside nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.Inbox.InboxMessageList.Builder
  ) {
    public companion object {
      /**
       * PublishedApi exposes this internal factory to the public inline copy function, and
       * JvmSynthetic keeps it out of reach from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.Inbox.InboxMessageList.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces the message from the builder's current contents.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.Inbox.InboxMessageList = _builder.build()

    /**
     * Every read wraps the builder's list of the moment in a fresh DslList. Edits are made through
     * the extensions below, not through this view.
     */
    public val messages: com.google.protobuf.kotlin.DslList<com.sf.base.Inbox.InboxMesage, MessagesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMessagesList()
      )
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMessages")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Inbox.InboxMesage, MessagesProxy>.add(value: com.sf.base.Inbox.InboxMesage) {
      // Appends one message at the end of the builder's list; the receiver only selects this
      // overload.
      _builder.addMessages(value)
    }
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMessages")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Inbox.InboxMesage, MessagesProxy>.plusAssign(value: com.sf.base.Inbox.InboxMesage) {
      // Makes messages += m behave exactly like add.
      add(value)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMessages")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Inbox.InboxMesage, MessagesProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.Inbox.InboxMesage>) {
      // Appends every element of values in iteration order. An empty iterable changes nothing.
      _builder.addAllMessages(values)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMessages")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Inbox.InboxMesage, MessagesProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.Inbox.InboxMesage>) {
      // Chosen over the single-message plusAssign when the right-hand side is an Iterable, for
      // example messages += listOf(a, b).
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The messages to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMessages")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.Inbox.InboxMesage, MessagesProxy>.set(index: kotlin.Int, value: com.sf.base.Inbox.InboxMesage) {
      // Makes messages[i] = m replace an existing entry, so i must be within 0 until the size.
      // With three messages, indices 0 to 2 are valid.
      _builder.setMessages(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMessages")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.Inbox.InboxMesage, MessagesProxy>.clear() {
      // Empties the messages field entirely.
      _builder.clearMessages()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class MessagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
