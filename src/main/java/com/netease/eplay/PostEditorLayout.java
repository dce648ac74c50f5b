/*
 * Shared editor screen for a post or a reply: a text field with a live remaining-character count,
 * three image slots plus an add button, and a send button. Subclasses supply the mode, length
 * limits, saved draft and the send and submit steps through the abstract methods. initViews has to
 * run before the view is attached, since it builds the buttons, listeners and picker dialog that
 * the helper listener classes reach into through package-visible fields. On tablets the layout is
 * sized from the screen height and shrinks while the soft keyboard shows. On detach a running
 * upload is cancelled and unsent text or images go to submit.
 */
package com.netease.eplay;

import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.eplay.content.ListContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.DialogLayoutRes;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.ScreenMetrics;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.AddImageBtn;

import java.util.ArrayList;

public abstract class PostEditorLayout extends BaseContentView
{
	private EditText contentEdit;
	TextView remainCountText;
	/**
	 * Characters still allowed; set to getMaxContentSize() in initViews and then changed by
	 * ContentTextWatcher on each edit.
	 */
	int remainCount = 0;
	
	private TextView imageCountText;
	
	/**
	 * Uri values of the chosen images; only the first selectedCount of them are drawn in the
	 * slots.
	 */
	ArrayList selectedImages;
	/**
	 * Created only on tablets, and only registered and removed on tablets, so it stays null on
	 * phones.
	 */
	private KeyboardListener imageStateListener;
	/**
	 * Number of filled slots, read by updateImageCountText and kept in step by the select and
	 * delete listeners.
	 */
	int selectedCount;
	private Button sendButton;
	AddImageBtn addImageButton;
	/**
	 * Three thumbnail slots, filled from index 0 in the order of selectedImages.
	 */
	AddImageBtn[] imageButtons;
	
	private LinearLayout imageContainer;
	
	/**
	 * Picker limited to 3 images; its result replaces selectedImages when it is dismissed.
	 */
	ImageSelectDialog imageSelectDialog;
	
	/**
	 * Kept so onDetachedFromWindow can cancel the upload from the latest uploadImages call.
	 */
	private ImageUploader uploader;
	
	public PostEditorLayout(Context context)
	{
		super(context);
	}
	
