/*
 * Runs the voice-command assistant. It records whether the assistant UI is shown, keeps a stored
 * command list refreshed from the server, and turns one speech recognition into an action.
 * recognize() drives the flow: it pauses the radio and gets text from AIAsrSourceV2. It then
 * tries, in order, the caller's interceptor, an exact match against launcher app names, the stored
 * commands via executeCommand, and finally requestServiceCommand, which asks the server and runs
 * the returned command. Progress is posted to stateLiveData, and matched commands are also emitted
 * on commandSharedFlow.
 */
package com.drarotia.launcher.service.ai

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.invoke
import com.iflytek.cloud.SpeechUtility
import com.sf.base.Ai
import com.sf.base.CommandCtrl
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiAiService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.oneplusx.CommandListSerializer
import com.drarotia.launcher.oneplusx.UnifiedCommand
import com.drarotia.launcher.oneplusx.executeLocalCommandAction
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.bean.AiErrorResource
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.ai.iat.AIAsrSourceV2
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

class AiService {

    /**
     * Error replies, each pairing a text with a raw audio resource.
     */
    val errorTextResources = arrayListOf(
        AiErrorResource("抱歉，我的声音信号迷失了方向，没有接收到你的指令呢。", R.raw.ai_error1),
        AiErrorResource("抱歉，我的语音接收器失灵了，请稍后重新尝试。", R.raw.ai_error2)
    )

    companion object {
        // Lazy singleton created on first access and returned by both getInstance() and
        // instance(), so every field below is shared process-wide.
        val instance: AiService by lazy {
            AiService()
        }
        // The instance property's getter already takes the JVM name getInstance, so this function
        // is exposed to Java as instanceOf to avoid the clash.
        @JvmName("instanceOf")
        fun getInstance(): AiService = instance

        fun instance(): AiService = instance
    }

    /**
     * The current recognition coroutine. While it is not completed, new recognize() calls are
     * ignored and isRecognizing() reports true.
     */
    private var recognizeJob: Job? = null

    /**
     * Public and mutable, and posted from background threads. stateData is the read-only view of
     * the same object.
     */
    val stateLiveData: MutableLiveData<AiState> = MutableLiveData()
    val stateData: LiveData<AiState>
        get() = stateLiveData

    /**
     * Built once on first use, with one entry per launcher activity. The instruction is a fixed
     * prefix plus the app label, so an app labelled X maps prefix+"X" to its package. Any failure
     * during the query yields an empty list. Because of the lazy caching, apps installed later are
     * not added.
     */
    private val localInstalledAppInstructions by lazy {
        runCatching {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            // An app with several launcher activities produces several entries with the same
            // instruction, and find() later takes the first.
            App.app.packageManager.queryIntentActivities(intent, 0).map {
                val applicationInfo = it.activityInfo.applicationInfo
                InstalledAppInstruction(
                    "打开" + applicationInfo.loadLabel(App.app.packageManager).toString(),
                    applicationInfo.packageName
                )
            }
        }.getOrElse { listOf() }
    }

    private val _uiShowLiveData = MutableLiveData<Boolean>()
    val uiShowData: LiveData<Boolean>
        get() = _uiShowLiveData

    /**
     * A third view of the same LiveData as uiShowData. It carries the UI switch, not an AiState.
     */
    val aiState: LiveData<Boolean>
        get() = _uiShowLiveData

    /** The AI UI switch, writable: the settings switch pushes the saved choice here. */
    val uiShowLiveData: MutableLiveData<Boolean>
        get() = _uiShowLiveData

    /** Shows or hides the AI assistant; init reads the choice back from key_ai_ui_show. */
    fun setAiEnabled(enabled: Boolean) {
        // Persisted before the LiveData changes. Assigning .value must happen on the main thread.
        SPUtils.getInstance().put("key_ai_ui_show", enabled)
        _uiShowLiveData.value = enabled
    }

    /**
     * Has no replay and no buffer. emit returns at once when nobody collects, so the command is
     * dropped; with collectors, emit suspends until each has received it.
     */
    private val _commandFlow = MutableSharedFlow<UnifiedCommand>()
    val commandSharedFlow: SharedFlow<UnifiedCommand> = _commandFlow.asSharedFlow()

    suspend fun getCommandList(): List<CommandCtrl.Command> {
        // The with block makes commandListDataStore resolvable on App.app. first() takes the
        // current snapshot, suspending until the store has produced one.
        return with(CommandListSerializer) { App.app.commandListDataStore }.data.first().commandsList
    }

