/*
 * Holds one located position as nullable strings, from the coordinates through country, province,
 * city and district down to street, building and area names; GaodeLocation fills it in on a
 * successful fix.
 */
package com.drarotia.launcher.main.location.bean

class LocationCityInfo {

    var longitude: String? = null//经度
    var latitude: String? = null//维度

    var country: String? = null//国家 中国
    var province: String? = null//省
    var city: String? = null//城市
    var district: String? = null//区
    var street: String? = null//街道
    var poiName: String? = null//兴趣点 XXX建筑物名
    var aoiName: String? = null//区域信息 北京西单
    var address: String? = null//详细地址

    /**
     * Each value is wrapped in single quotes, so an unset field prints as 'null'.
     */
    override fun toString(): String {
        return "LocationCityInfo{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", poiName='" + poiName + '\'' +
                ", aoiName='" + aoiName + '\'' +
                ", address='" + address + '\'' +
                '}'
    }
}
