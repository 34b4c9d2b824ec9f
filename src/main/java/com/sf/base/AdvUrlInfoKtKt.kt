/*
 * Copies an AdvUrlInfo through toBuilder, the Dsl block and a rebuild.
 */
package com.sf.base

inline fun com.sf.base.Adv.AdvUrlInfo.copy(block: com.sf.base.AdvUrlInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.Adv.AdvUrlInfo =
    com.sf.base.AdvUrlInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
