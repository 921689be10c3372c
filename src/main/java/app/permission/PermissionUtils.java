/*
 * Requests runtime permissions that are not yet granted and interprets the result.
 * requestMissingPermissions asks only for the missing ones, under request code 12.
 * handleRequestResult then calls exactly one callback method. Denied permissions are walked in
 * order by checkRationaleFrom, which reports a rationale at the first one that needs it and
 * otherwise reports denial.
 */
package app.permission;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class PermissionUtils {

    public static boolean requestMissingPermissions(Activity activity, String... permissions) {
        List missingPermissions = new ArrayList();
        boolean allPermissionsGranted = true;
        for (String permission : permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; any other value counts as missing.
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                missingPermissions.add(permission);
                allPermissionsGranted = false;
            }
        }
        if (!allPermissionsGranted) {
            requestPermissions(activity, 12, (String[]) missingPermissions.toArray(new String[missingPermissions.size()]));
        }
        // True means nothing was requested; false means a request was sent and its result arrives
        // later.
        return allPermissionsGranted;
    }

    public static void handleRequestResult(Activity activity, String[] permissions, int[] grantResults, PermissionCallback callback) {
        int grantResultsLength = grantResults.length;
        List denied = new ArrayList();
        // An empty grantResults leaves denied empty, which leads to onSuccess.
        if (grantResultsLength > 0) {
            for (int i = 0; i < grantResultsLength; i++) {
                // On Android 14+, partial media access counts as granted.
                if (Build.VERSION.SDK_INT >= 34 && (Objects.equals(permissions[i], "android.permission.READ_MEDIA_IMAGES") || Objects.equals(permissions[i], "android.permission.READ_MEDIA_VIDEO"))
                        && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                    continue;
                }
                if (grantResults[i] != 0) {
                    // Stores indices rather than names, so checkRationaleFrom looks up
                    // permissions[i]. For example, results [0, -1, -1] give denied [1, 2].
                    denied.add(i);
                }
            }
        }
        if (!denied.isEmpty()) {
            checkRationaleFrom(activity, callback, permissions, denied, 0);
        } else {
            callback.onSuccess();
        }
    }

    public static void checkRationaleFrom(Activity activity, PermissionCallback callback, String[] permissions, List deniedIndices, int index) {
        // Checks one denied index per call, recursing to the next one. deniedIndices must be
        // non-empty and index within its bounds.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[((Integer) deniedIndices.get(index)).intValue()])) {
            callback.onShowRationale();
        } else if (index < deniedIndices.size() - 1) {
            checkRationaleFrom(activity, callback, permissions, deniedIndices, index + 1);
        } else {
            callback.onPermissionDenied();
        }
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public interface PermissionCallback {
        void onSuccess();

        void onShowRationale();

        void onPermissionDenied();
    }
}
