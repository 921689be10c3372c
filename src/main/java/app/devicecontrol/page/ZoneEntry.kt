/*
 * Keeps the floor's zone list, the chosen zone and whether polling is on, and builds a new child
 * zone page each time the zone changes. onInitArgs parses the zones before initViews creates the
 * chip adapter and shows the first zone. Later setZone calls swap the page, and the polling flag
 * lets each new page start in the current state.
 */
package app.devicecontrol.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.GsonUtils
import app.home.base.BaseHomeFragment
import app.ui.adapter.ZoneFlexAdapter
import com.google.gson.reflect.TypeToken
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.FragmentFloorZoneBinding
import com.telnevio.nhaihomelib.model.NHDeviceZone

/** The page of the floor that ZoneSelectDialog calls a zone page. */
typealias ZonePageFragment = ZoneEntry

/**
 * One floor of the home page, when the home has several: its zones as chips (argument
 * "intent_value": the JSON of the floor's zones), and the chosen zone's ZoneDeviceFragment below.
 */
class ZoneEntry : BaseHomeFragment<FragmentFloorZoneBinding>() {
    private var zones = arrayListOf<NHDeviceZone>()
    /**
     * Remembered so that a page created later by showZone starts or stops polling to match.
     */
    private var polling = false
    private var zoneAdapter: ZoneFlexAdapter? = null

    /** The zone whose devices show; the floor's first until another is chosen. */
    var currentZone = NHDeviceZone()
        private set

    /** How far the chosen zone's page is scrolled. */
    val scrollY: Int
        get() = zonePage()?.getScrollY() ?: 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFloorZoneBinding.inflate(inflater, container, false)

    override fun onInitArgs(savedInstanceState: Bundle?) {
        val json = arguments?.getString("intent_value") ?: return
        // If the JSON decodes to null, the nullable cast and ?: leave an empty list, so zones is
        // never null.
        zones = GsonUtils.fromJsonType(json, object : TypeToken<ArrayList<NHDeviceZone>>() {}.type)
            as ArrayList<NHDeviceZone>? ?: arrayListOf()
        // Only a zone not yet chosen is replaced, so a zone set through setZone before the
        // arguments are read stays. A floor with no zones keeps the blank NHDeviceZone.
        if (currentZone.id == null) {
            zones.firstOrNull()?.let { currentZone = it }
        }
    }

    override fun initViews() {
        val adapter = ZoneFlexAdapter(zones, currentZone)
        // The click position indexes zones, the same list the adapter was given.
        adapter.setOnItemClickListener { _, _, position -> setZone(zones[position]) }
        binding.rvZone.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvZone.adapter = adapter
        zoneAdapter = adapter
        showZone()
    }

    fun getZone() = currentZone

    /** Shows the zone's devices (a zone of this floor). */
    fun setZone(zone: NHDeviceZone?) {
        // Ignores a null zone or the zone already shown, so tapping the selected chip does not
        // rebuild the page.
        if (zone == null || zone.id == currentZone.id) return
        currentZone = zone
        // Before the view exists only the choice is stored, and initViews shows it later.
        if (view != null) showZone()
    }

    private fun showZone() {
        zoneAdapter?.let {
            it.selectedZone = currentZone
            it.notifyDataSetChanged()
        }
        val page = ZoneDeviceFragment().apply {
            arguments = Bundle().apply { putString("intent_value", currentZone.id) }
        }
        // commitNow adds the page at once, so polling can be set on it right away and zonePage
        // finds it afterwards.
        childFragmentManager.beginTransaction().replace(R.id.fl_container, page).commitNow()
        if (polling) page.startPolling() else page.stopPolling()
        (parentFragment as? HomeFragment)?.refreshZoneStatus(currentZone.id)
    }

    private fun zonePage() = childFragmentManager.findFragmentById(R.id.fl_container) as? ZoneDeviceFragment

    override fun startPolling() {
        polling = true
        zonePage()?.startPolling()
    }

    override fun stopPolling() {
        polling = false
        zonePage()?.stopPolling()
    }

    /** Shows or hides the zone chips (hidden while the home page's tabs are pinned). */
    fun setHeaderExpanded(expanded: Boolean) {
        if (view == null) return
        binding.rvZone.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
