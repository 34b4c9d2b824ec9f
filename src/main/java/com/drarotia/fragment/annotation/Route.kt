/*
 * Marks a class; SOURCE retention drops it before bytecode, leaving it to compile-time tools.
 */
package com.drarotia.fragment.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Route
