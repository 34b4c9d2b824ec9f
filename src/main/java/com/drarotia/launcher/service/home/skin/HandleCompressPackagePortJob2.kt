/*
 * Delegates a compressed package URL straight to resolvePortCompressPackage, returning its result.
 */
package com.drarotia.launcher.service.home.skin

import com.sf.base.Theme

private suspend fun SkinService.handleCompressPackagePortJob2(url: Theme.CompressedPackageUrl) =
    resolvePortCompressPackage(url)
