/*
 * Evaluator that eases out with an overshoot, so values pass endValue and then settle on it.
 * setDuration needs a nonzero value first, because calculate divides by it. At fraction 1, t is 0
 * and the result is exactly endValue.
 */
package com.cydeto.schoolyard.ui.home;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float overshoot = 1.70158f;
    float mDuration = 0f;

    public void setDuration(float duration) {
        this.mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float time = mDuration * fraction;
        return calculate(time, startValue, 
                endValue - startValue, mDuration);
    }
    
    public Float calculate(float time, float begin, float change, float duration) {
        float t = time / duration - 1;
        // 1.70158 sets how far the curve overshoots before it settles.
        return change * (t * t * ((overshoot + 1) * t + overshoot) + 1) + begin;
    }
}
