/*
 * Builds the community home page: a stats grid for the current user, a top post zone and a bottom
 * post banner. The constructor first fills both post lists from the cached post list, so content
 * can show before the network replies. It then wires the banners, the list and the listeners and
 * sends the requests. A type-41 reply replaces the lists, caches them and refreshes the views; a
 * type-18 reply updates the current user and the stats. Holders and click listeners read
 * bottomPosts and topPosts directly.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.RoundedImageView;
import com.netease.eplay.view.TwoLineTextView;
import com.netease.eplay.view.WeightedGridView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class HomePageView extends BaseContentView {
    /**
     * Posts from the reply's aZone, shown in the bottom banner. The banner and its click listener
     * hold this same list object, so it is only cleared and refilled in place, never reassigned.
     */
    ArrayList bottomPosts;
    /**
     * Posts from bZone, shown in the top banner and also in the tablet list or the phone strip;
     * this list is likewise mutated only in place.
     */
    ArrayList topPosts;

    private LinearLayout postContainer;
    private HorizontalScrollView scrollView;

    private ImageView userPhotoView;
    private TwoLineTextView discussCountView;
    private TwoLineTextView likeCountView;
    private TwoLineTextView dynamicCountView;
    private TwoLineTextView expView;
    private WeightedGridView gridLayout;
    private ConvenientBanner topBanner;
    private ConvenientBanner bottomBanner;
    private ImageView indicatorView;

    private TabletTopPostAdapter listAdapter;
    /**
     * Set only on tablets; phones use postContainer and scrollView instead.
     */
    ListView listView;
    /**
     * True once a UserInfoRequest has been sent from the constructor, so post-list replies send
     * one only while this is false.
     */
    private boolean loaded;
    private boolean isTablet;
    /**
     * True once both post lists have been non-empty; a failed post-list load shows the retry view
     * only while this is false.
     */
    private boolean hasContent;

    public HomePageView(Context context, ContentTarget target) {
        super(context);
        this.target = target;
        loaded = false;
        isTablet = DeviceUtil.isTablet(context);

        bottomPosts = new ArrayList();
        topPosts = new ArrayList();
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutResources.eplay_l_home_page, this);

        WeightedGridView layout = (WeightedGridView) view.findViewById(IdResources.gridView);
        // Outer grid on tablets is 2 by 2 and on phones 4 by 1. In each case widthHints has one
        // entry per unit of the second argument and heightHints one per unit of the first, e.g.
        // phones pass 1 width hint and 4 height hints.
        if (DeviceUtil.isTablet(context)) {
            layout.setGrid(2, 2);
            int[] widthHints = new int[]{853, 1390};
            int[] heightHints = new int[]{547, 820};
            layout.setGridEndPositions(widthHints, heightHints);
        } else {
            layout.setGrid(4, 1);
            int[] widthHints = new int[]{933};
            int[] heightHints = new int[]{511, 844, 1074, 1263};
            layout.setGridEndPositions(widthHints, heightHints);
        }

        topBanner = (ConvenientBanner) view.findViewById(IdResources.convenientBanner1);
        bottomBanner = (ConvenientBanner) view.findViewById(IdResources.convenientBanner2);
        if (isTablet) {
            listView = (ListView) view.findViewById(IdResources.listView);
        } else {
            postContainer = (LinearLayout) view.findViewById(IdResources.layout1);
            scrollView = (HorizontalScrollView) view.findViewById(IdResources.scrollView1);
        }
        gridLayout = (WeightedGridView) view.findViewById(IdResources.bottomRightLayout);

        if (DeviceUtil.isTablet(context)) {
            gridLayout.setGrid(2, 3);

            int[] widthHints = new int[]{1, 2, 3};
            int[] heightHints = new int[]{1, 2};
            gridLayout.setGridEndPositions(widthHints, heightHints);
            gridLayout.setSpecialGridColSpan(1, 0, 3);
        } else {
            // Phone stats grid is 1 by 5, with five width hints and one height hint, the same
            // argument-to-array pairing as the outer grid.
            gridLayout.setGrid(1, 5);
            int[] widthHints = new int[]{359, 509, 659, 809, 925};
            int[] heightHints = new int[]{300};
            gridLayout.setGridEndPositions(widthHints, heightHints);
        }

        discussCountView = (TwoLineTextView) gridLayout.findViewById(IdResources.twoLineTextView1);
        likeCountView = (TwoLineTextView) gridLayout.findViewById(IdResources.twoLineTextView2);
        dynamicCountView = (TwoLineTextView) gridLayout.findViewById(IdResources.twoLineTextView3);
        expView = (TwoLineTextView) gridLayout.findViewById(IdResources.twoLineTextView4);
        userPhotoView = (ImageView) gridLayout.findViewById(IdResources.userPhotoView);
        indicatorView = (ImageView) gridLayout.findViewById(IdResources.indicatorView1);

        // One listener on the whole stats grid, so a tap anywhere on it opens my page.
        gridLayout.setOnClickListener(new HomeGridClickListener(this));

        showLoadingDelayed();

        // Stays 0 when nothing is cached; otherwise the cached list's update time is what the
        // post-list request below sends.
        long updateTime = 0;
        PostListMessage cachedMessage = PostListCache.getCachedPostList();
        if (cachedMessage != null) {
            if (cachedMessage.aZone != null)
                bottomPosts.addAll(cachedMessage.aZone);
            if (cachedMessage.bZone != null)
                topPosts.addAll(cachedMessage.bZone);
            updateTime = cachedMessage.updateTime;
        }

        // Both zones must be non-empty: for example, a cache with 5 bottom posts and 0 top posts
        // leaves this false, so a later load failure still shows the retry view.
        hasContent = !bottomPosts.isEmpty() && !topPosts.isEmpty();
        topBanner.setPages(new TopBannerHolderCreator(this), topPosts);
        // Only the top banner turns pages on its own, with an interval of 8000.
        topBanner.startTurning(8000);

        bottomBanner.setPages(new BottomBannerHolderCreator(this), bottomPosts);
        bottomBanner.setPageIndicator(new int[]{DrawableResources.eplay_indicator2, DrawableResources.eplay_indicator_focused2});

        if (isTablet) {
            listAdapter = new TabletTopPostAdapter(this);
            listView.setAdapter(listAdapter);
        }

        topBanner.setOnItemClickListener(new TopBannerItemClickListener(this));
        bottomBanner.setOnItemClickListener(new BottomBannerItemClickListener(this));
        if (isTablet)
            listView.setOnItemClickListener(new TopPostListItemClickListener(this));

        // Sent only if self info already exists; otherwise loaded stays false and the first
        // post-list reply sends the request instead.
        if (CurrentUser.getSelfInfo() != null) {
            sendMessage(new UserInfoRequest(CurrentUser.getSelfInfo().userId));
            loaded = true;
        }

        sendMessage(new PostListRequest(updateTime));
    }

    /**
     * The indicator shows for any non-zero count, negative ones included; INVISIBLE keeps its
     * space in the layout.
     */
    private void updateDynamicCount(int dynamicCount) {
        if (dynamicCount != 0)
            this.indicatorView.setVisibility(VISIBLE);
        else
            this.indicatorView.setVisibility(INVISIBLE);
        this.dynamicCountView.setText(String.valueOf(dynamicCount),
                getString(StringResources.etext_user_info_my_dynamic));
    }


    /**
     * Does nothing until self info exists; it runs on each attach and after each user info reply.
     */
    private void bindSelfInfo() {
        SelfInfo info = CurrentUser.getSelfInfo();
        if (info != null) {
            discussCountView.setText(String.valueOf(info.talkCount),
                    getString(StringResources.etext_user_info_my_discuss));
            likeCountView.setText(String.valueOf(info.likeCount),
                    getString(StringResources.etext_user_info_my_like));
            // The exp cell shows the nickname on its first line and the formatted exp value on its
            // second.
            expView.setText(info.nickname, String.format(getString(StringResources.etext_user_info_user_exp_short), info.expVal));

            ImageLoader.load(0, info.photo, userPhotoView);
            updateDynamicCount(CurrentUser.getNewsCount());
        }
    }

    /**
     * Phone only: rebuilds the horizontal strip so that two items span the scroll view. For
     * example, a measured width of 1000 and a margin of 20 give items (1000 - 20) / 2 = 490 wide,
     * using integer division. The width is read from the measured size, which is 0 until the
     * scroll view has been measured.
     */
    private void renderTopPosts() {
        int marginRight = AppUtils.getDimenPx(DimenResources.edimen_home_page_top_right_item_marginRight);
        int parentWidth = scrollView.getMeasuredWidth();
        int viewWidth = (parentWidth - marginRight) / 2;

        int size = topPosts.size();
        // Old items are removed first, so repeated calls do not stack duplicate views.
        postContainer.removeAllViews();
        for (int i = 0; i < size; ++i) {
            View view = LayoutInflater.from(getContext()).inflate(LayoutResources.eplay_widget_home_page_2, null);
            ImageView imageView = (ImageView) view.findViewById(IdResources.imageView1);
            RoundedImageView userPhotoView = (RoundedImageView) view.findViewById(IdResources.userPhotoView);
            TwoLineTextView twoLineTextView = (TwoLineTextView) view.findViewById(IdResources.twoLineTextView);
            userPhotoView.setBorder(AppUtils.getColor(ColorRes.eplay_color_white), 3);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            // Every item except the last gets the right margin, so the gap appears only between
            // items.
            if (i != size - 1)
                params.rightMargin = marginRight;
            view.setLayoutParams(params);

            final PostContent postItem = (PostContent) topPosts.get(i);
            // Only the first picture is used; a post without pictures leaves the image view unset.
            if (!postItem.pictures.isEmpty())
                ImageLoader.load(7, ((ImageInfo) postItem.pictures.get(0)).url, imageView);
            ImageLoader.load(0, postItem.photo, userPhotoView);
            twoLineTextView.setText(postItem.name, postItem.content);
            view.setOnClickListener(new TopPostStripClickListener(this, postItem));
            postContainer.addView(view);
        }
    }

    @Override
    public void OnMessageReceived(int type, ProtocolMessage message) {
        super.OnMessageReceived(type, message);

        switch (type) {
            // Post-list reply. Only ret 0 replaces the lists, and a null zone keeps the current
            // contents of that list.
            case 41: {
                PostListMessage listMessage = (PostListMessage) message;
                if (listMessage.ret == 0) {
                    if (listMessage.aZone != null) {
                        bottomPosts.clear();
                        bottomPosts.addAll(listMessage.aZone);
                    }

                    if (listMessage.bZone != null) {
                        topPosts.clear();
                        topPosts.addAll(listMessage.bZone);
                    }

                    // The whole reply is cached whenever ret is 0, even when one of its zones is
                    // null.
                    PostListCache.savePostList(listMessage);
                    // hasContent is only ever turned on here, never off, so after both lists have
                    // had posts, later failures show no retry view.
                    if (!this.bottomPosts.isEmpty() && !this.topPosts.isEmpty())
                        hasContent = true;
                    this.topBanner.notifyDataSetChanged();
                    this.bottomBanner.notifyDataSetChanged();
                    // Tablets refresh the list adapter, while phones rebuild the strip views.
                    if (isTablet)
                        this.listAdapter.notifyDataSetChanged();
                    else
                        renderTopPosts();
                } else if (!isTablet) {
                    renderTopPosts();
                }

                // Runs after every post-list reply, success or not, and repeats on each one while
                // loaded is false, since this branch never sets it. It requires
                // CurrentUser.getSelfInfo() to be non-null at this point.
                if (!loaded)
                    sendMessage(new UserInfoRequest(CurrentUser.getSelfInfo().userId));
                break;
            }

            // User info reply: a non-null info becomes the current user's and refreshes the stats
            // grid. The break after this block ends the case.
            case 18: {
                UserInfo info = ((UserInfoResponse) message).userInfo;
                if (info != null) {
                    CurrentUser.setUserInfo(info);
                    bindSelfInfo();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onRecvFailed(int type, int result) {
        if (type == 41 && !hasContent) {
            showLoadFailed(new HomeRetryClickListener(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        String title = getString(StringResources.etext_title_home);
        target.setTitle(10, title);
        // Registered on attach and unregistered on detach, so dynamic-count events reach only an
        // attached view. bindSelfInfo refreshes the stats each time the view returns.
        EventBus.getDefault().register(this);

        bindSelfInfo();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * EventBus calls this on the main thread; the count is read from CurrentUser, not from the
     * event object.
     */
    public void onEventMainThread(DynamicCountEvent e) {
        updateDynamicCount(CurrentUser.getNewsCount());
    }
}
