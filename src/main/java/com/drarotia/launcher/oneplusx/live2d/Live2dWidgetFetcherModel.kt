/*
 * Holds the current home theme's Live2d widget in a state flow and keeps the theme's resource
 * record and the widget table in step with it. A theme record is found by the current home theme
 * name; its live2dId points into the widget DAO, and its previousLive2dId lets removeLive2dWidget
 * restore the earlier widget. updateLive2dWidget and removeLive2dWidget push the new widget into
 * the flow and, for plugin themes, broadcast it as a DTO. Until a widget is set, the flow holds
 * null and currentWidget emits nothing.
 */
package com.drarotia.launcher.oneplusx.live2d

import com.drarotia.launcher.shadow.live2d.Live2dWidgetDto
import android.content.Intent
import com.drarotia.launcher.App
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.oneplusx.db.PlusOneXThemeResourceDao
import com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

// String fields start out empty before the block runs.
fun buildLive2dWidget(block: Live2dWidgetBuilder.() -> Unit) = Live2dWidgetBuilder().apply {
    live2dId = ""
    landscapeWallpaperUrl = ""
    portraitWallpaperUrl = ""
    configJson = ""
    cardBackgroundUrl = ""
    arcBackgroundUrl = ""
    voiceIconUrl = ""
}.apply(block).run {
    Live2dWidget(
        live2dId,
        landscapeWallpaperUrl,
        portraitWallpaperUrl,
        configJson,
        totalTime,
        remainTime,
        cardBackgroundUrl,
        arcBackgroundUrl,
        voiceIconUrl,
    )
}

/**
 * Copies each field one-to-one into the DTO carried as the broadcast extra.
 */
fun Live2dWidget.toLive2dWidgetDto() = Live2dWidgetDto(
    live2dId = live2dId,
    landscapeWallpaperUrl = landscapeWallpaperUrl,
    portraitWallpaperUrl = portraitWallpaperUrl,
    configJson = configJson,
    totalTime = totalTime,
    remainTime = remainTime,
    cardBackgroundUrl = cardBackgroundUrl,
    arcBackgroundUrl = arcBackgroundUrl,
    voiceIconUrl = voiceIconUrl,
)

internal object Live2dWidgetFetcherModel {
    // Null until a widget is known, or when the theme's widget lookup finds nothing.
    private val mutableCurrentWidget = MutableStateFlow<Live2dWidget?>(null)
    // Collectors never see null; setting the flow back to null emits nothing, so collectors keep
    // their last widget.
    val currentWidget: Flow<Live2dWidget> = mutableCurrentWidget.filterNotNull()

    // Reads the flow's value synchronously, and returns null when no widget is set.
    fun getCurrentConfigJson(): String? = mutableCurrentWidget.value?.configJson

    // The DAOs are resolved on first use, not when the object is created.
    private val mainDaoLazy = lazy { PlusOneResourceDatabaseProvider.mainDao.value }
    private val live2dDaoLazy = lazy { PlusOneResourceDatabaseProvider.live2dDao.value }
    private val live2dDao: Live2dWidgetDao by live2dDaoLazy
    private val mainDao: PlusOneXThemeResourceDao by mainDaoLazy

    /**
     * 当前主题启用的Live2d挂件
     * @return 当前启用的Live2d挂件，null表示当前主题未启用Live2d挂件或查询失败
     */
    suspend fun currentLive2dWidget(): Live2dWidget? {
        try {
            // Only the theme lookup moves to IO; getById runs in the caller's context.
            val theme = withContext(Dispatchers.IO) { mainDao.findByThemeName(HomeThemeService.homeThemeName) }
                ?: return null
            return if (theme.live2dId.isNotEmpty()) live2dDao.getById(theme.live2dId) else null
        } catch (e: Exception) {
            // Any exception from either lookup is reported as "no widget".
            return null
        }
    }

    suspend fun initSelf() {
        // Cleared first, so a theme without a widget does not keep the previous theme's widget.
        mutableCurrentWidget.value = null
        // Unlike currentLive2dWidget, this has no try/catch, so lookup exceptions reach the
        // caller.
        mainDao.findByThemeName(HomeThemeService.homeThemeName)?.takeIf { it.live2dId.isNotEmpty() }?.also {
            mutableCurrentWidget.value = live2dDao.getById(it.live2dId)
        }
    }

    // True only if a widget exists with remainTime above zero; for example, remainTime 0 gives
    // false.
    suspend fun isTryUseLive2dWidget() = currentLive2dWidget()?.takeIf { it.remainTime > 0L } != null

    suspend fun removeLive2dWidget(removeNotResume: Boolean = false) {
        val theme = mainDao.findByThemeName(HomeThemeService.homeThemeName) ?: return
        // Swaps back and clears the history: live2dId "B" with previous "A" becomes live2dId "A"
        // with previous "", so a second call leaves live2dId empty.
        mainDao.insertResource(theme.copy(live2dId = theme.previousLive2dId, previousLive2dId = ""))
        // With removeNotResume, only the stored record changes; the flow and listeners are left
        // untouched.
        if (removeNotResume) {
            return
        }
        val live2dWidget = live2dDao.getById(theme.previousLive2dId)
        // This may be null, in which case currentWidget collectors see no change and the broadcast
        // extra carries null.
        mutableCurrentWidget.value = live2dWidget
        // Only plugin themes are notified through the broadcast.
        if (HomeThemeService.instance.curTheme.isPluginTheme()) {
            App.instance.sendBroadcast(Intent("com.drarotia.launcher.ACTION_LIVE2D_CHANGED").apply {
                putExtra("com.drarotia.launcher.LIVE2D_ENTITY", live2dWidget?.toLive2dWidgetDto())
            })
        }
    }

    suspend fun updateLive2dWidget(live2dWidget: Live2dWidget, clearLastWidget: Boolean = true) {
        // The flow and broadcast change before any database write.
        mutableCurrentWidget.value = live2dWidget
        if (HomeThemeService.instance.curTheme.isPluginTheme()) {
            App.instance.sendBroadcast(Intent("com.drarotia.launcher.ACTION_LIVE2D_CHANGED").apply {
                putExtra("com.drarotia.launcher.LIVE2D_ENTITY", live2dWidget.toLive2dWidgetDto())
            })
        }
        // With clearLastWidget false, the widget's row is deleted and the theme record stays as it
        // was.
        if (!clearLastWidget) {
            live2dDao.delete(live2dWidget)
            return
        }
        // The widget is stored before the theme points at it.
        live2dDao.insert(live2dWidget)
        val theme = mainDao.findByThemeName(HomeThemeService.homeThemeName) ?: return
        // The old id becomes previousLive2dId: live2dId "A" updated to "B" gives live2dId "B" with
        // previous "A".
        mainDao.insertResource(theme.copy(previousLive2dId = theme.live2dId, live2dId = live2dWidget.live2dId))
    }

    suspend fun updateRemainTime(remainTime: Long) {
        withContext(Dispatchers.IO) {
            // With no current widget, nothing is written. Only the database changes, so the flow
            // keeps the old remainTime.
            val live2dId = mutableCurrentWidget.value?.live2dId ?: return@withContext
            live2dDao.updateRemainTime(remainTime, live2dId)
        }
    }
}
