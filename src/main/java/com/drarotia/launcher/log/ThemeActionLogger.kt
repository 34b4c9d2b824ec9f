/*
 * Logs each theme apply or try outcome as one ACTION_APPLY_THEME info line that carries a snapshot
 * of the home components. onApplyResult logs right away, with an empty snapshot, for failures, for
 * plugin themes and for most successful themes. A successful live2d, preset, "theme_we_tap" or
 * "theme_carplay" theme is instead parked in pendingAction. onComponentsLoaded logs that parked
 * action later, but only when the loaded components' theme id matches the id resolved for the
 * current orientation. Each onApplyResult call replaces or clears the parked action, so at most
 * one waits at a time.
 */
package com.drarotia.launcher.log

import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import java.util.concurrent.atomic.AtomicReference

/**
 * 主题应用/试用操作链路日志打点工具。
 * 负责打点：组件查询结果。
 */
object ThemeActionLogger {

    /**
     * Held in pendingAction between onApplyResult and onComponentsLoaded; type keeps the
     * actionType meaning, where 1 is try.
     */
    data class PendingThemeAction(
        val type: Int,
        val detail: Theme.ThemeGoodsDetail,
    )

    /**
     * source records how the components were obtained: "not_applicable", "not_applied", "loaded"
     * or "invalid_theme_id".
     */
    data class ComponentSnapshot(
        val themeId: Int,
        val components: List<ComponentDetail>,
        val source: String,
    )

    data class ComponentDetail(
        val id: Int,
        val sourceType: Int,
        val typeId: Int,
        val packageName: String,
        val appWidgetInfo: String,
    )

    /** 挂起的延迟打点：主题需要组件信息返回后再一起打点。 */
    private val pendingAction = AtomicReference<PendingThemeAction?>(null)

    /**
     * 记录应用主题操作日志。
     *
     * @param actionType 1 为试用，其他为应用
     * @param goodsDetail 主题商品详情
     * @param result "success" 表示成功
     */
    fun logThemeAction(
        actionType: Int,
        goodsDetail: Theme.ThemeGoodsDetail,
        result: String,
        componentSnapshot: ComponentSnapshot,
    ) {
        /**
         * Any actionType other than 1, including 0 or a negative value, is logged as apply.
         */
        val action = if (actionType == 1) "try" else "apply"
        Logger.info(
            "ACTION_APPLY_THEME",
            "event=$action status=$result " +
                "goodsId=${goodsDetail.id} themeId=${goodsDetail.themeId} " +
                "componentThemeId=${componentSnapshot.themeId} componentSource=${componentSnapshot.source} " +
                "componentIds=${componentSnapshot.components.map { it.id }} " +
                "componentDetails=${componentSnapshot.components}"
        )
    }

    fun onApplyResult(actionType: Int, goodsDetail: Theme.ThemeGoodsDetail, result: String) {
        // isPluginTheme is checked first, so a plugin theme is never deferred, even when its
        // layout also counts as a preset.
        if (result == "success" && !goodsDetail.isPluginTheme && requiresDeferredLogging(goodsDetail)) {
            pendingAction.set(PendingThemeAction(actionType, goodsDetail))
            return
        }
        // Clearing here drops an earlier deferred action, so it cannot later be logged against
        // this theme's components.
        pendingAction.set(null)
        // A successful, non-deferred theme logs "not_applicable", and any result other than
        // "success" logs "not_applied". Both cases use the goods themeId and no components.
        val source = if (result == "success") "not_applicable" else "not_applied"
        logThemeAction(
            actionType,
            goodsDetail,
            result,
            ComponentSnapshot(source = source, themeId = goodsDetail.themeId, components = emptyList())
        )
    }

    private fun requiresDeferredLogging(goodsDetail: Theme.ThemeGoodsDetail): Boolean {
        return goodsDetail.isLive2DTheme ||
            PlusOneXThemeHelper.isPresetTheme(goodsDetail.layoutName) ||
            goodsDetail.layoutName == "theme_we_tap" ||
            goodsDetail.layoutName == "theme_carplay"
    }

    suspend fun onComponentsLoaded(componentThemeId: Int, components: List<Theme.UserThemePlugin>) {
        val action = pendingAction.get() ?: return
        val expectedThemeId = resolveComponentThemeId(action.type, action.detail)
        // Loads for other theme ids, for example the previous theme still finishing, are ignored,
        // and the action stays pending.
        if (componentThemeId != expectedThemeId) return
        // Comparing against the same instance lets only one caller log the action. It also skips
        // the action if onApplyResult replaced it during the suspension in
        // resolveComponentThemeId.
        if (!pendingAction.compareAndSet(action, null)) return
        // resolveComponentThemeId falls back to goodsDetail.themeId, so a non-positive id reaches
        // this point only when that themeId is also non-positive.
        val source = if (componentThemeId > 0) "loaded" else "invalid_theme_id"
        logThemeAction(
            action.type,
            action.detail,
            "success",
            ComponentSnapshot(
                source = source,
                themeId = componentThemeId,
                components = components.map {
                    ComponentDetail(
                        id = it.id,
                        sourceType = it.sourceType,
                        packageName = it.packageName,
                        typeId = it.typeId,
                        appWidgetInfo = it.appWidgetInfo,
                    )
                },
            )
        )
    }

    private suspend fun resolveComponentThemeId(actionType: Int, goodsDetail: Theme.ThemeGoodsDetail): Int {
        // 按当前屏幕方向解析组件主题 id，无效时回退到商品主题 id。
        val orientation = App.instance.resources.configuration.orientation
        // Plugin, live2d and preset layouts take their id from PlusOneXThemeResourceManager. Other
        // layouts ask HomeThemeService, which also takes whether this is a try.
        val componentThemeId = if (
            goodsDetail.isPluginTheme ||
            goodsDetail.isLive2DTheme ||
            PlusOneXThemeHelper.isPresetTheme(goodsDetail.layoutName)
        ) {
            PlusOneXThemeResourceManager.getThemeId(goodsDetail.layoutName, orientation)
        } else {
            val isTry = actionType == 1
            // 1 为竖屏
            if (orientation == 1) {
                HomeThemeService.instance.getPortraitThemeId(goodsDetail.layoutName, isTry)
            } else {
                HomeThemeService.instance.getLandscapeThemeId(goodsDetail.layoutName, isTry)
            }
        }
        // A non-positive lookup falls back to the goods id: a lookup of 0 for goods themeId 42
        // returns 42.
        return componentThemeId.takeIf { it > 0 } ?: goodsDetail.themeId
    }

}

/** A plugin theme's layout name carries the "plugin-theme-" prefix. */
private val Theme.ThemeGoodsDetail.isPluginTheme: Boolean get() = layoutName.isPluginTheme()

/** The live2d home themes are named "live2d_launcher_1", "live2d_launcher_2". */
private val Theme.ThemeGoodsDetail.isLive2DTheme: Boolean get() = layoutName.startsWith("live2d_launcher")
