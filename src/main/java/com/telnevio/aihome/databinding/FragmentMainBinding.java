/*
 * Maps the views of the fragment_main layout to typed, final fields so callers reach each child
 * without looking it up by hand. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up 53 required children by ID, then hands them
 * with the root to the private constructor; getRoot returns that root later. An instance only
 * holds view references and is usable only after inflate or bind returns it. A missing child ends
 * binding with a NullPointerException that names the resource.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnevio.aihome.R;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is assigned once in the constructor and never changes.
 * Implementing ViewBinding lets generic code get the top view through getRoot without knowing this
 * class.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablHome;

  @NonNull
  public final AppCompatImageView bgSmarthome;

  @NonNull
  public final AppCompatImageView bgSmarthomeNext;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final BlurView bvZone;

  @NonNull
  public final ConstraintLayout clAir;

  /**
   * Declared as CoordinatorLayout, unlike the other cl-prefixed fields, so a ConstraintLayout at
   * that ID would fail the cast in bind.
   */
  @NonNull
  public final CoordinatorLayout clHome;

  @NonNull
  public final ConstraintLayout clInnerAir;

  @NonNull
  public final ConstraintLayout clNoHome;

  @NonNull
  public final ConstraintLayout clPublicity;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clZone;

  /**
   * Typed as plain View, so bind accepts any view class at this ID; dividers get no narrower API.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Group is the ConstraintLayout helper whose visibility, when set, is applied to the views it
   * references, so toggling this field toggles several views at once.
   */
  @NonNull
  public final Group groupLocation;

  @NonNull
  public final Group groupWeather;

  @NonNull
  public final AppCompatImageView ivAdDelete;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivHouse;

  @NonNull
  public final AppCompatImageView ivMoreZone;

  @NonNull
  public final AppCompatImageView ivOneTimeAd;

  @NonNull
  public final AppCompatImageView ivPublicity;

  @NonNull
  public final AppCompatImageView ivSpace;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final NestedScrollView nsvNoHome;

  @NonNull
  public final RecyclerView rvAd;

  /**
   * A third-party refresh container; bind treats it like any other required child and only checks
   * that it exists.
   */
  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TabLayout tlZone;

  @NonNull
  public final AppCompatTextView tvAirQuality;

  @NonNull
  public final AppCompatTextView tvAsset;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final AppCompatTextView tvBatteryNum;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCityTemperature;

  @NonNull
  public final AppCompatTextView tvCityTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvCoffee;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHello;

  @NonNull
  public final AppCompatTextView tvHumidity;

  @NonNull
  public final AppCompatTextView tvHumidityUnit;

  @NonNull
  public final AppCompatTextView tvLocal;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvPublicityName;

  @NonNull
  public final AppCompatTextView tvPublicitySubName;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvTipDesc;

  @NonNull
  public final AppCompatTextView tvTipTitle;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Last field in the alphabetical order used by the fields, the constructor parameters, the
   * lookups in bind and the constructor call.
   */
  @NonNull
  public final ViewPager2 vp2Zone;

  /**
   * Private, so instances come only from bind, after every view is found. Parameter order must
   * match the argument list in bind: many parameters share a type, so swapping two
   * AppCompatImageView arguments would still compile but bind each field to the other's view.
   * Adding a view needs a field, a parameter, an assignment, a lookup and an argument.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ablHome,
      @NonNull AppCompatImageView bgSmarthome, @NonNull AppCompatImageView bgSmarthomeNext,
      @NonNull AppCompatButton btnSure, @NonNull BlurView bvZone, @NonNull ConstraintLayout clAir,
      @NonNull CoordinatorLayout clHome, @NonNull ConstraintLayout clInnerAir,
      @NonNull ConstraintLayout clNoHome, @NonNull ConstraintLayout clPublicity,
      @NonNull ConstraintLayout clTip, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clZone, @NonNull View divider1, @NonNull View divider2,
      @NonNull Group groupLocation, @NonNull Group groupWeather,
      @NonNull AppCompatImageView ivAdDelete, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivHouse, @NonNull AppCompatImageView ivMoreZone,
      @NonNull AppCompatImageView ivOneTimeAd, @NonNull AppCompatImageView ivPublicity,
      @NonNull AppCompatImageView ivSpace, @NonNull AppCompatImageView ivTip,
      @NonNull AppCompatImageView ivWeather, @NonNull NestedScrollView nsvNoHome,
      @NonNull RecyclerView rvAd, @NonNull SmartRefreshLayout srlHome, @NonNull TabLayout tlZone,
      @NonNull AppCompatTextView tvAirQuality, @NonNull AppCompatTextView tvAsset,
      @NonNull AppCompatTextView tvBattery, @NonNull AppCompatTextView tvBatteryNum,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvCityTemperature,
      @NonNull AppCompatTextView tvCityTemperatureUnit, @NonNull AppCompatTextView tvCoffee,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvHello,
      @NonNull AppCompatTextView tvHumidity, @NonNull AppCompatTextView tvHumidityUnit,
      @NonNull AppCompatTextView tvLocal, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvPublicityName,
      @NonNull AppCompatTextView tvPublicitySubName, @NonNull AppCompatTextView tvTemperature,
      @NonNull AppCompatTextView tvTemperatureUnit, @NonNull AppCompatTextView tvTipDesc,
      @NonNull AppCompatTextView tvTipTitle, @NonNull AppCompatTextView tvWelcome,
      @NonNull ViewPager2 vp2Zone) {
    // Plain field copies; no view is looked up, checked or changed here.
    this.rootView = rootView;
    this.ablHome = ablHome;
    this.bgSmarthome = bgSmarthome;
    this.bgSmarthomeNext = bgSmarthomeNext;
    this.btnSure = btnSure;
    this.bvZone = bvZone;
    this.clAir = clAir;
    this.clHome = clHome;
    this.clInnerAir = clInnerAir;
    this.clNoHome = clNoHome;
    this.clPublicity = clPublicity;
    this.clTip = clTip;
    this.clTitle = clTitle;
    this.clZone = clZone;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupLocation = groupLocation;
    this.groupWeather = groupWeather;
    this.ivAdDelete = ivAdDelete;
    this.ivAdd = ivAdd;
    this.ivHouse = ivHouse;
    this.ivMoreZone = ivMoreZone;
    this.ivOneTimeAd = ivOneTimeAd;
    this.ivPublicity = ivPublicity;
    this.ivSpace = ivSpace;
    this.ivTip = ivTip;
    this.ivWeather = ivWeather;
    this.nsvNoHome = nsvNoHome;
    this.rvAd = rvAd;
    this.srlHome = srlHome;
    this.tlZone = tlZone;
    this.tvAirQuality = tvAirQuality;
    this.tvAsset = tvAsset;
    this.tvBattery = tvBattery;
    this.tvBatteryNum = tvBatteryNum;
    this.tvCity = tvCity;
    this.tvCityTemperature = tvCityTemperature;
    this.tvCityTemperatureUnit = tvCityTemperatureUnit;
    this.tvCoffee = tvCoffee;
    this.tvDay = tvDay;
    this.tvHello = tvHello;
    this.tvHumidity = tvHumidity;
    this.tvHumidityUnit = tvHumidityUnit;
    this.tvLocal = tvLocal;
    this.tvLocation = tvLocation;
    this.tvMonth = tvMonth;
    this.tvPublicityName = tvPublicityName;
    this.tvPublicitySubName = tvPublicitySubName;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTipDesc = tvTipDesc;
    this.tvTipTitle = tvTipTitle;
    this.tvWelcome = tvWelcome;
    this.vp2Zone = vp2Zone;
  }

  /**
   * Returns the stored root with no lookup, so every call gives the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater ignores the
   * layout_ attributes on the root element, because no parent exists to build LayoutParams from.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
   * then; with false, parent may be null.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build LayoutParams and returns the
    // inflated root itself instead of parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Attaching after inflation keeps root as the inflated layout root, which bind needs as its
    // starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at the constructor call throws
   * ClassCastException after every lookup succeeds. It must hold all 53 IDs beneath it; extra
   * views are ignored.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Labeled block: each break skips the rest of the lookups and the return, landing on the error
    // lines after the block; falling through to the end never happens because the block ends in a
    // return.
    missingId: {
      // The lookups run in alphabetical field order, so when several views are missing the error
      // names the first of them in that order.
      id = R.id.abl_home;
      // findChildViewById is generic and casts to the declared type; a view of another class at
      // this ID throws ClassCastException instead of the missing-view message.
      AppBarLayout ablHome = ViewBindings.findChildViewById(rootView, id);
      if (ablHome == null) {
        break missingId;
      }

      // Example: if abl_home exists but bg_smarthome does not, id equals R.id.bg_smarthome at this
      // break, the later 51 lookups never run, and the message names bg_smarthome.
      id = R.id.bg_smarthome;
      AppCompatImageView bgSmarthome = ViewBindings.findChildViewById(rootView, id);
      if (bgSmarthome == null) {
        break missingId;
      }

      id = R.id.bg_smarthome_next;
      AppCompatImageView bgSmarthomeNext = ViewBindings.findChildViewById(rootView, id);
      if (bgSmarthomeNext == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.bv_zone;
      BlurView bvZone = ViewBindings.findChildViewById(rootView, id);
      if (bvZone == null) {
        break missingId;
      }

      id = R.id.cl_air;
      ConstraintLayout clAir = ViewBindings.findChildViewById(rootView, id);
      if (clAir == null) {
        break missingId;
      }

      // Lookup for the one CoordinatorLayout; a different layout class here fails the generic
      // cast, not the null check.
      id = R.id.cl_home;
      CoordinatorLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.cl_inner_air;
      ConstraintLayout clInnerAir = ViewBindings.findChildViewById(rootView, id);
      if (clInnerAir == null) {
        break missingId;
      }

      id = R.id.cl_no_home;
      ConstraintLayout clNoHome = ViewBindings.findChildViewById(rootView, id);
      if (clNoHome == null) {
        break missingId;
      }

      id = R.id.cl_publicity;
      ConstraintLayout clPublicity = ViewBindings.findChildViewById(rootView, id);
      if (clPublicity == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_zone;
      ConstraintLayout clZone = ViewBindings.findChildViewById(rootView, id);
      if (clZone == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Group helpers are found the same way as ordinary views, so each needs its own ID in the
      // layout.
      id = R.id.group_location;
      Group groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.group_weather;
      Group groupWeather = ViewBindings.findChildViewById(rootView, id);
      if (groupWeather == null) {
        break missingId;
      }

      id = R.id.iv_ad_delete;
      AppCompatImageView ivAdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdDelete == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_house;
      AppCompatImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.iv_more_zone;
      AppCompatImageView ivMoreZone = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreZone == null) {
        break missingId;
      }

      id = R.id.iv_one_time_ad;
      AppCompatImageView ivOneTimeAd = ViewBindings.findChildViewById(rootView, id);
      if (ivOneTimeAd == null) {
        break missingId;
      }

      id = R.id.iv_publicity;
      AppCompatImageView ivPublicity = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicity == null) {
        break missingId;
      }

      id = R.id.iv_space;
      AppCompatImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.nsv_no_home;
      NestedScrollView nsvNoHome = ViewBindings.findChildViewById(rootView, id);
      if (nsvNoHome == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = ViewBindings.findChildViewById(rootView, id);
      if (rvAd == null) {
        break missingId;
      }

      // Null check only; the refresh layout is not configured here.
      id = R.id.srl_home;
      SmartRefreshLayout srlHome = ViewBindings.findChildViewById(rootView, id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.tl_zone;
      TabLayout tlZone = ViewBindings.findChildViewById(rootView, id);
      if (tlZone == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      AppCompatTextView tvAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      AppCompatTextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_num;
      AppCompatTextView tvBatteryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryNum == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_temperature;
      AppCompatTextView tvCityTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTemperature == null) {
        break missingId;
      }

      id = R.id.tv_city_temperature_unit;
      AppCompatTextView tvCityTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_coffee;
      AppCompatTextView tvCoffee = ViewBindings.findChildViewById(rootView, id);
      if (tvCoffee == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      AppCompatTextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      AppCompatTextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_unit;
      AppCompatTextView tvHumidityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityUnit == null) {
        break missingId;
      }

      id = R.id.tv_local;
      AppCompatTextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_publicity_name;
      AppCompatTextView tvPublicityName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicityName == null) {
        break missingId;
      }

      id = R.id.tv_publicity_subName;
      AppCompatTextView tvPublicitySubName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicitySubName == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      AppCompatTextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      AppCompatTextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      AppCompatTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Final lookup; after it succeeds every local is non-null, which matches the @NonNull
      // fields.
      id = R.id.vp2_zone;
      ViewPager2 vp2Zone = ViewBindings.findChildViewById(rootView, id);
      if (vp2Zone == null) {
        break missingId;
      }

      // Reached only when all 53 lookups found their views; the root is cast here rather than
      // checked earlier, so a wrong root type surfaces only after every child exists.
      return new FragmentMainBinding((ConstraintLayout) rootView, ablHome, bgSmarthome,
          bgSmarthomeNext, btnSure, bvZone, clAir, clHome, clInnerAir, clNoHome, clPublicity,
          clTip, clTitle, clZone, divider1, divider2, groupLocation, groupWeather, ivAdDelete,
          ivAdd, ivHouse, ivMoreZone, ivOneTimeAd, ivPublicity, ivSpace, ivTip, ivWeather,
          nsvNoHome, rvAd, srlHome, tlZone, tvAirQuality, tvAsset, tvBattery, tvBatteryNum, tvCity,
          tvCityTemperature, tvCityTemperatureUnit, tvCoffee, tvDay, tvHello, tvHumidity,
          tvHumidityUnit, tvLocal, tvLocation, tvMonth, tvPublicityName, tvPublicitySubName,
          tvTemperature, tvTemperatureUnit, tvTipDesc, tvTipTitle, tvWelcome, vp2Zone);
    }
    // id is always one of the R.id constants assigned above, so the name resolves, in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; callers see this unchecked
    // exception instead of a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
