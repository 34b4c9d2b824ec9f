package com.drarotia.launcher.main.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds [fragment] under [tag] into the container view; commits allowing state loss.
 */
fun FragmentManager.addFragment(container: View, fragment: Fragment, tag: String) {
    beginTransaction().add(container.id, fragment, tag).commitAllowingStateLoss()
}

@JvmName("addFragmentOf")
fun addFragment(fm: FragmentManager, container: View, fragment: Fragment, tag: String) =
    fm.addFragment(container, fragment, tag)

/**
 * Replaces whatever the container view holds with [fragment] under [tag].
 */
fun FragmentManager.replaceFragment(container: View, fragment: Fragment, tag: String) {
    beginTransaction().replace(container.id, fragment, tag).commitAllowingStateLoss()
}

@JvmName("replaceFragmentOf")
fun replaceFragment(fm: FragmentManager, container: View, fragment: Fragment, tag: String) =
    fm.replaceFragment(container, fragment, tag)

/**
 * Removes the fragments found under any of [tags], in one transaction. Tags with no fragment are
 * skipped.
 */
fun FragmentManager.removeFragmentsByTag(tags: List<String>) {
    val transaction = beginTransaction()
    tags.forEach { tag -> findFragmentByTag(tag)?.let { transaction.remove(it) } }
    transaction.commitAllowingStateLoss()
}

@JvmName("removeFragmentsByTagOf")
fun removeFragmentsByTag(fm: FragmentManager, tags: List<String>) = fm.removeFragmentsByTag(tags)

fun FragmentManager.containsFragmentTag(tag: String): Boolean = findFragmentByTag(tag) != null

@JvmName("containsFragmentTagOf")
fun containsFragmentTag(fm: FragmentManager, tag: String): Boolean = fm.containsFragmentTag(tag)

fun FragmentManager.hasAnyFragmentTag(tags: List<String>): Boolean = tags.any { containsFragmentTag(it) }

@JvmName("hasAnyFragmentTagOf")
fun hasAnyFragmentTag(fm: FragmentManager, tags: List<String>): Boolean = fm.hasAnyFragmentTag(tags)
