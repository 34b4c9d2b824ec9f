/*
 * Collects R.color resource IDs as named Int properties, so callers can refer to a palette entry
 * by one Kotlin name. The values are resource IDs, not ARGB colors, and must be resolved through a
 * Context or Resources, for example with ContextCompat.getColor, before being drawn.
 */
package com.drarotia.launcher.base

object Colors {
    /**全透用*/
    val colorTransparent: Int = R.color.Transparent
    /**黑*/
    val black: Int = R.color.black
    /**白*/
    val white: Int = R.color.white
    /**黑01*/
    val colorBlack01: Int = R.color.Black01
    /**黑01的 50%*/
    val colorBlack01_50: Int = R.color.Black01_50
    /**黑01的 30%*/
    val colorBlack01_30: Int = R.color.Black01_30
    /**黑01的 20%*/
    val colorBlack01_20: Int = R.color.Black01_20
    /**黑01的 %25 不透明*/
    val colorBlack01_25: Int = R.color.Black01_25
    /**黑01的 %60 不透明*/
    val colorBlack01_60: Int = R.color.Black01_60
    /**黑01的 %90 不透明*/
    val colorBlack01_90: Int = R.color.Black01_90

    /**灰01*/
    val colorGray01: Int = R.color.Gray01
    /**灰02*/
    val colorGray02: Int = R.color.Gray02
    /**灰03*/
    val colorGray03: Int = R.color.Gray03
    /**灰04_50*/
    val colorGray04_50: Int = R.color.Gray04_50
    /**灰05*/
    val colorGray05: Int = R.color.Gray05
    /**灰05_10*/
    val colorGray05_10: Int = R.color.Gray05_10
    /**灰05 %30 不透明*/
    val colorGray05_30: Int = R.color.Gray05_30
    /**灰05 %50 不透明*/
    val colorGray05_50: Int = R.color.Gray05_50
    /**
     * Undocumented entries follow the same scheme: an Int ID copied from R.color, where an
     * underscore suffix marks a variant of the base color, as the 30 and 50 suffixes above are
     * documented as opacity percentages.
     */
    val colorGray05_60: Int = R.color.Gray05_60
    val colorGray06: Int = R.color.Gray06
    val colorGray06_50: Int = R.color.Gray06_50

    /**白01*/
    val colorWhite01: Int = R.color.White01
    /**白01_90*/
    val colorWhite01_90: Int = R.color.White01_90
    /**白01_80*/
    val colorWhite01_80: Int = R.color.White01_80
    /**白01_60*/
    val colorWhite01_60: Int = R.color.White01_60
    /**白01_40*/
    val colorWhite01_40: Int = R.color.White01_40
    /**白01_30*/
    val colorWhite01_30: Int = R.color.White01_30
    /**白01_20*/
    val colorWhite01_20: Int = R.color.White01_20
    /**白01_10*/
    val colorWhite01_10: Int = R.color.White01_10

    /**蓝08_40*/
    val colorBlue08_40: Int = R.color.Blue08_40
    /**Blue08_60*/
    val colorBlue08_60: Int = R.color.Blue08_60

    /**红01*/
    val colorRed01: Int = R.color.Red01

    val colorYellow01: Int = R.color.Yellow01
    /**Yellow05*/
    val colorYellow05: Int = R.color.Yellow05
    /**Gradient01_start*/
    val colorGradient01Start: Int = R.color.Gradient01_start

    /**Title01*/
    val colorTitle01: Int = R.color.Title01
    /**
     * Only Title 01, 05_50, 06, 07, 10 and 14 are exposed here; other numbers have no property.
     */
    val colorTitle05_50: Int = R.color.Title05_50
    val colorTitle06: Int = R.color.Title06
    val colorTitle07: Int = R.color.Title07
    /**
     * Unlike its neighbours, this maps to a resource spelled with an underscore, Title_10.
     */
    val colorTitle10: Int = R.color.Title_10
    val colorTitle14: Int = R.color.Title14

    /**Dark01*/
    val colorDark01: Int = R.color.Dark01
    /**
     * Dark01 variants use the same suffix scheme as Black01.
     */
    val colorDark01_30: Int = R.color.Dark01_30
    val colorDark01_60: Int = R.color.Dark01_60

