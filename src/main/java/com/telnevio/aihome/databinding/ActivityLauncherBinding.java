/*
 * Binds the activity_launcher layout, exposing a ConstraintLayout root, two ImageViews and two
 * TextViews as final fields. inflate builds the tree and hands it to bind. bind looks up the four
 * children in order and constructs the object, or throws naming the first child it could not find.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTheme;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvVersion;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgTheme,
      @NonNull ImageView ivApp, @NonNull TextView tvCopyright, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bgTheme = bgTheme;
    this.ivApp = ivApp;
    this.tvCopyright = tvCopyright;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container to resolve its layout params
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. parent serves only layout params, and attachment
    // happens through addView below, which throws NullPointerException if asked to attach to a
    // null parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is bg_theme, iv_app, tv_copyright, tv_version. A null result breaks out with id on
    // that view, so if iv_app is missing the error names iv_app and the text views are never
    // looked up.
    missingId: {
      id = R.id.bg_theme;
      // These casts accept any ImageView or TextView subclass, so a layout using AppCompat
      // variants still binds; an unrelated widget type throws ClassCastException.
      ImageView bgTheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgTheme == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ImageView ivApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException here after all four lookups have passed.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, bgTheme, ivApp, tvCopyright,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
