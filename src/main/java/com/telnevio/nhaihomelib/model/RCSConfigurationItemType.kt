package com.telnevio.nhaihomelib.model

import java.io.Serializable

/** The value type of a configuration item. */
data class RCSConfigurationItemType(
    var type: Int? = null,
    var editMode: Int? = null,
    var defaultValue: String? = null
) : Serializable
