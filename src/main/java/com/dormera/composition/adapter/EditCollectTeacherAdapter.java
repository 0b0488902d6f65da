/*
 * Lists teachers with avatar, name, grade, review counts, years of teaching and price, and lets
 * the user pick one of them through a check box. The chosen row is kept only as an index. Each
 * bind recomputes the shown item's selected flag from that index. A click on the box or its
 * container moves the index and refreshes the list.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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

public class EditCollectTeacherAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchTeacherBean> items = new ArrayList<>();

	public EditCollectTeacherAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A value of -1 means no teacher is chosen, and getSelectIndex returns -1 until a click
	 * succeeds.
	 */
	private int selectedIndex = -1;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public SearchTeacherBean getItem(int position) {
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
			convertView = inflater.inflate(R.layout.search_teacher_item, null);
			viewHolder = new ItemHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemHolder) convertView.getTag();
		}
		bindItem(viewHolder, position);
		return convertView;
	}

	private void bindItem(ItemHolder holder, final int position) {
		holder.sdv_teacher.setImageURI(Uri.parse(items.get(position).url));
		holder.rl_check_box.setVisibility(View.VISIBLE);
		holder.tv_teacher_name.setText(items.get(position).name);
		// The item's grade value is used as a key into the shared grade-name map.
		holder.tv_grade.setText(GradeConstants.gradeNames.get(items.get(position).grade));
		holder.tv_already_com.setText("已评点" + items.get(position).comNo);
		holder.tv_un_com.setText("待评点" + items.get(position).delayNo);
		holder.tv_teach_age.setText(items.get(position).edutime
				+ "年教龄");
		holder.tv_comment_price.setText("￥"+items.get(position).price);
		// This keeps each bean's flag in step with selectedIndex as rows are shown. For example,
		// with index 2, binding row 2 sets the flag to true and binding row 0 sets it to false.
		items.get(position).selected = position == selectedIndex;
		holder.cb_select.setChecked(items.get(position).selected);
		// Both the container and the check box route clicks to setSelectIndex, so tapping either
		// one selects this row.
		holder.rl_check_box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setSelectIndex(position);
			}
		});
		holder.cb_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setSelectIndex(position);
			}
		});
	}

	public void setData(List<SearchTeacherBean> datas, boolean isAdd) {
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
	public void setSelectIndex(int selectedIndex) {
		// The index changes only when the item's state equals the literal state string; otherwise
		// the old selection stays and no refresh happens. The position must lie inside the list,
		// or get throws.
		if("正常".equals(items.get(selectedIndex).state)) {
			this.selectedIndex = selectedIndex;
			notifyDataSetChanged();
		}
	}

	public int getSelectIndex(){
		return selectedIndex;
	}

	class ItemHolder {
		@BindView(R.id.sdv_teacher)
		SimpleDraweeView sdv_teacher;

		@BindView(R.id.tv_teacher_name)
		TextView tv_teacher_name;

		@BindView(R.id.tv_grade)
		TextView tv_grade;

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

		public ItemHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
