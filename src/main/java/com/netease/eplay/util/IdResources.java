/*
 * Exposes integer IDs of resources of type "id" as public static fields, each filled by passing a
 * literal name and the string "id" to ResourceHelper.getResourceId. The class has no methods: the
 * first read of any field runs every initializer in field order, and from then on callers read the
 * stored results. This table is independent of the drawable table beside it, since initializing
 * one class does not initialize the other. The same name string in both classes would be two
 * separate lookups under different type strings.
 */
package com.netease.eplay.util;

/**
 * 运行时按名称查找的 id 资源 ID
 */
public final class IdResources {
	/**
	 * The capitalized names at the top are lookups like any other. Their capitals are part of the
	 * literal and have to match the resource name exactly, because this class passes the string on
	 * unchanged.
	 */
	public static int BallBeat = ResourceHelper.getResourceId("BallBeat", "id");

	public static int BallClipRotate = ResourceHelper.getResourceId("BallClipRotate", "id");

	public static int BallClipRotateMultiple = ResourceHelper.getResourceId(
			"BallClipRotateMultiple", "id");

	public static int BallClipRotatePulse = ResourceHelper.getResourceId("BallClipRotatePulse",
			"id");

	/**
	 * Each field is static and not final, so none is a compile-time constant. None can appear as a
	 * case label in a switch, and code that matches view IDs against these fields has to use ==
	 * comparisons in if/else chains.
	 */
	public static int BallGridBeat = ResourceHelper.getResourceId("BallGridBeat", "id");

	public static int BallGridPulse = ResourceHelper.getResourceId("BallGridPulse", "id");

	public static int BallPulse = ResourceHelper.getResourceId("BallPulse", "id");

	public static int BallPulseRise = ResourceHelper.getResourceId("BallPulseRise", "id");

	public static int BallPulseSync = ResourceHelper.getResourceId("BallPulseSync", "id");

	public static int BallRotate = ResourceHelper.getResourceId("BallRotate", "id");

	public static int BallScale = ResourceHelper.getResourceId("BallScale", "id");

	public static int BallScaleMultiple = ResourceHelper.getResourceId("BallScaleMultiple", "id");

	public static int BallScaleRipple = ResourceHelper.getResourceId("BallScaleRipple", "id");

	public static int BallScaleRippleMultiple = ResourceHelper.getResourceId(
			"BallScaleRippleMultiple", "id");

	/**
	 * No initializer reads another field, so entries can be reordered, grouped or inserted
	 * anywhere. The resulting values do not change; only the order of the getResourceId calls made
	 * during initialization does.
	 */
	public static int BallSpinFadeLoader = ResourceHelper.getResourceId("BallSpinFadeLoader", "id");

	public static int BallTrianglePath = ResourceHelper.getResourceId("BallTrianglePath", "id");

	public static int BallZigZag = ResourceHelper.getResourceId("BallZigZag", "id");

	public static int BallZigZagDeflect = ResourceHelper.getResourceId("BallZigZagDeflect", "id");

	public static int CropOverlayView = ResourceHelper.getResourceId("CropOverlayView", "id");

	public static int CubeTransition = ResourceHelper.getResourceId("CubeTransition", "id");

	/**
	 * FrameLayout1 here and frameLayout1 further down differ only in the case of their first
	 * letter. Java treats them as two distinct fields with two distinct literals, so they are
	 * separate lookups. Renaming one to match the other would make both fields look up the same
	 * name.
	 */
	public static int FrameLayout1 = ResourceHelper.getResourceId("FrameLayout1", "id");

	public static int ImageView_image = ResourceHelper.getResourceId("ImageView_image", "id");

	public static int LineScale = ResourceHelper.getResourceId("LineScale", "id");

	public static int LineScaleParty = ResourceHelper.getResourceId("LineScaleParty", "id");

	public static int LineScalePulseOut = ResourceHelper.getResourceId("LineScalePulseOut", "id");

	public static int LineScalePulseOutRapid = ResourceHelper.getResourceId(
			"LineScalePulseOutRapid", "id");

