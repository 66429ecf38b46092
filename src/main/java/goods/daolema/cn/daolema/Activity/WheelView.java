/*
 * Rows come from a WheelViewAdapter and are held in an off-screen vertical LinearLayout.
 * buildItems fills that layout around currentItem, and onDraw paints it through a translated
 * canvas. Drags call doScroll directly; flings, snaps and animated moves run a Scroller that the
 * animator runnable steps every FRAME_DELAY ms. doScroll keeps scrollingOffset within about half a
 * row of currentItem, or up to one row past either end, by stepping the item. justify, or the end
 * of an animation, snaps the leftover offset back to zero.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import goods.daolema.cn.daolema.adapter.WheelViewAdapter;
import goods.daolema.cn.daolema.net.OnWheelChangedListener;
import goods.daolema.cn.daolema.net.OnWheelClickedListener;
import goods.daolema.cn.daolema.net.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel picker: shows visibleItems rows of the adapter with the current item in the
 * middle. Dragging and flinging scroll it, it always settles on a whole item, and a tap on another
 * row reports that row to the clicking listeners. Changing listeners hear every change of the
 * current item; scrolling listeners hear the start and end of each scroll. An animated
 * setCurrentItem is reported as a scroll, even when it moves by no item.
 */
public class WheelView extends View {
    /**
     * SCROLL_DURATION is the length in milliseconds of a snap or an animated setCurrentItem.
     * FRAME_DELAY is the gap between animation frames, about 60 frames a second.
     */
    private static final int SCROLL_DURATION = 400;
    private static final int FRAME_DELAY = 16;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Cached row height; 0 means not yet known, and setViewAdapter resets it to 0.
     */
    private int itemHeight;
    /** Pixels the rows are moved down from the rest position of currentItem. */
    private int scrollingOffset;
    /**
     * True from startScrolling until finishScrolling. It prevents repeated start and finish
     * reports, and it makes a tap during motion snap the wheel instead of reporting a click.
     */
    private boolean isScrollingPerformed;
    /**
     * Set while the scroller runs a snap, so that doScroll does not stop it when the rows reach an
     * end.
     */
    private boolean justifying;
    private int lastScrollY;

    /** Rows from firstItem on, drawn (never attached) into this view. */
    private final LinearLayout itemsLayout;
    private int firstItem;
    private boolean itemsDirty = true;
    /**
     * Views of real items from the last build, offered back to the adapter as convertViews; empty
     * filler rows are not kept.
     */
    private final List<View> itemViews = new ArrayList<>();

    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();

