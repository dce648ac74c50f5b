/*
 * Extends ListView with pull-to-refresh and a load-more footer. A header view, hidden by shifting
 * it up by its own measured height, is pulled down by touch moves through DONE, PULL_TO_REFRESH,
 * RELEASE_TO_REFRESH and REFRESHING. Releasing past the threshold calls OnRefreshListener, and
 * onRefreshComplete returns to DONE after at least MIN_REFRESH_TIME. The footer's look follows
 * setFooterViewType, and onScroll and onScrollStateChanged call OnLoadMoreListener when the bottom
 * is reached, until onFootLoadingComplete clears the pending flag. The scroll position is saved
 * whenever scrolling stops, so setSelection() can restore it.
 */
package com.netease.eplay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.eplay.ErrorLogger;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

public class MyListView extends ListView implements AbsListView.OnScrollListener{
    /**
     * Minimum time in ms that a refresh keeps its refreshing header visible; see
     * onRefreshComplete.
     */
    public static final int MIN_REFRESH_TIME = 1000;
    public static final int MIN_LOADING_TIME = 500;

    private OnRefreshListener onRefreshListener;
    OnLoadMoreListener loadingListener;
    /**
     * Footer types for setFooterViewType. getFootTypeGroup maps each type to a group that decides
     * whether the footer exists and whether it is selectable.
     */
    public static final int FOOT_TYPE_NONE = 1;
    public static final int FOOT_TYPE_NO_MORE = 2;
    public static final int FOOT_TYPE_NO_MORE_AT_THIS_MOMENT = 3;
    public static final int FOOT_TYPE_GET_MORE = 4;
    public static final int FOOT_TYPE_GET_MORE_FAILED = 5;
    public static final int FOOT_TYPE_EMPTY = 6;
    public static final int FOOT_TYPE_CLICK_GET_MORE = 7;

    /**
     * Current footer type; setFooterViewType and onScroll can switch it between GET_MORE and
     * CLICK_GET_MORE.
     */
    int footType ;

    /**
     * Last first-visible index seen by onScroll. Touch handling allows a pull to start only while
     * this is 0, that is, while the header row is first.
     */
    private int firstVisibleItem;
    /**
     * Set when onScrollStateChanged calls onLoadMore and cleared by onFootLoadingComplete, so one
     * bottom reach triggers one load.
     */
    private boolean isLoadingMore = false;      //正在加载更多
    /**
     * True while onScroll sees the last adapter item, which is the footer when a footer is added.
     */
    private boolean reachedBottom = false;
    private View headerView;
    private View footerView;

    ProgressBar footProgress;
    TextView footText;

    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private OnFirstItemShowingListener firstItemListener;

    /**
     * Measured header height in px. The header is hidden with this much negative top padding, and
     * the pull threshold is measured against it.
     */
    private int headerHeight;
    private long lastRefreshTime;

    /**
     * Holds one of the State constants.
     */
    private int headerState;

    /**
     * True from the first DOWN or MOVE at the top of the list until UP.
     */
    private boolean pullStarted = false;
    private boolean refreshEnabled;
    /**
     * Y position where the current pull began; the pull distance is measured from here.
     */
    private float touchStartY;

    /**
     * Set when a pull falls back from release to pull, so the arrow turns back once on the next
     * PULL_TO_REFRESH update.
     */
    private boolean startRotate = false;
    /**
     * Time at which onRefresh was called. onRefreshComplete uses it to keep the refreshing header
     * up for MIN_REFRESH_TIME.
     */
    private long refreshStartTime = 0;

    private TextView headerTitle;
    private TextView headerLastUpdate;
    private ImageView arrowImage;
    private ProgressBar headerProgress;

    /**
     * First visible position and its top offset, saved when scrolling stops and restored by
     * setSelection().
     */
    private int savedFirstPosition;
    private int savedFirstTop;

