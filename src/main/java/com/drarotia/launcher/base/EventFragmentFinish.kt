/*
 * Empty marker class; as an event, its type alone carries the signal.
 */
package com.drarotia.launcher.base

class EventFragmentFinish
