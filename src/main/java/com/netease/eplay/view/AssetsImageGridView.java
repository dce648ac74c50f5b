/*
 * Shows a list of built-in avatar asset names as a single-choice grid. Each cell is loaded through
 * ImageLoader and marked when its position is the checked one. setImageList stores the names and
 * the starting choice and attaches the single inner adapter. A tap moves the choice and refreshes
 * every cell, and getCheckedPosition reads the result. Cell height follows the cell width by the
 * ratio set before the list is bound.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.netease.eplay.AssetPhotos;
import com.netease.eplay.ImageLoader;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

import java.util.ArrayList;

/**
 * 内置头像的单选网格
 */
public class AssetsImageGridView extends ImageGridView implements AdapterView.OnItemClickListener {

    /**
     * Raw list read by the adapter; each element is cast to String in getView.
     */
    private ArrayList names = new ArrayList();
    /**
     * -1 means nothing is checked, so no cell shows its selector.
     */
    private int checkedPosition = -1;
    private double ratio = 1.0;
    private final BaseAdapter adapter = new Adapter();

    public AssetsImageGridView(Context context) {
        super(context);
        // ImageGridView's constructors do not call initView, so each constructor here does.
        initView(context);
    }

    public AssetsImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AssetsImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        setOnItemClickListener(this);
    }

    /** 图片高与宽之比 */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setImageList(ArrayList assetNames, int checkedPosition) {
        this.names = assetNames;
        this.checkedPosition = checkedPosition;
        // Setting the adapter again makes the grid rebuild all cells from the new list and choice.
        setAdapter(adapter);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        checkedPosition = position;
        // Rebinds all cells so the old mark hides and the new one shows; tapping the checked cell
        // keeps it checked.
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutResources.eplay_item_in_assets_grid_view, parent, false);
            }
            SquareImageView image = (SquareImageView) convertView.findViewById(IdResources.image);
            // The ratio is kept in thousandths: ratio 1.5 gives 1000:1500, so a 200 px wide cell
            // is 300 px high.
            image.setSizeRatio(0, 1000, (int) (ratio * 1000));
            ImageLoader.load(16, AssetPhotos.toAssetPath((String) names.get(position)), image);
            convertView.findViewById(IdResources.imageSelector)
                    .setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
