/*
 * Throttles clicks, per view or across views, by comparing elapsed-realtime stamps.
 */
@file:JvmName("ViewClickExt")

package app.platform

import android.os.SystemClock
import android.view.View

/**
 * Starts far below zero so the first click always passes. Halving keeps now minus this stamp from
 * overflowing.
 */
private var lastGlobalClick = Long.MIN_VALUE / 2

/**
 * Runs action on a click, but not again within interval ms of the last one it ran for: on this
 * view, or with global on any view that shares the global window.
 */
@JvmOverloads
fun View.setOnSingleClick(interval: Long = 1000, global: Boolean = false, action: (View) -> Unit) {
    var lastClick = Long.MIN_VALUE / 2
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - (if (global) lastGlobalClick else lastClick) >= interval) {
            // Every accepted click updates both stamps, so a click on a view without global still
            // blocks global clicks within their interval.
            lastClick = now
            lastGlobalClick = now
            action(it)
        }
    }
}
