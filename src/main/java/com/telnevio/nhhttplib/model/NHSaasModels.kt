package com.telnevio.nhhttplib.model

import java.io.Serializable

/** The paging of a list request. */
data class NHSaasListRequest(
    var page: Int? = null,
    var size: Int? = null,
    var sort: String? = null,
    var order: String? = null
) : Serializable

/** A page of a list reply: elements is the JSON text of the page's array. */
data class NHSaasListResult(
    var elements: String? = null,
    var totalElements: Int? = null,
    var totalPages: Int? = null,
    var currentPage: Int? = null
) : Serializable

/** The SaaS reply's envelope: code "0" is success, result the JSON text of the data. */
data class NHSaasResponseBody(
    var code: String? = null,
    var desc: String? = null,
    var result: String? = null
) : Serializable
