package com.telnevio.nhaihomelib.model

import java.io.Serializable

/** A family member's permission on one zone. */
data class NHZonePermission(
    var zoneId: String? = null,
    var zoneName: String? = null,
    var enable: NHBoolEnum? = null
) : Serializable