	public static int LineSpinFadeLoader = ResourceHelper.getResourceId("LineSpinFadeLoader",
			"id");

	public static int LinearLayout1 = ResourceHelper.getResourceId("LinearLayout1", "id");

	/**
	 * Changing the case of any letter in this literal changes the name getResourceId receives. It
	 * must be copied exactly as the resource spells it, including the lowercase c.
	 */
	public static int MarkToAddcheckBox = ResourceHelper.getResourceId("MarkToAddcheckBox", "id");

	public static int Pacman = ResourceHelper.getResourceId("Pacman", "id");

	public static int RelativeLayout1 = ResourceHelper.getResourceId("RelativeLayout1", "id");

	public static int SemiCircleSpin = ResourceHelper.getResourceId("SemiCircleSpin", "id");

	public static int SquareSpin = ResourceHelper.getResourceId("SquareSpin", "id");

	public static int TriangleSkewSpin = ResourceHelper.getResourceId("TriangleSkewSpin", "id");

	/**
	 * If getResourceId throws an unchecked exception for any one name, the whole class fails to
	 * initialize. The first access raises ExceptionInInitializerError and all later accesses to
	 * any field raise NoClassDefFoundError, so a single bad entry makes even unrelated IDs such as
	 * this one unreachable.
	 */
	public static int acceptBtn = ResourceHelper.getResourceId("acceptBtn", "id");

	public static int addFriendButton = ResourceHelper.getResourceId("addFriendButton", "id");

	public static int bbsHead = ResourceHelper.getResourceId("bbsHead", "id");

	public static int bbsLayout = ResourceHelper.getResourceId("bbsLayout", "id");

	public static int bbsTail = ResourceHelper.getResourceId("bbsTail", "id");

	public static int blockBtn = ResourceHelper.getResourceId("blockBtn", "id");

	public static int bottomRightLayout = ResourceHelper.getResourceId("bottomRightLayout", "id");

	public static int bottom_layout = ResourceHelper.getResourceId("bottom_layout", "id");

	public static int btnImageDelete = ResourceHelper.getResourceId("btnImageDelete", "id");

	public static int btnImageType = ResourceHelper.getResourceId("btnImageType", "id");

	public static int bucketName = ResourceHelper.getResourceId("bucketName", "id");

	public static int button1 = ResourceHelper.getResourceId("button1", "id");

	public static int button2 = ResourceHelper.getResourceId("button2", "id");

	public static int buttonSend = ResourceHelper.getResourceId("buttonSend", "id");

	public static int buttonSendAddFriend = ResourceHelper.getResourceId("buttonSendAddFriend",
			"id");

	public static int cbLoopViewPager = ResourceHelper.getResourceId("cbLoopViewPager", "id");

	public static int containerLayout = ResourceHelper.getResourceId("containerLayout", "id");

	public static int convenientBanner1 = ResourceHelper.getResourceId("convenientBanner1", "id");

	public static int convenientBanner2 = ResourceHelper.getResourceId("convenientBanner2", "id");

	public static int cropImageView = ResourceHelper.getResourceId("cropImageView", "id");

	public static int direct = ResourceHelper.getResourceId("direct", "id");

	/**
	 * Numbered names like these are not generated from a counter. Each is written out and looked
	 * up on its own, so adding or removing one affects only its own field and never the values of
	 * the others.
	 */
	public static int divider = ResourceHelper.getResourceId("divider", "id");

	public static int divider1 = ResourceHelper.getResourceId("divider1", "id");

	public static int divider3 = ResourceHelper.getResourceId("divider3", "id");

	public static int divider4 = ResourceHelper.getResourceId("divider4", "id");

	public static int dividerView = ResourceHelper.getResourceId("dividerView", "id");

	public static int editText1 = ResourceHelper.getResourceId("editText1", "id");

	public static int firstImage = ResourceHelper.getResourceId("firstImage", "id");

	public static int frameLayout1 = ResourceHelper.getResourceId("frameLayout1", "id");

