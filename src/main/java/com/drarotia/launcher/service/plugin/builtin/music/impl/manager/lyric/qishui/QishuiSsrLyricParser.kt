/*
 * Pulls timed lyrics out of a server-rendered page. extractRouterData finds the JSON object
 * assigned to _ROUTER_DATA in the HTML. parseLyric then reads
 * loaderData.track_page.audioWithLyricsOption and turns its sentences into LRC lines through
 * formatLrcLine. A missing node, a non-zero status, a mismatched track id or any JSON error yields
 * an empty string.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.qishui

import com.google.gson.JsonParser

object QishuiSsrLyricParser {

    fun parseLyric(html: String, expectedTrackId: String): String {
        return runCatching {
            val routerJson = extractRouterData(html) ?: return@runCatching ""
            val root = JsonParser.parseString(routerJson).asJsonObject
            val audioOption = root.getAsJsonObject("loaderData")
                ?.getAsJsonObject("track_page")
                ?.getAsJsonObject("audioWithLyricsOption")
                ?: return@runCatching ""

            val statusCode = audioOption.get("status_code")?.asInt
            // A missing status_code gives null, which also fails this check, so only an explicit 0
            // passes.
            if (statusCode != 0) {
                return@runCatching ""
            }

            val pageTrackId = audioOption.get("track_id")?.asString
            // The page is rejected when its track id is absent or differs from the requested one.
            if (pageTrackId != expectedTrackId) {
                return@runCatching ""
            }

            val sentences = audioOption.getAsJsonObject("lyrics")
                ?.getAsJsonArray("sentences")
                ?: return@runCatching ""

            // A non-object item throws, and runCatching turns the whole result into an empty
            // string. Sentences with no startMs, a negative start, or blank text are dropped; the
            // rest keep their order and are joined with newlines. Example: startMs 1500 with text
            // " Hi " becomes [00:01.500]Hi.
            sentences.mapNotNull { item ->
                val sentence = item.asJsonObject
                val startMs = sentence.get("startMs")?.asLong
                    ?: return@mapNotNull null
                val content = sentence.get("text")?.asString
                    ?.trim()
                    .orEmpty()
                if (startMs < 0L || content.isEmpty()) {
                    return@mapNotNull null
                }
                formatLrcLine(startMs, content)
            }.joinToString("\n")
        }.getOrDefault("")
    }

    fun extractRouterData(html: String): String? {
        val routerKey = "_ROUTER_DATA"
        var searchStart = 0
        while (true) {
            // An occurrence that is not followed by optional whitespace, '=', optional whitespace
            // and then '{' is skipped, and the search resumes just past that key.
            val keyIndex = html.indexOf(routerKey, searchStart)
            if (keyIndex < 0) return null

            var index = keyIndex + routerKey.length
            while (index < html.length && html[index].isWhitespace()) {
                index++
            }
            if (index >= html.length || html[index] != '=') {
                searchStart = keyIndex + routerKey.length
                continue
            }

            index++
            while (index < html.length && html[index].isWhitespace()) {
                index++
            }
            if (index >= html.length || html[index] != '{') {
                searchStart = keyIndex + routerKey.length
                continue
            }

            // Depth is counted only outside string literals, with backslash escapes tracked, so
            // braces inside quoted values do not close the object early.
            val start = index
            var depth = 0
            var inString = false
            var escaped = false
            while (index < html.length) {
                val char = html[index]
                if (inString) {
                    when {
                        escaped -> escaped = false
                        char == '\\' -> escaped = true
                        char == '"' -> inString = false
                    }
                } else {
                    when (char) {
                        '"' -> inString = true
                        '{' -> depth++
                        '}' -> {
                            depth--
                            if (depth == 0) {
                                return html.substring(start, index + 1)
                            }
                        }
                    }
                }
                index++
            }
            // If the braces never balance before the end of the HTML, the search returns null
            // instead of trying a later occurrence of the key.
            return null
        }
    }
}
