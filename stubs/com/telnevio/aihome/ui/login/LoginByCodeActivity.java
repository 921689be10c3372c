/*
 * Placeholder for the SMS-code login (src/main/java/com/telnevio/aihome/ui/login/LoginByCodeActivity.kt),
 * which joins the build with the account screens (issue 5): the home pages open it by class.
 * It shows nothing. Delete this file when LoginByCodeActivity's source is compiled.
 */
package com.telnevio.aihome.ui.login;

import android.app.Activity;

public class LoginByCodeActivity extends Activity {
}