	public static int frameLayout2 = ResourceHelper.getResourceId("frameLayout2", "id");

	public static int frameLayout3 = ResourceHelper.getResourceId("frameLayout3", "id");

	public static int friendLayout = ResourceHelper.getResourceId("friendLayout", "id");

	public static int gridView = ResourceHelper.getResourceId("gridView", "id");

	public static int head_arrow = ResourceHelper.getResourceId("head_arrow", "id");

	public static int head_divider = ResourceHelper.getResourceId("head_divider", "id");

	public static int head_last_update = ResourceHelper.getResourceId("head_last_update", "id");

	public static int head_title = ResourceHelper.getResourceId("head_title", "id");

	public static int headview = ResourceHelper.getResourceId("headview", "id");

	public static int hideLayout = ResourceHelper.getResourceId("hideLayout", "id");

	public static int homeLayout = ResourceHelper.getResourceId("homeLayout", "id");

	public static int ignoreBtn = ResourceHelper.getResourceId("ignoreBtn", "id");

	/**
	 * image, imageView and image_view are three different literals and therefore three separate
	 * lookups. The underscore and the case of the V are part of the name, and each field keeps
	 * whichever spelling its literal carries.
	 */
	public static int image = ResourceHelper.getResourceId("image", "id");

	public static int imageClose = ResourceHelper.getResourceId("imageClose", "id");

	public static int imageCountTextView = ResourceHelper.getResourceId("imageCountTextView", "id");

	public static int imageReturn = ResourceHelper.getResourceId("imageReturn", "id");

	public static int imageSelector = ResourceHelper.getResourceId("imageSelector", "id");

	public static int imageTitle = ResourceHelper.getResourceId("imageTitle", "id");

	public static int imageUserPhoto = ResourceHelper.getResourceId("imageUserPhoto", "id");

	public static int imageView = ResourceHelper.getResourceId("imageView", "id");

	public static int imageView1 = ResourceHelper.getResourceId("imageView1", "id");

	public static int imageView2 = ResourceHelper.getResourceId("imageView2", "id");

	public static int imageView3 = ResourceHelper.getResourceId("imageView3", "id");

	public static int imageView4 = ResourceHelper.getResourceId("imageView4", "id");

	public static int imageView5 = ResourceHelper.getResourceId("imageView5", "id");

	public static int imageView6 = ResourceHelper.getResourceId("imageView6", "id");

	public static int image_view = ResourceHelper.getResourceId("image_view", "id");

	/**
	 * A field name has to be a legal Java identifier as well as match its literal. include is not
	 * a Java keyword, so this name works for both purposes.
	 */
	public static int include = ResourceHelper.getResourceId("include", "id");

	public static int indicatorView1 = ResourceHelper.getResourceId("indicatorView1", "id");

	public static int indicatorView2 = ResourceHelper.getResourceId("indicatorView2", "id");

	public static int infoLayout = ResourceHelper.getResourceId("infoLayout", "id");

	public static int lastDivider = ResourceHelper.getResourceId("lastDivider", "id");

	public static int layout1 = ResourceHelper.getResourceId("layout1", "id");

	public static int layout2 = ResourceHelper.getResourceId("layout2", "id");

	public static int layout3 = ResourceHelper.getResourceId("layout3", "id");

	public static int layout4 = ResourceHelper.getResourceId("layout4", "id");

	public static int layout5 = ResourceHelper.getResourceId("layout5", "id");

	public static int layout6 = ResourceHelper.getResourceId("layout6", "id");

	public static int layout7 = ResourceHelper.getResourceId("layout7", "id");

	public static int layout8 = ResourceHelper.getResourceId("layout8", "id");

	public static int layoutImages = ResourceHelper.getResourceId("layoutImages", "id");

	public static int layoutPostImages = ResourceHelper.getResourceId("layoutPostImages", "id");

	public static int layoutReplyImages = ResourceHelper.getResourceId("layoutReplyImages", "id");

	public static int likeList = ResourceHelper.getResourceId("likeList", "id");

