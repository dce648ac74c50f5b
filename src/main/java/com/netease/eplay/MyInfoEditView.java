/*
 * Edits the current user's profile. initViews fills the fields from CurrentUser's SelfInfo,
 * applies the config's per-field modify locks and wires the row click listeners. The save button's
 * onClick validates the fields into one reused ProfileChange. It then either sends a
 * SaveUserInfoRequest directly or first uploads pendingImage through ImageUploader.
 * handleImagePicked takes a chosen image Uri and either stores a small image as pendingImage or
 * opens the crop dialog for a large one. Message 11 confirms the save. The keyboard listener and
 * the uploader follow window attach and detach.
 */
package com.netease.eplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.eplay.content.ProfileChange;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.content.UserSex;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.DialogLayoutRes;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.ImageValidator;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.ScreenMetrics;
import com.netease.eplay.util.StringResources;

public class MyInfoEditView extends BaseContentView implements View.OnClickListener {
	EditText nicknameEdit;
	TextView signatureText;
	ProfileChange editedInfo;
	EditText emailEdit;
	EditText phoneEdit;
	private RadioGroup sexGroup;
	ImageView avatarView;
	ScrollView scrollView;
	private Button saveButton;
	private ViewGroup photoLayout;
	private ViewGroup nicknameLayout;
	private ViewGroup signatureLayout;
	private ViewGroup sexLayout;
	private ViewGroup agreementLayout;
	private ViewGroup communityRulesLayout;
	private ViewGroup phoneLayout;
	private ViewGroup emailLayout;
	private View lastDivider;
	/**
	 * Value sent as editedInfo.avatarId on save, unless photo changes are disabled by the config.
	 */
	int avatarVersion;
	/**
	 * Image handed to uploader.upload when the save finds the avatar changed; set here only for
	 * bitmaps under 300 pixels in both width and height.
	 */
	ImageSource pendingImage;
	private ImageUploader uploader;
	SelfInfo selfInfo;
	ImageCropDialog imageDialog;
	ImageSelectDialog imageSelectDialog;
	private KeyboardListener keyboardListener;
	/**
	 * Scroll view bottom margin recorded just before adjustForKeyboard enlarges it, written back
	 * when the keyboard closes.
	 */
	private int savedBottomMargin;

	public MyInfoEditView(Context context, ContentTarget target) {
		super(context);
		this.target = target;
		// One ProfileChange serves every save attempt; onClick overwrites its fields on each press
		// of the save button.
		editedInfo = new ProfileChange();
		initViews(context);
	}

	@SuppressLint("InflateParams")
	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(LayoutResources.eplay_l_my_info_edit, this);
		nicknameEdit = (EditText) contentView.findViewById(IdResources.editText1);
		signatureText = (TextView) contentView.findViewById(IdResources.textView1);
		phoneEdit = (EditText) contentView.findViewById(IdResources.userPhoneNumber);
		emailEdit = (EditText) contentView.findViewById(IdResources.userEmail);
		sexGroup = (RadioGroup) contentView.findViewById(IdResources.radioGroup);
		avatarView = (ImageView) contentView.findViewById(IdResources.userPhoto);
		scrollView = (ScrollView) contentView.findViewById(IdResources.scrollView1);
		saveButton = (Button) contentView.findViewById(IdResources.saveUserInfoBtn);
		photoLayout = (ViewGroup) contentView.findViewById(IdResources.layout1);
		nicknameLayout = (ViewGroup) contentView.findViewById(IdResources.layout2);
		signatureLayout = (ViewGroup) contentView.findViewById(IdResources.layout3);
		sexLayout = (ViewGroup) contentView.findViewById(IdResources.layout4);
		agreementLayout = (ViewGroup) contentView.findViewById(IdResources.layout5);
		communityRulesLayout = (ViewGroup) contentView.findViewById(IdResources.layout6);
		phoneLayout = (ViewGroup) contentView.findViewById(IdResources.layout7);
		emailLayout = (ViewGroup) contentView.findViewById(IdResources.layout8);
		lastDivider = contentView.findViewById(IdResources.lastDivider);

