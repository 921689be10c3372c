/*
 * Binds the toast layout, a ConstraintLayout with a single text view, to a typed field. inflate
 * builds the tree and passes it to bind. bind looks up the one child and either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

public final class LayoutToastBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView message;

  private LayoutToastBinding(ConstraintLayout rootView,
      AppCompatTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned root is always the inflated layout. A
    // parent, when given, only supplies layout parameters; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutToastBinding bind(View rootView) {
    // Every child is required; the first missing one is reported by its id.
    int id;
    missingId: {
      // The child uses the framework id android.R.id.message rather than an app id, so the layout
      // must declare it that way for the lookup to succeed.
      id = android.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutToastBinding((ConstraintLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
