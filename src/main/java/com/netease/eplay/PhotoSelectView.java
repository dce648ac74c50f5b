/*
 * Content view that lists bundled asset photos in a four-column grid, with camera and gallery
 * buttons. Each button sets cameraChosen or galleryChosen and closes the view; the close callback
 * then calls getSelectedPhoto to learn the outcome. Both flags start false whenever the view is
 * built.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.PhotoNames;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.AssetsImageGridView;

import java.util.ArrayList;

public class PhotoSelectView extends BaseContentView {
	public PhotoSelectView(Context context, ContentTarget target, int startIndex) {
		super(context);
		this.target = target;
		initViews(context, startIndex);
	}
	
	private void initViews(Context context, int startIndex) {
		View rootView = LayoutInflater.from(context).inflate(LayoutResources.eplay_l_photo_select, this);
		cameraChosen = false;
		galleryChosen = false;
		photos = AssetPhotos.listPhotos(context);
		gridView = (AssetsImageGridView)rootView.findViewById(IdResources.myGrid);
		Button cameraButton = (Button)rootView.findViewById(IdResources.button1);
		Button galleryButton = (Button)rootView.findViewById(IdResources.button2);
		gridView.setNumColumns(4);
		gridView.setItemSpacing(40);
		gridView.setRatio(1.0);
		// This becomes the position in photos whose parsed index equals startIndex, or stays -1
		// when none matches. For example, if the third entry parses to startIndex, 2 is passed to
		// the grid.
		int firstDisplayIndex = -1;
		for (int i = 0; i < photos.size(); i++) {
			String photoName = (String)photos.get(i);
			if (PhotoNames.parseIndex(photoName) == startIndex) {
				firstDisplayIndex = i;
				break;
			}
		}
		gridView.setImageList(photos, firstDisplayIndex);
		// With local selection disabled, the camera button is removed, so the camera path cannot
		// be reached from this view's buttons.
		if (AppSettings.getInstance().getConfig().disableLocalPhotoSelect)
			cameraButton.setVisibility(View.GONE);
		else
			cameraButton.setOnClickListener(new CameraClickListener(this));
		galleryButton.setOnClickListener(new GalleryClickListener(this));
	}
	
	/**
	 * Returns null when the camera was chosen; that check comes first, so it wins if both flags
	 * are set. For the gallery choice it returns the checked photo's name. It returns an empty
	 * string when nothing valid was picked, for example a checked position of -1, or when neither
	 * button closed the view.
	 */
	public String getSelectedPhoto() {
		if (cameraChosen)
			return null;
		else if (galleryChosen) {
			int checkedPos = gridView.getCheckedPosition();
			if (photos == null || checkedPos < 0 || checkedPos >= photos.size()) 
				return "";
			String name = (String)photos.get(checkedPos);
			return name;
		} else return "";
	}

	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_photo_select);
		target.setTitle(45, title);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	private ArrayList photos;
	private AssetsImageGridView gridView; 
	/**
	 * Package-visible so the click listeners can set them before closing the view.
	 */
	boolean cameraChosen, galleryChosen;
}
