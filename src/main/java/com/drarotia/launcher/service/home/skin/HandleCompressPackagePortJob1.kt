/*
 * Forwards a compressed package URL to resolvePortCompressPackage, returning its result.
 */
package com.drarotia.launcher.service.home.skin

import com.sf.base.Theme

private suspend fun SkinService.handleCompressPackagePortJob1(url: Theme.CompressedPackageUrl) =
    resolvePortCompressPackage(url)