    /**
     * Any data change or invalidation in the adapter clamps currentItem and rebuilds the rows.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long press is turned off so that a finger held still does not stop the detector from
        // reporting later scrolls.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The observer moves to the new adapter, so the old adapter no longer triggers rebuilds.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        itemViews.clear();
        itemHeight = 0;
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (animated) {
            // The distance also cancels the current offset. For example, moving from item 5 to
            // item 7 with 40px rows and offset 0 gives (5-7)*40 = -80, which moves the rows up by
            // two. Even when index equals currentItem, this starts and finishes a scroll.
            smoothScroll((currentItem - index) * getItemHeight() - scrollingOffset, false);
        } else if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // A direct jump discards any partial offset. doScroll depends on this and writes its
            // own offset back afterwards.
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void invalidateWheel() {
        int count = getItemsCount();
        // currentItem is only lowered, and only when it lies past the end. With no items it
        // becomes 0, which is reported only if it was not 0 already.
        if (currentItem >= count) {
            int old = currentItem;
            currentItem = Math.max(0, count - 1);
            if (old != currentItem) {
                for (OnWheelChangedListener listener : changingListeners) {
                    listener.onChanged(this, old, currentItem);
                }
            }
        }
        scrollingOffset = 0;
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    /** Height of one row: the first item's layout height, else 40dp. */
    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (getItemsCount() > 0) {
            View view = viewAdapter.getItem(0, null, itemsLayout);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A fixed height in the row's layout params is used as it is; otherwise the row is
            // measured with no limits.
            if (lp != null && lp.height > 0) {
                itemHeight = lp.height;
            } else {
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = view.getMeasuredHeight();
            }
        }
        // The 40dp fallback is not cached, so later calls try the adapter again; at density 2 the
        // fallback is 80px.
        return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    /** Rebuilds the rows around currentItem (one extra at each end for scrolling); true if rebuilt. */
    private boolean buildItems() {
        // With 5 visible rows and currentItem 10, first is 7 and the loop builds rows 7 to 13.
        // That is the five rows shown plus one above and one below, which come into view while
        // scrolling.
        int first = currentItem - visibleItems / 2 - 1;
        if (!itemsDirty && first == firstItem) {
            return false;
        }
        itemsDirty = false;
        firstItem = first;
        LinkedList<View> recycled = new LinkedList<>(itemViews);
        itemViews.clear();
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        int h = getItemHeight();
        for (int i = first; i <= first + visibleItems + 1; i++) {
            View view = null;
            // Indexes outside the data still get a row, from getEmptyItem or a blank View, so row
            // i always sits at (i - firstItem) * h.
            if (i >= 0 && i < count) {
                view = viewAdapter.getItem(i, recycled.poll(), itemsLayout);
                itemViews.add(view);
            } else if (viewAdapter != null) {
                view = viewAdapter.getEmptyItem(null, itemsLayout);
            }
            if (view == null) {
                view = new View(getContext());
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        }
        return true;
    }

    private void layoutItems(int width) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        buildItems();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth());
        // Height defaults to row height times visibleItems, for example 40 * 5 = 200px, subject to
        // the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(getItemHeight() * visibleItems, heightMeasureSpec));
        layoutItems(getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        if (getItemsCount() > 0) {
            if (buildItems() || itemsLayout.getWidth() != getWidth()) {
                layoutItems(getWidth());
            }
            canvas.save();
            // top is the point where the layout must start for currentItem's row to be centred.
            // With h 40, height 200, currentItem 10 and firstItem 7, top = 3*40 - 160/2 = 40, and
            // translating by -40 puts that row at y 80, which is 100 - 20.
            int top = (currentItem - firstItem) * h - (getHeight() - h) / 2;
            canvas.translate(0, scrollingOffset - top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        int center = getHeight() / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, center - h / 2, getWidth(), center + h / 2);
            centerDrawable.draw(canvas);
        }
        // The centre band and the shadows are drawn even with no items. Each shadow runs from its
        // outer edge to the band, so start is the edge colour and end is the colour next to the
        // band.
        if (topShadow != null) {
            int shadowHeight = center - h / 2;
            topShadow.setBounds(0, 0, getWidth(), shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when the wheel is disabled or empty, so they never reach the
        // parent's onTouchEvent.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over a gesture that started here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A release the detector did not handle, such as the end of a slow drag, leaves the rows
        // between items, and justify snaps them into place.
        if (!gestureDetector.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) && isScrollingPerformed) {
            justify();
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch during an animation freezes the rows where they are. isScrollingPerformed
            // stays set, so the tap or drag that follows continues the same scroll.
            if (isScrollingPerformed) {
                scroller.forceFinished(true);
                handler.removeCallbacks(animator);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is positive when the finger moves up, so it is negated: a finger moving
            // down moves the rows down.
            doScroll(Math.round(-distanceY));
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            justifying = false;
            lastScrollY = 0;
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
            startAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!isScrollingPerformed) {
                // Tapping at y 170 in a 200px wheel with 40px rows gives round(70/40) = 2, which
                // is the item two below the current one. A tap on the middle row gives 0 and
                // reports nothing, and the wheel itself does not move.
                int items = Math.round((e.getY() - getHeight() / 2f) / getItemHeight());
                int index = currentItem + items;
                if (items != 0 && index >= 0 && index < getItemsCount()) {
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(WheelView.this, index);
                    }
                }
            } else {
                justify();
            }
            return true;
        }
    };

    /** Moves the rows by delta pixels (down if positive), stepping currentItem as rows pass the middle. */
    private void doScroll(int delta) {
        int h = getItemHeight();
        int count = getItemsCount();
        scrollingOffset += delta;
        // With h 40, currentItem 5 and scrollingOffset 50, pos is 5 - round(1.25) = 4 and the
        // remaining offset is 50 - 40 = 10.
        int pos = currentItem - Math.round((float) scrollingOffset / h);
        pos = Math.max(0, Math.min(pos, count - 1));
        int offset = scrollingOffset - (currentItem - pos) * h;
        if (pos != currentItem) {
            // setCurrentItem sets scrollingOffset to zero, which is why the computed offset is
            // written back below.
            setCurrentItem(pos, false);
        }
        // Past either end the rows may move by at most one item; they spring back on justify.
        boolean atEnd = pos == 0 && offset > h || pos == count - 1 && offset < -h;
        if (atEnd) {
            offset = offset > 0 ? h : -h;
            if (!justifying) {
                // A fling is stopped at the end. The animator then finds the scroller finished
                // with a non-zero offset and snaps back.
                scroller.forceFinished(true);
            }
        }
        scrollingOffset = offset;
        invalidate();
    }

    private void justify() {
        if (scrollingOffset != 0) {
            smoothScroll(-scrollingOffset, true);
        } else {
            finishScrolling();
        }
    }

    private void smoothScroll(int distance, boolean justify) {
        startScrolling();
        if (distance == 0) {
            finishScrolling();
            return;
        }
        justifying = justify;
        // Any running fling or snap is dropped and lastScrollY is reset, since the new scroll
        // counts from 0.
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        startAnimation();
    }

    private void startAnimation() {
        handler.removeCallbacks(animator);
        handler.postDelayed(animator, FRAME_DELAY);
    }

    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                handler.postDelayed(this, FRAME_DELAY);
            } else if (scrollingOffset != 0) {
                smoothScroll(-scrollingOffset, true);
            } else {
                finishScrolling();
            }
        }
    };

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        handler.removeCallbacks(animator);
        justifying = false;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame chain so that no frames run on a detached view.
        handler.removeCallbacks(animator);
        super.onDetachedFromWindow();
    }
}
