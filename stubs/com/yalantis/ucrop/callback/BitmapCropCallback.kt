// Stand-in for Yalantis uCrop (not served by any registry here): the callback of
// GestureCropImageView.cropAndSaveImage.
package com.yalantis.ucrop.callback

import android.net.Uri

interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int, offsetX: Int, offsetY: Int)

    fun onCropFailure(t: Throwable)
}
