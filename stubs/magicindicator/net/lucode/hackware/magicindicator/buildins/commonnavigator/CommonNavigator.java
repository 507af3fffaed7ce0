// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter with the adapter's indicator under them. In
 * adjust mode the titles share the width by weight; otherwise the row scrolls horizontally.
 * Titles get onSelected/onDeselected and onEnter/onLeave as the pager moves.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    /** How far each title is entered: 1 selected, 0 left, NaN not told yet. */
    private float[] entered = new float[0];
    private int selectedIndex;
    private int notifiedSelected = -1;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastScrollSum;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        init();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** The title view at [index], or null. */
    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    /** Builds the titles and the indicator from the adapter. */
    private void init() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        positions.clear();
        notifiedSelected = -1;
        int count = adapter == null ? 0 : adapter.getCount();
        entered = new float[count];
        Arrays.fill(entered, Float.NaN);
        if (adapter == null) {
            return;
        }
        if (count > 0) {
            selectedIndex = Math.max(0, Math.min(selectedIndex, count - 1));
        }
        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        IPagerIndicator pagerIndicator = adapter.getIndicator(getContext());
        if (pagerIndicator instanceof View) {
            indicator = pagerIndicator;
            content.addView((View) pagerIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < count; i++) {
            Object title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams params;
            if (adjustMode) {
                params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = adapter.getTitleWeight(getContext(), i);
            } else {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            titleContainer.addView((View) title, params);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = title.getLeft();
            data.top = title.getTop();
            data.right = title.getRight();
            data.bottom = title.getBottom();
            int contentWidth = title.getWidth();
            if (title instanceof TextView) {
                TextView textView = (TextView) title;
                contentWidth = (int) Math.min(contentWidth, textView.getPaint().measureText(textView.getText().toString()));
            }
            // A TextView title's content is taken as its text width centred in the title, and any
            // other title's content is its full width; the library instead asks titles that
            // implement IMeasurablePagerTitleView for their content edges and otherwise uses the
            // title's bounds.
            data.contentLeft = data.horizontalCenter() - contentWidth / 2;
            data.contentRight = data.contentLeft + contentWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        if (scrollState == SCROLL_STATE_IDLE && !positions.isEmpty()) {
            settle(selectedIndex);
            notifySelected(selectedIndex);
            if (indicator != null) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
            scrollToTitle(selectedIndex, 0f, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float sum = position + positionOffset;
        boolean leftToRight = sum >= lastScrollSum;
        lastScrollSum = sum;
        if (positionOffset == 0f) {
            settle(position);
        } else {
            int next = position + 1;
            for (int i = 0; i < entered.length; i++) {
                if (i != position && i != next) {
                    leave(i, 1f, leftToRight);
                }
            }
            if (leftToRight) {
                leave(position, positionOffset, true);
                enter(next, positionOffset, true);
            } else {
                enter(position, 1f - positionOffset, false);
                leave(next, 1f - positionOffset, false);
            }
        }
        scrollToTitle(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (titleContainer == null) {
            return;
        }
        selectedIndex = position;
        notifySelected(position);
        if (scrollState == SCROLL_STATE_IDLE) {
            settle(position);
            if (indicator != null) {
                indicator.onPageScrolled(position, 0f, 0);
            }
            scrollToTitle(position, 0f, true);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** Tells every title whether it is the selected one, once per change. */
    private void notifySelected(int position) {
        if (position == notifiedSelected) {
            return;
        }
        notifiedSelected = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    /** Title [position] fully entered, all others fully left. */
    private void settle(int position) {
        for (int i = 0; i < entered.length; i++) {
            if (i == position) {
                enter(i, 1f, true);
            } else {
                leave(i, 1f, true);
            }
        }
    }

    private void enter(int index, float percent, boolean leftToRight) {
        if (index < 0 || index >= entered.length || entered[index] == percent) {
            return;
        }
        entered[index] = percent;
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onEnter(index, entered.length, percent, leftToRight);
        }
    }

    private void leave(int index, float percent, boolean leftToRight) {
        if (index < 0 || index >= entered.length || entered[index] == 1f - percent) {
            return;
        }
        entered[index] = 1f - percent;
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onLeave(index, entered.length, percent, leftToRight);
        }
    }

    /** In scroll mode, keeps the title at [position] + [offset] in the middle of the strip. */
    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        int x = (int) (center - scrollView.getWidth() / 2f);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
