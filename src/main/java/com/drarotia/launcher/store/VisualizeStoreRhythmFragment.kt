/*
 * Subclasses BuiltinRhythmFragment without changes, so it behaves exactly like its parent.
 */
package com.drarotia.launcher.store

import com.drarotia.launcher.builtin.BuiltinRhythmFragment

class VisualizeStoreRhythmFragment : BuiltinRhythmFragment() {
}
