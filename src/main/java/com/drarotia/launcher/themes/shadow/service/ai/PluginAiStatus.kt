/*
 * Declares an empty class with no members or behavior.
 */
package com.drarotia.launcher.themes.shadow.service.ai

class PluginAiStatus
