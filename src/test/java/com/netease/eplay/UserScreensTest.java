/*
 * Drives the community screens as a user would, through the EPlayTestBase helpers (login, open,
 * top, settle, send, server), against a local community server, plus a local HTTP server wherever
 * pictures are uploaded or fetched. Each test logs in, opens a tab or screen, and clicks views
 * found by resource id. It then waits with settle until the replies have changed the screen's
 * state, and checks the screen's fields, CurrentUser and what the servers received. Tests that act
 * as several users log in as each in turn, so sends go out as that user, and they come back to
 * "me" before looking at the screens. Tests that start their own HTTP server stop it as their last
 * step.
 */
package com.netease.eplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.netease.eplay.content.Friend;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.content.UserLike;
import com.netease.eplay.open.EPlay;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.StringResources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInHttpServer;

/** The profile, friends and news screens, driven as the user taps them, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends EPlayTestBase {
    /**
     * Looks the child up under the given view, not under the whole window; an id absent there
     * gives null, and the call throws NullPointerException, failing the test at that step.
     */
    private static void click(View view, int id) {
        view.findViewById(id).performClick();
    }

    /**
     * Checks that one save, after a bundled avatar and a new signature are chosen, uploads the
     * picture and stores nickname, avatar and signature at the server.
     */
    @Test
    public void editProfileUploadsBundledAvatarAndSavesSignature() throws Exception {
        // Port 0 leaves the choice of port to the system, so the base URL read back from the
        // server is the only way to reach it.
        StandInHttpServer http = StandInHttpServer.start(0);
        // Set before login so that every upload of this session goes to this server.
        AppSettings.getInstance().getConfig().httpBaseUrl = http.getBaseUrl();
        login("me");
        // Opening tab 4 and then clicking imageTitle on the root view lands on MyInfoEditView, as
        // the cast that follows requires.
        open(4);
        click(top().getRootView(), IdResources.imageTitle);
        MyInfoEditView edit = (MyInfoEditView) top();
        // Only the field changes here; nothing is sent until saveUserInfoBtn is clicked.
        edit.nicknameEdit.setText("Newname");

        // layout1 opens the avatar chooser over the edit screen; grid position 1 is picked and
        // button2 confirms it, which the test expects to give avatarVersion 2.
        click(edit, IdResources.layout1);
        ((GridView) top().findViewById(IdResources.myGrid)).performItemClick(null, 1, 1);
        click(top(), IdResources.button2);
        assertEquals(2, edit.avatarVersion);

        // layout3 opens a signature editor on top; its text is copied back to the edit screen only
        // after button1 confirms and the editor has closed.
        click(edit, IdResources.layout3);
        ((EditText) top().findViewById(IdResources.editText1)).setText("Hello there");
        click(top(), IdResources.button1);
        settle(() -> top() == edit);
        assertEquals("Hello there", edit.signatureText.getText().toString());

        // Saving sends the picked avatar and the profile; the edit screen gives way to MyInfoView
        // only after the replies, so the checks wait for that.
        click(edit, IdResources.saveUserInfoBtn);
        settle(() -> top() instanceof MyInfoView);
        SelfInfo me = CurrentUser.getSelfInfo();
        assertEquals("Newname", me.nickname);
        assertEquals(2, me.avatarId);
        // The first request the HTTP server received is the avatar as JPEG, and the profile's
        // photo is the base URL joined with that request's path.
        assertEquals("image/jpeg", http.getReceived().get(0).contentType);
        assertEquals(http.getBaseUrl() + http.getReceived().get(0).path, me.photo);
        assertEquals("Hello there", me.signature);
        // A fresh login reloads self info from the server, so avatarId 2 here shows the server
        // kept the value, not just the local copy.
        login("me");
        assertEquals(2, CurrentUser.getSelfInfo().avatarId);
        http.stop();
    }

    /**
     * NATIVE graphics give real pixels, so PNG encoding, the image matrix and the decoded upload
     * all have true sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editProfileCropsAPickedPhotoToASquareAndUploadsIt() throws Exception {
        StandInHttpServer http = StandInHttpServer.start(0);
        AppSettings.getInstance().getConfig().httpBaseUrl = http.getBaseUrl();
        // The picture is 200 by 300, encoded to PNG in memory and served below as the device's
        // photo with id 1.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // 300 px tall opens the crop dialog; narrower than the window, so it is not shown enlarged
        Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers the photo provider from ForumScreensTest under the "media" authority, so the
        // picker's query finds an image.
        Robolectric.setupContentProvider(ForumScreensTest.Photos.class, "media");
        // Each open of the photo's URI gets a new stream over the same bytes, so repeated reads
        // all start at the first byte.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> new ByteArrayInputStream(png.toByteArray()));
        login("me");
        open(4);
        click(top().getRootView(), IdResources.imageTitle);
        MyInfoEditView edit = (MyInfoEditView) top();
        click(edit, IdResources.layout1);
        click(top(), IdResources.button1); // the device's photos
        // The photo grid is the latest dialog; getView builds row 0 directly, and clicking its
        // imageSelector picks the photo without scrolling.
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(IdResources.gridView);
        grid.getAdapter().getView(0, null, grid).findViewById(IdResources.imageSelector).performClick();
        // The image matrix and crop edges are set only after layout, so the wait holds until the
        // crop dialog's image has a width.
        settle(() -> edit.imageDialog != null && edit.imageDialog.findViewById(IdResources.ImageView_image).getWidth() > 0);
        ImageView shown = (ImageView) edit.imageDialog.findViewById(IdResources.ImageView_image);
        // Maps the picture's own 200 by 300 bounds through the view's matrix to get the rectangle
        // as drawn on screen.
        RectF picture = new RectF(0, 0, 200, 300);
        shown.getImageMatrix().mapRect(picture);
        assertEquals(picture.width(), Edge.getWidth(), 1); // the crop window spans the picture as shown
        // After ok, idling runs the posted work, so the cropped picture is in place before saving.
        edit.imageDialog.findViewById(IdResources.ok_button).performClick();
        ShadowLooper.idleMainLooper();
        click(edit, IdResources.saveUserInfoBtn);
        settle(() -> top() instanceof MyInfoView);
        // The crop is square, and the picture's narrower side is 200, so the decoded upload must
        // be 200 by 200.
        byte[] body = http.getReceived().get(0).body;
        Bitmap uploaded = BitmapFactory.decodeByteArray(body, 0, body.length);
        assertEquals(200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
        assertEquals(http.getBaseUrl() + http.getReceived().get(0).path, CurrentUser.getSelfInfo().photo);
        http.stop();
    }

    /**
     * Checks that a like and a friend request from a profile reach the server, and that searching
     * by a user id opens that user's profile.
     */
    @Test
    public void profileLikesAndAsksFriendshipThenSearchFindsTheUser() throws Exception {
        // login returns the user's id; "other" logs in first so that its account exists before
        // "me" looks at it.
        int other = login("other");
        login("me");
        // Adds a FamilyName to the server's record for "other" after its login; the fetched
        // profile is then expected to show remarkView.
        server.users.get("other").put("FamilyName", "Clan");
        open(3);
        CommunityWindow.openUserProfile(other);
        UserProfileView profile = (UserProfileView) top();
        settle(() -> profile.userInfo != null);
        assertEquals(View.VISIBLE, profile.remarkView.getVisibility());

        profile.likeView.performClick();
        // likeEach turns to 1 only when the like's reply has come back.
        settle(() -> profile.userInfo.likeEach == 1);
        profile.addFriendView.performClick();
        // Once a request has been sent, "other" still is not a friend until that user accepts.
        settle(() -> CurrentUser.isRequestSent(profile.userInfo));
        assertFalse(CurrentUser.isFriend(profile.userInfo));

        CommunityWindow.openLikeList(other);
        UserLikeView likers = (UserLikeView) top();
        // The like list of "other" holds exactly the one like from "me".
        settle(() -> likers.items.size() == 1);

        // From tab 3, imageTitle opens a search screen; editText1 takes the id as text and button1
        // searches, and a hit opens the user's profile.
        CommunityWindow.showTab(3);
        click(top().getRootView(), IdResources.imageTitle);
        ((EditText) top().findViewById(IdResources.editText1)).setText(String.valueOf(other));
        click(top(), IdResources.button1);
        settle(() -> top() instanceof UserProfileView && ((UserProfileView) top()).userInfo != null);
        assertEquals(other, ((UserProfileView) top()).userInfo.userId);
    }

    /**
     * Checks a friend request pushed by the server through its acceptance, the friendship showing
     * in the list, and its deletion from the profile menu.
     */
    @Test
    public void acceptedRequestLeavesTheRequestsAndJoinsTheFriendList() throws Exception {
        int other = login("other");
        login("me");
        // Pushes message 22 to "me" with the sender's uid, name and an empty photo, as though
        // "other" had asked; CurrentUser then holds one request.
        server.push(22, new JSONObject().put("FromUID", other).put("FromName", "Player" + other).put("FromPhoto", ""));
        settle(() -> CurrentUser.getFriendRequests().size() == 1);
        open(3);
        FriendListView friends = (FriendListView) top();
        // textView2 on the friend list shows how many requests are waiting, "1" here.
        assertEquals("1", ((TextView) friends.findViewById(IdResources.textView2)).getText().toString());
        CommunityWindow.showFriendRequests();
        FriendRequestView requests = (FriendRequestView) top();
        settle(() -> requests.requests.size() == 1);
        // The row is built with getView so its acceptBtn can be clicked; the request list empties
        // once the acceptance is answered.
        click(requests.adapter.getView(0, null, requests.listView), IdResources.acceptBtn);
        settle(() -> requests.requests.isEmpty());

        // Showing tab 3 again builds a new FriendListView, which loads the friend list afresh.
        CommunityWindow.showTab(3);
        FriendListView reloaded = (FriendListView) top();
        settle(() -> reloaded.friends.size() == 1);
        // Clicking position 1 of the list opens a UserProfileView, as the cast that follows
        // requires.
        reloaded.listView.performItemClick(null, 1, 1);
        UserProfileView profile = (UserProfileView) top();
        settle(() -> profile.userInfo != null);
        profile.moreButton.performClick(); // the menu offers a friend's deletion
        TextView relation = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(IdResources.textView2);
        assertEquals(AppUtils.getString(StringResources.etext_user_info_delete_friend), relation.getText().toString());
        // Clicking the entry deletes the friend; a newly built friend list then settles at no
        // friends.
        relation.performClick();
        CommunityWindow.showTab(3);
        FriendListView after = (FriendListView) top();
        settle(() -> after.friends.isEmpty());
    }

    /**
     * Checks that requests sent while "me" is away arrive at login, that accepting one makes a
     * friend at once, and that a blocked user's later requests never arrive.
     */
    @Test
    public void requestsWaitForLoginAnAcceptedFriendJoinsAtOnceAndABlockedUserAsksNoMore() throws Exception {
        int me = login("me");
        int pest = login("pest");
        // "pest" and then "other" each ask "me" while "me" is logged out, so both requests wait at
        // the server.
        send(new RelationActionRequest(me));
        int other = login("other");
        send(new RelationActionRequest(me));
        login("me");
        open(3);
        CommunityWindow.showFriendRequests();
        FriendRequestView requests = (FriendRequestView) top();
        settle(() -> requests.requests.size() == 2);
        // The order of the two rows is not fixed, so the blocked row is found by uid; the accept
        // then goes to position 0, which holds the request of "other" only if the blocked row has
        // left the list.
        int row = ((Friend) requests.requests.get(0)).uid == pest ? 0 : 1;
        click(requests.adapter.getView(row, null, requests.listView), IdResources.blockBtn);
        click(requests.adapter.getView(0, null, requests.listView), IdResources.acceptBtn);
        settle(() -> CurrentUser.getSelfInfo().friendIds.contains(other));

        // The window is closed before switching account, so no screen keeps making requests for
        // the old user.
        CommunityWindow.dismiss();
        login("pest");
        // "pest" asks again after being blocked.
        send(new RelationActionRequest(me));
        login("me");
        // Requests still waiting are pushed right after the login's reply, before any later reply.
        send(new CommunityConfigRequest());
        // No request from "pest" came through, and the block survived the new login.
        assertTrue(CurrentUser.getFriendRequests().isEmpty());
        assertTrue(CurrentUser.isBlocked(pest));
    }

    /**
     * Checks that a new login keeps unread news, the time each like was made and the count of
     * profile visits.
     */
    @Test
    public void aNewLoginKeepsUnreadNewsLikersShowWhenAndVisitsCount() throws Exception {
        int me = login("me");
        // "me" posts, then "other" replies and likes "me", all while "me" is logged out.
        long postId = ((PostSendResponse) send(new SendPostRequest(1, "My post", null))).postId;
        int other = login("other");
        send(new SendReplyRequest(postId, 1, "Nice post", null));
        send(new LikeUserRequest(me));
        login("me");
        // The reply and the like arrive while "me" is away, yet the news count after login is 1.
        assertEquals(1, CurrentUser.getNewsCount());
        open(4);
        ShadowLooper.idleMainLooper(); // my profile is shown before the likers cover it
        CommunityWindow.openLikeList(me);
        UserLikeView likers = (UserLikeView) top();
        settle(() -> likers.items.size() == 1);
        // The like's score is in seconds since the epoch and must fall within 60 of now, for
        // example 1,700,000,000 against a like made 5 seconds earlier.
        assertEquals(System.currentTimeMillis() / 1000, ((UserLike) likers.items.get(0)).score, 60);

        CommunityWindow.openUserProfile(other);
        UserProfileView profile = (UserProfileView) top();
        settle(() -> profile.userInfo != null);
        // The visit by "me" is counted, so "other" has one visitor.
        assertEquals(1, profile.visitorCount);

        EPlay.login(""); // refused: I am forgotten, and going back shows my profile as it was
        // Waits until the refused login has cleared the self info before going back.
        await(() -> CurrentUser.getSelfInfo() == null);
        // The first goBack leaves the profile of "other" and the second leaves the like list,
        // which uncovers my profile.
        CommunityWindow.goBack();
        CommunityWindow.goBack();
        assertEquals(me, ((MyInfoView) top()).userInfo.userId);
        login("me"); // waits out the refused logins of the screen's requests, so none is cut off by the server's stop
    }

    /**
     * Checks that a pinned post heads both the home page and the forum, and that home shows a
     * deletion and a newer post when opened again.
     */
    @Test
    public void pinnedPostTopsHomeAndForumAndHomeFollowsADeleteAndANewPost() throws Exception {
        login("me");
        long pinned = ((PostSendResponse) send(new SendPostRequest(1, "Pinned", null))).postId;
        long gone = ((PostSendResponse) send(new SendPostRequest(1, "Gone", null))).postId;
        // Pins the first post at the server only; the client learns of it when the lists load.
        server.pin(pinned);
        open(1);
        HomePageView home = (HomePageView) top();
        // One top post, the pinned one, and two bottom posts, so the pinned post also appears
        // among the ordinary ones.
        settle(() -> home.topPosts.size() == 1 && home.bottomPosts.size() == 2);
        assertEquals("Pinned", ((PostContent) home.topPosts.get(0)).content);
        CommunityWindow.showTab(2);
        PostListView forum = (PostListView) top();
        settle(() -> forum.topPosts.size() == 1);

        // Dismissing makes the next open build a new home page that loads again.
        CommunityWindow.dismiss();
        send(new DeleteContentRequest(gone));
        send(new SendPostRequest(1, "New", null));
        open(1);
        HomePageView again = (HomePageView) top();
        // The newest post heads bottomPosts, and the deleted one no longer holds that place.
        settle(() -> ((PostContent) again.bottomPosts.get(0)).content.equals("New"));
    }

    /**
     * Checks that a reply to my post shows in the news, opens the post when tapped, and is marked
     * read both locally and at the server.
     */
    @Test
    public void newsListsAReplyToMyPostAndOpensThePost() throws Exception {
        login("me");
        long postId = ((PostSendResponse) send(new SendPostRequest(1, "My post", null))).postId;
        login("other");
        send(new SendReplyRequest(postId, 1, "Nice post", null));
        login("me");
        open(4);
        // layout7 on my profile opens the news list.
        click(top(), IdResources.layout7);
        NewsView news = (NewsView) top();
        settle(() -> news.newsList.size() == 1);
        ListView list = (ListView) news.findViewById(IdResources.listView);
        list.performItemClick(null, 0, 0);
        assertTrue(top() instanceof PostDetailView);
        assertEquals(0, CurrentUser.getNewsCount());
        // A fresh load from the server returns nothing, so opening the item also marked it read
        // there.
        assertTrue(((NewsListResponse) send(new LoadNewsRequest(0))).items.isEmpty()); // read at the server too
    }

    /**
     * The sw600dp qualifier gives the tablet layout, whose home lists the pinned posts.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void rowsRecycledForAnotherPostKeepNoneOfItsPictures() throws Exception {
        StandInHttpServer http = StandInHttpServer.start(0);
        AppSettings.getInstance().getConfig().httpBaseUrl = http.getBaseUrl();
        login("me");
        // The first entry is a picture path on the HTTP server and the others are plain strings;
        // one copies the first entry into a list of its own.
        ArrayList<String> three = new ArrayList<>(Arrays.asList("placeholder/disc/ff0000.png", "2", "3"));
        ArrayList<String> one = new ArrayList<>(three.subList(0, 1));
        long threePictures = ((PostSendResponse) send(new SendPostRequest(1, "Three pictures", three))).postId;
        long onePicture = ((PostSendResponse) send(new SendPostRequest(1, "One picture", one))).postId;
        // Pins the three-picture post and a post without pictures, so the tablet home shows two
        // top posts.
        server.pin(threePictures);
        server.pin(((PostSendResponse) send(new SendPostRequest(1, "No picture", null))).postId);
        login("other");
        send(new SendReplyRequest(threePictures, 1, "Three back", three));
        send(new SendReplyRequest(onePicture, 1, "One back", one));
        login("me");
        open(1);
        HomePageView home = (HomePageView) top(); // a tablet's home lists the pinned posts
        settle(() -> home.topPosts.size() == 2);
        View row = home.listView.getAdapter().getView(1, null, home.listView); // three pictures, recycled for none
        ImageView picture = (ImageView) row.findViewById(IdResources.imageView1);
        // The picture loads from the HTTP server, so the wait holds until the drawable is set.
        settle(() -> picture.getDrawable() != null);
        // Passing row as convertView makes the adapter reuse it for position 0; the old picture
        // must be cleared, not left showing.
        home.listView.getAdapter().getView(0, row, home.listView);
        assertNull(picture.getDrawable());

        CommunityWindow.showTab(4);
        // layout7 opens the news list, which holds the two replies by "other".
        click(top(), IdResources.layout7);
        NewsView news = (NewsView) top();
        settle(() -> news.newsList.size() == 2);
        ListView list = (ListView) news.findViewById(IdResources.listView);
        row = list.getAdapter().getView(0, null, list); // three pictures a side, recycled for one
        list.getAdapter().getView(1, row, list);
        // With one picture, the slots that held the extra pictures lose their click listeners, so
        // a tap there opens nothing from the earlier item.
        assertFalse(row.findViewById(IdResources.squareImageView6).hasOnClickListeners());
        assertFalse(row.findViewById(IdResources.squareImageView3).hasOnClickListeners());
        http.stop();
    }

    /**
     * Checks that home shows my newest post and that bottomRightLayout leads to my profile.
     */
    @Test
    public void homeShowsTheLatestPostAndItsFiguresLeadToMe() throws Exception {
        login("me");
        send(new SendPostRequest(1, "My post", null));
        open(1);
        HomePageView home = (HomePageView) top();
        settle(() -> home.bottomPosts.size() == 1);
        assertEquals("My post", ((PostContent) home.bottomPosts.get(0)).content);
        click(home, IdResources.bottomRightLayout);
        assertTrue(top() instanceof MyInfoView);
    }

    /**
     * Checks that a user under a ban is kept on the edit screen with a hint when trying to change
     * the avatar.
     */
    @Test
    public void bannedUserGetsAHintInsteadOfThePhotoPicker() throws Exception {
        login("me");
        // Sets the ban straight on the current user instead of through the server.
        CurrentUser.getInstance().forbidUntil = -1;
        open(4);
        click(top().getRootView(), IdResources.imageTitle);
        MyInfoEditView edit = (MyInfoEditView) top();
        click(edit, IdResources.layout1);
        // No picker opened over the edit screen; the toast's text is the forbidden-to-modify
        // string.
        assertTrue(top() == edit);
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(AppUtils.getString(StringResources.etext_user_info_modify_forbid), toast.getText().toString());
    }
}
