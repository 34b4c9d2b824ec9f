/*
 * Immutable record pairing a zipped file's URL and name with the path it is unzipped to.
 */
package com.drarotia.launcher.oneplusx

data class DecompressedFile(
    val zippedUrl : String,
    val zippedName : String,
    val unzippedPath : String
)
