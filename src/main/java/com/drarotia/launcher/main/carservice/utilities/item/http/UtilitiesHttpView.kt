/*
 * Shows a tile for a local HTTP file server: when serving, a QR code of the upload page and the
 * address, otherwise a fetch icon and a prompt. Attaching the view to a window starts a
 * ServerProcessor and passes its statusMessage to showUrl as the address. Detaching stops the
 * processor. The serving flag picks which face showUrl draws. Tapping the icon or the address
 * turns it on, and it survives recreation through SavedState. Tapping the file button opens the
 * file manager on MessageDef.lclCacheDir.
 */
package com.drarotia.launcher.main.carservice.utilities.item.http

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesHttpBinding
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.service.http.bean.MessageDef
import com.drarotia.launcher.service.http.server.ServerProcessor
import com.drarotia.launcher.service.utils.QRCodeUtil

class UtilitiesHttpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Built on first access, which is the start call in onAttachedToWindow.
     */
    private val serverProcessorLazy = lazy { ServerProcessor(context) }
    private val serverProcessor by serverProcessorLazy
    /**
     * Taps only ever turn this on, while a restore can set either value; once true, tapping the
     * address copies it instead of switching faces.
     */
    var serving: Boolean = false

    val binding = LayoutFragmentUtiltiesHttpBinding.inflate(LayoutInflater.from(context), this, true)

    fun showUrl(url: String) {
        if (serving) {
            // QR edge in dp before toPx, 94 in landscape and 72 in portrait, used for both width
            // and height; the code encodes the url followed by /upload.html.
            val qrSize = if (ScreenUtils.isLandscape()) 94 else 72
            binding.icon.load(
                QRCodeUtil.createQRCodeBitmap(
                    context, "${url}/upload.html", qrSize.toPx(this), qrSize.toPx(this)
                )
            )
            binding.website.text = url.removePrefix("http://")
        } else {
            binding.icon.setImageResource(R.drawable.icon_uitities_http_fetch)
            binding.website.text = context.getString(R.string.utilities_http_file_fetch)
        }

        // Listeners are set again on every call so they capture the latest url; each new call
        // replaces the previous listeners rather than adding to them.
        binding.file.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            FileMangerEnterManager.startFileManager(
                context,
                FileCategoryHelper.FileCategory.All,
                context.getString(R.string.utilities_http_file_title),
                MessageDef.lclCacheDir
            )
        }
        binding.icon.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // With serving off, this turns it on and redraws with the same url, so the QR code and
            // address replace the fetch prompt.
            if (serving) return@setOnClickListener
            serving = true
            showUrl(url)
        }
        binding.website.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            if (serving) {
                ClipboardUtils.copyText(url)
                ToastUtils.showLong(context.getString(R.string.login_tip_card_logout_tip_title_copy_success))
                return@setOnClickListener
            }
            serving = true
            showUrl(url)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        serverProcessor.start()
        // statusMessage is read right after start and used as the url, so the QR code and the
        // copied text hold whatever it contains at this moment.
        showUrl(serverProcessor.statusMessage)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        serverProcessor.stop()
    }

    class SavedState : BaseSavedState {
        var serving: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            serving = source.readInt() == 1
        }

        /**
         * The int is written after the super state, matching the Parcel constructor, which reads
         * the super state first and then this int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (serving) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.serving = serving
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            serving = state.serving
            // Only the field is restored; the display changes only when showUrl next runs.
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
