/*
 * Binds activity_system_permission: a RecyclerView plus two text views. inflate creates the layout
 * and passes its root to bind. bind looks up the three required children in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

public final class ActivitySystemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding sets no adapter on the list; a caller must supply one before any rows can show.
   */
  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvSecurity;

  private ActivitySystemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPermission, @NonNull AppCompatTextView tvPermission,
      @NonNull AppCompatTextView tvSecurity) {
    this.rootView = rootView;
    this.rvPermission = rvPermission;
    this.tvPermission = tvPermission;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching happens below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups run rv_permission, tv_permission, tv_security. If the first two exist but
    // tv_security does not, the break leaves id at R.id.tv_security and the message names it.
    missingId: {
      id = R.id.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_security;
      AppCompatTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a ConstraintLayout for this
      // cast.
      return new ActivitySystemPermissionBinding((ConstraintLayout) rootView, rvPermission,
          tvPermission, tvSecurity);
    }
    // getResourceName turns the id of the missing view into the name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
