/*
 * Callbacks for a playlet item being tapped or having its checked state changed.
 */
package com.drarotia.launcher.adapter

import com.sf.base.ShortPlay.ShortVideoBasicInfo

interface OnItemClickListener {

  fun onItemClick(playLetInfo: ShortVideoBasicInfo)

  fun onItemCheckedChanged(playLetInfo: ShortVideoBasicInfo, isChecked: Boolean)
}
