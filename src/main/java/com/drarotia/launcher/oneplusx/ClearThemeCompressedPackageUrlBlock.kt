/*
 * Ignores its input and returns the default CompressedPackageUrl, so a DataStore update that uses
 * it resets the stored value.
 */
package com.drarotia.launcher.oneplusx

import com.sf.base.Theme.CompressedPackageUrl

internal class ClearThemeCompressedPackageUrlBlock {
    suspend operator fun invoke(it: CompressedPackageUrl): CompressedPackageUrl {
        return PluginThemeCompressedPackageUrlSerializer.defaultValue
    }
}
