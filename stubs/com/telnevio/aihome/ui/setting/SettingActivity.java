/*
 * Placeholder for the settings screen (src/main/java/com/telnevio/aihome/ui/setting/SettingActivity.kt),
 * which joins the build with the account screens (issue 5): the mine page opens it by class.
 * It shows nothing. Delete this file when SettingActivity's source is compiled.
 */
package com.telnevio.aihome.ui.setting;

import android.app.Activity;

public class SettingActivity extends Activity {
}
