/*
 * Declares an empty AiTtsSource class with no members.
 */
package com.drarotia.launcher.service.ai.tts

class AiTtsSource
