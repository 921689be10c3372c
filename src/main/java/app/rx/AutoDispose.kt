/*
 * Wraps the observable in takeUntil on a signal that fires at the view's first detach from its
 * window.
 */
package app.rx

import android.view.View
import io.reactivex.rxjava3.core.Observable

/** Ends the observable when the view leaves the window (a recycled list row, a closed page). */
fun <T : Any> Observable<T>.bindToAutoDispose(view: View): Observable<T> =
    takeUntil(Observable.create<Unit> { emitter ->
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) = emitter.onNext(Unit)
        }
        view.addOnAttachStateChangeListener(listener)
        // Removes the listener once takeUntil disposes the signal, so the view keeps no reference
        // to the emitter.
        emitter.setCancellable { view.removeOnAttachStateChangeListener(listener) }
    })
