/*
 * Placeholder for the camera live view (src/main/java/com/telnevio/aihome/ui/camera/CameraActivity.kt),
 * which joins the build with the camera screens (issue 7): a zone page opens it by class for a camera.
 * It shows nothing. Delete this file when CameraActivity's source is compiled.
 */
package com.telnevio.aihome.ui.camera;

import android.app.Activity;

public class CameraActivity extends Activity {
}
