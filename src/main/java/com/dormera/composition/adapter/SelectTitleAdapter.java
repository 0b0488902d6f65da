/*
 * Lists OldTitles entries as rows showing each entry's oldTitle, with a check box marked only on
 * the selected row. getView recycles rows through the holder kept in the view's tag and bindView
 * fills them. setData, clearData and setSelect change the list or the selection and then call
 * notifyDataSetChanged to redraw.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.OldTitles;

import java.util.ArrayList;
import java.util.List;

public class SelectTitleAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OldTitles> titles = new ArrayList<>();
	/**
	 * -1 checks no row; replacing or clearing the data keeps the old index, so it can end up
	 * naming a different entry or a position past the end.
	 */
	private int selectedIndex = -1;

	public SelectTitleAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	private void bindView(TextViewHolder holder, int position) {
		// The check state is set on each bind because a recycled row keeps whatever the previous
		// row showed.
		holder.cb_wechat.setChecked(position == selectedIndex);
		holder.tv_item_title.setText(titles.get(position).oldTitle);
	}

	public void clearData() {
		titles.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.size();
	}

	public List<OldTitles> getData() {
		return titles;
	}

	@Override
	public OldTitles getItem(int position) {
		return titles == null ? null : titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.select_title_item_layout, null);
			holder = new TextViewHolder(convertView);
			// Storing the holder in the tag lets a recycled row skip the id lookups.
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		bindView(holder, position);
		return convertView;
	}

	public void setData(List<OldTitles> list, boolean append) {
		if (list != null) {
			if (append)
				titles.addAll(list);
			else {
				// The old list is cleared only when the passed list is a different object.
				if (list != titles)
					titles.clear();
				// From here the caller's list is the adapter's backing list; getData returns it,
				// and appends or clearData modify it. Example: setData([x], false) then
				// setData([y, z], true) gives three rows x, y, z.
				titles = list;
			}
			notifyDataSetChanged();
		}
	}

	public void setSelect(int position) {
		this.selectedIndex = position;
		notifyDataSetChanged();
	}

	class TextViewHolder {
		@BindView(R.id.tv_item_title)
		TextView tv_item_title;
		@BindView(R.id.cb_wechat)
		CheckBox cb_wechat;

		public TextViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}
	}
}
