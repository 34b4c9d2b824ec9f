/*
 * Settings page with five switches, each backed by an SPUtils preference key. The switches are
 * filled and their listeners attached on every onPageResume, not in init. Toggling a switch writes
 * its key and then either schedules an app relaunch, or repoints a storage directory held by
 * MessageDef or FileConfig. The two album switches turn on only once storage access is held. On
 * API 30+ with target 30+ that means all-files access; otherwise it means the legacy read and
 * write permissions requested through PermissionUtils.
 */
package com.drarotia.launcher.main.settings.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutSettingWallpaperBinding
import com.drarotia.launcher.main.AppRelaunchTask
import com.drarotia.launcher.main.settings.launcher.OnDeskSettingPage
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.http.bean.MessageDef
import com.drarotia.launcher.shadow.Shadow

class SettingWallpaperLayout(
    context: Context?,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet), OnDeskSettingPage {

    val binding: LayoutSettingWallpaperBinding

    /**
     * Inflating with this view as root attaches the layout's children to it, which lets bind(this)
     * find them. The non-null binding must be set before init ends.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_setting_wallpaper, this)

        binding = LayoutSettingWallpaperBinding.bind(this)
    }

    /**
     * Each switch is set from its stored value before its listener is attached. Calling this again
     * replaces the listeners set on the previous resume.
     */
    override fun onPageResume() {
        // With no default given, a key that was never written reads as false.
        val hardDecoder = SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")
        binding.wallpaperHardDecoder.setSwitchChecked(hardDecoder)
        binding.wallpaperHardDecoder.setOnCheckedChangeListener { isChecked ->
            SPUtils.getInstance().put("key_wallpaper_hard_decoder", isChecked)
            // The plugin is exited before a relaunch task is posted one second later, so the new
            // decoder setting only takes effect after a restart.
            Shadow.exitPlugin(context)
            this.postDelayed(AppRelaunchTask(5), 1000)
        }
        val compat = SPUtils.getInstance().getBoolean("key_wallpaper_compat_mode", false)
        binding.wallpaperCompatMode.setSwitchChecked(compat)
        binding.wallpaperCompatMode.setOnCheckedChangeListener { isChecked ->
            SPUtils.getInstance().put("key_wallpaper_compat_mode", isChecked)
            // Unlike the decoder switch, this only schedules the relaunch and does not exit the
            // plugin first.
            this.postDelayed(AppRelaunchTask(6), 1000)
        }
        val albumSync = SPUtils.getInstance().getBoolean("key_wallpaper_album")
        binding.wallpaperAlbumSync.setSwitchChecked(albumSync)
        binding.wallpaperAlbumSync.setOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                // Android 11+ targets need all-files access instead of the storage permissions
                if (Build.VERSION.SDK_INT >= 30 && context.applicationInfo.targetSdkVersion >= 30) {
                    // With all-files access already held, the preference is saved and MessageDef's
                    // cache directory moves to its album directory.
                    if (Environment.isExternalStorageManager()) {
                        SPUtils.getInstance().put("key_wallpaper_album", true)
                        MessageDef.setCacheDir(MessageDef.albumDir)
                    } else {
                        // Opening the system access screen is wrapped in runCatching, so a missing
                        // settings activity only prints a stack trace.
                        runCatching {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse("package:${context.packageName}")
                            context.startActivity(intent)
                        }.onFailure { it.printStackTrace() }
                        // The switch goes back off because access is not yet held. The user has to
                        // toggle it again after granting access in settings.
                        binding.wallpaperAlbumSync.setSwitchChecked(false)
                    }
                } else {
                    // Both legacy permissions must be granted; holding only one falls through to a
                    // new request.
                    if (PermissionUtils.isGranted(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        SPUtils.getInstance().put("key_wallpaper_album", true)
                        MessageDef.setCacheDir(MessageDef.albumDir)
                    } else {
                        // The switch stays on while the permission dialog is shown. onGranted
                        // saves the preference, while onDenied turns the switch back off without
                        // writing anything.
                        PermissionUtils.permission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                // Any exception while saving is swallowed by runCatching, which
                                // leaves the switch on without the preference stored.
                                runCatching {
                                    SPUtils.getInstance().put("key_wallpaper_album", true)
                                    MessageDef.setCacheDir(MessageDef.albumDir)
                                }
                            }

                            override fun onDenied() {
                                binding.wallpaperAlbumSync.setSwitchChecked(false)
                            }
                        }).request()
                    }
                }
            } else {
                // Turning the switch off needs no permission and restores MessageDef's local cache
                // directory.
                SPUtils.getInstance().put("key_wallpaper_album", false)
                MessageDef.setCacheDir(MessageDef.lclCacheDir)
            }
        }
        // Uses the same permission flow as the album switch above, but stores
        // key_wallpaper_album_cache and switches FileConfig's wallpaper directory between
        // dcimAlbumDir and wallpaperDir.
        val albumCacheSync = SPUtils.getInstance().getBoolean("key_wallpaper_album_cache")
        binding.wallpaperCacheAlbumSync.setSwitchChecked(albumCacheSync)
        binding.wallpaperCacheAlbumSync.setOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= 30 && context.applicationInfo.targetSdkVersion >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        SPUtils.getInstance().put("key_wallpaper_album_cache", true)
                        FileConfig.setCurrentWallpaperDir(FileConfig.dcimAlbumDir)
                    } else {
                        runCatching {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse("package:${context.packageName}")
                            context.startActivity(intent)
                        }.onFailure { it.printStackTrace() }
                        // Same reset as the album switch: the switch turns on only once all-files
                        // access is already held.
                        binding.wallpaperCacheAlbumSync.setSwitchChecked(false)
                    }
                } else {
                    if (PermissionUtils.isGranted(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        SPUtils.getInstance().put("key_wallpaper_album_cache", true)
                        FileConfig.setCurrentWallpaperDir(FileConfig.dcimAlbumDir)
                    } else {
                        PermissionUtils.permission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                runCatching {
                                    SPUtils.getInstance().put("key_wallpaper_album_cache", true)
                                    FileConfig.setCurrentWallpaperDir(FileConfig.dcimAlbumDir)
                                }
                            }

                            override fun onDenied() {
                                binding.wallpaperCacheAlbumSync.setSwitchChecked(false)
                            }
                        }).request()
                    }
                }
            } else {
                SPUtils.getInstance().put("key_wallpaper_album_cache", false)
                FileConfig.setCurrentWallpaperDir(FileConfig.wallpaperDir)
            }
        }
        // Needs no permission and no relaunch; it flips FileConfig.currentThemeDir between
        // filesThemeDir and themeDir as soon as the switch changes.
        val applyCache = SPUtils.getInstance().getBoolean("key_theme_spare_cache")
        binding.themeSkinCacheApply.setSwitchChecked(applyCache)
        binding.themeSkinCacheApply.setOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                SPUtils.getInstance().put("key_theme_spare_cache", true)
                FileConfig.currentThemeDir = FileConfig.filesThemeDir
            } else {
                SPUtils.getInstance().put("key_theme_spare_cache", false)
                FileConfig.currentThemeDir = FileConfig.themeDir
            }
        }
    }
}
