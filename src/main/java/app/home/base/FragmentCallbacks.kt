/*
 * Gives implementers one hook, with the saved state, for reading arguments and one for building
 * the view.
 */
package app.home.base

import android.os.Bundle

/** The steps of a home page's creation: its arguments are read, then its view is built. */
interface FragmentCallbacks {
    fun onInitArgs(savedInstanceState: Bundle?)

    fun onCreated(savedInstanceState: Bundle?)
}
