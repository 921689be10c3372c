package com.telnevio.nhaihomelib.model;

import app.download.AppConstants;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Encodes a single RCSErrorInfo when an error array is written to JSON.
final class RCSErrorInfoEncoder extends Lambda<Object> implements Function1<RCSErrorInfo, Object> {
    public static final RCSErrorInfoEncoder INSTANCE = new RCSErrorInfoEncoder();

    @Override
    public final Object invoke(RCSErrorInfo sub) {
        // A null element reaches encodeRCSErrorInfo and throws NullPointerException.
        return RcsModelKt.encodeRCSErrorInfo(AppConstants.JSON_CODEC, sub);
    }

    public RCSErrorInfoEncoder() {
        // Arity 1 matches the single argument of Function1.
        super(1);
    }
}