		// With no SelfInfo the fields stay empty and no click, text or keyboard listener is set,
		// so keyboardListener stays null.
		selfInfo = CurrentUser.getSelfInfo();
		if (selfInfo != null) {
			// The watcher is added before setText, so the initial nickname also passes through the
			// length limit.
			nicknameEdit.addTextChangedListener(new NicknameLengthWatcher(this));
			nicknameEdit.setText(selfInfo.nickname);
			try {
				// Puts the cursor after the nickname; an out-of-range index falls back to position
				// 0, and any other failure is only logged.
				nicknameEdit.setSelection(nicknameEdit.getText().length());
			} catch (IndexOutOfBoundsException e) {
				nicknameEdit.setSelection(0);
			} catch (Exception e) {
				ErrorLogger.logException(e);
			}
			// Only an empty email on a device below Honeycomb left-aligns both contact fields; the
			// text set is the same in both branches.
			if (TextUtils.isEmpty(selfInfo.email) && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				emailEdit.setGravity(Gravity.LEFT);
				emailEdit.setText(selfInfo.email);
				phoneEdit.setGravity(Gravity.LEFT);
				phoneEdit.setText(selfInfo.phone);
			} else {
				emailEdit.setText(selfInfo.email);
				phoneEdit.setText(selfInfo.phone);
			}
			// An empty signature shows a placeholder string instead of blank text.
			if (selfInfo.signature.isEmpty()) {
				signatureText.setText(getString(StringResources.etext_user_info_signature_none1));
			} else {
				signatureText.setText(selfInfo.signature);
			}
			// Female checks radio1 and anything else radio0, matching getSex, which reads radio1
			// back as UserSex(0).
			if (selfInfo.sex.isFemale()) {
				sexGroup.check(IdResources.radio1);
			} else {
				sexGroup.check(IdResources.radio0);
			}
			ImageLoader.load(0, selfInfo.photo, avatarView);
			// Each disable flag from the config locks one field; the email and phone fields also
			// get the modify-forbidden hint.
			if (AppSettings.getInstance().getConfig().disableUserNameModify) {
				nicknameEdit.setEnabled(false);
			}
			if (AppSettings.getInstance().getConfig().disableEmailModify) {
				emailEdit.setEnabled(false);
				emailEdit.setHint(StringResources.etext_user_info_modify_forbid);
			}
			if (AppSettings.getInstance().getConfig().disablePhoneModify) {
				phoneEdit.setEnabled(false);
				phoneEdit.setHint(StringResources.etext_user_info_modify_forbid);
			}
			// With sex changes disabled both radio buttons are disabled and no change listener is
			// set; otherwise SexCheckedListener watches the group.
			if (AppSettings.getInstance().getConfig().disableSexModify) {
				RadioButton femaleRadio = (RadioButton) contentView.findViewById(IdResources.radio0);
				RadioButton maleRadio = (RadioButton) contentView.findViewById(IdResources.radio1);
				femaleRadio.setEnabled(false);
				maleRadio.setEnabled(false);
			} else {
				sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
			}
			if (AppSettings.getInstance().getConfig().disablePhotoModify) {
				// The upload icon is hidden but keeps its space, photoLayout gets no click
				// listener, and avatarVersion is left at 0 here.
				ImageView uploadIcon = (ImageView) contentView.findViewById(IdResources.imageView1);
				uploadIcon.setVisibility(View.INVISIBLE);
			} else {
				// The avatar version starts from selfInfo.avatarId. Picking a small image
				// replaces it with a timestamp.
				avatarVersion = selfInfo.avatarId;
				photoLayout.setOnClickListener(new PhotoPickClickListener(this, context));
			}
			// These row listeners are set whether or not the matching fields are locked by the
			// config.
			nicknameLayout.setOnClickListener(new NicknameClickListener(this));
			signatureLayout.setOnClickListener(new SignatureClickListener(this));
			sexLayout.setOnClickListener(new SexClickListener(this));
			agreementLayout.setOnClickListener(new AgreementClickListener(this));
			communityRulesLayout.setOnClickListener(new CommunityRulesClickListener(this));
			phoneLayout.setOnClickListener(new PhoneClickListener(this));
			emailLayout.setOnClickListener(new EmailClickListener(this));
			saveButton.setOnClickListener(this);
			// Created here but registered only in onAttachedToWindow and removed again in
			// onDetachedFromWindow.
			keyboardListener = new KeyboardAdjuster(this);
		}
	}

	/**
	 * A null Uri is ignored; a Uri failing ImageValidator, or whose bitmap decodes to null, gets
	 * the invalid-image toast. For example a 200x250 bitmap is shown at once and stored as
	 * pendingImage, while a 300x120 one goes to the crop dialog. Exceptions while decoding or
	 * showing are only logged.
	 */
	void handleImagePicked(Uri imageUri) {
		if (imageUri != null) {
			if (!ImageValidator.isValidImage(getContext(), imageUri)) {
				showToastRes(StringResources.etoast_upload_image_failed_invalid_image);
			} else {
				ImageFile image = new ImageFile(getContext(), imageUri);
				try {
					Bitmap bmp = image.decodeBitmap();
					if (bmp == null) {
						showToastRes(StringResources.etoast_upload_image_failed_invalid_image);
					} else {
						int width = bmp.getWidth();
						int height = bmp.getHeight();
						// large images go through the crop dialog first
						if (width >= 300 || height >= 300) {
							// The crop dialog is built on the first large image and reused for
							// later ones.
							if (imageDialog == null) {
								imageDialog = new ImageCropDialog(getContext(), DialogLayoutRes.dialog_image_preview);
								imageDialog.setOnDismissListener(new AvatarDialogDismissListener(this, image));
							}
							imageDialog.setImage(bmp);
							imageDialog.show();
						} else {
							image.setBitmap(bmp);
							pendingImage = image;
							// Seconds since the epoch, narrowed to int.
							avatarVersion = (int) (System.currentTimeMillis() / 1000L);
							avatarView.setImageBitmap(bmp);
						}
					}
				} catch (Exception e) {
					ErrorLogger.logException(e);
				}
			}
		}
	}

	/**
	 * While editing is restricted, tells the user the profile cannot be changed.
	 */
	void checkEditAllowed() {
		if (AppSettings.getInstance().isEditRestricted()) {
			showToastRes(StringResources.etext_user_info_modify_forbid);
		}
	}

	// Enlarges the scroll view's bottom margin so the focused field stays above the keyboard.
	void adjustForKeyboard(boolean isOpen, int keyboardHeight) {
		if (isOpen) {
			boolean hasMenuButton = DeviceUtil.hasPermanentMenuKey(getContext());
			// Half the difference between screen and window heights is taken as the status bar
			// height.
			int statusBarHeight = (ScreenMetrics.getScreen().getHeight() - ScreenMetrics.getWindow().getHeight()) / 2;
			// A device with a permanent menu key counts no navigation bar height.
			int menuBarHeight = hasMenuButton ? 0 : ScreenMetrics.getNavigationBarSize().getHeight();
			int saveButtonMargin = ((ViewGroup.MarginLayoutParams) saveButton.getLayoutParams()).bottomMargin;
			int saveButtonHeight = saveButton.getHeight();
			int scrollViewMargin = ((ViewGroup.MarginLayoutParams) scrollView.getLayoutParams()).bottomMargin;
			Rect saveButtonPos = new Rect();
			saveButton.getGlobalVisibleRect(saveButtonPos);
			Rect scrollViewPos = new Rect();
			scrollView.getGlobalVisibleRect(scrollViewPos);
			// Gap between the scroll view's visible bottom and the save button's visible top, in
			// screen pixels.
			int availableSpace = saveButtonPos.top - scrollViewPos.bottom;
			// Height subtracted per focused field: six rows plus six dividers for the nickname,
			// the phone row plus one divider for the phone, nothing for the email; any other focus
			// returns without touching the layout.
			int keyboardExtras = 0;
			if (nicknameEdit.hasFocus()) {
				keyboardExtras = signatureLayout.getHeight() + sexLayout.getHeight() + agreementLayout.getHeight() +
						communityRulesLayout.getHeight() + phoneLayout.getHeight() + emailLayout.getHeight() +
						lastDivider.getHeight() * 6;
			} else if (phoneEdit.hasFocus()) {
				keyboardExtras = phoneLayout.getHeight() + lastDivider.getHeight();
			} else if (!emailEdit.hasFocus()) {
				return;
			}
			// scrollOffset is the height of the first seven rows plus seven dividers; minScroll,
			// used when no extra margin is needed, is only the photo row.
			int scrollOffset = photoLayout.getHeight() + nicknameLayout.getHeight() + signatureLayout.getHeight() +
					sexLayout.getHeight() + agreementLayout.getHeight() + communityRulesLayout.getHeight() +
					phoneLayout.getHeight() + lastDivider.getHeight() * 7;
			int minScroll = photoLayout.getHeight();
			// Example: keyboard 800, status bar 40, no navigation bar, save margin 20, save height
			// 100, scroll margin 120, gap 20 and nickname extras 300 give
			// 800-40-0-20-100-120+20-300 = 240, so the bottom margin becomes 240.
			int extraPadding = keyboardHeight - statusBarHeight - menuBarHeight - saveButtonMargin -
				saveButtonHeight - scrollViewMargin + availableSpace - keyboardExtras;
			if (extraPadding > 0) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
				// The old margin is kept before being replaced so the close branch can put it
				// back.
				savedBottomMargin = layoutParams.bottomMargin;
				layoutParams.bottomMargin = extraPadding;
				scrollView.setLayoutParams(layoutParams);
				// post defers the scroll to a later turn of the UI thread's queue, after the new
				// layout params have been set.
				post(new ScrollRunnable(this, scrollOffset));
			} else {
				post(new ScrollRunnable(this, minScroll));
			}
		} else {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
			// Only a nonzero saved margin is written back; otherwise the current margin stays.
			if (savedBottomMargin != 0) {
				layoutParams.bottomMargin = savedBottomMargin;
				scrollView.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * These getters return trimmed text, so leading and trailing spaces are neither validated nor
	 * saved.
	 */
	private String getEmail() {
		return emailEdit.getText().toString().trim();
	}

	private String getNickname() {
		return nicknameEdit.getText().toString().trim();
	}

	private String getPhone() {
		return phoneEdit.getText().toString().trim();
	}

	/**
	 * Checked radio1 gives UserSex(0); radio0 or no selection, where getCheckedRadioButtonId
	 * returns -1, gives UserSex(1).
	 */
	private UserSex getSex() {
		int checkedId = sexGroup.getCheckedRadioButtonId();
		int sex;
		if (checkedId == IdResources.radio1) {
			sex = 0;
		} else {
			sex = 1;
		}
		return new UserSex(sex);
	}

	/**
	 * The base class sees every message first; only tag 11 is handled here, and a nonzero ret
	 * leaves CurrentUser unchanged.
	 */
	@Override
	public void OnMessageReceived(int what, ProtocolMessage message) {
		super.OnMessageReceived(what, message);
		switch (what) {
			case 11:
				RetCodeMessage response = (RetCodeMessage) message;
				if (response.ret == 0) {
					// The edited fields go into CurrentUser before the success toast.
					CurrentUser.updateSelfInfo(editedInfo);
					showToastRes(StringResources.etoast_user_info_revise_success);
					retryLater();
				}
				break;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_info_edit);
		target.setTitle(44, title);
		// Registered on every attach and removed in onDetachedFromWindow, so the listener is
		// active only while the view is in a window.
		AppSettings.getInstance().addKeyboardListener(keyboardListener);
		super.onAttachedToWindow();
	}

	/**
	 * Checks run in the order nickname, phone, email. The first invalid enabled field shows its
	 * toast and stops the save, leaving editedInfo partly updated. Disabled text fields become
	 * null, a disabled sex a default UserSex and a disabled photo avatarId 0.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == IdResources.saveUserInfoBtn) {
			if (AppSettings.getInstance().getConfig().disableUserNameModify) {
				editedInfo.nickname = null;
			} else {
				String nickname = getNickname();
				if (!SelfInfo.isFilled(nickname)) {
					showToastRes(StringResources.etoast_user_info_invalid_name);
					return;
				}
				editedInfo.nickname = nickname;
			}
			if (AppSettings.getInstance().getConfig().disablePhoneModify) {
				editedInfo.phone = null;
			} else {
				String phoneNumber = getPhone();
				if (!SelfInfo.isValidPhone(phoneNumber)) {
					showToastRes(StringResources.etoast_user_info_invalid_phone);
					return;
				}
				editedInfo.phone = phoneNumber;
			}
			if (AppSettings.getInstance().getConfig().disableEmailModify) {
				editedInfo.email = null;
			} else {
				String email = getEmail();
				if (!SelfInfo.isValidEmail(email)) {
					showToastRes(StringResources.etoast_user_info_invalid_email);
					return;
				}
				editedInfo.email = email;
			}
			if (AppSettings.getInstance().getConfig().disableSexModify) {
				editedInfo.sex = new UserSex();
			} else {
				editedInfo.sex = getSex();
			}
			if (AppSettings.getInstance().getConfig().disablePhotoModify) {
				editedInfo.avatarId = 0;
			} else {
				editedInfo.avatarId = avatarVersion;
			}
			// Without changes only CommunityWindow.clearTopView is called and no request is sent.
			if (!editedInfo.hasChanges()) {
				CommunityWindow.clearTopView();
			} else {
				showSendingView();
				if (!editedInfo.isAvatarChanged()) {
					editedInfo.signature = null;
					sendMessage(new SaveUserInfoRequest(editedInfo));
				} else {
					// upload the new avatar first; the save request follows in the callback
					if (uploader == null) {
						// The uploader is built once and reused; AvatarUploadListener receives its
						// result.
						uploader = new ImageUploader(getContext(), new AvatarUploadListener(this));
					}
					uploader.upload(pendingImage);
				}
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Any upload in progress is cancelled through the uploader before the keyboard listener is
		// removed.
		if (uploader != null) {
			uploader.cancel();
		}
		AppSettings.getInstance().removeKeyboardListener(keyboardListener);
		super.onDetachedFromWindow();
	}
}
