/*
 * Kotlin function object that turns one byte into two lowercase hex digits, shared through
 * INSTANCE and passed to joinToString by FileUtils.fileDigest.
 */
package app.download;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ByteFormatter extends Lambda implements Function1 {
    public static final ByteFormatter INSTANCE = new ByteFormatter();

    public ByteFormatter() {
        super(1);
    }

    public final CharSequence formatByte(byte it) {
        // With a Byte argument, %02x prints the unsigned value: -1 becomes "ff" and 10 becomes
        // "0a".
        String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(it)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }

    @Override
    public Object invoke(Object o) {
        return formatByte(((Number) o).byteValue());
    }
}