    public MyListView(Context context) {
        super(context);
        initView(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    AdapterView.OnItemClickListener onItemClickListener;

    @Override
    protected void onAttachedToWindow() {
        // If the view is reattached while a load was pending at the bottom with a loading footer,
        // onLoadMore is called again. This is needed because isLoadingMore is still set, so
        // onScrollStateChanged would not call it.
        if(isLoadingMore && reachedBottom && loadingListener != null && footType == FOOT_TYPE_GET_MORE){
            loadingListener.onLoadMore();
        }

        super.onAttachedToWindow();
    }

    private void initView(Context context){
        this.context = context;
        
        footType = FOOT_TYPE_NONE;
        footerView = null;
        // Sets a transparent cache hint, removes dividers and disables the overscroll glow.
        setCacheColorHint(0x00000000);
        setDivider(null);


        setOverScrollMode(OVER_SCROLL_NEVER);

        Drawable drawable = AppUtils.getDrawable(DrawableResources.
                                                                 eplay_listview_item_bg);
        if(drawable != null) {
            setSelector(drawable);
        }

        // In the layout editor there is no header, scroll listener or click wrapper, and the
        // header fields stay null.
        if(isInEditMode()) return;

        headerView = LayoutInflater.from(context).
                inflate(LayoutResources.eplay_view_list_view_head, this, false);
        arrowImage = (ImageView) headerView.findViewById(IdResources.head_arrow);
        headerProgress = (ProgressBar) headerView.findViewById(IdResources.progressbar);
        headerTitle = (TextView) headerView.findViewById(IdResources.head_title);
        headerLastUpdate = (TextView) headerView.findViewById(IdResources.head_last_update);

        arrowImage.setMinimumWidth(50);
        arrowImage.setMinimumHeight(70);

        // The header is not laid out yet, so it is measured by hand. A negative top padding equal
        // to its height keeps it off-screen until it is pulled.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        // Added as non-selectable, so taps on the header do not count as item clicks.
        addHeaderView(headerView, null, false);

        setOnScrollListener(this);

        // The up animation turns the arrow back from -180 to 0 when a pull drops below the
        // threshold, and the down animation turns it from 0 to -180 when the pull passes it.
        // fillAfter keeps the arrow at the end angle.
        rotateUpAnimation = new RotateAnimation(-180, 0,
                                                Animation.RELATIVE_TO_SELF, 0.5f,
                                                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());

        rotateDownAnimation = new RotateAnimation(0, -180,
                                                  Animation.RELATIVE_TO_SELF, 0.5f,
                                                  Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(200);
        rotateDownAnimation.setFillAfter(true);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());

        headerState = State.DONE;
        // Stays at MAX_VALUE until a pull sets a real start point.
        touchStartY = Integer.MAX_VALUE;

        refreshEnabled = false;

        // The real item click listener registered with ListView is ItemClickWrapper.
        super.setOnItemClickListener(new ItemClickWrapper(this));

    }


    Context context;

    @SuppressLint("InflateParams")
    public void setFooterViewType(int footType){

        try {

            // Groups are compared rather than types, so the footer is added, removed or re-added
            // only when the group changes. A type change within a group only updates the progress
            // and text below.
            int oldFootTypeGroup = getFootTypeGroup(this.footType);
            int newFootTypeGroup = getFootTypeGroup(footType);
            this.footType = footType;

            // Switching to NONE removes the footer and drops the footer references; going from
            // NONE to NONE does nothing.
            if (newFootTypeGroup == FOOT_TYPE_NONE) {

                if (oldFootTypeGroup == FOOT_TYPE_GET_MORE || oldFootTypeGroup == FOOT_TYPE_NO_MORE_AT_THIS_MOMENT) {
                    removeFooterView(footerView);
                    footerView = null;
                    footProgress = null;
                    footText = null;
                }

            } else if (newFootTypeGroup == FOOT_TYPE_GET_MORE) {

                // The group named FOOT_TYPE_GET_MORE (NO_MORE_AT_THIS_MOMENT, GET_MORE_FAILED,
                // CLICK_GET_MORE) adds the footer as selectable. Coming from the other group, the
                // footer is removed and re-added, because that is how its selectability changes
                // once it has been added.
                if (oldFootTypeGroup == FOOT_TYPE_NONE) {
                    footerView = LayoutInflater.from(context)
                                               .inflate(LayoutResources.eplay_view_list_view_foot,
                                                        null);
                    footProgress = (ProgressBar) footerView.
                            findViewById(IdResources.progressBarInFootView);
                    footText = (TextView) footerView.
                            findViewById(IdResources.textViewInFootView);
                    addFooterView(footerView);
                } else if (oldFootTypeGroup == FOOT_TYPE_NO_MORE_AT_THIS_MOMENT) {
                    removeFooterView(footerView);
                    addFooterView(footerView);
                }

            } else if (newFootTypeGroup == FOOT_TYPE_NO_MORE_AT_THIS_MOMENT) {

                // The group named FOOT_TYPE_NO_MORE_AT_THIS_MOMENT (NO_MORE, GET_MORE, EMPTY) adds
                // or re-adds the footer as non-selectable, so taps on it produce no item click.
                if (oldFootTypeGroup == FOOT_TYPE_NONE) {
                    footerView = LayoutInflater.from(context)
                                               .inflate(LayoutResources.eplay_view_list_view_foot,
                                                        null);
                    footProgress = (ProgressBar) footerView.
                            findViewById(IdResources.progressBarInFootView);
                    footText = (TextView) footerView.
                            findViewById(IdResources.textViewInFootView);
                    addFooterView(footerView, null, false);
                } else if (oldFootTypeGroup == FOOT_TYPE_GET_MORE) {
                    removeFooterView(footerView);
                    addFooterView(footerView, null, false);
                }

            }

            assert (footProgress != null);
            // The switch uses the stored this.footType. NONE and CLICK_GET_MORE have no case, so
            // they leave the footer views unchanged.
            switch (this.footType) {

                case FOOT_TYPE_NO_MORE:
                    footProgress.setVisibility(GONE);
                    footText.setText(context.getString(StringResources.etext_no_more));
                    break;
                case FOOT_TYPE_NO_MORE_AT_THIS_MOMENT:
                    footProgress.setVisibility(GONE);
                    footText.setText(context.getString(StringResources.etext_no_more));
                    break;
                case FOOT_TYPE_GET_MORE:
                    // Until the list has been scrolled (loadingFooter), GET_MORE is shown as
                    // CLICK_GET_MORE, re-added as selectable so that a tap reaches
                    // ItemClickWrapper. onScroll later turns it back into loading.
                    if (loadingFooter) {
                        footProgress.setVisibility(VISIBLE);
                        footText.setText(context.getString(StringResources.etext_loading));
                    } else {
                        // For example, GET_MORE requested before any scroll first falls in the
                        // non-selectable group and is added that way. This branch then stores
                        // CLICK_GET_MORE and re-adds the footer as selectable with click-to-load
                        // text.
                        this.footType = FOOT_TYPE_CLICK_GET_MORE;
                        removeFooterView(footerView);
                        addFooterView(footerView);
                        footProgress.setVisibility(GONE);
                        footText.setText(context.getString(StringResources.
                                                                   etext_click_to_load));
                    }
                    break;
                case FOOT_TYPE_GET_MORE_FAILED:
                    footProgress.setVisibility(GONE);
                    footText.setText(context.getString(StringResources.
                                                               etext_load_failed));
                    break;
                case FOOT_TYPE_EMPTY:
                    footProgress.setVisibility(GONE);
                    footText.setText("");
                    break;
            }

        }catch (Exception e){
            // Any exception removes the footer, if one is added, and clears its references, so the
            // next call starts from no footer. The exception is logged rather than rethrown.
            if(footerView != null && getFooterViewsCount() != 0) {
                removeFooterView(footerView);
                footerView = null;
                footProgress = null;
                footText = null;
            }

            ErrorLogger.logException(e);
        }

    }

    // 分组：FOOT_TYPE_NONE 无footer，FOOT_TYPE_GET_MORE 可点击的footer，FOOT_TYPE_NO_MORE_AT_THIS_MOMENT 不可点击的footer
    private int getFootTypeGroup(int footType){

        int group;
        // Unknown values fall into the NONE group, so passing one removes an existing footer.
        switch (footType){

            case FOOT_TYPE_NONE:
                group = FOOT_TYPE_NONE;
                break;

            case FOOT_TYPE_NO_MORE:
            case FOOT_TYPE_GET_MORE:
            case FOOT_TYPE_EMPTY:
                group = FOOT_TYPE_NO_MORE_AT_THIS_MOMENT;
                break;

            case FOOT_TYPE_NO_MORE_AT_THIS_MOMENT:
            case FOOT_TYPE_GET_MORE_FAILED:
            case FOOT_TYPE_CLICK_GET_MORE:
                group = FOOT_TYPE_GET_MORE;
                break;

            default:
                group = FOOT_TYPE_NONE;
                break;

        }

        return group;
    }

    private void resetFooterState(){
    }


    /**
     * Measures a view that has no parent yet. A parent spec of 0 is UNSPECIFIED, so a MATCH_PARENT
     * width is not constrained. A positive fixed height is applied exactly; otherwise the height
     * is left unconstrained and the view takes its natural height.
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height;
        int tempHeight = p.height;
        if (tempHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(tempHeight,
                                                 MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0,
                                                 MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    public void onRefreshComplete(){

        lastRefreshTime = System.currentTimeMillis();
        headerState = State.DONE;
        // delta is how far past MIN_REFRESH_TIME the refresh ran. A refresh started 300 ms ago
        // gives 300 - 1000 = -700, so RefreshCompleteRunnable is posted 700 ms later. The header
        // is not updated now, even though headerState is already DONE.
        long delta = System.currentTimeMillis() - refreshStartTime - MIN_REFRESH_TIME;
        if (delta >= 0) {
            updateHeaderView();
        } else {
            postDelayed(new RefreshCompleteRunnable(this), -delta);
        }

    }


    /**
     * Header states; DONE is 0, which is also the default value of an unset int.
     */
    final class State {
        static final int PULL_TO_REFRESH = 1, RELEASE_TO_REFRESH = 2,
                REFRESHING = 3, DONE = 0;
    }

    /**
     * Applies headerState to the header's widgets. DONE hides the header with negative padding,
     * REFRESHING shows it fully with padding 0, and in the two pull states onTouchEvent sets the
     * padding.
     */
    final void updateHeaderView() {
        switch (headerState) {
            case State.DONE:
                arrowImage.setVisibility(VISIBLE);
                headerProgress.setVisibility(GONE);
                headerTitle.setVisibility(VISIBLE);
                headerLastUpdate.setVisibility(VISIBLE);

                arrowImage.clearAnimation();
                headerTitle.setText("");
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                break;

            case State.PULL_TO_REFRESH:
                arrowImage.setVisibility(VISIBLE);
                headerProgress.setVisibility(GONE);
                headerTitle.setVisibility(VISIBLE);
                headerLastUpdate.setVisibility(VISIBLE);
                arrowImage.clearAnimation();
                headerTitle.setText(StringResources.
                                            etext_pull_to_refresh);
                String str = AppUtils.getString(StringResources.
                                                                            etext_last_refresh_time);
                // lastRefreshTime is in ms, so it is converted to seconds before being passed.
                str += FormatUtil.formatPassTime(lastRefreshTime / 1000);
                headerLastUpdate.setText(str);

                // Runs only after a fall back from RELEASE_TO_REFRESH set startRotate, so a fresh
                // pull from DONE shows the arrow without turning it.
                if (startRotate) {
                    arrowImage.startAnimation(rotateUpAnimation);
                    startRotate = false;
                }

                break;

            case State.RELEASE_TO_REFRESH:
                arrowImage.setVisibility(VISIBLE);
                headerProgress.setVisibility(GONE);
                headerTitle.setVisibility(VISIBLE);
                headerLastUpdate.setVisibility(VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateDownAnimation);
                headerTitle.setText(StringResources.
                                            etext_release_to_refresh);
                break;

            case State.REFRESHING:
                arrowImage.setVisibility(GONE);
                headerProgress.setVisibility(VISIBLE);
                headerTitle.setVisibility(VISIBLE);
                headerLastUpdate.setVisibility(VISIBLE);
                arrowImage.clearAnimation();
                headerTitle.setText(StringResources.
                                            etext_refreshing);
                headerView.setPadding(0, 0, 0, 0);
                break;

        }
    }

    /**
     * Becomes true the first time the list scrolls with more items than fit on screen, and nothing
     * here clears it. Before that, a GET_MORE footer is shown as click-to-load.
     */
    private boolean loadingFooter = false;
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Example with one header: moving the first visible index from 1 to 2 reports the first
        // item as hidden, and moving from 2 back to 1 reports it as shown. Other moves report
        // nothing.
        if(this.firstVisibleItem != firstVisibleItem){
            if(firstItemListener != null){
                int currentFirstItem = getHeaderViewsCount();
                if(this.firstVisibleItem == currentFirstItem &&
                        firstVisibleItem > currentFirstItem)
                    firstItemListener.onFirstItemHidden();
                else if(firstVisibleItem == currentFirstItem &&
                                this.firstVisibleItem > currentFirstItem)
                    firstItemListener.onFirstItemShown();
            }

            this.firstVisibleItem = firstVisibleItem;
        }


        if(totalItemCount == 0)
            return;

        // The first real scroll, with items off-screen and the first visible index above 0, sets
        // loadingFooter and turns a click-to-load footer into a loading one.
        if(!loadingFooter && visibleItemCount < totalItemCount && firstVisibleItem!=0){
            loadingFooter = true;
            if(footType == FOOT_TYPE_CLICK_GET_MORE) {
                footType = FOOT_TYPE_GET_MORE;
                footProgress.setVisibility(VISIBLE);
                footText.setText(context.getString(StringResources.etext_loading));
            }
        }

        // reachedBottom tracks whether the last item, normally the footer, is visible.
        // onScrollStateChanged acts on it only when scrolling stops.
        if(loadingFooter){
            if(getLastVisiblePosition() == totalItemCount-1) {
                reachedBottom = true;
            }
            else
            if(reachedBottom) {
                reachedBottom = false;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollState == SCROLL_STATE_IDLE) {

            // Saved at each stop for setSelection(); an empty list saves a top of 0.
            savedFirstPosition = getFirstVisiblePosition();
            View firstItem = getChildAt(0);
            savedFirstTop = (firstItem != null) ? firstItem.getTop() : 0;


            // Loads only when scrolling has stopped at the bottom with a loading footer and no
            // load pending. isLoadingMore then blocks further calls until onFootLoadingComplete.
            if (!isLoadingMore && reachedBottom && loadingListener != null &&
                        footType == FOOT_TYPE_GET_MORE) {
                isLoadingMore = true;
                loadingListener.onLoadMore();

            }
        }
    }

    /**
     * Must be called when a load finishes; otherwise onScrollStateChanged never calls onLoadMore
     * again.
     */
    public void onFootLoadingComplete(){
        isLoadingMore = false;
        reachedBottom = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Pull handling runs only after setOnRefreshListener has enabled it. The event always goes
        // on to ListView, so normal scrolling still works.
        if (refreshEnabled) {

            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    if (firstVisibleItem == 0 && !pullStarted) {

                        touchStartY = ev.getY();
                        pullStarted = true;
                    }

                    break;

                case MotionEvent.ACTION_UP:

                    // Releasing in PULL_TO_REFRESH cancels the pull. Releasing in
                    // RELEASE_TO_REFRESH starts the refresh and records refreshStartTime.
                    // Releasing during REFRESHING changes nothing.
                    if (headerState != State.REFRESHING) {
                        if (headerState == State.PULL_TO_REFRESH) {
                            headerState = State.DONE;
                            updateHeaderView();
                        } else if (headerState == State.RELEASE_TO_REFRESH) {
                            headerState = State.REFRESHING;
                            updateHeaderView();
                            refreshStartTime = System.currentTimeMillis();

                            if (onRefreshListener != null) {
                                onRefreshListener.onRefresh();
                            }

                        }
                    }

                    pullStarted = false;
                    startRotate = false;
                    break;

                case MotionEvent.ACTION_MOVE:

                    float curY = ev.getY();

                    // A pull can also start on a MOVE when the list reaches the top in the middle
                    // of a gesture, and the distance is then counted from that point.
                    if (firstVisibleItem == 0 && !pullStarted) {
                        touchStartY = curY;
                        pullStarted = true;
                    }

                    if (pullStarted) {
                        if (headerState == State.PULL_TO_REFRESH) {

                            // The header moves a third of the finger distance, so reaching release
                            // takes a drag of three header heights. With headerHeight 60, that is
                            // 180 px or more.
                            if (((curY - touchStartY) / 3 >= headerHeight) && curY - touchStartY > 0) {
                                headerState = State.RELEASE_TO_REFRESH;
                                updateHeaderView();
                            } else if (curY - touchStartY <= 0) {
                                headerState = State.DONE;
                                updateHeaderView();
                            }

                        } else if (headerState == State.RELEASE_TO_REFRESH) {

                            if (((curY - touchStartY) / 3 < headerHeight) && curY - touchStartY > 0) {
                                headerState = State.PULL_TO_REFRESH;
                                updateHeaderView();
                                startRotate = true;
                            } else if (curY - touchStartY <= 0) {
                                headerState = State.DONE;
                                updateHeaderView();
                            }

                        } else if (headerState == State.DONE) {

                            // Any downward move from DONE starts the pull.
                            if (curY - touchStartY > 0) {
                                headerState = State.PULL_TO_REFRESH;
                                updateHeaderView();
                            }

                        } else if (headerState == State.REFRESHING) {
                            resetFooterState();
                        }

                        if (headerState == State.PULL_TO_REFRESH ||
                                    headerState == State.RELEASE_TO_REFRESH) {
                            // The padding is a third of the drag minus the header height. With
                            // headerHeight 60, a 90 px drag gives -30, leaving half the header
                            // visible, and a 180 px drag gives 0.
                            headerView.setPadding(0, (int) ((curY - touchStartY) / 3 - headerHeight), 0, 0);
                        }
                    }

                    break;
            }
        }

        return super.onTouchEvent(ev);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        // Setting a refresh listener is what enables pull-to-refresh.
        refreshEnabled = true;
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Only stores the caller's listener in a field and does not pass it to ListView, so the
     * ItemClickWrapper registered in initView stays in place.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener
                                               onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Restores the position saved when scrolling last stopped. When both values are zero the list
     * is at the top, so nothing is restored.
     */
    public void setSelection() {
        if (savedFirstPosition != 0 || savedFirstTop != 0)
            super.setSelectionFromTop(savedFirstPosition, savedFirstTop);
    }

    public void setLoadingListener(OnLoadMoreListener loadingListener) { this.loadingListener = loadingListener; }

    public void setFirstItemShowingStatusChangedListener(OnFirstItemShowingListener list){
        firstItemListener = list;
    }

}
