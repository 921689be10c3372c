/*
 * Adds a disposable to a CompositeDisposable.
 */
package rx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Puts disposable into container, which then disposes it with the others. */
fun addDisposable(disposable: Disposable, container: CompositeDisposable) {
    // A container that is already disposed disposes the added item at once.
    container.add(disposable)
}
