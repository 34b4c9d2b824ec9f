/*
 * Builds a launcher navigation-bar widget element that skins its icons from a theme plugin's JSON
 * and sends icon taps to launcher routes. On attach, it parses the plugin's style content into an
 * ElementSourceBean and loads each image with a bundled fallback drawable. It then wires throttled
 * click handlers and starts observing the account's user info so the header shows the avatar. On
 * detach it removes that observer, so each attach/detach cycle registers it once.
 */
package com.drarotia.launcher.u_tab_pro.widget.navigation_bar

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.sf.base.User
import com.drarotia.launcher.R
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadCircle
import com.drarotia.launcher.base.extensions.setGone
import com.drarotia.launcher.base.extensions.setGoneIf
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutUTabProElementNavigation1601Binding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.update.UpgradeService

@SuppressLint("ViewConstructor")
class Navigation1x6x01Element(context: Context, userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

  private val themePlugin: Theme.UserThemePlugin = userThemePlugin

  /**
   * The layout is inflated and added to this element the first time binding is read, whether from
   * onAttachedToWindow, avatar() or the observer.
   */
  private val binding by lazy {
    LayoutUTabProElementNavigation1601Binding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Loads the avatar as a circle. A null info, or an info whose avatar is null, falls back to the
   * default header drawable through the error block.
   */
  private val userInfoObserver = Observer<User.UserInfo?> { info ->
    binding.ivHeader.loadCircle(info?.avatar) { error(R.drawable.svg_user_header_default) }
  }

  /**
   * Shows the user's avatar in the header, the default drawable when there is none (as
   * userInfoObserver does; ObserverDispatcher type 27 calls it).
   */
  fun avatar(info: User.UserInfo?) {
    binding.ivHeader.loadCircle(info?.avatar) { error(R.drawable.svg_user_header_default) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val gson = Gson()
    val content = themePlugin.resourceStyleContent
    // Null, blank or unparsable content leaves theme null. Every theme?.x below is then null, and
    // each image shows its bundled error drawable. Only JsonSyntaxException is caught here.
    val theme: ElementSourceBean? =
        if (content.isNullOrBlank()) {
          null
        } else {
          try {
            gson.fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
          } catch (e: JsonSyntaxException) {
            null
          }
        }
    binding.apply {
      ivBg.load(theme?.componentBackGround) { error(R.drawable.shape_rectangle_r0_black_40) }
      // The header first shows the theme's head portrait. Once the observer is registered at the
      // end of this method, user-info updates replace it with the account avatar.
      ivHeader.load(theme?.headPortrait) { error(R.drawable.svg_user_header_default) }
      ivTheme.load(theme?.theme) { error(R.drawable.svg_icon_u_tab_pro_theme) }
      ivAppShop.load(theme?.appShop) { error(R.drawable.svg_icon_u_tab_pro_appshop) }
      ivLightApp.load(theme?.lightApp) { error(R.drawable.svg_light_app_icon) }
      ivAir.load(theme?.airConditioner) { error(R.drawable.svg_icon_u_tab_pro_dock_air_conditioner) }
      ivSetting.load(theme?.setting) { error(R.drawable.svg_setting_icon) }
      // The update badge reads the update entity once per attach. It only changes when the element
      // is attached again.
      ivUpdate.setVisible(
          UpgradeService.getInstance().updateEntity.value?.isHasUpdate == true)
      ivCarService.load(theme?.carService) {
        error(R.drawable.svg_icon_u_tab_pro_dock_car_service)
      }
      // Swallows clicks on the element's background
      root.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
      }
      ivHeader.setOnClickListener {
        // Every handler returns early when isThrottled(500L) reports true, so such taps neither
        // navigate nor open anything.
        if (isThrottled(500L)) return@setOnClickListener
        this@Navigation1x6x01Element.navigationV2("drarotia://launcher/login")
      }
      ivTheme.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        this@Navigation1x6x01Element.navigationV2("drarotia://launcher/theme/store")
      }
      ivAppShop.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        this@Navigation1x6x01Element.navigationV2("drarotia://launcher/appstore")
      }
      ivLightApp.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        this@Navigation1x6x01Element.navigationV2("drarotia://launcher/light/appstore")
      }
      // On devices where isBydDevice() is false, the air-conditioner icon is hidden, though its
      // click listener is still set.
      ivAir.setGoneIf(!BydDeviceManager.isBydDevice())
      ivAir.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        Utils.openAirConditioning(context)
      }
      ivSetting.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        this@Navigation1x6x01Element.navigationV2("drarotia://launcher/setting")
      }
      ivCarService.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        this@Navigation1x6x01Element.navigationV2("drarotia://launcher/car_service")
      }
    }
    // Registered after the views are set up, so the avatar load here can override the theme head
    // portrait loaded above.
    AccountService.getInstance().userInfoData.observe(this, userInfoObserver)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Pairs with the observe call in onAttachedToWindow, so re-attaching does not leave a second
    // observer registered.
    AccountService.getInstance().userInfoData.removeObserver(userInfoObserver)
  }
}
