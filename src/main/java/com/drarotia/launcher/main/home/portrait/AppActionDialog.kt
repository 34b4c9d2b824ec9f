package com.drarotia.launcher.main.home.portrait

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.drarotia.launcher.R
import com.drarotia.launcher.main.app.LocalAppFolder

/**
 * The action asked for an app of the portrait theme-2 grid. [ACTION_DELETE] asks to confirm and
 * then hands the package to the system uninstaller.
 */
class AppActionDialog(
    context: Context,
    private val action: Int,
    private val app: LocalAppFolder.App
) : AlertDialog(context) {

    init {
        setTitle(app.app.name)
        if (action == ACTION_DELETE) {
            setButton(BUTTON_POSITIVE, context.getString(R.string.delete)) { _, _ ->
                context.startActivity(
                    Intent(Intent.ACTION_DELETE, Uri.parse("package:${app.app.pkg}"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel)) { _, _ -> dismiss() }
    }

    companion object {
        const val ACTION_DELETE = 1
    }
}