    val colorUtColor01: Int = R.color.UTColor01

    /**
     * Hex-named entries copy the resource's hex digits into the property name in lower case,
     * keeping any suffix.
     */
    val colorFm2a2f37: Int = R.color.FM_2A2F37
    val colorFm2a2f37_60: Int = R.color.FM_2A2F37_60

    /**
     * The UTPro entries use the same prefix-plus-hex naming.
     */
    val colorUtPro5d52ce: Int = R.color.UTPro_5D52CE
    val colorUtPro1e2226: Int = R.color.UTPro_1E2226

    /**2b2f32*/
    val color2b2f32: Int = R.color.Color_2B2F32
    /**
     * The _80 suffix makes this a variant of color2b2f32, as _60 is for colorFm2a2f37 above.
     */
    val color2b2f32_80: Int       = R.color.Color_2B2F32_80
    /**2c2f32*/
    val color2c2f32: Int = R.color.Color_2C2F32
    /**EA7653*/
    val colorEa7653: Int = R.color.Color_EA7653
    /**FF7D51*/
    val colorFf7d51: Int = R.color.Color_FF7D51
    /**40474D*/
    val color40474d: Int = R.color.Color_40474D
    /**1B1D23_40*/
    val color1b1d23_40: Int = R.color.Color_1B1D23_40
    /**4d6bff*/
    val color4d6bff: Int = R.color.Color_4D6BFF
    /**101215*/
    val color101215: Int = R.color.Color_101215

    val color0066ff: Int = R.color.Color_0066FF
    val colorFf5c2ff: Int = R.color.Color_FF5C2FF
    val colorFfa22f: Int = R.color.Color_FFA22F

    val color2b2e31: Int = R.color.Color_2B2E31

    val color1c1d20: Int = R.color.Color_1C1D20
    /**
     * Suffixed variant of color1c1d20 on the line above.
     */
    val color1c1d20_20: Int = R.color.Color_1C1D20_20


    val colorCccccc: Int = R.color.Color_CCCCCC

    val colorEd6262: Int = R.color.Color_ED6262
    val colorEd6262_60: Int = R.color.Color_ED6262_60

    /**
     * The hex entries from here on have no suffixed variants.
     */
    val color5c667b: Int = R.color.Color_5C667B
    val colorFd3728: Int = R.color.Color_FD3728
    val colorBdc7d5: Int = R.color.Color_BDC7D5
    val colorEab760: Int = R.color.Color_EAB760
    val color30383e: Int = R.color.Color_30383E
    val colorFf733c: Int = R.color.Color_FF733C
    val color25d9d0: Int = R.color.Color_25D9D0

    /** Theme card colours: text, lines, backgrounds and progress of the home themes. */
    val textPrimary: Int = R.color.Theme_TextPrimary
    val textSecondary: Int = R.color.Theme_TextSecondary
    val activeText: Int = R.color.Theme_ActiveText
    val inactiveText: Int = R.color.Theme_InactiveText
    val buttonBackground: Int = R.color.Theme_ButtonBackground
    /**
     * Background, line and text each come as a dark and light pair, while progress has only a dark
     * entry plus the shared progressBackground.
     */
    val darkBackgroundColor: Int = R.color.Theme_DarkBackground
    val lightBackgroundColor: Int = R.color.Theme_LightBackground
    val darkLineColor: Int = R.color.Theme_DarkLine
    val lightLineColor: Int = R.color.Theme_LightLine
    val darkTextColor: Int = R.color.Theme_DarkText
    val lightTextColor: Int = R.color.Theme_LightText
    val darkProgressColor: Int = R.color.Theme_DarkProgress
    val progressBackground: Int = R.color.Theme_ProgressBackground
    val shadowColor: Int = R.color.Theme_Shadow
    /**
     * The last five entries are per-card colors: progress, tips text and title text for one card
     * prefix, and tips and title text for voice.
     */
    val deepSeekProgressColor: Int = R.color.Theme_DeepSeekProgress
    val deepSeekTipsText: Int = R.color.Theme_DeepSeekTipsText
    val deepSeekTitleText: Int = R.color.Theme_DeepSeekTitleText
    val voiceTipsText: Int = R.color.Theme_VoiceTipsText
    val voiceTitleText: Int = R.color.Theme_VoiceTitleText
}
