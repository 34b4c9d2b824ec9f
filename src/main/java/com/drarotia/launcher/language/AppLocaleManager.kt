/*
 * Keeps the app's language as a tag in a preferences DataStore and applies it. On startup,
 * initAndApply uses the stored tag. If there is none, it takes the first system locale found in
 * supportedTags, or "zh-Hans", applies it through AppCompatDelegate and saves it. getUserChoice
 * and setUserChoice block on DataStore, and localized contexts and agreement URLs read the same
 * tag. On API 23 and below, applyLocale changes no locale and can only jump to the main activity.
 */
package com.drarotia.launcher.language

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.blankj.utilcode.util.ActivityUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.ActivityStackManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Locale

object AppLocaleManager {

    val localeKey = stringPreferencesKey("app_locale")

    /**
     * Only the Chinese entries carry a script subtag; every other entry is a bare lowercase code,
     * so it matches Locale.language directly.
     */
    val supportedTags = setOf(
        "en", "zh-Hans", "zh-Hant", "es", "id", "th",
        "fr", "pt", "ru", "de", "ja", "ko", "it", "tr"
    )

    /**
     * 根据语言标签应用语言设置
     * 使用AppCompat版本的 [AppCompatDelegate] 修改 app 的语言
     *
     * @param tag 多个语言使用逗号隔开
     * @param jump 低版本是否需要跳转主页
     */
    fun applyLocale(tag: String?, jump: Boolean = false) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // A tag such as "fr,en" becomes a two-entry list; a null tag yields an empty list,
            // which AppCompat treats as following the system locales.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
        } else if (jump) {
            Utils.jumpToMainActivity()
            ActivityStackManager.clearActivityStack()
        }
    }

    /**
     * 读取首选项中的语言设置
     */
    private suspend fun readStored(application: Application): String? = application.dataStore.data
        .first()[AppLocaleManager.localeKey]

    private suspend fun store(application: Application, value: String) {
        application.dataStore.edit { it[localeKey] = value }
    }

    /**
     * 使用当前语言来匹配出对应协议的协议地址
     */
    fun buildAgreementUrl(type: String): String {
        // The type and the stored tag become the last two path segments, so a stored "ja" ends the
        // URL in "/<type>/ja".
        return "https://api.agreements.example/agreements/content/20240614190001839/$type/${getUserChoice(App.getInstance())}"
    }

    /**
     * 获取最顶层 Context 用于弹窗适配当前语言
     *
     * 如果 Top Activity 不可用，则返回 [App] 的 Application Context
     */
    fun getTopContext(): ContextWrapper {
        // The top activity carries the per-activity locale configuration; the Application is the
        // fallback when no activity is on top.
        return ActivityUtils.getTopActivity() ?: App.getInstance()
    }

    /**
     * 获取用户选择的语言设置，未设置时为简体中文
     */
    fun getUserChoice(app: App): String {
        // Blocks the calling thread until DataStore's first snapshot is read.
        return runBlocking { AppLocaleManager.readStored(app) }
            ?: "zh-Hans"
    }

    /**
     * 保存用户选择的语言设置
     */
    fun setUserChoice(app: App, choice: String) {
        // Blocks like getUserChoice, so a following read sees the new tag.
        runBlocking { AppLocaleManager.store(app, choice) }
    }

    /**
     * 按用户选择的语言对 Context 进行包装，重新提供资源
     *
     * @param context 需要转换的 Context
     * @return 转换后的 Context
     */
    fun createLocalizedContext(context: Context): Context {
        val userChoice = getUserChoice(App.getInstance())
        // The Chinese tags map to country locales (zh_CN, zh_TW); any other tag, such as "pt",
        // becomes a language-only Locale.
        val locale = when (userChoice) {
            "zh-Hans" -> Locale.SIMPLIFIED_CHINESE
            "zh-Hant" -> Locale.TRADITIONAL_CHINESE
            else -> Locale(userChoice)
        }
        // Copying the configuration changes only the locale and keeps the context's other
        // settings.
        val newConfig = Configuration(context.resources.configuration)
        newConfig.setLocale(locale)
        return context.createConfigurationContext(newConfig)
    }

    /**
     * 初始化语言数据
     * 如果用户没有设置，则默认进行系统当前语言适配
     */
    fun initAndApply(app: App) {
        // Null means nothing is stored, and the same null decides at the end whether the derived
        // tag is saved.
        val userChoice = runBlocking { readStored(app) }
        val finalTag = userChoice ?: run {
            val systemLocales = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val sys = LocaleList.getDefault()
                // Joins every user-preferred system locale in order, e.g. "de-DE,en-US"; older
                // versions consider only the default locale.
                LocaleListCompat.forLanguageTags((0 until sys.size()).joinToString(",") { sys[it].toLanguageTag() })
            } else {
                LocaleListCompat.create(Locale.getDefault())
            }
            var tag: String? = null
            // 按系统语言顺序取第一个受支持的语言
            for (index in 0 until systemLocales.size()) {
                val locale = systemLocales[index]!!
                val refinedLocale = Locale.forLanguageTag(locale.toLanguageTag())
                val language = refinedLocale.language
                val country = refinedLocale.country
                val script = refinedLocale.script
                val lowerCaseLanguage = language.lowercase()
                // Chinese is decided by script on API 24+ and by country below; zh-Hant-TW gives
                // "zh-Hant", while zh-HK on an old device gives null and, since "zh" is
                // unsupported, moves on to the next locale.
                val isSpecialChineseScript = language.startsWith("zh") && run {
                    when {
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.M -> when (script) {
                            "Hans" -> "zh-Hans"
                            "Hant" -> "zh-Hant"
                            else -> null
                        }

                        else -> when (country) {
                            "CN" -> "zh-Hans"
                            "TW" -> "zh-Hant"
                            else -> null
                        }
                    }?.let { supportedTag ->
                        if (supportedTag in supportedTags) {
                            tag = supportedTag
                            return@run true
                        }
                    }
                    false
                }
                if (isSpecialChineseScript) break
                tag = when {
                    lowerCaseLanguage in supportedTags -> lowerCaseLanguage
                    // Where Locale reports Indonesian as the legacy "in", toLanguageTag turns it
                    // back into "id", which the set contains.
                    Locale(lowerCaseLanguage).toLanguageTag() in supportedTags -> Locale(
                        lowerCaseLanguage
                    ).toLanguageTag()

                    else -> null
                }
                if (tag != null) break
            }
            // Simplified Chinese is the fallback, matching getUserChoice's default.
            tag ?: "zh-Hans"
        }
        applyLocale(finalTag)
        // Only a derived tag is written, so a stored choice is never overwritten and later
        // launches skip the system lookup.
        if (userChoice == null) runBlocking { store(app, finalTag) }
    }
}
