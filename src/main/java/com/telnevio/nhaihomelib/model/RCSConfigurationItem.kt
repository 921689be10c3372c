package com.telnevio.nhaihomelib.model

import java.io.Serializable

/** A product's configuration item, or a service's parameter. */
data class RCSConfigurationItem(
    var identifier: String? = null,
    var desc: RCSDescMessage? = null,
    var type: RCSConfigurationItemType? = null
) : Serializable