	/**
	 * Perform initialization of all children of this PostEditorLayout.
	 */
	protected void initViews(Context context)
	{
		LayoutInflater inflate = LayoutInflater.from(context);
		// With this as the root the layout is attached straight to the editor, so the children
		// found below belong to it.
		View contentView = inflate.inflate(LayoutResources.eplay_l_new_post_reply, this);
		
		remainCountText = (TextView)contentView.findViewById(IdResources.textRemainCount);
		imageCountText = (TextView)contentView.findViewById(IdResources.imageCountTextView);
		contentEdit = (EditText)contentView.findViewById(IdResources.textContent);
		sendButton = (Button)contentView.findViewById(IdResources.buttonSend);
		
		imageButtons = new AddImageBtn[3];
		imageContainer = (LinearLayout)contentView.findViewById(IdResources.layout1);
		
		// The slots are added before the add button, so the add button is always last in the
		// container.
		for (int i = 0; i < 3; i++)
		{
			imageButtons[i] = new AddImageBtn(context, false);
			imageButtons[i].setVisibility(View.GONE);
			imageContainer.addView(imageButtons[i]);
		}
		
		addImageButton = new AddImageBtn(context, true);
		imageContainer.addView(addImageButton);
		
		// Runs after all four buttons exist, since it sets size limits on each of them.
		adjustLayoutSize(DeviceUtil.isTablet(context));
		
		// Resize the editor when the keyboard state changes
		if (DeviceUtil.isTablet(context))
		{
			imageStateListener = new EditorKeyboardListener(this);
		}
		
		//Add Delete Click Listener
		for (int i = 0; i < imageButtons.length; i++)
		{
			// Each delete listener keeps its own slot index i to choose the image to remove.
			imageButtons[i].setOnDelBtnClickListener(
					new ImageDeleteClickListener(this, i));
		}
		
		//Set Image Button Click Listener
		addImageButton.setOnImageClickListener(
				new ImageSelectClickListener(this));
		
		sendButton.setOnClickListener(
				new SendClickListener(this));
		
		contentEdit.addTextChangedListener(
				new ContentTextWatcher(this));
		
		// Create image select dialog
		imageSelectDialog = new ImageSelectDialog(getContext(), 
				DialogLayoutRes.dialog_image_preview, 3);
		
		imageSelectDialog.setOnDismissListener(
				new ImageSelectDismissListener(this));
		
		if (DeviceUtil.isTablet(getContext()))
		{
			// The tablet picker shows five columns.
			imageSelectDialog.setColumnCount(5);
		}
		
		// Counter and length filter both start from the subclass maximum, so the counter reaches 0
		// just as the filter stops more input.
		remainCount = getMaxContentSize();
		remainCountText.setText(String.valueOf(remainCount));
		contentEdit.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(remainCount)
		});
		
		ListContent unsentContent = getUnsentContent();
		if (unsentContent != null)
		{
			String text = unsentContent.title;
			if (text != null && text.length() != 0)
			{
				// Setting the draft text fires ContentTextWatcher, which lowers remainCount by the
				// draft length; this is why remainCount is set first.
				contentEdit.setText(text);
				contentEdit.setSelection(text.length());
			}
			
			// The draft's item list is used as the selection list as is.
			selectedImages = unsentContent.items;
			// Capped at 3 because only three slots exist.
			if (selectedImages.size() > 3)
			{
				selectedCount = 3;
			}
			else
			{
				selectedCount = selectedImages.size();
			}
			for (int i = 0; i < selectedCount; i++)
			{
				String uri = ((Uri)selectedImages.get(i)).toString();
				imageButtons[i].setmImage(uri);
			}
			
			// A full draft hides the add button, as the dismiss listener does for a full pick.
			if (selectedCount == 3)
			{
				addImageButton.setVisibility(View.GONE);
			}
		}
		else
		{
			// Without a draft an empty list is used, so later size and isEmpty calls always have a
			// list.
			selectedImages = new ArrayList();
		}
		
		updateImageCountText();
		if (isPostMode())
		{
			sendButton.setText(StringResources.etext_send_post_send);
		}
		else
		{
			sendButton.setText(StringResources.etext_send_reply_send);
		}
	}
	
	/**
	 * Sizes the text field and image buttons once, from the content height on tablets and from the
	 * window width on phones.
	 */
	private void adjustLayoutSize(boolean isTablet)
	{
		int textOffset = 0;
		int imagesOffset = 0;
		
		if (isTablet)
		{
			//Height available for the text and the image buttons
			int availableHeight = ScreenMetrics.getContent().getHeight()
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_layout_paddingTop)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_layout_paddingBottom)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_btn_marginTop)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_btn_height)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_divider_marginTop)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_divider_height)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_bottom_layout_marginTop)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_image_count_text_marginTop)
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_image_count_text_reservedHeight);

			//Adjust to the text size
			textOffset = Math.round(availableHeight * 0.43f);
			
			//Adjust to the image button size
			imagesOffset = availableHeight - textOffset;
			
			// Example: 1000 px available gives a 430 px text field (1000 x 0.43 rounded) and 570
			// px for the image row.
			contentEdit.getLayoutParams().height = textOffset;
			
			//Adjust image button size and margin offset
			int marginRight = AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_add_image_marginRight);
			
			for (int i = 0; i < 3; i++)
			{
				// Tablet buttons get the image row height as a limit, with -1 in the first limit
				// and the same right margin on all four.
				imageButtons[i].setLimit(-1, imagesOffset, marginRight);
			}
			addImageButton.setLimit(-1, imagesOffset, marginRight);
		}
		else
		{
			//Get width of screen
			int width = ScreenMetrics.getWindow().getWidth();
			
			int paddingLeft = AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_bottom_layout_paddingLeft);
			int paddingRight = AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_bottom_layout_paddingRight);
			int marginRight = AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_add_image_marginRight);
			// Three equal tiles after both paddings and two gaps; width 1080, paddings 30 each and
			// margin 15 give (1080 - 30 - 30 - 30) / 3 = 330.
			int width1 = (width - paddingLeft - paddingRight - marginRight * 2) / 3;
			for (int i = 0; i < 3; i++)
			{
				// Only two gaps are budgeted, so slot 2 and the add button, which come last, get
				// no right margin.
				if (i == 2)
				{
					imageButtons[i].setLimit(width1, -1, 0);
				}
				else
				{
					imageButtons[i].setLimit(width1, -1, marginRight);
				}
			}
			addImageButton.setLimit(width1, -1, 0);
		}
	}
	
	/**
	 * Shrink the text and image views while the keyboard is shown,
	 * restore the saved sizes when it is hidden.
	 */
	void adjustImageSize(boolean showing, int offset)
	{
		if (showing)
		{
			// Example: screen 2000, window 1900, title bar 100, offset 50 and padding 40 give 2000
			// - 50 - 100 - 50 - 40 = 1760 px.
			int screenHeight = ScreenMetrics.getScreen().getHeight();
			int availableHeight = screenHeight
					- (screenHeight - ScreenMetrics.getWindow().getHeight()) / 2
					- ScreenMetrics.getTitleBar().getHeight()
					- offset
					- AppUtils.getDimenPx(DimenResources.edimen_new_post_reply_layout_paddingTop);
			// Half goes to text and the rest, less 4 px, to square image tiles: 1760 gives 880 and
			// 876.
			int textHeight = availableHeight / 2;
			int imageSize = availableHeight - textHeight - 4;
			
			// Heights and margins are saved in view tags for the hide branch; each show event
			// overwrites the saved value with the current one.
			contentEdit.setTag(Integer.valueOf(contentEdit.getLayoutParams().height));
			contentEdit.getLayoutParams().height = textHeight;
			
			for (int i = 0; i < 3; i++)
			{
				imageButtons[i].resize(imageSize, imageSize);
			}
			addImageButton.resize(imageSize, imageSize);
			
			RelativeLayout.LayoutParams containerParams = 
					(RelativeLayout.LayoutParams)imageContainer.getLayoutParams();
			imageContainer.setTag(Integer.valueOf(containerParams.topMargin));
			containerParams.topMargin = 2;
			// While the keyboard shows, the image row sits right under the text field with a 2 px
			// gap.
			containerParams.addRule(RelativeLayout.BELOW, contentEdit.getId());
			
			RelativeLayout.LayoutParams buttonParams = 
					(RelativeLayout.LayoutParams)sendButton.getLayoutParams();
			sendButton.setTag(Integer.valueOf(buttonParams.topMargin));
			// The margin plus the button's height equals the tile size.
			buttonParams.topMargin = imageSize - sendButton.getHeight();
		}
		else
		{
			Object textTag = contentEdit.getTag();
			// The instanceof check covers a hide event with no earlier show, when no tag was
			// stored.
			if (textTag instanceof Integer)
			{
				contentEdit.getLayoutParams().height = (Integer)textTag;
			}
			
			for (int i = 0; i < 3; i++)
			{
				imageButtons[i].restore();
			}
			addImageButton.restore();
			
			RelativeLayout.LayoutParams containerParams = 
					(RelativeLayout.LayoutParams)imageContainer.getLayoutParams();
			Object containerTag = imageContainer.getTag();
			if (containerTag instanceof Integer)
			{
				containerParams.topMargin = (Integer)containerTag;
			}
			// Puts the image row back below the view1 element instead of the text field.
			containerParams.addRule(RelativeLayout.BELOW, IdResources.view1);
			
			RelativeLayout.LayoutParams buttonParams = 
					(RelativeLayout.LayoutParams)sendButton.getLayoutParams();
			Object buttonTag = sendButton.getTag();
			if (buttonTag instanceof Integer)
			{
				buttonParams.topMargin = (Integer)buttonTag;
			}
		}
	}
	
	/**
	 * Chooses the count text from selectedCount: an error text below 0, none, all 3, partial with
	 * chosen and left counts (2 gives 2 and 1), or an exceeding text above 3.
	 */
	final void updateImageCountText()
	{
		String message;
		if (selectedCount < 0)
		{
			message = getString(
					StringResources.etext_send_post_or_reply_image_select_count_error);
		}
		else if (selectedCount == 0)
		{
			message = String.format(
					getString(StringResources.etext_send_post_or_reply_image_select_none), 
					3);
		}
		else if (selectedCount == 3)
		{
			message = String.format(
					getString(StringResources.etext_send_post_or_reply_image_select_all), 
					3);
		}
		else if (selectedCount > 0 && selectedCount < 3)
		{
			message = String.format(
					getString(StringResources.etext_send_post_or_reply_image_select_partial), 
					selectedCount, 3 - selectedCount);
		}
		else
		{
			message = getString(
					StringResources.etext_send_post_or_reply_image_select_exceeding);
		}
		imageCountText.setText(message);
	}
	
	/**
	 * Upload images in the attachment that is selected by the user.
	 * @param listener the listener to be notified after the upload finishes
	 */
	protected void uploadImages(final UploadResultListener listener)
	{
		// A new uploader for every call, so a send after a failed one goes with its own listener
		// (its text and type), not the first one's.
		uploader = new ImageUploader(getContext(), 
				new EditorUploadListener(this, listener));
		// Results arrive through EditorUploadListener, which passes success to listener and turns
		// failure into a toast.
		uploader.upload(selectedImages);
	}
	
	/** Shows the given type popup below the send button */
	protected void showTypePopup(PostTypePopup typePopup)
	{
		// A null popup is ignored.
		if (typePopup != null)
		{
			typePopup.apply(sendButton);
		}
	}
	
	/**
	 * Get content text that user inputs in the View.
	 * @return content text, empty string will be returned if there is no content
	 */
	protected String getViewContent()
	{
		// Trimmed, so input of only whitespace counts as empty.
		return contentEdit.getText().toString().trim();
	}
	
	/**
	 * Check whether any image is attached.
	 * @return true if the selected image list is not empty
	 */
	protected boolean hasContent()
	{
		// Only images count here; SendClickListener checks the text length on its own.
		return !selectedImages.isEmpty();
	}
	
	/**
	 * True picks post wording, the post rate check and the post button label; false picks the
	 * reply ones.
	 */
	protected abstract boolean isPostMode();
	/**
	 * Trimmed text length required when no image is attached.
	 */
	protected abstract int getMinContentSize();
	/**
	 * Sets both the input length filter and the starting remainCount.
	 */
	protected abstract int getMaxContentSize();
	/**
	 * Draft to restore in initViews, or null; its title is the text and its items are the Uri
	 * list.
	 */
	protected abstract ListContent getUnsentContent();
	/**
	 * While this is false at detach, non-empty text or images are passed to submit.
	 */
	protected abstract boolean isSubmitted();
	protected abstract void submit(String viewContent, ArrayList images);
	protected abstract void onViewAttached();
	/**
	 * Called by SendClickListener once the rate and content checks pass.
	 */
	protected abstract void sendContent();
	
	@Override
	protected void onAttachedToWindow()
	{
		if (DeviceUtil.isTablet(getContext()))
		{
			// Tablet only, matching where imageStateListener was created.
			AppSettings.getInstance().addKeyboardListener(imageStateListener);
		}
		
		onViewAttached();
		
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		if (DeviceUtil.isTablet(getContext()))
		{
			AppSettings.getInstance().removeKeyboardListener(imageStateListener);
		}
		
		// uploader stays null until the first uploadImages call.
		if (uploader != null)
		{
			// Cancel any running upload
			uploader.cancel();
		}
		
		if (!isSubmitted())
		{
			String viewContent = getViewContent();
			// Unsent work goes to submit only if there is trimmed text or at least one image.
			if (!viewContent.isEmpty() || !selectedImages.isEmpty())
			{
				submit(viewContent, selectedImages);
			}
		}
		
		// super runs last; it unregisters from the message dispatcher and hides the keyboard.
		super.onDetachedFromWindow();
	}
}
