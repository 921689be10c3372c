package com.telnevio.nhaihomelib.model

import java.io.Serializable

/** One error of an RCS reply. */
data class RCSErrorInfo(
    var errorCode: String? = null,
    var message: String? = null,
    var fieldPath: String? = null,
    var value: String? = null
) : Serializable
