/*
 * Placeholder for the web page screen (src/main/java/com/telnevio/aihome/ui/common/BrowserActivity.java),
 * which joins the build with the account screens (issue 5): the home and mine pages open it by class for ads.
 * It shows nothing. Delete this file when BrowserActivity's source is compiled.
 */
package com.telnevio.aihome.ui.common;

import android.app.Activity;

public class BrowserActivity extends Activity {
}
