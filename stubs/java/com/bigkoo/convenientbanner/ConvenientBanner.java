/*
 * Stand-in for com.bigkoo:convenientbanner's ConvenientBanner (not served by Maven Central): a page
 * banner without ViewPager. All pages are built at once and one is shown; a horizontal swipe or the
 * turning timer moves to the next page, a tap reports the page, and dots show the current page.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner extends FrameLayout {

    private final FrameLayout pages;
    private final LinearLayout indicator;
    private CBViewHolderCreator creator;
    private List data;
    private int[] indicatorIds;
    private int current;
    private long turningTime;
    private OnItemClickListener itemClickListener;
    private float downX;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data != null && !data.isEmpty()) {
                showPage((current + 1) % data.size());
            }
            // Turning keeps going while a finger is down, unlike the library, which stops it when
            // a touch starts and starts it again on release.
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List data) {
        this.creator = creator;
        this.data = data;
        notifyDataSetChanged();
        return this;
    }

    /** Rebuilds every page from the data list. */
    public void notifyDataSetChanged() {
        pages.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            Holder holder = (Holder) creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, data.get(i));
            pages.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(data.isEmpty() ? 0 : Math.min(current, data.size() - 1));
    }

    public ConvenientBanner setPageIndicator(int[] drawableIds) {
        this.indicatorIds = drawableIds;
        showPage(current);
        return this;
    }

    public ConvenientBanner startTurning(long time) {
        turningTime = time;
        removeCallbacks(turn);
        postDelayed(turn, time);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        indicator.removeAllViews();
        if (indicatorIds == null) return;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView dot = new ImageView(getContext());
            Drawable d = getContext().getResources().getDrawable(indicatorIds[i == index ? 1 : 0], null);
            dot.setImageDrawable(d);
            dot.setPadding(4, 4, 4, 4);
            indicator.addView(dot);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        // Returning true on every event takes all touches from the pages, so no view inside a page
        // ever gets one; in the library a ViewPager takes only drags, and a tap reaches the page's
        // view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && data != null && !data.isEmpty()) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > getWidth() / 5f) {
                // The new page shows at once, without the sliding animation that the library's
                // ViewPager plays.
                showPage((current + (dx < 0 ? 1 : data.size() - 1)) % data.size());
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(current);
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) startTurning(turningTime);
    }
}
