/*
 * Shows order entries, each with a teacher avatar, a name, title and draft text joined by a space,
 * a time, and a comment button. The button's label depends on have_comment. Rows are recycled
 * through a holder kept in the view's tag and filled by bindItem. Clicks on the button reach the
 * listener as the row position. setData appends to or replaces the backing list and then
 * refreshes.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class CommentedAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OrderListBean> items = new ArrayList<>();
	private ItemClickListener listener;

	public CommentedAdapter(Context context, ItemClickListener listener) {
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public OrderListBean getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commented_item_layout, null);
			viewHolder = new ItemHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemHolder) convertView.getTag();
		}
		bindItem(viewHolder,position);
		return convertView;
	}

	private void bindItem(ItemHolder holder, final int position) {
		// A new click listener is set on every bind, so a recycled row reports its current
		// position and not the one it was first built for.
		holder.tv_go_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClicked(position);
			}
		});
		holder.sdv_teacher_icon.setImageURI(Uri.parse(items.get(position).url));
		holder.tv_teacher_name.setText(items.get(position).name);
		holder.tv_tip_info.setText(items.get(position).title + " "+items.get(position).draft);
		holder.tv_time.setText(items.get(position).update_time);
		holder.tv_go_comment.setText(items.get(position).have_comment?"查看评价":"去评价");
	}

	/**
	 * With isAdd the entries are appended. Otherwise the previous list is cleared, unless it is
	 * the same object, and the caller's list itself becomes the backing list, so later appends
	 * write into it. A null argument is ignored and triggers no refresh.
	 */
	public void setData(List<OrderListBean> datas, boolean isAdd) {
		if (datas != null) {
			if (isAdd) {
				items.addAll(datas);
			} else {
				if (items != datas) {
					items.clear();
				}
				items = datas;
			}
			notifyDataSetChanged();
		}
	}

	public interface ItemClickListener {
		void onItemClicked(int position);
	}

	class ItemHolder {
		@BindView(R.id.tv_go_comment)
		TextView tv_go_comment;

		@BindView(R.id.sdv_teacher_icon)
		SimpleDraweeView sdv_teacher_icon;

		@BindView(R.id.tv_teacher_name)
		TextView tv_teacher_name;

		@BindView(R.id.tv_tip_info)
		TextView tv_tip_info;

		@BindView(R.id.tv_time)
		TextView tv_time;

		public ItemHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
