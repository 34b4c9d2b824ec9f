package com.drarotia.launcher.base.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder工厂的接口，由工厂类实现。VH: ViewHolder
 */
interface ViewHolderFactory<VH : RecyclerView.ViewHolder, D>
