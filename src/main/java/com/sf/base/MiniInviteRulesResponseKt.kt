/*
 * Lets Kotlin code edit a MiniInviteRulesResponse through a Dsl wrapped around its protobuf
 * builder, where the only editable field is the repeated steps list. The copy extension gets a Dsl
 * from _create, runs the caller's block on it, and then calls _build, so every edit to steps must
 * happen inside that block. StepsProxy ties the list extensions to this one field.
 */
package com.sf.base

import kotlin.jvm.JvmName

public object MiniInviteRulesResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.sf.base.MiniWallpaperOuterClass.MiniInviteRulesResponse.Builder
  ) {
    public companion object {
      /**
       * Published so that the public inline copy function can call this internal function. It
       * stores the builder it is given as is and does not reset it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.sf.base.MiniWallpaperOuterClass.MiniInviteRulesResponse.Builder): com.sf.base.MiniInviteRulesResponseKt.Dsl = Dsl(builder)
    }

    /**
     * Builds an immutable message from the builder's current state, so edits made after this call
     * do not change the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.sf.base.MiniWallpaperOuterClass.MiniInviteRulesResponse {
      val result = _builder.build()
      return result
    }

    /**
     * Its private constructor means no instance is ever made. It is used only as the type argument
     * that ties the extensions below to steps.
     */
    public class StepsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current steps list in a new DslList. Changes go through the
      * add, set and clear extensions.
      */
     public val steps: com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep, StepsProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getSteps")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getStepsList()
      )
    /**
     * @param value The steps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addSteps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep, StepsProxy>.add(value: com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep) {
      _builder.addSteps(value)
    }
    /**
     * @param value The steps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignSteps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep, StepsProxy>.plusAssign(value: com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep) {
      // Makes steps += step the same as add: with steps [a, b], steps += c gives [a, b, c].
      add(value)
    }
    /**
     * @param values The steps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllSteps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep, StepsProxy>.addAll(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep>) {
      _builder.addAllSteps(values)
    }
    /**
     * @param values The steps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllSteps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep, StepsProxy>.plusAssign(values: kotlin.collections.Iterable<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The steps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setSteps")
    public operator fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep, StepsProxy>.set(index: kotlin.Int, value: com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep) {
      // Replaces an existing element without changing the size, so the index must already exist:
      // with two steps, index 1 is valid and index 2 is not.
      _builder.setSteps(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearSteps")
    public fun com.google.protobuf.kotlin.DslList<com.sf.base.MiniWallpaperOuterClass.MiniInvitationStep, StepsProxy>.clear() {
      // Empties steps in the builder, so the next add goes in at index 0.
      _builder.clearSteps()
    }

  }
}
