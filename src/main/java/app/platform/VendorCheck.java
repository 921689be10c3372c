/*
 * Detects the device vendor by case-insensitive substring search of Build.MANUFACTURER and
 * Build.BRAND, and detects emulator images by searching Build.PRODUCT for "sdk".
 */
package app.platform;

import android.os.Build;

import java.util.Locale;

public final class VendorCheck {

    public static final VendorCheck instance = new VendorCheck();

    public static boolean isHonor() {
        return instance.matchesVendor("honor");
    }

    public static boolean isGoogle() {
        return instance.matchesVendor("google");
    }

    /** Whether this is the emulator's system image (google_sdk, sdk_gphone...). */
    public static boolean isRunningInGoogleSDK() {
        return Build.PRODUCT != null && Build.PRODUCT.contains("sdk");
    }

    public boolean matchesVendor(String vendor) {
        // A null build field becomes "", and contains on "" returns false for any non-empty
        // vendor.
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String brand = Build.BRAND != null ? Build.BRAND : "";
        // Locale.ROOT keeps lowercasing independent of the device language. A match in either
        // field is enough, for example BRAND "HONOR" gives "honor".
        return manufacturer.toLowerCase(Locale.ROOT).contains(vendor.toLowerCase(Locale.ROOT))
                || brand.toLowerCase(Locale.ROOT).contains(vendor.toLowerCase(Locale.ROOT));
    }
}
