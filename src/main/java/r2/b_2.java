package r2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The name under which 25 binding classes write androidx.viewbinding.ViewBindings; {@code a} is
 * its findChildViewById. Java cannot alias a class, so this forwards to it.
 */
public final class b_2 {
  private b_2() {
  }

  public static <T extends View> T a(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
