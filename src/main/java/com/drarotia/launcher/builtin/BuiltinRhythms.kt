/*
 * Holds the fixed registry of built-in visualizer styles and color palettes, and turns stored ids
 * and indices into valid entries. Styles are looked up by their negative id through findStyle, and
 * resolveStyleId maps -1 and -2 to -101 and -102 and any other unknown id to the first style.
 * Palettes are addressed by list position: buildPaletteJson picks one and returns its two colors
 * as a JSON array string, while clampPaletteIndex sends out-of-range indices back to 0.
 */
package com.drarotia.launcher.builtin

import androidx.annotation.StringRes
import com.drarotia.launcher.visualize.R

object BuiltinRhythms {

    /**
     * id is negative and unique within styles. fullScreen is true for every entry from -106 on,
     * and the first five keep the default false.
     */
    data class Style(
        val id: Int,
        val key: String,
        @param:StringRes val title: Int,
        val fullScreen: Boolean = false
    )

    /**
     * primary and secondary are hex color strings that buildPaletteJson copies verbatim into its
     * JSON output.
     */
    data class Palette(
        @param:StringRes val title: Int,
        val primary: String,
        val secondary: String
    )

    /**
     * Order matters: resolveStyleId falls back to styles.first(), so reordering changes the
     * default style (currently -101).
     */
    val styles = listOf(
        Style(-101, "frequencyRise", R.string.rhythm_style_frequency_rise),
        Style(-102, "energyBars", R.string.rhythm_style_energy_bars),
        Style(-103, "bars", R.string.rhythm_style_bars),
        Style(-104, "ring", R.string.rhythm_style_ring),
        Style(-105, "mirror", R.string.rhythm_style_mirror),
        Style(-106, "pixelMirror", R.string.rhythm_style_pixel_mirror, fullScreen = true),
        Style(-107, "fluid", R.string.rhythm_style_fluid, fullScreen = true),
        Style(-108, "resonance", R.string.rhythm_style_resonance, fullScreen = true),
        Style(-109, "vinyl", R.string.rhythm_style_vinyl, fullScreen = true),
        Style(-110, "halo", R.string.rhythm_style_halo, fullScreen = true),
        Style(-111, "vortex", R.string.rhythm_style_vortex, fullScreen = true),
        Style(-112, "terrain", R.string.rhythm_style_terrain, fullScreen = true),
        Style(-113, "waterfall", R.string.rhythm_style_waterfall, fullScreen = true),
        Style(-114, "lightTracks", R.string.rhythm_style_light_tracks, fullScreen = true),
        Style(-115, "beatMatrix", R.string.rhythm_style_beat_matrix, fullScreen = true),
        Style(-116, "neonZigzag", R.string.rhythm_style_neon_zigzag, fullScreen = true),
        Style(-117, "soundFan", R.string.rhythm_style_sound_fan, fullScreen = true),
        Style(-118, "meteorRain", R.string.rhythm_style_meteor_rain, fullScreen = true),
        Style(-119, "lightTunnel", R.string.rhythm_style_light_tunnel, fullScreen = true),
        Style(-120, "starWarp", R.string.rhythm_style_star_warp, fullScreen = true),
        Style(-121, "spectrumFireworks", R.string.rhythm_style_spectrum_fireworks, fullScreen = true),
        Style(-122, "pulseStarMap", R.string.rhythm_style_pulse_star_map, fullScreen = true),
        Style(-123, "pulsePetals", R.string.rhythm_style_pulse_petals, fullScreen = true),
        Style(-124, "beatRaindrops", R.string.rhythm_style_beat_raindrops, fullScreen = true),
        Style(-125, "pulseHoneycomb", R.string.rhythm_style_pulse_honeycomb, fullScreen = true),
        Style(-126, "beatGears", R.string.rhythm_style_beat_gears, fullScreen = true),
        Style(-127, "pulseJellyfish", R.string.rhythm_style_pulse_jellyfish, fullScreen = true),
        Style(-128, "luminousScore", R.string.rhythm_style_luminous_score, fullScreen = true),
        Style(-129, "sandPile", R.string.rhythm_style_sand_pile, fullScreen = true)
    )

    /**
     * Entry 0 has its own title, but buildPaletteJson never reads its colors because it swaps
     * index 0 for 1 or 2. clampPaletteIndex still accepts 0 as a valid selection.
     */
    val palettes = listOf(
        Palette(R.string.rhythm_color_auto, "#f0913c", "#7cc9ff"),
        Palette(R.string.rhythm_color_orange, "#f0913c", "#e0621c"),
        Palette(R.string.rhythm_color_night, "#7cc9ff", "#b6a0ff"),
        Palette(R.string.rhythm_color_green, "#4fecb0", "#0fae86"),
        Palette(R.string.rhythm_color_pink, "#ff9ec6", "#e2508c"),
        Palette(R.string.rhythm_color_blue, "#8ad6ff", "#2c78dd"),
        Palette(R.string.rhythm_color_purple, "#c3a4ff", "#7a4bf5"),
        Palette(R.string.rhythm_color_gold, "#ffd35e", "#ef7a26"),
        Palette(R.string.rhythm_color_red, "#ff7a5e", "#cf2f2c")
    )

    // 按索引取配色, 索引 0 按 isDarkMode 选择, 越界时回退到索引 1
    fun buildPaletteJson(paletteIndex: Int, isDarkMode: Boolean): String {
        // Example: (0, true) gives index 2, colors #7cc9ff and #b6a0ff; (9, false) gives index 1
        // because 9 is outside 0..8.
        val index = when {
            paletteIndex == 0 -> if (isDarkMode) 2 else 1
            paletteIndex in palettes.indices -> paletteIndex
            else -> 1
        }
        val p = palettes[index]
        // Colors are inserted without escaping, so they must stay plain hex literals; index 1
        // yields [{"color":"#f0913c"},{"color":"#e0621c"}].
        return "[{\"color\":\"${p.primary}\"},{\"color\":\"${p.secondary}\"}]"
    }

    /**
     * A null id matches no entry, since every id is a non-null Int, so the result is null.
     */
    fun findStyle(id: Int?) = styles.firstOrNull { it.id == id }
    /**
     * The fallback differs from buildPaletteJson: clampPaletteIndex(12) returns 0, the auto entry,
     * not 1.
     */
    fun clampPaletteIndex(index: Int) = index.takeIf { it in palettes.indices } ?: 0
    // 旧 id 映射到新内置 rhythm
    fun resolveStyleId(id: Int?) = when (id) {
        -1 -> -101
        -2 -> -102
        else -> findStyle(id)?.id ?: styles.first().id
    }
}
