/*
 * Repository type for the hot list, currently declared without any members.
 */
package com.drarotia.launcher.main.themestore.v2.hot

class HotListRepository
