package com.drarotia.launcher.main.ai

import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.fragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.ai.AiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The AI room page (drarotia://launcher/ai/room): its AI-figure switch shows and sets the assistant's saved choice. */
class AiRoomSwitchesTest : AppTestBase() {

    @Test
    fun theAiFigureSwitchShowsTheSavedChoiceAndSetsIt() {
        // A fresh install: nothing saved, so the assistant's UI stays hidden (AiService.init).
        AiService.getInstance().init()
        assertEquals(false, AiService.getInstance().uiShowData.value)
        val room = fragment<AiRoomFragment>(openRoute("drarotia://launcher/ai/room", started))
        val figure = room.requireView().findViewById<SwitchCompat>(R.id.ai_room_ui_show_switch)!!
        assertFalse(figure.isChecked)

        figure.performClick()
        assertEquals(true, AiService.getInstance().uiShowData.value)
        assertEquals(true, SPUtils.getInstance().getBoolean("key_ai_ui_show"))
    }
}
