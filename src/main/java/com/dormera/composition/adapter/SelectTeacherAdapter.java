/*
 * Shows teacher search results as rows with photo, name, status icon, reviewed and pending counts,
 * teaching years with grade, and price, and lets the user pick one teacher. getView reuses a
 * recycled row and its tagged holder, and bindView fills it from the bean at that position. Clicks
 * on the row's check area or check box go to setSelectIndex, which accepts only teachers whose
 * state equals the literal also used for the status icon, records the index, tells the listener
 * and redraws. setData with append false replaces the list and clears the selection.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.SearchTeacherBean;

import app.support.GradeConstants;

import java.util.ArrayList;
import java.util.List;

public class SelectTeacherAdapter extends BaseAdapter {
	private List<SearchTeacherBean> teachers = new ArrayList<>();
	private LayoutInflater inflater;
	/**
	 * -1 means no teacher is chosen; getSelectIndex returns it unchanged, so callers see -1 until
	 * a selection is accepted.
	 */
	private int selectedIndex = -1;

	public interface OnItemSelectedListener {
		public void onItemSelected(int position);
	}

	/**
	 * Receives every accepted selection; setSelectIndex invokes it directly, so the constructor is
	 * expected to get a non-null listener.
	 */
	private OnItemSelectedListener listener;

	public SelectTeacherAdapter(Context context, OnItemSelectedListener listener) {
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	private void bindView(ItemHolder holder, final int position) {
		holder.sdv_teacher.setImageURI(Uri.parse(teachers.get(position).url));

		holder.rl_check_box.setVisibility(View.VISIBLE);
		holder.tv_teacher_name.setText(teachers.get(position).name);
		// A state equal to this literal gets the normal icon; any other state, null included, gets
		// the rest icon.
		holder.iv_tea_status.setImageResource("正常"
				.equals(teachers.get(position).state)
				? R.mipmap.tea_state_normal : R.mipmap.tea_state_rest);
		holder.tv_already_com.setText("已评点" + teachers.get(position).comNo
				+ "  ·");
		holder.tv_un_com.setText("  待评点" + teachers.get(position).delayNo);
		holder.tv_teach_age
				.setText(teachers.get(position).edutime + "年教龄/" + GradeConstants.gradeNames.get(teachers.get(position).grade));
		holder.tv_comment_price.setText(teachers.get(position).price);

		// The bean's selected flag is rewritten on each bind from selectedIndex, so it matches the
		// selection only for rows bound since the last change.
		teachers.get(position).selected = position == selectedIndex;
		// The check box is disabled for teachers that setSelectIndex would refuse.
		holder.cb_select.setEnabled("正常".equals(teachers.get(position).state));
		holder.cb_select.setChecked(teachers.get(position).selected);

		// Listeners are replaced on every bind so a recycled row reports the position it now
		// shows, not the one it was first built for.
		holder.rl_check_box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectIndex(position);
			}
		});

		holder.cb_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectIndex(position);
			}
		});
		holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
	}

	@Override
	public int getCount() {
		return teachers.size();
	}

	public int getSelectIndex() {
		return selectedIndex;
	}

	@Override
	public SearchTeacherBean getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_teacher_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		bindView(holder, position);
		return convertView;
	}

	public void setData(List<SearchTeacherBean> list, boolean append) {
		if (list != null) {
			if (append)
				teachers.addAll(list);
			else {
				// The old list is cleared before the swap, unless the caller passed the list the
				// adapter already holds.
				if (teachers != list)
					teachers.clear();
				teachers = list;
				// A new list starts with no selected teacher; appending keeps the index, which
				// still points at the same item.
				selectedIndex = -1;
			}
			notifyDataSetChanged();
		}
	}

	public void setSelectIndex(int position) {
		// Example: with states [that literal, anything else], setSelectIndex(1) changes nothing
		// and notifies no one, while setSelectIndex(0) sets the index to 0, calls the listener
		// with 0 and rechecks the rows.
		if ("正常".equals(teachers.get(position).state)) {
			selectedIndex = position;
			listener.onItemSelected(position);
			notifyDataSetChanged();
		}
	}

	class ItemHolder {
		@BindView(R.id.sdv_teacher)
		SimpleDraweeView sdv_teacher;
		@BindView(R.id.tv_teacher_name)
		TextView tv_teacher_name;
		@BindView(R.id.iv_tea_status)
		ImageView iv_tea_status;
		@BindView(R.id.tv_already_com)
		TextView tv_already_com;
		@BindView(R.id.tv_un_com)
		TextView tv_un_com;
		@BindView(R.id.tv_teach_age)
		TextView tv_teach_age;
		@BindView(R.id.tv_comment_price)
		TextView tv_comment_price;
		@BindView(R.id.rl_check_box)
		RelativeLayout rl_check_box;
		@BindView(R.id.cb_select)
		CheckBox cb_select;

		public ItemHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}
	}
}
