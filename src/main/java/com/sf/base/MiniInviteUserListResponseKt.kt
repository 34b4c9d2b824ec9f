/*
 * Provides a Dsl over a MiniInviteUserListResponse builder whose one editable field is the
 * repeated inviteUsers list. The copy extension passes the receiver's builder to _create, runs the
 * block, and then calls _build, so all inviteUsers edits must happen inside that block.
 * InviteUsersProxy stops these list extensions from matching any other DslList type.
 */
package com.sf.base

import kotlin.jvm.JvmName

public object MiniInviteUserListResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniInviteUserListResponse.Builder
  ) {
    public companion object {
      /**
       * Stores the given builder unchanged. PublishedApi lets the public inline copy reach this
       * internal function.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniInviteUserListResponse.Builder): com.sf.base.MiniInviteUserListResponseKt.Dsl = Dsl(builder)
    }

    /**
     * Called by copy after the block returns, and turns the edited builder into an immutable
     * message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniInviteUserListResponse {
      val result = _builder.build()
      return result
    }

    /**
     * Its private constructor means no instance exists. The class serves only as a type marker.
     */
    public class InviteUsersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * A new DslList is made around getInviteUsersList on each access, so each read sees the
      * builder's list as it is at that moment.
      */
     public val inviteUsers: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser, InviteUsersProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getInviteUsers")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getInviteUsersList()
      )
    /**
     * @param value The inviteUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addInviteUsers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser, InviteUsersProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniInviteUser) {
      /**
       * Appends one user after any users the copied message already had.
       */
      _builder.addInviteUsers(value)
    }
    /**
     * @param value The inviteUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignInviteUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser, InviteUsersProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniInviteUser) {
      add(value)
    }
    /**
     * @param values The inviteUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllInviteUsers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser, InviteUsersProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser>) {
      // Appends the users in iteration order. An empty iterable leaves the list unchanged.
      _builder.addAllInviteUsers(values)
    }
    /**
     * @param values The inviteUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllInviteUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser, InviteUsersProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser>) {
      // With users [u1] and values [u2, u3], inviteUsers += values gives [u1, u2, u3].
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The inviteUsers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setInviteUsers")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser, InviteUsersProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniInviteUser) {
      // Supports inviteUsers[i] = user. Here i must be from 0 to size minus 1, because set cannot
      // grow the list.
      _builder.setInviteUsers(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearInviteUsers")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInviteUser, InviteUsersProxy>.clear() {
      // Removes every user from the builder. Clearing and then adding replaces the copied list
      // with a new one.
      _builder.clearInviteUsers()
    }

  }
}
