/*
 * Gives any list item access to the user apartment it stands for.
 */
package apartment

import com.telnevio.nhaihomelib.model.NHUserApartment

/** An item that stands for a user's apartment. */
interface ApartmentItem {
    val nHUserApartment: NHUserApartment
}
