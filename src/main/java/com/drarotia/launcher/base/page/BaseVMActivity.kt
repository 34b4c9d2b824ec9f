package com.drarotia.launcher.base.page

/**
 * 带 ViewModel 的 [BaseActivity]，在 `initViews` 中依次调用
 * [createViewModel] 与 [initObservers]。
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    abstract fun createViewModel(): BaseViewModel

    abstract fun initObservers()

    final override fun initViews() {
        // The view model is created before observers are attached.
        createViewModel()
        initObservers()
    }
}
