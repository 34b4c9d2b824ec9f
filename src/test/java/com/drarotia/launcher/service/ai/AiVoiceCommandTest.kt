/*
 * Exercises AiService's command path under Robolectric. hand calls the private executeCommand
 * through reflection, serverAnswer runs requestServiceCommand on the common scope, and both tests
 * read what the path emits from heard. The collector in @Before starts undispatched, so it is
 * subscribed before any test emits, and @After cancels it before idling. Login state outlives a
 * test in this JVM, so each test starts and ends logged out, and logIn logs in through
 * LoginViewModel only when needed.
 */
package com.drarotia.launcher.service.ai

import android.content.Intent
import android.os.Looper
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.settings.SettingFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.oneplusx.UnifiedCommand
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.waitFor
import com.sf.base.Ai
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The voice assistant's command path, from the text the recogniser (iFlytek, an outside SDK) hands
 * to AiService: a phrase of the server's command list runs its local action, other text goes to
 * the server's AI chat, whose answer reaches the voice widgets through commandSharedFlow.
 */
class AiVoiceCommandTest : AppTestBase() {

    private val ai get() = AiService.getInstance()
    private val account get() = AccountService.getInstance()
    /**
     * CopyOnWriteArrayList lets the collector add items while the test thread iterates with
     * single.
     */
    private val heard = CopyOnWriteArrayList<UnifiedCommand>()
    private var listener: Job? = null

    @Before
    fun signedAndListening() {
        if (account.isLoggedIn()) account.logout()
        idle()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // The voice widgets' collector of what the command path emits.
        listener = CommonScope.scope.launch(start = CoroutineStart.UNDISPATCHED) { ai.commandSharedFlow.collect { heard += it } }
    }

    @After
    fun processEnds() {
        // The collector leaves the flow before the looper's queue ends with the test.
        listener?.cancel()
        idle()
        if (account.isLoggedIn()) account.logout()
    }

    @Test
    fun recognisedPhraseOfTheCommandListOpensItsPageAndOtherTextIsNotLocal() {
        ai.init()
        // Polls until the command list that init fetches is non-empty; local matching depends on
        // it.
        assertTrue(waitFor { runBlocking { ai.getCommandList() }.isNotEmpty() })

        // true means the text matched a phrase of the command list and ran its local action.
        assertTrue(hand("打开设置"))
        val intent = nextHostIntent()
        assertEquals(SettingFragment::class.java.name, (intent.getSerializableExtra("routerConfig") as RouterConfig).clazzName)
        // single fails if there is no LOCAL emission or more than one.
        assertEquals("ACTION_OPEN_SETTING", heard.single { it.source == CommandSource.LOCAL }.localCommand!!.cmd)

        // Text outside the command list returns false.
        assertFalse(hand("今天天气怎么样"))
    }

    @Test
    fun aiChatAnswersTheTextOnlyForALoggedInUser() {
        // While logged out, the server answer emits nothing into heard.
        serverAnswer("hello there")
        assertTrue(heard.isEmpty())

        logIn()
        serverAnswer("hello there")
        val answer = heard.single { it.source == CommandSource.SERVER }.serverCommand!!
        assertEquals(Ai.AIBotCmdType.SpeechOutput, answer.type)
        // The answer's audio content must contain the text, and that content is the message if the
        // check fails.
        assertTrue(answer.audioData.content, answer.audioData.content.contains("hello there"))
    }

    /** Hands [text] to AiService's command matching as recognize() does, on its recognise scope. */
    private fun hand(text: String): Boolean {
        var result: Boolean? = null
        CommonScope.recognizeScope.launch {
            // A Kotlin suspend function seen through Java reflection takes a trailing Continuation
            // parameter. If the method returns COROUTINE_SUSPENDED, the coroutine waits until it
            // resumes c; otherwise the returned value is the result.
            result = suspendCoroutineUninterceptedOrReturn<Boolean> { c: Continuation<Boolean> ->
                AiService::class.java.getDeclaredMethod("executeCommand", String::class.java, Continuation::class.java)
                    .apply { isAccessible = true }.invoke(ai, text, c)
            }
        }
        // null means executeCommand has not finished on the recognise scope yet.
        assertTrue(waitFor { result != null })
        return result!!
    }

    private fun serverAnswer(text: String) {
        // The test waits for the job to complete, not for an emission; the idle that follows runs
        // any main-looper posts the job left behind.
        val job = CommonScope.scope.launch { ai.requestServiceCommand(text) }
        assertTrue(waitFor { job.isCompleted })
        idle()
    }

    private fun logIn() {
        // Up to two attempts, each bounded by waitFor(20), and each asks for a login and user
        // info; a second request is made only if the first did not log in.
        repeat(2) {
            if (!account.isLoggedIn()) {
                LoginViewModel().request()
                waitFor(20) { account.isLoggedIn() && account.userInfoData.value != null }
            }
        }
        // Fails if neither attempt produced the user's info.
        assertTrue(account.userInfoData.value != null)
    }

    private fun nextHostIntent(): Intent {
        idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains started intents until one targets FragmentHostActivity; first throws if none
        // does.
        return generateSequence { app.nextStartedActivity }
            .first { it.component?.className == FragmentHostActivity::class.java.name }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
