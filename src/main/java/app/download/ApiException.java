/*
 * Throwable that carries an ErrorCode and takes its exception message from it; because it extends
 * Throwable and not Exception, a catch of Exception does not catch it.
 */
package app.download;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Throwable {
    public ErrorCode errorCode;

    public final ErrorCode getErrorCode() {
        return this.errorCode;
    }

    public ApiException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Reads code and message from errorCode at call time, so a later change to the public
        // field shows here.
        String format = String.format("NHError : Code = %s, Msg = %s", Arrays.copyOf(new Object[]{this.errorCode.getCode(), this.errorCode.getMessage()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }
}