	public static int likeView = ResourceHelper.getResourceId("likeView", "id");

	public static int listView = ResourceHelper.getResourceId("listView", "id");

	public static int listView1 = ResourceHelper.getResourceId("listView1", "id");

	/**
	 * Worked case: if the first use of this class reads loPageTurningPoint, the JVM first runs
	 * every initializer from BallBeat through viewPagerFixed1 and only then returns this value.
	 * The first read therefore costs as much as all the lookups in the table.
	 */
	public static int loPageTurningPoint = ResourceHelper.getResourceId("loPageTurningPoint", "id");

	public static int loadingView = ResourceHelper.getResourceId("loadingView", "id");

	public static int myGrid = ResourceHelper.getResourceId("myGrid", "id");

	public static int ok_button = ResourceHelper.getResourceId("ok_button", "id");

	public static int postContentView = ResourceHelper.getResourceId("postContentView", "id");

	public static int preview = ResourceHelper.getResourceId("preview", "id");

	public static int progressBarInFootView = ResourceHelper.getResourceId("progressBarInFootView",
			"id");

	/**
	 * Class initialization holds the JVM's initialization lock, so threads that race to read these
	 * fields first never see half-filled values. One thread runs every lookup while the rest wait,
	 * and all of them then read the completed table.
	 */
	public static int progressbar = ResourceHelper.getResourceId("progressbar", "id");

	public static int radio0 = ResourceHelper.getResourceId("radio0", "id");

	public static int radio1 = ResourceHelper.getResourceId("radio1", "id");

	public static int radioGroup = ResourceHelper.getResourceId("radioGroup", "id");

	public static int readView = ResourceHelper.getResourceId("readView", "id");

	public static int replyView = ResourceHelper.getResourceId("replyView", "id");

	public static int rotateBtn = ResourceHelper.getResourceId("rotateBtn", "id");

	public static int roundedImageView1 = ResourceHelper.getResourceId("roundedImageView1", "id");

	public static int roundedImageView2 = ResourceHelper.getResourceId("roundedImageView2", "id");

	public static int roundedImageView3 = ResourceHelper.getResourceId("roundedImageView3", "id");

	public static int roundedImageView4 = ResourceHelper.getResourceId("roundedImageView4", "id");

	public static int roundedImageView5 = ResourceHelper.getResourceId("roundedImageView5", "id");

	public static int roundedImageView6 = ResourceHelper.getResourceId("roundedImageView6", "id");

	public static int rule1Content = ResourceHelper.getResourceId("rule1Content", "id");

	public static int rule1Title = ResourceHelper.getResourceId("rule1Title", "id");

	public static int rule2ContentLayout = ResourceHelper.getResourceId("rule2ContentLayout", "id");

	public static int rule2Title = ResourceHelper.getResourceId("rule2Title", "id");

	public static int ruleConclusionContent = ResourceHelper.getResourceId(
			"ruleConclusionContent", "id");

	public static int save = ResourceHelper.getResourceId("save", "id");

	public static int saveUserInfoBtn = ResourceHelper.getResourceId("saveUserInfoBtn", "id");

	public static int scrollView1 = ResourceHelper.getResourceId("scrollView1", "id");

	public static int squareImageView1 = ResourceHelper.getResourceId("squareImageView1", "id");

	public static int squareImageView2 = ResourceHelper.getResourceId("squareImageView2", "id");

	public static int squareImageView3 = ResourceHelper.getResourceId("squareImageView3", "id");

	public static int squareImageView4 = ResourceHelper.getResourceId("squareImageView4", "id");

	public static int squareImageView5 = ResourceHelper.getResourceId("squareImageView5", "id");

	public static int squareImageView6 = ResourceHelper.getResourceId("squareImageView6", "id");

	public static int textContent = ResourceHelper.getResourceId("textContent", "id");

	public static int textGameInfo = ResourceHelper.getResourceId("textGameInfo", "id");

	public static int textPassTime = ResourceHelper.getResourceId("textPassTime", "id");