    fun init() {
        // Defaults to hidden when the key has never been written.
        val isShow = SPUtils.getInstance().getBoolean("key_ai_ui_show", false)
        _uiShowLiveData.value = isShow

        try {
            val param = "appid=YOUR_XFYUN_APP_ID,engine_mode=msc"
            // Sets up the speech SDK before any recognition.
            SpeechUtility.createUtility(App.app, param)

            // A fire-and-forget refresh. Exceptions inside this coroutine are not caught by the
            // surrounding try, which covers only setup and the launch call.
            CommonScope.scope.launch {
                val resp = ApiClient.createService(ApiAiService::class.java).getCommandList().invoke()
                // A null or empty response leaves the stored list as it is, so a start without the
                // server keeps the last saved commands.
                if (resp != null && !resp.commandsList.isNullOrEmpty()) {
                    // Replaces the whole list instead of merging, so commands no longer sent by
                    // the server disappear locally.
                    with(CommandListSerializer) { App.app.commandListDataStore }.updateData { currentCommandList ->
                        currentCommandList.toBuilder().clearCommands().addAllCommands(resp.commandsList).build()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateState(state: AiState) {
        // Callable from any thread. Several posts made before the main thread runs collapse into
        // the last one.
        stateLiveData.postValue(state)
    }

    @get:JvmName("recognizingValue")
    val isRecognizing: Boolean get() = isRecognizing()

    fun isRecognizing(): Boolean {
        // Stays true after listening stops while the job is still executing the command.
        return AIAsrSourceV2.listening || recognizeJob?.isCompleted == false
    }

    fun recognize(
        context: Context = App.app,
        onInterceptor: ((String) -> Boolean)? = null
    ) {
        // A call made while a job runs is dropped entirely, including its interceptor.
        if (recognizeJob?.isCompleted == false) {
            return
        }
        // Any exception in the job, including the error() raised for empty text below, is logged
        // and reported as RecognizeFailed.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            SentryLogcatAdapter.e("AiService", "recognize: error ", throwable)
            stateLiveData.postValue(AiState.RecognizeFailed)
        }
        recognizeJob = CommonScope.recognizeScope.launch(errorHandler) {
            // The radio is paused before listening. Nothing in this class resumes it.
            RadioManager.getInstance(App.app).pauseRadio()
            val recognizeResult = withContext(Dispatchers.Default) {
                // Posted from the Default dispatcher just before the recognizer call.
                stateLiveData.postValue(AiState.RecognizeBegin)
                AIAsrSourceV2.recognize()
            }
            if (recognizeResult.isNullOrEmpty()) {
                ToastUtils.showLong(context.getString(R.string.ai_read_empty))
                // error() throws IllegalStateException, which ends the job through errorHandler.
                // Empty text therefore shows both the toast and RecognizeFailed.
                error("recognize result is null")
            }
            stateLiveData.postValue(AiState.RecognizeEnd())
            // An interceptor returning true consumes the text. A false result, or no interceptor,
            // continues matching.
            if (onInterceptor?.invoke(recognizeResult) == true) {
                return@launch
            }
            // Exact, case-sensitive comparison, unlike executeCommand, which upper-cases the text
            // first.
            val localApp = localInstalledAppInstructions.find { it.instruction == recognizeResult }?.pkg
            if (localApp != null) {
                runCatching {
                    // Launch failures are swallowed, and the job still returns without trying the
                    // command list.
                    App.app.startActivity(IntentUtils.getLaunchAppIntent(localApp))
                }
                return@launch
            }
            // The server is asked only when no stored command matched, or when the matched
            // command's local action returned false.
            val localExecuted = executeCommand(recognizeResult)
            if (!localExecuted) {
                requestServiceCommand(recognizeResult)
            }
        }
    }

    fun stopRecognize() {
        // The listening flag is cleared even when the recognizer is null. The recognition job
        // itself is not cancelled here.
        if (AIAsrSourceV2.listening) {
            AIAsrSourceV2.speechRecognizer?.stopListening()
        }
        AIAsrSourceV2.listening = false
        // Only AiReadBegin is switched to AiReadEnd; other states are left alone. Direct
        // assignment needs the main thread.
        if (stateLiveData.value is AiState.AiReadBegin) {
            stateLiveData.value = AiState.AiReadEnd
        }
    }

    suspend fun requestServiceCommand(result: String) {
        // A user counts as logged in when the user info LiveData holds a value. Otherwise only a
        // toast is shown and no request is sent.
        val authed = AccountService.getInstance().userInfoData.value != null
        if (!authed) {
            ToastUtils.showLong(com.drarotia.launcher.base.R.string.str_login_try_again)
            return
        }

        withContext(Dispatchers.IO) {
            // A null response ends the request silently.
            val serverCommand =
                ApiClient.createServiceWithTimeout(ApiAiService::class.java).sendAiBotChat(
                    mapOf("content" to result)
                ).invoke() ?: return@withContext
            // Emitted before any local execution, so collectors see every server command,
            // including types this method does not run.
            _commandFlow.emit(UnifiedCommand.create(null, serverCommand))
            withContext(Dispatchers.Main) {
                // Only ControlApp commands are executed here; other types reach the app only
                // through commandSharedFlow.
                if (serverCommand.type == Ai.AIBotCmdType.ControlApp) {
                    // Copies cmd, urls and extras into a CommandCtrl.Command, so the same executor
                    // used for stored commands gets the first try.
                    CommandCtrl.Command.newBuilder().apply {
                        cmd = serverCommand.cmdData.cmd
                        addAllUrl(serverCommand.cmdData.urlList)
                        putAllExtras(serverCommand.cmdData.extrasMap)
                    }.build().also {
                        val result = executeLocalCommandAction(it)
                        // The fallback runs only when the generic executor reports the command as
                        // unhandled. A cmd not listed below does nothing.
                        if (!result) {
                            when (serverCommand.cmdData.cmd) {
                                "ACTION_GO_HOME" -> AMapCarController.getInstance().jumpToHome()
                                "ACTION_GO_COMPANY" -> AMapCarController.getInstance().jumpToCompany()
                                "ACTION_SHOW_NAVI_BAR" -> {
                                    // When floatMapMode returns 2, the source package comes from
                                    // PipMapManager; otherwise it comes from MapManager.
                                    val source =
                                        if (ServiceShortcuts.floatMapMode(FloatAmapController.amapMode) == 2) {
                                            PipMapManager.getInstance().getSource()
                                        } else {
                                            MapManager.getInstance().getSource()
                                        }
                                    if (source.isPackageInstalled()) {
                                        // With a "local" keyword in extras, the map app is opened
                                        // on a search for it; without one, the app is just
                                        // launched.
                                        val local = serverCommand.cmdData.extrasMap["local"]
                                        if (!local.isNullOrEmpty()) {
                                            // The package-name prefix selects the URI scheme. A
                                            // source matching neither prefix opens nothing.
                                            // Uri.encode keeps a keyword containing spaces or & as
                                            // a single query value.
                                            if (source.startsWith("com.autonavi.amapauto")) {
                                                Intent(Intent.ACTION_VIEW).apply {
                                                    data =
                                                        Uri.parse("androidauto://poi?sourceApplication=DemoLauncher&keywords=${Uri.encode(local)}")
                                                    setPackage(source)
                                                    // NEW_TASK is required because the activity is
                                                    // started from the application context, not from an
                                                    // activity.
                                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                }.also { intent -> App.app.startActivity(intent) }
                                            } else if (source.startsWith("com.baidu")) {
                                                Intent(Intent.ACTION_VIEW).apply {
                                                    data =
                                                        Uri.parse("baidumap://map/place/search?query=${Uri.encode(local)}&src=com.drarotia.launcher")
                                                    setPackage(source)
                                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                }.also { intent -> App.app.startActivity(intent) }
                                            }
                                        } else {
                                            runCatching {
                                                App.app.startActivity(
                                                    IntentUtils.getLaunchAppIntent(source)
                                                )
                                            }
                                        }
                                    } else {
                                        App.app.navigationV2(
                                            Uri.parse("drarotia://launcher/app")
                                                .buildUpon().appendQueryParameter(
                                                    "package_name",
                                                    source
                                                ).toString()
                                        )
                                    }
                                }
                                "ACTION_LAUNCH_AMAP" -> {
                                    // The first installed package in this ordered list wins. If
                                    // none is installed, the app page is opened for the second
                                    // entry.
                                    val packageName = listOf(
                                        "com.autonavi.amapauto.chenmo",
                                        "com.autonavi.amapauto",
                                        "com.autonavi.amapautoclone"
                                    ).firstOrNull { it.isPackageInstalled() }
                                    if (packageName == null) {
                                        App.app.navigationV2(
                                            Uri.parse("drarotia://launcher/app")
                                                .buildUpon()
                                                .appendQueryParameter(
                                                    "package_name",
                                                    "com.autonavi.amapauto"
                                                )
                                                .toString()
                                        )
                                    } else {
                                        runCatching {
                                            App.app.startActivity(
                                                IntentUtils.getLaunchAppIntent(packageName)
                                            )
                                        }
                                    }
                                }
                                "ACTION_LAUNCH_BMAP" -> {
                                    // Launched directly when installed; otherwise the launcher's
                                    // app page is opened for the same package name.
                                    if ("com.baidu.BaiduMap".isPackageInstalled()) {
                                        runCatching {
                                            App.app.startActivity(
                                                IntentUtils.getLaunchAppIntent("com.baidu.BaiduMap")
                                            )
                                        }
                                    } else {
                                        App.app.navigationV2(
                                            Uri.parse("drarotia://launcher/app").buildUpon()
                                                .appendQueryParameter("package_name", "com.baidu.BaiduMap").toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Matches the recognized text against every action + content combination of the stored commands
    private suspend fun executeCommand(cmd: String): Boolean {
        // Upper-casing means stored actions and contents only match if they are upper case.
        // Actions ["OPEN","START"] and contents ["MAP","RADIO"] produce OPENMAP, OPENRADIO,
        // STARTMAP and STARTRADIO, so the text "openmap" becomes "OPENMAP" and matches.
        val text = cmd.uppercase()
        val commands = getCommandList()
        // With no stored commands the result is false, which sends the text to the server.
        if (commands.isNullOrEmpty()) return false
        for (item in commands) {
            val instructions = item.actionList.flatMap { action ->
                item.contentList.map { action + it }
            }
            // An item without actions or contents can never match.
            if (instructions.isEmpty()) continue
            if (instructions.any { TextUtils.equals(text, it) }) {
                _commandFlow.emit(UnifiedCommand.create(item))
                // The first matching item wins. Its action's result decides whether the server is
                // asked next.
                return executeLocalCommandAction(item)
            }
        }
        return false
    }
}
