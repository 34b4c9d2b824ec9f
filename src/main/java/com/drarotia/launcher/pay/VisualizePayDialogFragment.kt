/*
 * Declares the pay dialog screen as a BuiltinRhythmFragment with no members.
 */
package com.drarotia.launcher.pay

import com.drarotia.launcher.builtin.BuiltinRhythmFragment

class VisualizePayDialogFragment : BuiltinRhythmFragment()