	public static int textReleaseTime = ResourceHelper.getResourceId("textReleaseTime", "id");

	public static int textRemainCount = ResourceHelper.getResourceId("textRemainCount", "id");

	public static int textReplyIndex = ResourceHelper.getResourceId("textReplyIndex", "id");

	public static int textReplyToFloor = ResourceHelper.getResourceId("textReplyToFloor", "id");

	public static int textTitle = ResourceHelper.getResourceId("textTitle", "id");

	public static int textUserName = ResourceHelper.getResourceId("textUserName", "id");

	public static int textView = ResourceHelper.getResourceId("textView", "id");

	/**
	 * The textView entries are in string order, so textView10 to textView13 come before textView2.
	 * Nothing here requires that order: a new textView14 can go anywhere, because each initializer
	 * stands alone and no field is found by position.
	 */
	public static int textView1 = ResourceHelper.getResourceId("textView1", "id");

	public static int textView10 = ResourceHelper.getResourceId("textView10", "id");

	public static int textView11 = ResourceHelper.getResourceId("textView11", "id");

	public static int textView12 = ResourceHelper.getResourceId("textView12", "id");

	public static int textView13 = ResourceHelper.getResourceId("textView13", "id");

	public static int textView2 = ResourceHelper.getResourceId("textView2", "id");

	public static int textView3 = ResourceHelper.getResourceId("textView3", "id");

	public static int textView4 = ResourceHelper.getResourceId("textView4", "id");

	public static int textView5 = ResourceHelper.getResourceId("textView5", "id");

	public static int textView6 = ResourceHelper.getResourceId("textView6", "id");

	public static int textView7 = ResourceHelper.getResourceId("textView7", "id");

	public static int textView8 = ResourceHelper.getResourceId("textView8", "id");

	public static int textView9 = ResourceHelper.getResourceId("textView9", "id");

	public static int textViewInFootView = ResourceHelper.getResourceId("textViewInFootView", "id");

	public static int text_post_content = ResourceHelper.getResourceId("text_post_content", "id");

	public static int text_post_name = ResourceHelper.getResourceId("text_post_name", "id");

	/**
	 * The call is wrapped across two lines only for width. It is the same single lookup, with the
	 * same two kinds of argument, as every other field.
	 */
	public static int text_reply_content = ResourceHelper
			.getResourceId("text_reply_content", "id");

	public static int text_reply_name = ResourceHelper.getResourceId("text_reply_name", "id");

	public static int twoLineTextView = ResourceHelper.getResourceId("twoLineTextView", "id");

	public static int twoLineTextView1 = ResourceHelper.getResourceId("twoLineTextView1", "id");

	public static int twoLineTextView2 = ResourceHelper.getResourceId("twoLineTextView2", "id");

	public static int twoLineTextView3 = ResourceHelper.getResourceId("twoLineTextView3", "id");

	public static int twoLineTextView4 = ResourceHelper.getResourceId("twoLineTextView4", "id");

	/**
	 * Reading any field copies its int, so code that stored an ID keeps that number if the field
	 * is later reassigned. Because the fields are not final, a reassignment is possible from
	 * anywhere, though nothing in this class performs one.
	 */
	public static int userEmail = ResourceHelper.getResourceId("userEmail", "id");

	public static int userLayout = ResourceHelper.getResourceId("userLayout", "id");

	public static int userNameView = ResourceHelper.getResourceId("userNameView", "id");

	public static int userPhoneNumber = ResourceHelper.getResourceId("userPhoneNumber", "id");

	public static int userPhoto = ResourceHelper.getResourceId("userPhoto", "id");

	public static int userPhotoView = ResourceHelper.getResourceId("userPhotoView", "id");

	public static int view1 = ResourceHelper.getResourceId("view1", "id");

	/**
	 * To add an id, declare a field named like the resource and pass that name with "id", the
	 * second argument every field here uses. The new field is then filled during the same single
	 * initialization pass as the rest.
	 */
	public static int viewPagerFixed1 = ResourceHelper.getResourceId("viewPagerFixed1", "id");
}
