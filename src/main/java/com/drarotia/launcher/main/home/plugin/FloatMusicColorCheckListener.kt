/*
 * Handles a colour change from the floating music radio group. It sets the lyric view's two
 * colours and saves the choice as an index under a shared-preferences key.
 */
package com.drarotia.launcher.main.home.plugin

import android.graphics.Color
import android.widget.RadioGroup
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getResColor
import com.drarotia.launcher.databinding.LayoutFloatMusicBinding

class FloatMusicColorCheckListener(private val binding: LayoutFloatMusicBinding, private val plugin: WindowFloatMusicPlugin) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val cl = binding.radioRed
        val holder = binding.lyricView
        // checkedId is ignored, and each radio is checked in a fixed order, so the first checked
        // button wins. If none is checked, neither the colours nor the preference change.
        when {
            cl.isChecked -> {
                // Every branch keeps the first lyric colour at the gray resource and changes only
                // the second, highlight colour to the branch's hex value.
                holder.setLyricColors(getResColor(Colors.colorGray05, plugin), Color.parseColor("#D14038"))
                // Indexes 0 to 6 follow the order of the branches below (red 0, orange 1, … purple
                // 6), so reordering branches changes what stored values mean.
                SPUtils.getInstance().put("key_change_float_music_color", 0)
            }
            binding.radioOrange.isChecked -> {
                holder.setLyricColors(getResColor(Colors.colorGray05, plugin), Color.parseColor("#DD8D25"))
                SPUtils.getInstance().put("key_change_float_music_color", 1)
            }
            binding.radioYellow.isChecked -> {
                holder.setLyricColors(getResColor(Colors.colorGray05, plugin), Color.parseColor("#F6CB29"))
                SPUtils.getInstance().put("key_change_float_music_color", 2)
            }
            binding.radioGreen.isChecked -> {
                holder.setLyricColors(getResColor(Colors.colorGray05, plugin), Color.parseColor("#42D859"))
                SPUtils.getInstance().put("key_change_float_music_color", 3)
            }
            binding.radioCyan.isChecked -> {
                holder.setLyricColors(getResColor(Colors.colorGray05, plugin), Color.parseColor("#25D9D0"))
                SPUtils.getInstance().put("key_change_float_music_color", 4)
            }
            binding.radioBlue.isChecked -> {
                holder.setLyricColors(getResColor(Colors.colorGray05, plugin), Color.parseColor("#2983ED"))
                SPUtils.getInstance().put("key_change_float_music_color", 5)
            }
            binding.radioPurple.isChecked -> {
                holder.setLyricColors(getResColor(Colors.colorGray05, plugin), Color.parseColor("#8B3EDE"))
                SPUtils.getInstance().put("key_change_float_music_color", 6)
            }
        }
    }
}
