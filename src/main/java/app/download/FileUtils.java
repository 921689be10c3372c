package app.download;

import android.content.res.Resources;

import ce.d_2;

import id.u_2;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import ud.l_2;

public abstract class FileUtils {
    public static final String[] REALTIME_PATHS = new String[]{"/smarthome/devices/properties/realtime", "/smarthome/devices/status/realtime"};

    public static final String fileDigest(File file) {
        try {
            l_2.f(file, "file");
            MessageDigest md = MessageDigest.getInstance("");
            byte[] buffer = new byte[8192];
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    md.update(buffer, 0, read);
                }
                u_2 unit = u_2.a;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    rd.b_2.a(fileInputStream, th);
                }
            }
            rd.b_2.a(fileInputStream, null);
            byte[] digest = md.digest();
            l_2.e(digest, "md.digest()");
            return jd.g_2.y(digest, "", null, null, 0, null, ByteFormatter.INSTANCE, 30, null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final String[] getRealtimePaths() {
        return REALTIME_PATHS;
    }

    public static final String getLocaleTag() {
        i1.i_2 locales = i1.f_2.a(Resources.getSystem().getConfiguration());
        if (locales.e()) {
            locales = null;
        }
        Locale locale = locales != null ? locales.c(0) : null;
        if (l_2.a(locale != null ? locale.getLanguage() : null, "")) {
            String script = locale.getScript();
            if (script != null && script.length() != 0 ? !l_2.a(locale.getScript(), "Hans") : !l_2.a(locale.getCountry(), "")) {
                return "";
            }
            return "";
        }
        if (!l_2.a(locale != null ? locale.getLanguage() : null, "") && !l_2.a(locale != null ? locale.getLanguage() : null, "")) {
            return l_2.a(locale != null ? locale.getLanguage() : null, "") ? "" : "";
        }
        return "";
    }

    public static final String digestHex(String str) throws NoSuchAlgorithmException {
        l_2.f(str, "<this>");
        MessageDigest messageDigest = MessageDigest.getInstance("");
        byte[] bytes = str.getBytes(d_2.b);
        l_2.e(bytes, "this as java.lang.String).getBytes(charset)");
        messageDigest.update(bytes);
        byte[] digest = messageDigest.digest();
        StringBuffer buf = new StringBuffer();
        l_2.e(digest, "");
        for (byte it : digest) {
            int it2 = it;
            if (it2 < 0) {
                it2 += 256;
            }
            if (it2 < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(it2));
        }
        String obj = buf.toString();
        l_2.e(obj, "buf.toString()");
        return obj;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
