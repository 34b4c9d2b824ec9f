/*
 * Maps a weather code to an image file name by reading the numbers encoded in each name: "～" marks
 * an inclusive range and "+" adds a single value. The first matching name wins, and codes that no
 * name covers fall back to the last name.
 */
package com.drarotia.launcher.main.home.carplay.weather

// 图片文件名范围列表
val imageFileNames = listOf(
    "1.png", "2～4.png", "5.png", "6～18+59.png", "19～22.png", "23～45.png",
    "46～54.png", "55～58.png", "60～65.png", "66～67+0.png"
)

// 默认图片文件名
val defaultImageFile = imageFileNames.last() // 最后一个文件名

/**
 * 根据天气集合值查找对应的图片文件
 * @param weatherCondition 传入的天气集合值
 * @return 对应的图片文件名
 */
fun findImageFile(weatherCondition: Int): String {
    // 遍历imageFileNames列表，查找包含weatherCondition的文件名
    for (fileName in imageFileNames) {
        // The names are parsed again on every call; for example, "6～18+59.png" yields 6 through 18
        // plus 59, so code 59 selects it.
        val numbers = fileName.removeSuffix(".png")
            .split("+")
            .flatMap { segment ->
                if (segment.contains("～")) {
                    val (start, end) = segment.split("～").map { it.toInt() }
                    (start..end).toList() // 展开范围
                } else {
                    listOf(segment.toInt()) // 单个数字
                }
            }

        if (weatherCondition in numbers) {
            return fileName
        }
    }
    return defaultImageFile // 使用默认图片
}
