/*
 * Wraps the shared codec's encoder as a function turning an NHKeyItem into its encoded value.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHTemplateItem : Function1<NHKeyItem, Any?> {
    override fun invoke(subModel: NHKeyItem): Any? {
        return AppConstants.JSON_CODEC.encodeNHKeyItem(subModel)
    }
}
