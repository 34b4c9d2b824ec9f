package com.drarotia.launcher.u_tab_pro.widget.map

import com.bumptech.glide.RequestBuilder

/**
 * Sets the error drawable of a request to the first value of the triple.
 */
internal class UpdateErrorDrawableLambda(
	private val thisApply : Triple<Int, String, String>,
) : Function1<RequestBuilder<*>, RequestBuilder<*>> {

	/**
	 * Only the first value is used; the two strings are ignored.
	 */
	override fun invoke(`thisLoad` : RequestBuilder<*>) : RequestBuilder<*> = thisLoad.error(thisApply.first)
}
