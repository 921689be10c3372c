/*
 * Exposes SaasBaseKt's NHBoolEnum decoder and encoder as extensions on JsonCodec.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

/** The NHBoolEnum codec of SaasBaseKt, called on the JSON codec like the other model codecs. */
fun AppConstants.JsonCodec.decodeNHBoolEnum(code: String?): NHBoolEnum? = SaasBaseKt.decodeNHBoolEnum(this, code)

/**
 * Encodes an NHBoolEnum to an Int code.
 */
fun AppConstants.JsonCodec.encodeNHBoolEnum(value: NHBoolEnum?): Int? = SaasBaseKt.encodeNHBoolEnum(this, value)
