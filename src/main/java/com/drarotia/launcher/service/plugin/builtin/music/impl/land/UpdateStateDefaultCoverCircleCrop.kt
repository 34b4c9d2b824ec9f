/*
 * Glide request modifier that applies a CircleCrop transform, showing the loaded image as a
 * circle.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal val UPDATE_STATE_DEFAULT_COVER_CIRCLE_CROP: RequestBuilder<*>.() -> RequestBuilder<*> =
  { transform(CircleCrop()) }
