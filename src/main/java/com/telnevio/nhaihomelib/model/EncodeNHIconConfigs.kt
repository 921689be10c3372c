/*
 * Wraps the shared codec's encoder as a function turning an NHIconConfig into its encoded value.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHIconConfigs : Function1<NHIconConfig, Any?> {
    override fun invoke(subModel: NHIconConfig): Any? {
        return AppConstants.JSON_CODEC.encodeNHIconConfig(subModel)
    }
}
