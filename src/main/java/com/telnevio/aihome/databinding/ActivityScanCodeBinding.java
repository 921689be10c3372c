/*
 * Binds the scanning screen's views from activity_scan_code: a camera PreviewView, a
 * ViewfinderView, a result image and a top bar. inflate builds the layout and passes its root to
 * bind. bind finds each child by ID in a fixed order, wraps the top bar in its own
 * LayoutTopbarBinding, and returns the binding only when every child is found. The root is a
 * RelativeLayout, which getRoot returns and bind casts to.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.telnevio.aihome.R;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PreviewView previewView;

  /**
   * Nested binding built from the topbar view; callers reach the top bar through it rather than
   * through a raw View.
   */
  @NonNull
  public final LayoutTopbarBinding topbar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivResult,
      @NonNull PreviewView previewView, @NonNull LayoutTopbarBinding topbar,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.previewView = previewView;
    this.topbar = topbar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A null from any lookup jumps past the return to the throw below, and id still holds the view
    // that was missing.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View because only its ID matters here; LayoutTopbarBinding.bind then
      // wraps it.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_topbar = LayoutTopbarBinding.bind(topbar);

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The cast throws if the root is not a
      // RelativeLayout.
      return new ActivityScanCodeBinding((RelativeLayout) rootView, ivResult, previewView,
          binding_topbar, viewfinderView);
    }
    // getResourceName turns the last id tried into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
