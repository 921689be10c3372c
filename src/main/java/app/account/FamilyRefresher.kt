/*
 * Pushes an integer change type to every subscriber of one shared PublishSubject, reached through
 * a single instance.
 */
package app.account

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Tells the screens that the account or the families changed (a profile edit, a family change in a
 * mini-program). refresh(type) goes to both observers: the mine page reloads its account header and
 * its families.
 */
class FamilyRefresher private constructor() {
    /**
     * A PublishSubject keeps no value, so a screen that subscribes later misses earlier refreshes.
     */
    fun refresh(type: Int) = changes.onNext(type)

    companion object {
        private val changes = PublishSubject.create<Int>()
        private val instance = FamilyRefresher()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun accountChanged(): Observable<Int> = changes

        // Returns the same subject as accountChanged, so subscribers of either see every type and
        // must compare it to tell the cases apart.
        @JvmStatic
        fun familyChanged(): Observable<Int> = changes
    }
}
