/*
 * Binds each cell from the grid's shared fields: imageList supplies the Uris, imageSelectorEnabled
 * shows or hides the mark, and selectedImageList decides which mark picture is used. Taps on
 * either view come back to this adapter. It reads the cell position from the view's tag and
 * forwards it to the grid's image or selector listener. The grid owns that state and the adapter
 * only reads it, so a change there shows once the grid rebinds its cells.
 */
package com.netease.eplay.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

/**
 * Cells of a LocalImageGridView (layout eplay_item_in_local_grid_view: image, imageSelector): the
 * grid's image Uris with a select mark when the grid's selector is on.
 */
class LocalImageAdapter extends BaseAdapter implements View.OnClickListener {
    private final LocalImageGridView grid;

    LocalImageAdapter(LocalImageGridView grid) {
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return grid.imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return grid.imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.eplay_item_in_local_grid_view,
                    parent, false);
            // Listeners are set once, when a cell is inflated; recycled cells keep them, so the
            // position is kept in the tags instead.
            convertView.findViewById(IdResources.image).setOnClickListener(this);
            convertView.findViewById(IdResources.imageSelector).setOnClickListener(this);
        }
        Uri uri = (Uri) getItem(position);
        ImageView image = (ImageView) convertView.findViewById(IdResources.image);
        ImageView selector = (ImageView) convertView.findViewById(IdResources.imageSelector);
        image.setImageURI(uri);
        // Tags are set on each bind because a recycled cell may now show a different position.
        image.setTag(position);
        selector.setTag(position);
        selector.setVisibility(grid.imageSelectorEnabled ? View.VISIBLE : View.GONE);
        // A null selected list counts as nothing selected; matching uses Uri equality through
        // contains.
        boolean selected = grid.selectedImageList != null && grid.selectedImageList.contains(uri);
        selector.setImageResource(selected ? DrawableResources.eplay_image_selected : DrawableResources.eplay_image_not_select);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the most recent bind.
        int position = (Integer) v.getTag();
        if (v.getId() == IdResources.imageSelector) {
            // If no listener is set, the tap is ignored.
            if (grid.onImageSelectorClickListener != null)
                grid.onImageSelectorClickListener.onImageSelectorClick(position);
        } else if (grid.onImageClickListener != null) {
            grid.onImageClickListener.onImageClick(position);
        }
    }
}
