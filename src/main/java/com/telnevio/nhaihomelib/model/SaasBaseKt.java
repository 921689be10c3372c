/*
 * Converts between NHBoolEnum and its integer code: 1 is Yes, 0 is No, and any other value,
 * including null, maps to null in both directions.
 */
package com.telnevio.nhaihomelib.model;

import app.download.AppConstants;

public final class SaasBaseKt {

    public static final NHBoolEnum decodeNHBoolEnum(AppConstants.JsonCodec codec, String code) {
        if (code != null) {
            try {
                // parseInt does not trim, so " 1" fails, prints a stack trace and yields null;
                // "01" parses to 1 and yields Yes.
                switch (Integer.parseInt(code)) {
                    case 0:
                        return NHBoolEnum.No;
                    case 1:
                        return NHBoolEnum.Yes;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static final Integer encodeNHBoolEnum(AppConstants.JsonCodec codec, NHBoolEnum value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case Yes:
                return Integer.valueOf(1);
            case No:
                return Integer.valueOf(0);
            default:
                return null;
        }
    }
}
