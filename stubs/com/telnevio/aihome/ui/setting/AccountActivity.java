/*
 * Placeholder for the account screen (src/main/java/com/telnevio/aihome/ui/setting/AccountActivity.kt),
 * which joins the build with the account screens (issue 5): the mine page opens it by class.
 * It shows nothing. Delete this file when AccountActivity's source is compiled.
 */
package com.telnevio.aihome.ui.setting;

import android.app.Activity;

public class AccountActivity extends Activity {
}
