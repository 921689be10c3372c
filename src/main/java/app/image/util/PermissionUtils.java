/*
 * Static helpers that check and request Android runtime permissions through the AndroidX compat
 * wrappers, and read the outcome from a permission result callback.
 */
package app.image.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.king.logx.LogX;

import java.util.Arrays;

public abstract class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        // 0 is the value of PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Goes through the array variant, so single requests are logged the same way.
        requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        LogX.d("requestPermissions: %s", Arrays.toString(permissions));
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Scans the parallel arrays from a permission result for an entry that names the permission
     * and was granted. Empty arrays give false, and grantResults must be at least as long as
     * permissions.
     */
    public static boolean isPermissionGranted(String permission, String[] permissions, int[] grantResults) {
        for (int i = 0, length = permissions.length; i < length; i++) {
            if (permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
