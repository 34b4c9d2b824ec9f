/*
 * Copies an ActivityTaskSignIn through toBuilder and the Dsl, which offers no setters for the
 * block to use.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.Activity.ActivityTaskSignIn.copy(block: com.sf.base.ActivityTaskSignInKt.Dsl.() -> kotlin.Unit): com.sf.base.Activity.ActivityTaskSignIn =
    com.sf.base.ActivityTaskSignInKt.Dsl._create(this.toBuilder()).apply { block() }._build()
