/*
 * Binds the views of layout activity_add_camera1: one button, three edit texts, an image view and
 * five text views, each exposed as a public final field. The inflate overloads create the tree and
 * call bind. bind resolves the ten IDs one after another and either returns a fully populated
 * instance or throws, naming the first missing ID. Callers reach the root through getRoot.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

public final class ActivityAddCamera1Binding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the root view to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etDeviceCodeContent;

  @NonNull
  public final AppCompatEditText etDeviceSnContent;

  @NonNull
  public final AppCompatEditText etNameContent;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatTextView tvDeviceCode;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvZone;

  @NonNull
  public final AppCompatTextView tvZoneContent;

  private ActivityAddCamera1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etDeviceCodeContent,
      @NonNull AppCompatEditText etDeviceSnContent, @NonNull AppCompatEditText etNameContent,
      @NonNull AppCompatImageView ivScan, @NonNull AppCompatTextView tvDeviceCode,
      @NonNull AppCompatTextView tvDeviceSn, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvZone, @NonNull AppCompatTextView tvZoneContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDeviceCodeContent = etDeviceCodeContent;
    this.etDeviceSnContent = etDeviceSnContent;
    this.etNameContent = etNameContent;
    this.ivScan = ivScan;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceSn = tvDeviceSn;
    this.tvName = tvName;
    this.tvZone = tvZone;
    this.tvZoneContent = tvZoneContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent-derived layout params and
    // is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so bind receives the inflated root rather than parent.
    // If attachToParent is true with a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_camera1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCamera1Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Lookup order decides which ID is reported when several are absent. Example: with both
    // et_name_content and tv_zone missing, et_name_content is tried first, so its name is the one
    // that appears in the message.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_device_code_content;
      // findChildViewById is generic, so the declared AppCompatEditText type here drives the cast
      // applied to the found view.
      AppCompatEditText etDeviceCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceCodeContent == null) {
        break missingId;
      }

      id = R.id.et_device_sn_content;
      AppCompatEditText etDeviceSnContent = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceSnContent == null) {
        break missingId;
      }

      id = R.id.et_name_content;
      AppCompatEditText etNameContent = ViewBindings.findChildViewById(rootView, id);
      if (etNameContent == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_device_code;
      AppCompatTextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      AppCompatTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tv_zone_content;
      AppCompatTextView tvZoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneContent == null) {
        break missingId;
      }

      // All ten lookups have returned views by this point. Arguments follow the constructor's
      // parameter order, which matters because several share a type and a swap would still
      // compile.
      return new ActivityAddCamera1Binding((ConstraintLayout) rootView, btnNext, etDeviceCodeContent,
          etDeviceSnContent, etNameContent, ivScan, tvDeviceCode, tvDeviceSn, tvName, tvZone,
          tvZoneContent);
    }
    // Reached only through a break. getResourceName converts the stored ID to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
