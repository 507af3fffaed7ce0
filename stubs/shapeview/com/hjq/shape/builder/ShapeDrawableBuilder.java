// Stand-in for the ShapeView library (com.hjq.shape): only the members this app calls.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Paints a view's background as a GradientDrawable. It starts from the view's own background
 * when that is a GradientDrawable (a <shape> from the layout, keeping its corners), else from a
 * plain rectangle, and applies the solid, gradient and stroke set here (stroke 1dp wide). With
 * a pressed color the background becomes a pressed/normal state list. Settings accumulate, as
 * the view keeps one builder.
 */
public class ShapeDrawableBuilder {
    private final View view;
    private final Drawable.ConstantState template;
    private Integer solidColor;
    private int[] gradientColors;
    private Integer solidPressedColor;
    private Integer strokeColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        template = background instanceof GradientDrawable ? background.getConstantState() : null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        return setSolidGradientColors(new int[]{startColor, endColor});
    }

    /** A left-to-right gradient instead of the solid color. */
    public ShapeDrawableBuilder setSolidGradientColors(int[] colors) {
        gradientColors = colors;
        solidColor = null;
        return this;
    }

    /** The solid color while pressed; null for none. */
    public ShapeDrawableBuilder setSolidPressedColor(Integer color) {
        solidPressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable normal = newShape();
        if (gradientColors != null) {
            normal.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            normal.setColors(gradientColors);
        } else if (solidColor != null) {
            normal.setColor(solidColor);
        }
        if (solidPressedColor == null) {
            view.setBackground(normal);
            return;
        }
        GradientDrawable pressed = newShape();
        pressed.setColor(solidPressedColor);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        view.setBackground(states);
    }

    private GradientDrawable newShape() {
        GradientDrawable shape = template != null
                ? (GradientDrawable) template.newDrawable(view.getResources()).mutate()
                : new GradientDrawable();
        if (strokeColor != null) {
            int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    view.getResources().getDisplayMetrics()));
            shape.setStroke(width, strokeColor);
        }
        return shape;
    }
}
