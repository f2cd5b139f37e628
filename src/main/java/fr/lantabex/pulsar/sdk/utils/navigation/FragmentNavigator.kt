package fr.lantabex.pulsar.sdk.utils.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A screen that shows its fragments one at a time in the container [navContainerId]. */
interface FragmentNavigator {
    @get:IdRes
    val navContainerId: Int

    fun getSupportFragmentManager(): FragmentManager

    /** Shows [fragment] in place of the one shown. */
    fun showFragment(fragment: Fragment) {
        getSupportFragmentManager().beginTransaction().replace(navContainerId, fragment).commit()
    }
}
