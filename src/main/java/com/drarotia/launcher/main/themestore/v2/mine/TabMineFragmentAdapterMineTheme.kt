/*
 * Stateless factory returning a new MineThemeAdapter on every invoke.
 */
package com.drarotia.launcher.main.themestore.v2.mine

// adapterMineTheme 属性：创建适配器实例
object TabMineFragmentAdapterMineTheme : () -> MineThemeAdapter {
  override fun invoke(): MineThemeAdapter = MineThemeAdapter()
}
