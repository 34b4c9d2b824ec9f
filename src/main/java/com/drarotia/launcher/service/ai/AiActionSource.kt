/*
 * Declares an empty class that has no fields, methods or state.
 */
package com.drarotia.launcher.service.ai

class AiActionSource {

}
