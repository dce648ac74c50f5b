/*
 * Drives the cross-game forum, sharing from the game into the post editor, a profile from another
 * game, and the me tab's lists, all through the real views on Robolectric. Each test seeds data
 * through send or the server object, opens a tab with open or a CommunityWindow call, then waits
 * with settle for asynchronous answers before tapping and asserting. Some tests re-initialise
 * EPlay with another game id or point AppSettings' httpBaseUrl at a StandInHttpServer, which they
 * stop at the end. Badge checks reuse ForumScreensTest.badge.
 */
package com.netease.eplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.eplay.content.Friend;
import com.netease.eplay.open.EPlay;
import com.netease.eplay.open.EPlayConfiguration;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.view.MyListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInHttpServer;

/** The cross-game forum, sharing to the community and the me tab's lists, driven as the user taps them. */
@RunWith(RobolectricTestRunner.class)
public class GlobalForumTest extends EPlayTestBase {
    @Test
    public void postListShowsTypesLoadsMoreRefreshesAndFilters() throws Exception {
        login("me");
        for (int i = 1; i <= 12; i++) {
            // Types cycle with 1 + i % 3, four posts each: 3, 6, 9 and 12 are type 1, 1, 4, 7 and
            // 10 type 2, 2, 5, 8 and 11 type 3.
            send(new SendPostRequest(1 + i % 3, "Post " + i, null).global());
        }
        open(5);
        GlobalPostListView list = (GlobalPostListView) top();
        settle(() -> list.postTypes != null && list.visiblePosts.size() == 10 && title().equals("All games (12)"));
        MyListView listView = (MyListView) list.findViewById(IdResources.listView1);
        // Here the type selector is adapter row 1, with four entries.
        ViewGroup types = (ViewGroup) listView.getAdapter().getView(1, null, listView).findViewById(IdResources.layout1);
        assertEquals(4, types.getChildCount());
        assertTrue(listView.getAdapter().isEnabled(listView.getCount() - 1)); // the unscrolled list's "click to load" footer takes a tap

        // These four newer posts arrive after the first page, shifting the server's next page back
        // by four.
        for (int i = 13; i <= 16; i++) {
            send(new SendPostRequest(1, "Post " + i, null).global());
        }
        scroll(listView, 500); // the next page repeats the four oldest shown, all posted in one second
        // The repeated four are not added again: ten shown plus the two not yet shown ("Post 2"
        // and "Post 1") makes twelve.
        settle(() -> list.visiblePosts.size() == 12);

        pull(listView);
        // Refreshing reloads from the newest, so "Post 16" leads and the title counts all sixteen.
        settle(() -> list.visiblePosts.get(0).content.equals("Post 16") && title().equals("All games (16)"));

        send(new SendPostRequest(3, "A guide", new ArrayList<>(Arrays.asList("1", "2", "3", "4"))).global());
        // Entry 3 filters to type 3: the four earlier type-3 posts plus "A guide" make five.
        types.getChildAt(3).performClick();
        settle(() -> list.visiblePosts.size() == 5); // laid out with four pictures in three slots
        assertEquals("A guide", list.visiblePosts.get(0).content);
        list.visiblePosts.get(1).boutique = 1;
        list.visiblePosts.get(2).authorType = 2;
        View row = list.adapter.getView(3, null, listView); // a refined post's row, recycled for an administrator's
        // The rebound row must drop the refined badge of the post at row 3 and show the
        // administrator badge.
        list.adapter.getView(5, row, listView);
        assertEquals(DrawableResources.eplay_post_administrator, ForumScreensTest.badge(row));
    }

