package com.drarotia.launcher.base.page

/**
 * 数据接收方通过此接口读取由 [SuperFragment.dispatchDataToTargetView] 传递的键值信息。
 */
interface DataReceivable {
    /**
     * 接收由 Bundle 转换而来的键值数据。
     */
    fun receiveData(map: LinkedHashMap<String, Any?>)
}
