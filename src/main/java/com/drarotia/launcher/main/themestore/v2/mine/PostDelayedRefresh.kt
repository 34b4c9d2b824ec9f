/*
 * Ignores its Boolean argument and, one second later, posts a MineTabRunnable built with the
 * refresh RecyclerView and 1.
 */
package com.drarotia.launcher.main.themestore.v2.mine

internal class PostDelayedRefresh(private val fragment: TabMineFragment) : (Boolean?) -> Unit {
    override fun invoke(select: Boolean?): Unit = with(fragment) {
        binding.refreshRecyclerView.postDelayed(
            MineTabRunnable(
                binding.refreshRecyclerView,
                1
            ), 1000L
        )
    }
}
