/*
 * A car-play home screen card that inflates a weather layout, wraps its views in a view binding,
 * and shows either current weather or an exception panel. Once the card is attached, it observes
 * the weather LiveData of an activity-scoped WeatherViewModel, and update() picks the panel from
 * the location permission and whether data exists. EventBus subscriber methods react to
 * permission, network and retry events by starting location through the view model. The
 * permissionRequested flag is shared by the permission button and onPermissionChange, so after
 * either one sets it, the event no longer starts location.
 */
package com.drarotia.launcher.main.home.carplay.weather

import com.drarotia.launcher.base.extensions.loadAsset
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayPluginWeatherStyle1Binding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.main.widgets.AssetImageView
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * The context must be a FragmentActivity; any other context makes the init block throw, because
 * the view model is scoped to that activity.
 */
class WeatherPluginElementStyle1(context: Context) : CarPlayPluginElement(context) {

    private val binding: LayoutCarPlayPluginWeatherStyle1Binding
    private val viewModel: WeatherViewModel

    init {
        // Inflated with attachToRoot false and then added by hand, so the root becomes this view's
        // child; the later cast to FrameLayout fails if the layout's root is another type.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_car_play_plugin_weather_style1, this, false)
        addView(root)
        val exception = root.requireChild<ConstraintLayout>(R.id.exception)
        val maxMinTemperature = root.requireChild<TextView>(R.id.max_min_temperature)
        val normal = root.requireChild<ConstraintLayout>(R.id.normal)
        val permission = root.requireChild<TextView>(R.id.permission)
        val position = root.requireChild<TextView>(R.id.position)
        // Views the layout requires but the binding does not keep
        root.requireChild<TextView>(R.id.position_1)
        root.requireChild<ImageView>(R.id.position_tip)
        root.requireChild<ImageView>(R.id.position_tip_1)
        val temperature = root.requireChild<TextView>(R.id.temperature)
        root.requireChild<TextView>(R.id.temperature_1)
        val weatherBg = root.requireChild<AssetImageView>(R.id.weather_bg)
        val weatherInfo = root.requireChild<TextView>(R.id.weather_info)
        root.requireChild<TextView>(R.id.weather_info_1)
        // The binding is built by hand from the looked-up views, so the argument order must match
        // the binding constructor's parameters.
        binding = LayoutCarPlayPluginWeatherStyle1Binding(
            root as FrameLayout,
            exception,
            maxMinTemperature,
            normal,
            permission,
            position,
            temperature,
            weatherBg,
            weatherInfo,
        )
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("Context is not an instance of FragmentActivity")
        }
        // ViewModelProvider keyed on the activity returns the same WeatherViewModel instance to
        // every caller in that activity.
        viewModel = ViewModelProvider(context)[WeatherViewModel::class.java]
    }

    /**
     * Searches this view's descendants for the id and throws with the resource name when it is
     * absent, so a layout missing any listed view fails at construction.
     */
    private inline fun <reified T : View> View.requireChild(id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first lets a later attach under a different lifecycle owner re-register, which
        // LiveData rejects for an observer still bound to another owner. With no owner, nothing is
        // observed.
        findViewTreeLifecycleOwner()?.let { lifecycle ->
            viewModel.weather.removeObserver(weatherObserver)
            viewModel.weather.observe(lifecycle, weatherObserver)
        }
    }

    private val weatherObserver = Observer<Weather.WeatherInfo?> { update(it) }

    private var permissionRequested = false

    private fun update(weather: Weather.WeatherInfo?) {
        LogUtils.d("WeatherInfo  $weather")
        // Real data is shown only when both hold; a null update with permission granted still
        // falls to the exception panel.
        if (WeatherViewModel.isLocationGranted() && weather != null) {
            binding.normal.visible()
            binding.exception.gone()
            binding.permission.gone()
            binding.position.text = weather.city ?: ""
            binding.weatherInfo.text = weather.weatherName ?: ""
            binding.temperature.text =
                weather.temperature?.let { "$it°" } ?: ""
            // The first forecast entry supplies the range, with values truncated to whole numbers.
            // For example, low "12.7" and high "20" give "12°～20°", and an unparsable value leaves
            // just "°".
            weather.forecastList?.getOrNull(0)?.let {
                binding.maxMinTemperature.visible()
                val minTmp =
                    (it.temperatureLow.toFloatOrNull()?.toInt()?.toString() ?: "") + "°"
                val maxTmp =
                    (it.temperatureHigh.toFloatOrNull()?.toInt()?.toString() ?: "") + "°"
                binding.maxMinTemperature.text = "$minTmp～$maxTmp"
            } ?: kotlin.run {
                binding.maxMinTemperature.gone()
            }
            // The background path joins the style1 asset folder with the file name mapped from
            // weatherTypeValue.
            binding.weatherBg.loadAsset("icon/weather/carplay/style1/${findImageFile(weather.weatherTypeValue)}")
        } else {
            binding.normal.gone()
            binding.exception.visible()
            // In the exception state, the city label is reused to show the location-permission
            // message.
            binding.position.text = context.getString(R.string.weather_permission_location)
            // When permission is granted but no data has arrived, the button is made invisible, so
            // it keeps its space in the layout.
            if (!WeatherViewModel.isLocationGranted()) {
                binding.permission.visible()
                binding.permission.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    // Setting the flag keeps onPermissionChange from starting location again after
                    // this tap.
                    permissionRequested = true
                    viewModel.requestLocation()
                }
            } else {
                binding.permission.invisible()
            }
            binding.weatherBg.loadAsset("icon/weather/carplay/style1/${defaultImageFile}")
        }
    }

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        if (PermissionEvent.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.startLocation()
        }
    }

    /**
     * As a sticky subscriber, it also receives the last posted network event when it registers.
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        CommonScope.scope().launch {
            // The one-second wait comes before connectivity is read. When connected but
            // key_privacy_show is false, neither the panels nor location change.
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                binding.normal.gone()
                binding.exception.visible()
            } else if (NetworkUtils.isConnected()
                && SPUtils.getInstance().getBoolean("key_privacy_show", false)
            ) {
                binding.normal.visible()
                binding.exception.gone()
                viewModel.startLocation()
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(@Suppress("UNUSED_PARAMETER") event: EventTryRequestLocation) {
        // Starts location on every retry event, regardless of permissionRequested.
        viewModel.startLocation()
    }

    override fun isMusicPlugin(): Boolean = true
}
