package com.sf.base

/**
 * Produces a modified AppDistributionInfo by running block on a builder copied from the receiver.
 */
inline fun WallpaperStoreOuterClass.AppDistributionInfo.copy(block: com.sf.base.AppDistributionInfoKt.Dsl.() -> kotlin.Unit): com.sf.base.WallpaperStoreOuterClass.AppDistributionInfo =
  com.sf.base.AppDistributionInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
