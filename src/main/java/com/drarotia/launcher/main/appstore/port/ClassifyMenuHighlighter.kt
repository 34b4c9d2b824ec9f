/*
 * Moves the classify menu's highlight to the child at the fragment's selectedIndex, clearing the
 * old background and storing the new view in selectedMenuView so the next run can clear it.
 */
package com.drarotia.launcher.main.appstore.port

import androidx.core.view.get

import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentClassifyBinding

class ClassifyMenuHighlighter(private val binding: LayoutFragmentClassifyBinding, private val fragment: ClassifyFragment) : Runnable {
        override fun run() {
           val container =  binding.menuContent
            // An index past the last child, such as 5 with 3 items, changes nothing.
            if (container.childCount > fragment.selectedIndex) {
                val currentView = container[fragment.selectedIndex]
                fragment.selectedMenuView?.background = null
                fragment.selectedMenuView = currentView
                currentView.setBackgroundColor(currentView.resources.getColor(R.color.SF_Color16))
            }
        }
    }
