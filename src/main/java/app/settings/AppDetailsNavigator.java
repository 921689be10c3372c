/*
 * Sends the user to the system settings page that shows details for one installed package.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public abstract class AppDetailsNavigator {

    private static final int APPLICATION_DETAILS_REQUEST_CODE = 0x0E;

    public static void openAppDetails(Activity activity, String packageName) {
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // The outcome arrives in the activity's onActivityResult under
        // APPLICATION_DETAILS_REQUEST_CODE, which callers must match on.
        activity.startActivityForResult(intent, APPLICATION_DETAILS_REQUEST_CODE);
    }
}
