/*
 * Declares an empty final class with no members or state.
 */
package com.drarotia.launcher.init;

public final class GlideApp {
}
