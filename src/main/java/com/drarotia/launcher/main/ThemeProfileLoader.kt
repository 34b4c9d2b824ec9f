/*
 * Builds the theme profile for a DraggableLauncher. Default components are parsed once from an XML
 * resource, and the result, null included, is cached in the loader. Logged-out calls store a
 * logout marker under both background-URL preference keys and get the defaults. Logged-in calls
 * read the stored compressed package data and, when its layout name matches the default profile's,
 * return a new profile with components built by the caller. The XML walk keeps each component
 * between its start and end tags and yields a profile only at the closing theme tag.
 */
package com.drarotia.launcher.main

import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer.themeCompressedPackageUrlDataStore
import android.content.res.XmlResourceParser
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme
import com.sf.base.userThemePlugin
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.firstOrNull
import org.xmlpull.v1.XmlPullParser

internal class ThemeProfileLoader(private val launcher: DraggableLauncher) {
    /**
     * Set after the first attempt even when parsing throws, so a failed parse stays cached as null
     * and is not retried by this loader.
     */
    private var isProfileLoaded = false
    private var cachedProfile: ThemeProfile? = null

    /**
     * Returns null only when the resource gives no profile; buildComponents runs only for a
     * logged-in account whose stored layout name equals the profile's.
     */
    suspend fun loadThemeProfile(
        screenWidth: Int,
        buildComponents: suspend (ThemeId: Int, urlData: Theme.CompressedPackageUrl) -> List<Theme.UserThemePlugin>
    ): ThemeProfile? {
        val profile: ThemeProfile = loadProfileFromResources(screenWidth) ?: return null

        val isAccountLogined = ServiceShortcuts.isLoggedIn(AccountService)
        if(!isAccountLogined) {
            SPUtils.getInstance().put("key_bg_url_landscape", "logout")
            SPUtils.getInstance().put("key_bg_url_portrait", "logout")
            return profile
        }

        // firstOrNull takes the first value the DataStore flow emits, or null if it completes
        // empty, and the defaults are returned then.
        App.getInstance().themeCompressedPackageUrlDataStore.data.firstOrNull()?.let {
            val localLayoutName: String = it.layoutName
            if(localLayoutName == profile.layoutName) {
                val orientation = launcher.resources.configuration.orientation
                // The theme id passed on comes from the stored layout name and the current
                // orientation, while the returned profile keeps the id parsed from XML.
                val themeId: Int = PlusOneXThemeResourceManager.getThemeId(localLayoutName, orientation)
                val newComponents: List<Theme.UserThemePlugin> = buildComponents(themeId, it)
                // The profile is the cached instance, so the stored components go into a new
                // profile and later calls still get the defaults.
                return ThemeProfile(
                    layoutName = profile.layoutName,
                    id = profile.id,
                    components = newComponents.toMutableList()
                )
            }
            return profile
        }
        return profile
    }

    private suspend fun loadProfileFromResources(screenWidth: Int): ThemeProfile? {
        if (isProfileLoaded) {
            return cachedProfile
        }

        // getXml gives a pull parser over the compiled XML resource, closed in the finally block
        // on success or failure.
        val parser = launcher.resources.getXml(R.xml.default_theme_components)
        try {
            cachedProfile = parseProfile(screenWidth, parser)
        } catch (e: Exception) {
            SentryLogcatAdapter.e("ThemeProfileLoader", "resolve method call parseProfile ", e)
        } finally {
            parser.close()
        }
        isProfileLoaded = true
        return cachedProfile
    }

    /**
     * Missing or non-numeric values fall back to the default, e.g. id="abc" yields 0.
     */
    private fun XmlPullParser.getIntAttr(name: String, default: Int = 0): Int =
        getAttributeValue(null, name)?.toIntOrNull() ?: default

    /**
     * An absent attribute yields the default rather than null.
     */
    private fun XmlPullParser.getStringAttr(name: String, default: String = ""): String =
        getAttributeValue(null, name) ?: default


    /**
     * layoutName and themeId become non-null as soon as a theme start tag is read, so null comes
     * from a missing theme tag or a theme with no components.
     */
    private fun parseProfile(screenWidth: Int, parser: XmlResourceParser): ThemeProfile? {
        var layoutName: String? = null
        var themeId: Int? = null
        val components = mutableListOf<Theme.UserThemePlugin>()

        // The parser starts at START_DOCUMENT, and each loop pass advances one event.
        var eventType = parser.eventType
        var currentComponent: Theme.UserThemePlugin? = null

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "theme" -> {
                        layoutName = parser.getStringAttr("layoutName")
                        themeId = parser.getIntAttr("id")
                    }

                    "component" -> {
                        val name = parser.getStringAttr("name")
                        val style = parser.getStringAttr("style")
                        val borderRadius = parser.getIntAttr("borderRadius")
                        val id = parser.getIntAttr("id")
                        val locationX = parser.getIntAttr("locationX")
                        var locationY = parser.getIntAttr("locationY")
                        val sizeH = parser.getIntAttr("sizeH")
                        val sizeW = parser.getIntAttr("sizeW")
                        val typeId = parser.getIntAttr("typeId")
                        val resourceStyleContent = parser.getStringAttr("resourceStyleContent")


                        currentComponent = userThemePlugin {
                            this.name = name
                            this.style = style
                            this.borderRadius = borderRadius
                            this.id = id
                            this.locationX = locationX
                            // Values 7 and 9 are rewritten relative to screenWidth, e.g. a width
                            // of 10 turns 7 into 6 and 9 into 8; widths of 4 or less keep them as
                            // written.
                            this.locationY = when (locationY) {
                                7 -> if (screenWidth > 4) screenWidth - 4 else locationY
                                9 -> if (screenWidth > 4) screenWidth - 2 else locationY
                                else -> locationY
                            }
                            this.sizeH = sizeH
                            this.sizeW = sizeW
                            this.typeId = typeId
                            this.resourceStyleContent = resourceStyleContent
                        }
                    }
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "component" -> currentComponent?.let {
                        components.add(it)
                        currentComponent = null
                    }

                    "theme" -> {
                        // The first closing theme tag ends parsing, so any later theme element is
                        // never read.
                        return if (layoutName != null && themeId != null && components.isNotEmpty()) {
                            ThemeProfile(
                                layoutName = layoutName,
                                id = themeId,
                                components = components
                            )
                        } else {
                            null
                        }
                    }
                }
            }
            eventType = parser.next()
        }
        // Reached only when the document has no closing theme tag.
        return null
    }

}
