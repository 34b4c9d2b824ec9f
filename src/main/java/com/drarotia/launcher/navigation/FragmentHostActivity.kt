/*
 * Hosts a single fragment, named by a RouterConfig in the launching intent, inside one generic
 * activity. The companion start methods pack the config and any extra parameters into the intent;
 * onCreate reads them back, sets orientation and system UI, builds the fragment through
 * HostFragmentFactory and either shows it as a dialog or adds it to the container. Every extra on
 * the intent, including the config itself, becomes the fragment's arguments. Other activity
 * launches from here go through a result launcher registered in onCreate, and the hosted fragment
 * reference is carried across recreation through the saved state.
 */
package com.drarotia.launcher.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FragmentUtils
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.HostFragmentFactory
import com.drarotia.launcher.R
import com.drarotia.launcher.base.SystemUiController
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.ActivityFragmentHostBinding
import app.host.observers.HostStateObserver
import com.drarotia.launcher.language.AppLocaleManager
import me.jessyan.autosize.AutoSizeCompat

@SuppressLint("RestrictedApi")
open class FragmentHostActivity : AppCompatActivity() {

    /**
     * 启动fragment的Activity反射方式，
     */
     companion object {
        fun start(context: Context, name: String, param: Bundle? = null, flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
            // Shorthand for callers that only know the fragment class name; the other two config
            // fields are given fixed values.
            start(context, RouterConfig("", name, -1), param, flags)
        }

        /**
         * The default NEW_TASK flag lets this be called from a non-activity context; param extras
         * are merged into the same intent, so keys in param sit beside "routerConfig".
         */
        fun start(context: Context, routerConfig: RouterConfig, param: Bundle? = null, flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
            val intent = Intent(context, FragmentHostActivity::class.java)
            intent.putExtra("routerConfig", routerConfig)
            if (param != null) {
                intent.putExtras(param)
            }
            intent.addFlags(flags)
            ContextCompat.startActivity(context, intent, null)
        }
    }


    lateinit var binding: ActivityFragmentHostBinding
    protected var fragmentClassName: String? = ""
    protected var currentFragment: Fragment? = null

    // Shows the top view at the broadcast brightness alpha.
    private val statusObserver = HostStateObserver(this, 0)

    override fun attachBaseContext(newBase: Context) {
        // Android 6.0及以下
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // On API 23 and below the base context is wrapped by AppLocaleManager before anything
            // else uses it; newer versions attach it unchanged.
            super.attachBaseContext(AppLocaleManager.createLocalizedContext(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        // Any failure of the density adaptation is swallowed, so resources are still returned
        // unadapted.
        runCatching {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
        return resources

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //先设置主题，再调用onCreate方法
        SystemUiController.applySystemUi(window, UISwitch.fullScreenStatusSwitch, UISwitch.fullScreenNavBarSwitch)
        // The launcher must be registered during onCreate, before the activity is started;
        // startActivity below depends on it.
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            }
        val tempClass: RouterConfig? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("routerConfig", RouterConfig::class.java)
        } else {
            intent.getSerializableExtra("routerConfig") as? RouterConfig
        }
        fragmentClassName = tempClass?.clazzName
        var screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // On Android 8.0 (API O) the configured orientation is ignored and the activity stays
        // unspecified.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            screenOrientation =
                tempClass?.orientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        requestedOrientation = screenOrientation

        super.onCreate(savedInstanceState)
        binding = ActivityFragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.fragmentFactory = HostFragmentFactory()

        // Only on a fresh start; after recreation the fragment manager restores the fragment and
        // onRestoreInstanceState re-fetches the reference.
        if (savedInstanceState == null) {
            // A missing or unreadable routerConfig gives a null class name, and the activity
            // finishes with nothing shown.
            fragmentClassName?.run {
                //用FragmentManager提供的方法，创建Fragment实例.
                currentFragment = (supportFragmentManager.fragmentFactory as HostFragmentFactory).instantiate(
                    this@FragmentHostActivity.classLoader,
                    this
                )
                currentFragment?.let { fragment ->
                    fragment.arguments = intent.extras
                    when (fragment) {
                        is DialogFragment -> {
                            // The tag is the class name prefixed, for example
                            // "dialog-com.example.MyDialog".
                            fragment.show(supportFragmentManager, "dialog-$fragmentClassName")
                        }

                        else -> {
                            FragmentUtils.add(supportFragmentManager, fragment, R.id.fragment_container)
                        }
                    }
                }
            } ?: run {
                finish()
            }
        }
        // Observed with this activity as lifecycle owner, so updates follow its lifecycle.
        TransparentManager.brightnessDataRef.observe(this@FragmentHostActivity, statusObserver)

    }

    override fun onDestroy() {
        super.onDestroy()
        activityLauncher?.unregister()
    }

    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Only an intent whose flags are exactly REORDER_TO_FRONT is started directly; any other
        // flag combination, including one containing that flag, goes through the result launcher.
        if (intent?.flags == Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) {
            super.startActivity(intent, options)
        } else {
            if (options != null) {
                // StartActivityForResult reads this extra as the launch options, so the caller's
                // options are not lost.
                intent?.putExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE, options)
            }
            activityLauncher?.launch(intent)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentFragment = supportFragmentManager.getFragment(savedInstanceState, "currentFragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when no fragment was created; putFragment needs the fragment to be
        // attached to this manager.
        currentFragment?.let {
            supportFragmentManager.putFragment(outState, "currentFragment", it)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplies the same full-screen switches as onCreate each time the window regains
            // focus.
            SystemUiController.applySystemUi(window, UISwitch.fullScreenStatusSwitch, UISwitch.fullScreenNavBarSwitch)
        }
    }
}
