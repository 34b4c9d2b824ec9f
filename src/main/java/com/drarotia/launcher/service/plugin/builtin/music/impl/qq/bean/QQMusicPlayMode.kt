/*
 * Gives each play mode the integer code it carries in value.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

enum class QQMusicPlayMode(val value: Int) {
    ListRepeat(0X67),
    SongRepeat(0X65),
    SongShuffle(0X69),
    ;
    companion object {
    }
}
