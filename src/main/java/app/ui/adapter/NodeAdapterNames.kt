package app.ui.adapter

/** The zone tree of the scene tab's zone filter, as its providers name it. */
typealias FlexFloorZoneAdapter = ZoneTreeAdapter

/** The floor and zone tree of the home page's zone switcher, as its providers name it. */
typealias FloorZoneAdapter = ZoneTreeSelectAdapter
