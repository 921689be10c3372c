/*
 * Placeholder for the app's main screen (src/main/java/com/telnevio/aihome/ui/main/MainActivity.kt),
 * which joins the build with the main tabs (issue 6): the login screens hand over to it by class.
 * It shows nothing. Delete this file when ui/main/MainActivity.kt is compiled.
 */
package com.telnevio.aihome.ui.main;

import android.app.Activity;

public class MainActivity extends Activity {
}
