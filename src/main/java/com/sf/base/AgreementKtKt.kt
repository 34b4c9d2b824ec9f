/*
 * Copies an Agreement by wrapping its toBuilder result in the Dsl, running the block and
 * rebuilding.
 */
package com.sf.base

@kotlin.jvm.JvmSynthetic
inline fun com.sf.base.AgreementOuterClass.Agreement.copy(block: com.sf.base.AgreementKt.Dsl.() -> kotlin.Unit): com.sf.base.AgreementOuterClass.Agreement =
    com.sf.base.AgreementKt.Dsl._create(this.toBuilder()).apply { block() }._build()
