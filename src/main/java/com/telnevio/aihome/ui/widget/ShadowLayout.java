/*
 * Sizes its padding once from the attributes, then paints, before the children are drawn, a filled
 * rounded rectangle with a paint shadow layer under the first child only. The shape itself is
 * filled in the shadow colour, so it is hidden only as far as the child is opaque.
 */
package com.telnevio.aihome.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.telnevio.aihome.R;

/**
 * A frame that draws a plain shadow behind its child: a rounded rectangle the child's size,
 * moved by sl_dx and sl_dy and blurred by sl_shadowRadius, in sl_shadowColor. The padding leaves
 * room for it.
 */
public class ShadowLayout extends FrameLayout {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private final float cornerRadius;
  private final float dx;
  private final float dy;
  private final float shadowRadius;
  private int shadowColor;

  public ShadowLayout(Context context) {
    this(context, null);
  }

  public ShadowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
    cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 0f);
    dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0f);
    dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0f);
    shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 0f);
    shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, Color.TRANSPARENT);
    a.recycle();
    // Padding covers the blur plus the shift on both sides: radius 8 and dx -4 give 12 px left and
    // right; the cast truncates fractions.
    int x = (int) (shadowRadius + Math.abs(dx));
    int y = (int) (shadowRadius + Math.abs(dy));
    setPadding(x, y, x, y);
    // Hardware rendering ignores a shadow layer on shapes before API 28, so the view draws in
    // software.
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    // A FrameLayout skips onDraw unless told otherwise.
    setWillNotDraw(false);
  }

  /** Sets the colour of the shadow (a colour value, not a resource id). */
  public void setShadowColor(int color) {
    shadowColor = color;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The default transparent colour draws nothing at all.
    if (getChildCount() == 0 || Color.alpha(shadowColor) == 0) {
      return;
    }
    View child = getChildAt(0);
    rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    paint.setColor(shadowColor);
    // A radius of 0 would clear the shadow layer, so it never goes below 0.1.
    paint.setShadowLayer(Math.max(shadowRadius, 0.1f), dx, dy, shadowColor);
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
  }
}
