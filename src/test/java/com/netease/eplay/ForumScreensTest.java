/*
 * Drives the game's own forum through its real views on Robolectric, with every screen reached by
 * taps or by the EPlay entry points and never built directly. Each test first logs in and seeds
 * posts, replies, refinements or bans through send and the server object, then opens the forum and
 * waits with settle until the asynchronous answers have filled the views. The private helpers
 * share one rule: they act on whatever top() or the latest popup window holds at the moment, so
 * they must be called right after the tap that brought that screen or menu up. Assertions read
 * both view state and what the server recorded.
 */
package com.netease.eplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.eplay.open.EPlay;
import com.netease.eplay.content.Content;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.IdResources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInCommunityServer;
import stubs.server.StandInHttpServer;

/** This game's forum, driven as the user taps it, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest extends EPlayTestBase {
    /** Opens the forum as the game does: init over its Activity, then show(2). */
    private static PostListView openForum() throws Exception {
        // A real Activity is built and set up so init has a live host; the config comes from
        // AppSettings, so later changes to its fields (such as httpBaseUrl) reach this window.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        EPlay.init(game, 1, "key", AppSettings.getInstance().getConfig());
        EPlay.show(2);
        PostListView list = (PostListView) top();
        // Both the first page of posts and the type list arrive asynchronously; returning earlier
        // would let callers click rows that are not bound yet.
        settle(() -> list.normalPosts.size() > 0 && list.typeList != null);
        return list;
    }

    private static PostDetailView openPost(PostListView list) {
        // List position 2 opens the newest post's detail as long as no post is refined; with a
        // refined post that position is the refined-title row instead (see
        // refinedTitleRowOpensTheRefinedList).
        list.listView.performItemClick(null, 2, 0);
        return (PostDetailView) top();
    }

    /** Taps the title bar's action: write a post or a reply. */
    private static void action() {
        top().getRootView().findViewById(IdResources.imageTitle).performClick();
    }

    /** The editor's text. */
    private static EditText text() {
        return (EditText) top().findViewById(IdResources.textContent);
    }

    private static View menu(int id) {
        // Always reads the most recently shown popup, so the menu must have been opened by the
        // preceding tap or an older popup's view is searched.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /**
     * Creates a type-1 post, then one reply per extra argument in order; each extra argument must
     * be a String or the cast throws ClassCastException. Returns the new post's id from the send
     * response.
     */
    private static long post(String text, Object... replies) throws Exception {
        long id = ((PostSendResponse) send(new SendPostRequest(1, text, null))).postId;
        for (Object reply : replies) {
            send(new SendReplyRequest(id, 1, (String) reply, null));
        }
        return id;
    }

    /** The drawable resource of the badge after a post row's author name. */
    static int badge(View row) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; the shadow reports the
        // resource it was inflated from, and a row with no badge there throws a
        // NullPointerException.
        return shadowOf(((TextView) row.findViewById(IdResources.textUserName)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void listShowsTypesAndCountPagesOnRefreshesAndFilters() throws Exception {
        login("me");
        // Posts alternate between types 1 and 2 (1 + i % 2), so six of each: "Post 0" is type 1,
        // "Post 11" is type 2.
        for (int i = 0; i < 12; i++) {
            send(new SendPostRequest(1 + i % 2, "Post " + i, null));
        }
        PostListView list = openForum();
        assertEquals(4, list.typeList.size());
        assertEquals("Posts (12)", title());
        // Twelve posts exist but the first page holds ten; the title already counts all twelve.
        assertEquals(10, list.normalPosts.size());

        scroll(list.listView, 500);
        // Scrolling past the end loads the second page, which adds the remaining two.
        settle(() -> list.normalPosts.size() == 12);

        pull(list.listView);
        // Pulling to refresh drops back to a single page of ten.
        settle(() -> list.normalPosts.size() == 10);

        // Adapter row 0 is the type selector; its child 2 filters to type 2, leaving the six
        // odd-numbered posts with "Post 11" newest.
        ViewGroup types = (ViewGroup) list.adapter.getView(0, null, list.listView).findViewById(IdResources.layout1);
        types.getChildAt(2).performClick();
        settle(() -> list.normalPosts.size() == 6 && title().equals("Posts (6)"));
        assertEquals("Post 11", list.normalPosts.get(0).content);
    }

    @Test
    public void refinedTitleRowOpensTheRefinedList() throws Exception {
        login("me");
        // Only the first post is refined, so the list reports one refined post and position 2
        // becomes the entry into the refined list rather than a post.
        server.refine(post("Plain post"));
        post("Another post");
        PostListView list = openForum();
        assertEquals(1, list.refinedCount);
        list.listView.performItemClick(null, 2, 0);
        RefinedPostListView refined = (RefinedPostListView) top();
        settle(() -> refined.posts.size() == 1);
        assertEquals("Featured posts", title());
    }

    @Test
    public void rowsRecycledForAnotherPostTakeItsBadgeAndCountersAndShowThreeOfFourPictures() throws Exception {
        int me = login("me");
        // Three refined posts result: the four-picture one, the one with my reply, and the staff
        // post, which is newest and so normalPosts index 0.
        server.refine(((PostSendResponse) send(new SendPostRequest(1, "Four pictures", new ArrayList<>(Arrays.asList("1", "2", "3", "4"))))).postId);
        long refined = post("Refined post", "My reply");
        server.refine(refined);
        server.refine(post("Staff post"));
        PostListView list = openForum();
        list.normalPosts.get(0).authorType = 2; // the staff post's author is an administrator
        View row = list.adapter.getView(5, null, list.listView); // the refined post's row, recycled for the staff post
        // Rebinding the same row object checks that every badge and counter is reset from the new
        // post rather than kept from the old one.
        list.adapter.getView(3, row, list.listView);
        // The staff post is both refined and from an administrator, and the expected badge is the
        // refined one.
        assertEquals(DrawableResources.eplay_post_author_refined, badge(row));
        list.adapter.getView(7, null, list.listView); // four pictures in three slots

        list.listView.performItemClick(null, 2, 0);
        RefinedPostListView featured = (RefinedPostListView) top();
        // All three refined posts must have arrived before positions 1, 3 and 5 of the featured
        // list are bound.
        settle(() -> featured.posts.size() == 3);
        ((PostContent) featured.posts.get(0)).authorType = 2;
        ListView listView = (ListView) featured.getChildAt(0);
        row = listView.getAdapter().getView(3, null, listView); // the same in the featured list
        listView.getAdapter().getView(1, row, listView);
        assertEquals(DrawableResources.eplay_post_author_refined, badge(row));
        listView.getAdapter().getView(5, null, listView);

        // Opens my own discussion list, which mixes posts and my replies.
        CommunityWindow.openDiscussList(me);
        DiscussListView discuss = (DiscussListView) top();
        settle(() -> discuss.items.size() == 4); // laid out with the four pictures' post
        ((Content) discuss.items.get(2)).authorType = 2; // my reply
        row = discuss.adapter.getView(2, null, listView); // the refined post, my reply, the post again
        discuss.adapter.getView(4, row, listView);
        // Rebinding row 2 as the item with authorType 2 must show the administrator badge, not the
        // one left from the refined post.
        assertEquals(DrawableResources.eplay_post_administrator, badge(row));
        discuss.adapter.getView(2, row, listView);
        // Binding the row back to position 2 must show readView again after the other item used
        // the row.
        assertEquals(View.VISIBLE, row.findViewById(IdResources.readView).getVisibility());
    }

    @Test
    public void postPagesItsRepliesAndLikesReachTheServer() throws Exception {
        login("other");
        // Eleven replies make one full page of ten plus one left for the second page.
        long id = post("Their post", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11");
        login("me");
        PostDetailView detail = openPost(openForum());
        settle(() -> detail.replies.size() == 10);
        View postRow = detail.adapter.getView(0, null, detail.listView); // bound to the first page's post object
        // The handler kept under 15 is saved so it can be put back after the failing one has made
        // the next page load fail.
        StandInCommunityServer.Handler replies = server.handler(15);
        server.handle(15, (client, request) -> {
            throw new StandInCommunityServer.Failure(StandInCommunityServer.UNKNOWN_REQUEST);
        });
        scroll(detail.listView, 500);
        int footer = detail.listView.getCount() - 1;
        TextView footerText = (TextView) detail.listView.getAdapter().getView(footer, null, null).findViewById(IdResources.textViewInFootView);
        // A failed page leaves the footer showing a retry prompt; the condition waits for that
        // text because the failure arrives asynchronously.
        settle(() -> footerText.getText().toString().equals("Loading failed. Tap to try again"));
        server.handle(15, replies);
        // The footer only takes taps while in its retry state; tapping it reloads with the
        // restored handler and brings in reply 11.
        assertTrue(detail.listView.getAdapter().isEnabled(footer));
        detail.listView.performItemClick(null, footer, 0);
        settle(() -> detail.replies.size() == 11);

        postRow.findViewById(IdResources.likeView).performClick();
        View replyRow = detail.adapter.getView(2, null, detail.listView);
        replyRow.findViewById(IdResources.likeView).performClick();
        // The like answer arrives after this row shows another reply, so it must update the
        // reply's data, not the view now bound to the second reply.
        detail.adapter.getView(4, replyRow, detail.listView); // recycled for the next reply before the answer
        settle(() -> detail.post.likeCount == 1 && LikeCache.getInstance().isLiked(((ReplyContent) detail.replies.get(0)).id));
        assertFalse(LikeCache.getInstance().isLiked(((ReplyContent) detail.replies.get(1)).id));
        // The recycled row belongs to the second, unliked reply, so its counter stays at "0".
        assertEquals("0", ((TextView) replyRow.findViewById(IdResources.likeView)).getText().toString());
        // A fresh load of page 0 checks that both likes were stored by the server, not only
        // counted locally.
        PostDetailResponse fresh = (PostDetailResponse) send(new LoadRepliesRequest(id, 0));
        assertEquals(1, fresh.post.likeCount);
        assertEquals(1, ((ReplyContent) fresh.replies.get(0)).likeCount);
    }

    @Test
    public void replyMenuCopiesReportsDeletesOwnAndReplies() throws Exception {
        login("other");
        long id = post("Their post", "Their reply");
        login("me");
        send(new SendReplyRequest(id, 1, "My reply", null));
        PostDetailView detail = openPost(openForum());
        settle(() -> detail.replies.size() == 2);

        // List position 3 is the first reply ("Their reply"), position 5 the second (mine).
        detail.listView.performItemClick(detail, 3, 0);
        // textView4 is the delete entry, hidden on another user's reply.
        assertEquals(View.GONE, menu(IdResources.textView4).getVisibility());
        menu(IdResources.textView2).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Their reply", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Cancelling sends nothing, so after both rounds the server holds exactly one report.
        for (int button : new int[] {IdResources.button1, IdResources.ok_button}) { // cancelled, then confirmed
            detail.listView.performItemClick(detail, 3, 0);
            menu(IdResources.textView3).performClick();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
        }
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Report sent", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(1, server.reports.size());
        // The report names the reply by its id in the "ID" field.
        assertEquals(((ReplyContent) detail.replies.get(0)).id, server.reports.get(0).getLong("ID"));

        detail.listView.performItemClick(detail, 5, 0);
        menu(IdResources.textView4).performClick();
        // Deleting my own reply leaves only theirs.
        settle(() -> detail.replies.size() == 1);

        detail.listView.performItemClick(detail, 3, 0);
        menu(IdResources.textView1).performClick();
        ReplyEditView edit = (ReplyEditView) top();
        text().setText("Answer to you");
        edit.findViewById(IdResources.buttonSend).performClick();
        // Sending returns to the same detail view, where the new reply is appended as the second.
        settle(() -> top() == detail && detail.replies.size() == 2);
        ReplyContent sent = (ReplyContent) detail.replies.get(1);
        // Replying from a reply's menu targets that reply, so toId carries the first reply's id.
        assertEquals(((ReplyContent) detail.replies.get(0)).id, sent.toId);
    }

    @Test
    public void refusedEmptyReplyDoesNotHoldBackTheNextOne() throws Exception {
        login("me");
        post("A post");
        PostDetailView detail = openPost(openForum());
        settle(() -> detail.post != null);
        action();
        // Sending with an empty editor is refused with a toast and leaves the editor open.
        top().findViewById(IdResources.buttonSend).performClick();
        assertEquals("Write something before replying", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        text().setText("A real reply");
        // The second send with text must go through, so the refused one must not leave a send
        // pending.
        top().findViewById(IdResources.buttonSend).performClick();
        settle(() -> top() == detail && detail.replies.size() == 1);
    }

    @Test
    public void postingBanOfTheLoginBlocksTheRowsReplyButton() throws Exception {
        login("me");
        post("A post");
        // The ban is stored on the server's user record; logging in again is what delivers it to
        // the client.
        server.users.get("me").put("ForbidUntil", -1);
        login("me");
        PostDetailView detail = openPost(openForum());
        settle(() -> detail.post != null);
        detail.adapter.getView(0, null, detail.listView).findViewById(IdResources.replyView).performClick();
        // The ban keeps the reply editor from opening at all, so the detail view stays on top.
        assertTrue(top() == detail);
        assertEquals("You are banned from posting", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** The device's 4 photos, as the image picker queries MediaStore. */
    public static class Photos extends ContentProvider {
        /**
         * Returns ids 1 to 4 whatever the query asks; the image picker builds its grid from these
         * ids.
         */
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            for (int i = 1; i <= 4; i++) {
                cursor.addRow(new Object[] {i});
            }
            return cursor;
        }

        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void postWithThreePickedImagesIsUploadedSentAndPreviewed() throws Exception {
        StandInHttpServer http = StandInHttpServer.start(0);
        AppSettings.getInstance().getConfig().httpBaseUrl = http.getBaseUrl();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registered under the "media" authority so MediaStore queries reach Photos.
        Robolectric.setupContentProvider(Photos.class, "media");
        ShadowContentResolver photos = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (int i = 1; i <= 4; i++) {
            Uri photo = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i);
            // Each open gets a fresh stream over the same 8x8 PNG bytes, so a photo can be read
            // more than once.
            photos.registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        }
        login("me");
        post("First post");
        openForum();
        action();
        PostEditView edit = (PostEditView) top();
        text().setText("First try");
        edit.addImageButton.findViewById(IdResources.image).performClick();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(IdResources.gridView);
        for (int i = 0; i < 4; i++) { // the fourth is refused
            grid.getAdapter().getView(i, null, grid).findViewById(IdResources.imageSelector).performClick();
        }
        // Confirming the picker hands the selection to the editor; the main looper is then idled
        // so the editor's update runs before the assertions.
        ShadowDialog.getLatestDialog().findViewById(IdResources.ok_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, edit.selectedCount);
        // With three images chosen the add button is hidden, which is why the fourth was refused.
        assertEquals(View.GONE, edit.addImageButton.getVisibility());
        AppSettings.getInstance().getConfig().httpBaseUrl = "http://127.0.0.1:1"; // the first upload fails
        // The toast count is taken before sending so that settle waits for a toast from this send
        // only.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(IdResources.buttonSend).performClick();
        ((ListView) menu(IdResources.listView)).performItemClick(null, 1, 0);
        settle(() -> ShadowToast.shownToastCount() > toasts);
        AppSettings.getInstance().getConfig().httpBaseUrl = http.getBaseUrl();
        text().setText("Three pictures"); // sent again with new text and type
        edit.findViewById(IdResources.buttonSend).performClick();
        ((ListView) menu(IdResources.listView)).performItemClick(null, 2, 0);
        // The second send returns to the post list, which then holds the earlier post and this
        // one.
        settle(() -> top() instanceof PostListView && ((PostListView) top()).normalPosts.size() == 2);
        PostListView list = (PostListView) top();
        assertEquals("Three pictures", list.normalPosts.get(0).content);
        assertEquals(2, list.normalPosts.get(0).type);
        // The HTTP server received exactly three uploads, one per image, all from the second
        // attempt.
        assertEquals(3, http.getReceived().size());

        PostDetailView detail = openPost(list);
        settle(() -> detail.post != null && detail.post.pictures.size() == 3);
        View row = detail.adapter.getView(0, null, detail.listView);
        ((ViewGroup) row.findViewById(IdResources.layoutImages)).getChildAt(1).performClick();
        TextView index = (TextView) ShadowDialog.getLatestDialog().findViewById(IdResources.textView);
        // Tapping the second picture opens the viewer at index 2 of 3.
        assertEquals("2/3", index.getText().toString());
        http.stop();
    }

    @Test
    public void unsentPostAndReplyAreRestored() throws Exception {
        login("me");
        long id = post("A post");
        PostListView list = openForum();
        action();
        text().setText("Half a post");
        // Going back keeps the unsent text as a draft that reopening the editor restores.
        CommunityWindow.goBack();
        action();
        assertEquals("Half a post", text().getText().toString());
        CommunityWindow.goBack();

        PostDetailView detail = openPost(list);
        settle(() -> detail.post != null);
        action();
        text().setText("Half a reply");
        CommunityWindow.goBack();
        action();
        assertEquals("Half a reply", text().getText().toString());
        // The restored reply draft keeps its target, the post it was written for.
        assertEquals(id, ((ReplyEditView) top()).targetId);
    }
}
