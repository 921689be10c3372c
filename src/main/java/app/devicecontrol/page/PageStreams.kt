/*
 * Declares three private PublishSubjects and exposes each under several names, as extension
 * functions on the EventDispatcher and Broadcaster companions, so every alias of a stream reaches
 * the same subject. Functions returning a Subject can also send, and those returning an Observable
 * can only listen. The Broadcaster and InitObservableProvider functions forward to streams owned
 * there.
 */
package app.devicecontrol.page

import app.scene.Broadcaster
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceProperty
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import lb.InitObservableProvider

/*
 * The streams between the pages, each one stream under the names its senders and receivers use.
 */

private val scrolled = PublishSubject.create<Boolean>()
/**
 * The zone id comes first and may be null; the count comes second.
 */
private val battery = PublishSubject.create<Pair<String?, Int>>()
private val sensors = PublishSubject.create<Pair<String?, NHDevice>>()
private val properties = PublishSubject.create<NHDeviceProperty>()

/** Whether the home page is scrolled past its header (the main tab's animation follows it). */
fun EventDispatcher.Companion.publicityScrolled(): Subject<Boolean> = scrolled

/**
 * Same subject as publicityScrolled and mainScrollStateChanges, so a value sent here reaches
 * listeners of all three.
 */
fun EventDispatcher.Companion.scrollBus(): Subject<Boolean> = scrolled

fun mainScrollStateChanges(): Observable<Boolean> = scrolled

/** A zone's count of sensors low on battery (zone id, count). */
fun EventDispatcher.Companion.batteryBus(): Subject<Pair<String?, Int>> = battery

fun EventDispatcher.Companion.batteryEvents(): Observable<Pair<String?, Int>> = battery

/** A zone's sensor readings for the home header (zone id, device carrying them). */
fun EventDispatcher.Companion.propertyBus(): Subject<Pair<String?, NHDevice>> = sensors

/**
 * Same subject as propertyBus, exposed here only for listening.
 */
fun EventDispatcher.Companion.deviceEvents(): Observable<Pair<String?, NHDevice>> = sensors

/** A device property changed by a switch on a page. */
fun EventDispatcher.Companion.deviceBus(): Subject<NHDeviceProperty> = properties

/** The mini-program's data changes. */
fun EventDispatcher.Companion.messageBus(): Observable<String> = messages()

/** The home's data changed and is loaded again. */
fun Broadcaster.Companion.homeChanged(): Observable<Unit> = instance.events()

/**
 * Same stream as homeChanged, so both fire on every event of Broadcaster.instance.
 */
fun Broadcaster.Companion.deviceListChanged(): Observable<Unit> = instance.events()

/** The current apartment (its name) changed. */
fun Broadcaster.Companion.apartmentChangedEvents(): Observable<Unit> = apartmentChanged.events()

/** The link to the home gateway on Wi-Fi (local mode) changed. */
fun InitObservableProvider.localModeEvents(): Observable<Any> = get()
