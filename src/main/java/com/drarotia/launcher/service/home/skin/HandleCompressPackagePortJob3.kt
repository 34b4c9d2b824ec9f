/*
 * Passes a compressed package URL through to resolvePortCompressPackage, returning its result.
 */
package com.drarotia.launcher.service.home.skin

import com.sf.base.Theme

private suspend fun SkinService.handleCompressPackagePortJob3(url: Theme.CompressedPackageUrl) =
    resolvePortCompressPackage(url)
