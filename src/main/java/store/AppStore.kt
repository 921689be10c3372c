/*
 * Routes every way of reaching the account store to one shared object whose API client is the
 * SmartHomeWebApi instance. The companion object is itself a session, so AppStore.client, session,
 * defaultSession and the companion's own functions all name the same object. Current writes the
 * signed-in values straight onto that same web API instance, so every caller sees them at once.
 */
package store

import app.http.BaseApiClient
import app.webapi.SmartHomeWebApi

/**
 * The account's store: one session, reached as client, session or defaultSession, whose API
 * client is the SaaS web API. The request functions of the models extend it.
 */
open class AppStore {

    open class AppStoreSession : AppStore() {
        /**
         * client(), store() and repository() all delegate here and so all return this same
         * instance.
         */
        fun apiClient(): BaseApiClient = SmartHomeWebApi.instance

        fun client() = apiClient()

        fun store() = apiClient()

        fun repository() = apiClient()

        fun getCurrent() = Current
    }

    /** The signed-in state the SaaS client sends with each request. */
    object Current {
        /**
         * Held only here; unlike the setters below, it is not passed on to the web API.
         */
        var assetId: String? = null

        fun setTokenValue(token: String?) {
            SmartHomeWebApi.instance.token = token
        }

        fun setUserId(userId: String?) {
            SmartHomeWebApi.instance.ownerId = userId
        }

        fun setCommunityId(communityId: String?) {
            SmartHomeWebApi.instance.communityId = communityId
        }

        fun setCustomerId(customerId: String?) {
            SmartHomeWebApi.instance.customerId = customerId
        }
    }

    companion object : AppStoreSession() {
        @JvmField
        val client = this

        @JvmField
        val session = this

        @JvmField
        val defaultSession = this
    }
}
