/*
 * Accepts a number exactly when ResultType.forNumber gives a nonzero result; DeviceReport puts it
 * in its field table.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class ResultTypeVerifier implements n2_2 {
    public static final n2_2 INSTANCE = new ResultTypeVerifier();

    @Override
    public final boolean a(int number) {
        return ResultType.forNumber(number) != 0;
    }
}
