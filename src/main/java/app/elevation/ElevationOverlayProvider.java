/*
 * Computes the color a surface should show at a given elevation by blending a theme overlay color,
 * and optionally a faint accent tint, over it. The Context constructor reads the enable flag,
 * three colors and display density from the theme; when the attributes are missing it falls back
 * to disabled and 0 colors. compositeOverlayIfNeeded blends only when overlays are enabled and the
 * color matches the theme surface. calculateOverlayAlpha turns a pixel elevation into the blend
 * fraction.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
  /**
   * round(5.1) = 5 out of 255, about 2% opacity, used for the accent tint layer.
   */
  public static final int OVERLAY_ACCENT_COLOR_ALPHA = Math.round(2f * 2.55f);

  public final int accentColor;

  public final int overlayColor;

  public final int surfaceColor;
  public final float density;
  public final boolean enabled;

  public ElevationOverlayProvider(Context context) {
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlayProvider(
      boolean enabled,
      int overlayColor,
      int accentColor,
      int backgroundColor,
      float displayDensity) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = backgroundColor;
    this.density = displayDensity;
  }

  public int compositeOverlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // The color is made opaque so the layers blend against the full color; its original alpha is
    // put back on the result.
    backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255); // Ignore incoming color alpha.
    int compositeColor = MaterialColors.layer(backgroundColor, this.overlayColor, overlayAlphaFraction);
    // The accent is applied only when some overlay was added and an accent color is set; a 0
    // accent is skipped.
    if (overlayAlphaFraction > 0.0f && this.accentColor != 0) {
      int translucentAccentColor = ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_COLOR_ALPHA);
      compositeColor = MaterialColors.layer(compositeColor, translucentAccentColor);
    }
    return ColorUtils.setAlphaComponent(
        compositeColor, backgroundAlpha); // Restore original alpha.
  }

  public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
    return (enabled && isSurfaceColor(backgroundColor)) ? compositeOverlay(backgroundColor, elevation) : backgroundColor;
  }

  public int compositeOverlayWithThemeSurfaceColorIfNeeded(float elevation) {
    return compositeOverlayIfNeeded(surfaceColor, elevation);
  }

  public boolean isThemeElevationOverlayEnabled() {
    return enabled;
  }

  public final boolean isSurfaceColor(int color) {
    // Only RGB is compared, so a half-transparent version of the surface color still counts as the
    // surface.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }

  public float calculateOverlayAlpha(float elevation) {
    // A zero or negative density or elevation gives no overlay.
    if (!(density <= 0) && !(elevation <= 0)) {
      float elevationDp = elevation / density;
      // Example: 8px at density 2 is 4dp; log1p(4) ≈ 1.609, and 4.5 × 1.609 + 2 ≈ 9.24, which
      // gives 0.0924. Reaching the cap of 1 needs log1p(dp) ≥ 21.8.
      float overlayAlphaPercentage = (4.5f * (float) Math.log1p(elevationDp) + 2) / 100f;
      return Math.min(overlayAlphaPercentage, 1f);
    } else {
      return 0f;
    }
  }
}
