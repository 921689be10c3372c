/*
 * Binds the layout_base_top layout: a RelativeLayout root holding a FrameLayout content container
 * and a nested topbar section. bind resolves the container first, then the topbar view, and wraps
 * the topbar in its own LayoutTopbarBinding so its inner views are reached through that object.
 * The first required view that cannot be found ends binding with a NullPointerException that names
 * it.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBaseTopBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout flContainer;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child view.
   */
  public final RelativeLayout layoutRoot;

  public final LayoutTopbarBinding topbar;

  private LayoutBaseTopBinding(RelativeLayout rootView,
      FrameLayout flContainer, RelativeLayout layoutRoot,
      LayoutTopbarBinding topbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.layoutRoot = layoutRoot;
    this.topbar = topbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutBaseTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBaseTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBaseTopBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked before the topbar, so if both are missing the message names fl_container.
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Taken from the root by casting rather than by lookup, so it cannot be missing; the cast
      // fails if the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.topbar;
      // Only the topbar's own root is checked here; resolving the views inside it is left to
      // LayoutTopbarBinding.bind on the next line.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_topbar = LayoutTopbarBinding.bind(topbar);

      return new LayoutBaseTopBinding((RelativeLayout) rootView, flContainer, layoutRoot,
          binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
