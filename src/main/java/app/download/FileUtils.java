/*
 * Static helpers for MD5 hex digests of a file's contents or of a string, a fixed pair of realtime
 * paths, and a tag taken from the first system locale. For the same input bytes, both digests give
 * the same 32 lowercase hex digits, two per byte. DownloadManager uses digestHex to name its
 * files.
 */
package app.download;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileUtils {
    public static final String[] REALTIME_PATHS = new String[]{"/smarthome/devices/properties/realtime", "/smarthome/devices/status/realtime"};

    /**
     * Feeds the file to MD5 in 8192-byte chunks, so memory use does not grow with file size. It
     * then joins the 16 digest bytes through ByteFormatter with no separator and a limit of -1,
     * which means no truncation.
     */
    public static final String fileDigest(File file) {
        try {
            Intrinsics.checkNotNullParameter(file, "file");
            MessageDigest md = MessageDigest.getInstance("MD5");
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
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileInputStream, th);
                }
            }
            CloseableKt.closeFinally(fileInputStream, null);
            byte[] digest = md.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "md.digest()");
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", ByteFormatter.INSTANCE);
        } catch (Throwable th) {
            // Checked exceptions such as FileNotFoundException reach the caller unwrapped,
            // although the method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the shared array itself, so a change to an element is seen by every later caller.
     */
    public static final String[] getRealtimePaths() {
        return REALTIME_PATHS;
    }

    public static final String getLocaleTag() {
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        // An empty locale list becomes null, so get(0) is never called on it; a null locale then
        // skips the first branch.
        if (locales.isEmpty()) {
            locales = null;
        }
        Locale locale = locales != null ? locales.get(0) : null;
        if (Intrinsics.areEqual(locale != null ? locale.getLanguage() : null, "")) {
            String script = locale.getScript();
            if (script != null && script.length() != 0 ? !Intrinsics.areEqual(locale.getScript(), "Hans") : !Intrinsics.areEqual(locale.getCountry(), "")) {
                return "";
            }
            return "";
        }
        if (!Intrinsics.areEqual(locale != null ? locale.getLanguage() : null, "") && !Intrinsics.areEqual(locale != null ? locale.getLanguage() : null, "")) {
            return Intrinsics.areEqual(locale != null ? locale.getLanguage() : null, "") ? "" : "";
        }
        return "";
    }

    public static final String digestHex(String str) throws NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(str, "<this>");
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        messageDigest.update(bytes);
        byte[] digest = messageDigest.digest();
        StringBuffer buf = new StringBuffer();
        Intrinsics.checkNotNullExpressionValue(digest, "");
        for (byte it : digest) {
            int it2 = it;
            // Java bytes are signed; adding 256 maps -128..-1 to 128..255, so -16 becomes 240,
            // written "f0".
            if (it2 < 0) {
                it2 += 256;
            }
            // Values below 16 give one hex digit, so the leading 0 keeps each byte two digits
            // wide: 10 becomes "0a".
            if (it2 < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(it2));
        }
        String obj = buf.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "buf.toString()");
        return obj;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
