/*
 * Rebuilds the list of image Uris from MediaStore on every show, gives it to LocalImageGridView
 * with the current selection, and edits the selection as cells are tapped. A tap on a cell and a
 * tap on its selector go through the same rules. The selection is replaced by setResultList,
 * changed in place by taps and returned as the same list by getResultList. Callers set it before
 * show and read it after dismiss.
 */
package com.netease.eplay;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.ImageGridView;
import com.netease.eplay.view.LocalImageGridView;
import com.netease.eplay.view.Toaster;

import java.util.ArrayList;

/**
 * The image picker (layout eplay_dialog_image_select: gridView, ok_button): the device's images,
 * newest first, of which up to maxSelect are picked. The picked Uris are read with getResultList
 * once the dialog is dismissed; with maxSelect 1 a tap picks and closes.
 */
class ImageSelectDialog extends Dialog implements ImageGridView.OnImageClickListener,
		ImageGridView.OnImageSelectorClickListener, View.OnClickListener {
	/**
	 * A value of 1 switches to single-pick mode, where a tap picks and closes.
	 */
	private final int maxSelect;
	private final LocalImageGridView grid;
	/**
	 * Image Uris in grid order; positions reported by the grid index into this list.
	 */
	private final ArrayList images = new ArrayList();
	private ArrayList selected = new ArrayList();
	
	ImageSelectDialog(Context context, int theme, int maxSelect) {
		super(context, theme);
		this.maxSelect = maxSelect;
		setContentView(LayoutResources.eplay_dialog_image_select);
		grid = (LocalImageGridView)findViewById(IdResources.gridView);
		grid.enableImageSelector(true);
		grid.setOnImageClickListener(this);
		grid.setOnImageSelectorClickListener(this);
		findViewById(IdResources.ok_button).setOnClickListener(this);
	}
	
	void setColumnCount(int count) {
		grid.setNumColumns(count);
	}
	
	/** Starts from a copy of the given selection. */
	void setResultList(ArrayList list) {
		selected = new ArrayList(list);
	}
	
	ArrayList getResultList() {
		return selected;
	}
	
	@Override
	public void show() {
		// Cleared and refilled on every show, so images added since the last opening appear.
		images.clear();
		Cursor cursor = null;
		try {
			cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
			}
		} catch (Exception e) {
			// No permission to read the images: the grid stays empty.
			ErrorLogger.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		grid.setImageList(images);
		grid.setSelectedImageList(selected);
		super.show();
	}
	
	@Override
	public void onImageClick(int position) {
		onImageSelectorClick(position);
	}
	
	@Override
	public void onImageSelectorClick(int position) {
		// With maxSelect 3 and three picked, tapping a picked image removes it, while tapping a
		// new one shows the limit toast formatted with 3 and changes nothing.
		Uri uri = (Uri)images.get(position);
		if (maxSelect == 1) {
			selected.clear();
			selected.add(uri);
			dismiss();
		} else if (selected.contains(uri)) {
			selected.remove(uri);
		} else if (selected.size() < maxSelect) {
			selected.add(uri);
		} else {
			String text = String.format(getContext().getString(StringResources.etoast_image_select_exceed_num), maxSelect);
			Toaster.make(getContext(), text, Toast.LENGTH_SHORT).show();
		}
		// The grid is refreshed in every case, in single-pick mode after the dismiss as well.
		grid.setSelectedImageList(selected);
	}
	
	@Override
	public void onClick(View v) {
		// OK only closes the dialog; the selection is read by whoever listens for the dismissal.
		dismiss();
	}
}
