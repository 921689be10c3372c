package com.telnevio.nhaihomelib.model

import java.io.Serializable

/** The range of a property's value, as the server writes it. */
data class RCSControlTypeRange(
    var min: String? = null,
    var max: String? = null
) : Serializable