    @Test
    public void sentPostTakesALikeAndAReplyAndBothAreDeleted() throws Exception {
        login("me");
        open(5);
        settle(() -> ((GlobalPostListView) top()).postTypes != null);
        top().getRootView().findViewById(IdResources.imageTitle).performClick();
        GlobalPostSendView editor = (GlobalPostSendView) top();
        ((EditText) editor.findViewById(IdResources.textContent)).setText("Hello all games");
        editor.findViewById(IdResources.buttonSend).performClick();
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(IdResources.listView);
        // Position 2 in the type popup makes the post type 2.
        types.performItemClick(null, 2, 2);
        settle(() -> top() instanceof GlobalPostListView && ((GlobalPostListView) top()).visiblePosts.size() == 1);
        GlobalPostListView list = (GlobalPostListView) top();
        assertEquals(2, list.visiblePosts.get(0).type);

        ((ListView) list.findViewById(IdResources.listView1)).performItemClick(null, 2, 2);
        GlobalPostView post = (GlobalPostView) top();
        settle(() -> post.postContent != null);
        // Adapter row 1 is the post itself; liking it raises likeCount to 1 once the answer
        // arrives.
        View row = post.listView.getAdapter().getView(1, null, post.listView);
        row.findViewById(IdResources.likeView).performClick();
        settle(() -> post.postContent.likeCount == 1);

        post.getRootView().findViewById(IdResources.imageTitle).performClick();
        GlobalReplySendView replyEditor = (GlobalReplySendView) top();
        ((EditText) replyEditor.findViewById(IdResources.textContent)).setText("A reply here");
        replyEditor.findViewById(IdResources.buttonSend).performClick();
        // The reply returns to the post view and raises both the reply list and the post's
        // replyCount.
        settle(() -> top() == post && post.replies.size() == 1);
        assertEquals(1, post.postContent.replyCount);

        // The first reply sits two positions after the headers; textView4 in its menu deletes it.
        post.listView.performItemClick(post.listView, post.listView.getHeaderViewsCount() + 2, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(IdResources.textView4).performClick();
        settle(() -> post.replies.isEmpty());
        // The position right after the headers is the post; deleting it returns to the list, now
        // empty.
        post.listView.performItemClick(post.listView, post.listView.getHeaderViewsCount(), 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(IdResources.textView4).performClick();
        settle(() -> top() == list && list.visiblePosts.isEmpty());
        assertEquals("All games (0)", title());

        // Opening the deleted post's id ends back on the list.
        CommunityWindow.openGlobalPost(post.postId, null);
        settle(() -> top() == list);
    }

    @Test
    public void authorOfAnotherGameShowsTheGameProfileWhoseGameAndAddFriendOpenTheGame() throws Exception {
        EPlayConfiguration config = new EPlayConfiguration();
        config.serverAddress = server.getAddress();
        // Initialised as game 2 so the post below belongs to another game than the reader's.
        EPlay.init(RuntimeEnvironment.getApplication(), 2, "key", config);
        int other = login("other");
        long id = ((GlobalPostSendMessage) send(new SendPostRequest(1, "From game two", null).global())).themeId;
        init(server.getAddress());
        login("me");
        // The level config must be loaded before the profile is shown.
        settle(() -> LevelConfigManager.getInstance().isLoaded());
        open(5);
        CommunityWindow.openGlobalPost(id, null);
        GlobalPostView post = (GlobalPostView) top();
        settle(() -> post.postContent != null);
        // Tapping the author's name on the post row opens that user's game profile.
        post.listView.getAdapter().getView(1, null, post.listView).findViewById(IdResources.textUserName).performClick();
        GameUserInfoView profile = (GameUserInfoView) top();
        settle(() -> profile.userInfo != null);
        assertEquals(other, profile.userInfo.userId);
        assertEquals("Game 2", ((TextView) profile.findViewById(IdResources.textView13)).getText().toString());

        profile.findViewById(IdResources.layout2).performClick();
        // Tapping the game entry records game 2 on the server and starts an ACTION_VIEW intent for
        // its gameUrl.
        settle(() -> server.openedGames.contains(2));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(post.postContent.gameInfo.gameUrl, intent.getDataString());

        profile.addFriendView.performClick();
        ShadowDialog.getLatestDialog().findViewById(IdResources.ok_button).performClick();
        // Adding the friend and confirming opens the game again, so two entries are recorded.
        settle(() -> server.openedGames.size() == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareOpensThePostEditorFilledIn() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        EPlayConfiguration config = new EPlayConfiguration();
        config.serverAddress = server.getAddress();
        EPlay.init(game, 1, "key", config);
        login("me");
        // A real PNG file is written because the share call takes a path on disk.
        File picture = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EPlay.ShareWithEplay(false, 0, false, "Look at my score", picture.getPath());
        PostEditView editor = (PostEditView) top();
        // The shared picture is loaded asynchronously, so selectedImages is waited for before
        // counting.
        settle(() -> editor.selectedImages != null);
        assertEquals("Look at my score", ((EditText) editor.findViewById(IdResources.textContent)).getText().toString());
        assertEquals(1, editor.selectedImages.size());

        EPlay.ShareWithEplay(false, 0, false, "A second share", null); // over the open editor
        // A second share over the open editor replaces its text.
        assertEquals("A second share", ((EditText) top().findViewById(IdResources.textContent)).getText().toString());
        EPlay.setEnable(false);
        EPlay.ShareWithEplay(false, 0, false, "While disabled", null);
        EPlay.setEnable(true);
        // After sharing while disabled and enabling again, no view is on top.
        assertTrue(top() == null);
    }

    @Test
    public void meTabPagesMyPostsListsMyLikersAndShowsTheRulesAndMyLevel() throws Exception {
        int me = login("me");
        int other = login("other");
        // Sent while logged in as other, so other becomes the one user who likes me.
        send(new LikeUserRequest(me));
        login("me");
        StandInHttpServer http = StandInHttpServer.start(0);
        AppSettings.getInstance().getConfig().httpBaseUrl = http.getBaseUrl();
        for (int i = 1; i <= 12; i++) {
            send(new SendPostRequest(1, "Post " + i, null));
        }
        open(4);
        MyInfoView mine = (MyInfoView) top();
        // Twelve posts earn the second level, whose frame is a served picture.
        settle(() -> mine.avatarBorder.getVisibility() == View.VISIBLE && mine.avatarBorder.getDrawable() != null);
        mine.findViewById(IdResources.layout5).performClick();
        UserProfileView profile = (UserProfileView) top();
        settle(() -> profile.userInfo != null);
        profile.findViewById(IdResources.layout5).performClick();
        DiscussListView discuss = (DiscussListView) top();
        // Ten of my twelve posts fill the first page; scrolling fetches the other two.
        settle(() -> discuss.items.size() == 10);
        MyListView listView = (MyListView) discuss.getChildAt(0);
        scroll(listView, 500);
        settle(() -> discuss.items.size() == 12);
        // Position 1 is the first post and opens its detail view.
        listView.performItemClick(null, 1, 1);
        assertTrue(top() instanceof PostDetailView);

        CommunityWindow.showTab(4);
        top().findViewById(IdResources.layout6).performClick();
        UserLikeView likers = (UserLikeView) top();
        // The likers list holds only other, and tapping that row opens other's profile.
        settle(() -> likers.items.size() == 1);
        ((ListView) likers.getChildAt(0)).performItemClick(null, 1, 1);
        assertEquals(other, ((UserProfileView) top()).userId);

        CommunityWindow.showTab(4);
        top().getRootView().findViewById(IdResources.imageTitle).performClick();
        // The title action and then layout6 lead to the rules screen, whose level section holds
        // one rule row.
        top().findViewById(IdResources.layout6).performClick();
        ViewGroup rules = (ViewGroup) top().findViewById(IdResources.rule2ContentLayout);
        assertEquals(1, rules.getChildCount());
        assertEquals("Level 2: 100 experience", ((TextView) rules.getChildAt(0).findViewById(IdResources.textView)).getText().toString());
        http.stop();
    }

    @Test
    public void friendListShowsTheFriendshipLevelBadgeFromTheConfig() throws Exception {
        StandInHttpServer http = StandInHttpServer.start(0);
        AppSettings.getInstance().getConfig().httpBaseUrl = http.getBaseUrl();
        int me = login("me");
        int other = login("other");
        send(new RelationActionRequest(me));
        login("me");
        // Each side sends the relation request to the other, which makes them friends.
        send(new RelationActionRequest(other));
        settle(() -> LevelConfigManager.getInstance().isLoaded());
        open(3);
        FriendListView friends = (FriendListView) top();
        // The new friend's push carries no level; the list's reply does.
        settle(() -> friends.friends.size() == 1 && ((Friend) friends.friends.get(0)).friendLevel == 1);
        View row = friends.listView.getAdapter().getView(friends.listView.getHeaderViewsCount() + 1, null, friends.listView);
        // The friendship badge is loaded from the HTTP server, so the row waits until its image is
        // set.
        settle(() -> ((ImageView) row.findViewById(IdResources.imageView1)).getDrawable() != null);
        http.stop();
    }
}
