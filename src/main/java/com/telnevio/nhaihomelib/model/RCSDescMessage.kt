package com.telnevio.nhaihomelib.model

import java.io.Serializable

/** A description: its message key and the default text. */
data class RCSDescMessage(
    var key: String? = null,
    var defaultMessage: String? = null
) : Serializable

/** The description of a property type's option: the same shape. */
typealias RCSDescriptionItem = RCSDescMessage
