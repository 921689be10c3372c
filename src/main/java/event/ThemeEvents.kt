/*
 * Provides a process-wide stream of theme change notifications.
 */
package event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * As a PublishSubject, it gives subscribers only the changes made after they subscribe.
 */
private val themes = PublishSubject.create<Int>()

/** Tells the screens that the app's theme changed (the new theme's type). */
fun themeChanges(): Observable<Int> = themes

