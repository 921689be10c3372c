/*
 * Gives Gson the full List<NHDevice> type, which erasure would otherwise hide.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice
import com.google.gson.reflect.TypeToken

internal class DeviceListType : TypeToken<List<NHDevice>>()
