package app.animation;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.range.RangeValue;
import app.range.RangeValueEvaluator;

/*
 * RangeAnimator class
 * 
 * Extends ValueAnimator to animate between two range values with its own evaluator.
 * 
 * Also, it specifies a default Interpolator
 *
 */
public class RangeAnimator extends ValueAnimator {
    public boolean mInRange;
    public RangeValueEvaluator mEvaluator;

    /**
     * Starts out of range with accelerate-decelerate easing.
     */
    public RangeAnimator() {
        mInRange = false;
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setRange(RangeValue min, RangeValue max) {
        // Any values set through setObjectValues get the RangeValueEvaluator. mInRange is
        // recomputed from min and max on each call.
        setObjectValues(min, max);
        mInRange = RangeValue.isInRange(min, max);
    }

    public boolean isInRange() {
        return mInRange;
    }

    // the evaluator is created on first use and set again on every call
    @Override
    public void setObjectValues(Object... values) {
        super.setObjectValues(values);
        if (mEvaluator == null) mEvaluator = new RangeValueEvaluator();
        setEvaluator(mEvaluator);
    }
}
