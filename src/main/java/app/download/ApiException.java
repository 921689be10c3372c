package app.download;

import java.util.Arrays;

import ud.l_2;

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
        String format = String.format("NHError : Code = %s, Msg = %s", Arrays.copyOf(new Object[]{this.errorCode.getCode(), this.errorCode.getMessage()}, 2));
        l_2.e(format, "format(this, *args)");
        return format;
    }
}
