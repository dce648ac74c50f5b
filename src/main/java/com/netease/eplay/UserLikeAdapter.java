/*
 * Binds the UserLike entries in UserLikeView.items into a list that alternates a user row with a
 * divider row, so each user takes two adapter positions. getItemViewType marks odd positions as
 * dividers, and getView dispatches to getUserLikeView or getDividerView. User rows keep their
 * child views in a UserLikeHolder tag and are rebound on every call.
 */
package com.netease.eplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.content.UserLike;
import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

class UserLikeAdapter extends BaseAdapter {
    final UserLikeView outer;

    public UserLikeAdapter(UserLikeView listView) {
    	outer = listView; 
    }

    private View getDividerView(View convertView, ViewGroup parent) {
            if (convertView != null) {
                return convertView;
            }
            return LayoutInflater.from(outer.getContext()).inflate(
                    LayoutResources.eplay_view_list_view_divider, parent, false);
        }


    /**
     * The holder cast is sound because the list only recycles views of the same type, and type 0
     * views are built only here. Unlike the discussion rows, there is no key check, so the row is
     * rebound on every call.
     */
    public View getUserLikeView(int position, View convertView, ViewGroup parent) {
            UserLike userLike = (UserLike) getItem(position);
            UserLikeHolder holder = null;
            if (convertView == null) {
            	convertView = LayoutInflater.from(outer.getContext()).inflate(
                        LayoutResources.eplay_l_user_like_list_item, parent, false); 
                holder = new UserLikeHolder(this);
                holder.photo = (ImageView) convertView.findViewById(IdResources.imageUserPhoto);
                holder.name = (TextView) convertView.findViewById(IdResources.textUserName);
                holder.passTime = (TextView) convertView.findViewById(IdResources.textPassTime);
                convertView.setTag(holder);
            } else {
                holder = (UserLikeHolder) convertView.getTag();
            }
            holder.name.setText(userLike.nickname);
            // The entry's score is passed as the time value for the relative-time text.
            holder.passTime.setText(FormatUtil.formatPassTime((long) userLike.score));
            ImageLoader.load(0,userLike.photo, holder.photo);
            return convertView;
        }
    
    
    @Override
    public int getCount() {
            // Two entries give four positions: users at 0 and 2, dividers at 1 and 3.
            return outer.items.size() * 2;
        }

    @Override
        public Object getItem(int position) {
            // position / 2 maps position 3 to items[1], so a divider returns the user above it.
            return outer.items.get(position / 2);
        }

    @Override
        public long getItemId(int position) {
            return position;
        }

    // 偶数位置为用户项，奇数位置为分隔线
    @Override
        public int getItemViewType(int position) {
            if (position % 2 != 0) {
                return 1;
            }
            return 0;
        }

    @Override
    public int getViewTypeCount() {
        // Matches the two values returned by getItemViewType.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            View result;
            switch (getItemViewType(position)) {
                case 0:
                    result = getUserLikeView(position, convertView, parent);
                    break;
                case 1:
                    result = getDividerView(convertView, parent);
                    break;
                default:
                    result = new View(outer.getContext());
                    break;
            }
            return result;
        }
}
