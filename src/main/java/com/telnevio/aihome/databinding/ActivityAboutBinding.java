/*
 * Gives typed, final references to the views of layout activity_about. Both inflate overloads
 * build the tree from that layout and pass its root to bind, which can also wrap a tree inflated
 * elsewhere. bind checks all ten child IDs in a fixed order and throws on the first one that is
 * absent. Only when every lookup succeeds does it call the private constructor, so each field of a
 * returned instance is non-null.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type depends on the cast in bind, so a layout whose root is not a
   * ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSetting1;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final AppCompatTextView tvLatest;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvRegistration;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionUpdate;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSetting1,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvCopyright,
      @NonNull AppCompatTextView tvCurrentVersion, @NonNull AppCompatTextView tvLatest,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvRegistration, @NonNull AppCompatTextView tvVersion,
      @NonNull AppCompatTextView tvVersionUpdate) {
    this.rootView = rootView;
    this.cvSetting1 = cvSetting1;
    this.ivLogo = ivLogo;
    this.tvCopyright = tvCopyright;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatest = tvLatest;
    this.tvNew = tvNew;
    this.tvPolicy = tvPolicy;
    this.tvRegistration = tvRegistration;
    this.tvVersion = tvVersion;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater derive layout params from parent without
    // attaching, so the returned view is the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried.
    // Example: if cv_setting1 is found but iv_logo is not, id is R.id.iv_logo at the break, the
    // other eight lookups are skipped, and the message names iv_logo.
    missingId: {
      id = R.id.cv_setting1;
      CardView cvSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting1 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      AppCompatTextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_new;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      AppCompatTextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      AppCompatTextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Arguments must follow the constructor's order,
      // since eight of them share the AppCompatTextView type and a swap would still compile.
      return new ActivityAboutBinding((ConstraintLayout) rootView, cvSetting1, ivLogo, tvCopyright,
          tvCurrentVersion, tvLatest, tvNew, tvPolicy, tvRegistration, tvVersion, tvVersionUpdate);
    }
    // getResourceName turns the numeric ID into a package:id/entry name, so the message shows for
    // example id/iv_logo instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
