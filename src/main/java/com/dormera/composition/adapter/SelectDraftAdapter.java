/*
 * Feeds a list of title strings to an AdapterView, one row per string, with a check box marked
 * only on the selected row. getView reuses a recycled row when given one, reading the holder
 * stored in its tag, and bindView fills it from titles and selectedIndex. setData, clearData and
 * setSelect each change that shared state and then call notifyDataSetChanged so the list redraws.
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

import java.util.ArrayList;
import java.util.List;

public class SelectDraftAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> titles = new ArrayList<>();
	/**
	 * -1 matches no row, so nothing is checked until setSelect is called; setData and clearData
	 * leave this index as it is.
	 */
	private int selectedIndex = -1;

	public SelectDraftAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	private void bindView(TextViewHolder holder, int position) {
		// The check state is set on every bind because a recycled row may still show the previous
		// row's state.
		holder.cb_wechat.setChecked(position == selectedIndex);
		holder.tv_item_title.setText(titles.get(position));
	}

	public void clearData() {
		titles.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.size();
	}

	public List<String> getData() {
		return titles;
	}

	@Override
	public String getItem(int position) {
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
			// The holder rides on the view's tag so a recycled row skips the id lookups.
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		bindView(holder, position);
		return convertView;
	}

	public void setData(List<String> list, boolean append) {
		if (list != null) {
			if (append)
				titles.addAll(list);
			else {
				// When not appending, the old list is cleared before the reference is swapped,
				// unless the caller passed the same list that the adapter already holds.
				if (titles != list)
					titles.clear();
				// From here the adapter holds the caller's list itself, so later appends,
				// clearData and getData all act on that same list. Example: setData(["a","b"],
				// false) then setData(["c"], true) leaves three rows a, b, c.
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
