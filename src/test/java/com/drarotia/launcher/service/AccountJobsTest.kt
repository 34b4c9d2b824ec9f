package com.drarotia.launcher.service

import android.os.Looper
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The account's background jobs against the local server: the latest notice, the switch config naming the apps whose opening earns a sign-in reward. */
class AccountJobsTest : AppTestBase() {

    private val account get() = AccountService.getInstance()

    /**
     * The account's LiveData outlive a test; a post that an earlier test left queued was dropped with
     * its main looper, and LiveData then holds it as pending and delivers no later post. A process
     * end forgets it: so does this.
     */
    @Before
    fun signedApp() {
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        listOf(account.notificationData, account.appConfigData).forEach { pending.set(it, notSet) }
    }

    @After
    fun processEnds() {
        shadowOf(Looper.getMainLooper()).idle()
        SPUtils.getInstance().remove("key_reward_app_packagenames")
    }

    @Test
    fun theHomeShowsTheLatestNotice() {
        account.notificationData.value = null
        account.getLatestNotification()
        assertTrue(waitFor { account.notificationData.value != null })
        // The newest notice for every theme comes first.
        assertEquals("Notice 1", account.notificationData.value!!.title)
    }

    @Test
    fun theSwitchConfigNamesTheAppsThatEarnASignInReward() {
        // The start fetched the config too (App.onCreate): let that answer arrive first.
        assertTrue(waitFor { account.appConfigData.value != null })
        SPUtils.getInstance().remove("key_reward_app_packagenames")
        account.appConfigData.value = null
        account.getMyAppConfigs()
        assertTrue(waitFor { SPUtils.getInstance().getString("key_reward_app_packagenames").isNotEmpty() })
        assertTrue(waitFor { account.appConfigData.value?.itemsList?.any { it.name == "Theme store" } == true })
        assertEquals("com.autonavi.amapauto,com.tencent.qqmusiccar", SPUtils.getInstance().getString("key_reward_app_packagenames"))
    }
}
