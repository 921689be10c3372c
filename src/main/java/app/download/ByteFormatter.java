package app.download;

import java.util.Arrays;

import td.l_2;

import ud.m_2;

public final class ByteFormatter extends m_2 implements l_2 {
    public static final ByteFormatter INSTANCE = new ByteFormatter();

    public ByteFormatter() {
        super(1);
    }

    public final CharSequence formatByte(byte it) {
        String format = String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(it)}, 1));
        ud.l_2.e(format, "format(this, *args)");
        return format;
    }

    @Override
    public Object invoke(Object o) {
        return formatByte(((Number) o).byteValue());
    }
}
