/*
 * Turns one junk-clean rule JSON object into a RubbishFileConfigCache. Three string arrays are
 * joined into comma-separated strings, and three plain string fields are copied over. Missing keys
 * give empty strings, while any exception inside the parse gives null instead of a rule.
 */
package com.drarotia.launcher.main.rubbish.utils.cache.ex

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import org.json.JSONObject

/**
 * Callers must handle null, which is returned after any exception in the try block is printed.
 */
fun JSONObject.toRubbishFileConfigCache(): RubbishFileConfigCache? {
    return try {
        var parent = StringBuffer()
        // optJSONArray gives null when the key is missing or not an array, and the joined string
        // then stays empty.
        val parentArray = optJSONArray("parent")
        parentArray?.let {
            for (i in 0 until it.length()) {
                // A comma goes only between elements: ["a","b","c"] gives "a,b,c", one element
                // gives "a", and an empty array gives "".
                if (i == it.length() - 1) {
                    parent.append(it.getString(i))
                } else {
                    parent.append(it.getString(i)).append(",")
                }

            }
        }
        var delete = StringBuffer()
        val deleteArray = optJSONArray("delete")
        deleteArray?.let {
            for (i in 0 until it.length()) {
                if (i == it.length() - 1) {
                    delete.append(it.getString(i))
                } else {
                    delete.append(it.getString(i)).append(",")
                }

            }
        }
        var recommended = StringBuffer()
        // This array's joined values become fileKeepPath.
        val recommendedArray = optJSONArray("parent_related_packages")
        recommendedArray?.let {
            for (i in 0 until it.length()) {
                if (i == it.length() - 1) {
                    recommended.append(it.getString(i))
                } else {
                    recommended.append(it.getString(i)).append(",")
                }

            }
        }
        // Defaults of "" mean a missing package, name or type never throws here.
        val packageName = optString("package", "")

        val name = optString("name", "")

        val type = optString("type", "")

        RubbishFileConfigCache(
            pkg = packageName,
            fileName = name,
            fileType = type,
            fileParentPath = parent.toString(),
            fileDeletePath = delete.toString(),
            fileKeepPath = recommended.toString()
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
