/*
 * Wraps a ListView that it creates itself and watches both touches and scrolling. Touch handling
 * detects a pull down at the top, and scroll handling detects reaching the last row. The shared
 * loading and refreshing flags keep either request from firing while one is pending. The caller
 * must call onLoadFinish after handling either request, or neither request fires again.
 */
package com.baidu.mobads.nativead.rendholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A list that asks its listener for more when it reaches its last row, and for a refresh when it
 * is pulled down at its top (unless setCanRefresh(false)). Neither is asked again until
 * onLoadFinish.
 */
public class RefreshAndLoadMoreView extends FrameLayout implements AbsListView.OnScrollListener {
    private final ListView listView;
    private LoadAndRefreshListener listener;
    private boolean canRefresh = true;
    /**
     * Set when onRefresh fires and cleared only by onLoadFinish.
     */
    private boolean refreshing;
    private boolean loading;
    /**
     * The Y position of the last ACTION_DOWN, the starting point for measuring a pull.
     */
    private float downY;

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listView.setOnScrollListener(this);
    }

    public ListView getListView() {
        return listView;
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onLoadFinish() {
        refreshing = false;
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && canRefresh && !loading && !refreshing
                && listener != null && ev.getY() - downY > getHeight() / 4f && atTop()) {
            // A pull counts when the finger moves down by more than a quarter of this view's
            // height, such as over 200 px on an 800 px view, and the list is at its top.
            refreshing = true;
            listener.onRefresh();
        }
        // The event still reaches the list, so the pull also scrolls it as usual.
        return super.dispatchTouchEvent(ev);
    }

    private boolean atTop() {
        // An empty list counts as being at the top; otherwise the first visible row must be row 0,
        // with its top edge not scrolled above the list's top.
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, rows 7 to 9 visible out of 10 gives 7 + 3 >= 10, so more rows are
        // requested; an empty list never requests more.
        if (listener != null && !loading && !refreshing && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before calling out, so scroll events that arrive while the listener works do not
            // ask a second time.
            loading = true;
            listener.onLoadMore();
        }
    }

    public interface LoadAndRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
