package com.sf.base

/**
 * Returns a modified copy built from toBuilder; the original message stays unchanged.
 */
public inline fun ShortPlay.ShortVideoSuggestions.copy(block: ShortVideoSuggestionsKt.Dsl.() -> Unit): ShortPlay.ShortVideoSuggestions =
  ShortVideoSuggestionsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
