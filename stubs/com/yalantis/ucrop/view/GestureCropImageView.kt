// Stand-in for Yalantis uCrop (not served by any registry here): an image view that loads an image
// from a uri, turns it in steps (postRotate) and crops it to the frame's aspect ratio, centred, and
// writes the result to the output uri (cropAndSaveImage). Gestures are not modelled.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isRotateEnabled = true
    var isScaleEnabled = true

    /** width / height of the crop; 0 keeps the whole image */
    var targetAspectRatio = 0f

    private var source: Bitmap? = null
    private var outputUri: Uri? = null
    private var angle = 0f

    /**
     * The image is decoded at once, on the calling thread, and an unreadable uri just leaves no
     * image; uCrop's setImageUri loads in the background, reports a failed load to its
     * TransformImageListener and is declared to throw.
     */
    fun setImageUri(inputUri: Uri, outputUri: Uri?) {
        this.outputUri = outputUri
        source = openInput(inputUri)?.use { BitmapFactory.decodeStream(it) }
        angle = 0f
        setImageBitmap(source)
    }

    fun postRotate(deltaAngle: Float) {
        angle = (angle + deltaAngle) % 360f
        source?.let { setImageBitmap(rotated(it)) }
    }

    /**
     * This runs on the calling thread and crops the centred region of the frame's ratio; uCrop
     * crops the area the user framed, in a background task.
     */
    fun cropAndSaveImage(compressFormat: Bitmap.CompressFormat, compressQuality: Int, callback: BitmapCropCallback) {
        try {
            val bitmap = rotated(source ?: throw IllegalStateException("no image loaded"))
            var w = bitmap.width
            var h = bitmap.height
            if (targetAspectRatio > 0f) {
                if (w.toFloat() / h > targetAspectRatio) w = (h * targetAspectRatio).toInt() else h = (w / targetAspectRatio).toInt()
            }
            val x = (bitmap.width - w) / 2
            val y = (bitmap.height - h) / 2
            val cropped = Bitmap.createBitmap(bitmap, x, y, w, h)
            val out = outputUri ?: throw IllegalStateException("no output uri")
            openOutput(out).use { cropped.compress(compressFormat, compressQuality, it) }
            callback.onBitmapCropped(out, w, h, x, y)
        } catch (t: Throwable) {
            callback.onCropFailure(t)
        }
    }

    private fun rotated(bitmap: Bitmap): Bitmap =
        if (angle == 0f) bitmap else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(angle) }, true)

    private fun openInput(uri: Uri) =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: "").takeIf { it.exists() }?.inputStream()
        else context.contentResolver.openInputStream(uri)

    private fun openOutput(uri: Uri): OutputStream =
        if (uri.scheme == null || uri.scheme == "file") FileOutputStream(File(uri.path ?: ""))
        else context.contentResolver.openOutputStream(uri) ?: throw IllegalStateException("cannot write $uri")
}
