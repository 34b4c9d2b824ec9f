/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.drarotia.launcher.speech

interface SpeechRecognitionListener
