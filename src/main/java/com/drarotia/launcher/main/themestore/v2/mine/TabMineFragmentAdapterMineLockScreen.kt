/*
 * Factory returning a new LockScreenAdapter on every invoke; it holds no state of its own.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.main.themestore.v2.lock.LockScreenAdapter

// adapterMineLockScreen 属性：创建 LockScreenAdapter 实例
object TabMineFragmentAdapterMineLockScreen : () -> LockScreenAdapter {
  override fun invoke(): LockScreenAdapter = LockScreenAdapter()
}
