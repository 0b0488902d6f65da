/*
 * Displays evaluation results as rows of title, content and stage text. Each row uses one layout,
 * with a holder kept in the tag and reused on recycling. setData appends to or swaps the backing
 * list and refreshes, and getData hands out that same list.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.EvaluateResultBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateResultAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<EvaluateResultBean> data = new ArrayList<EvaluateResultBean>();

	public EvaluateResultAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// setData ignores null input, so these null checks cover the package-visible field being
		// set to null directly.
		return data == null ? 0 : data.size();
	}

	public List<EvaluateResultBean> getData() {
		// This returns the backing list itself, so changes made through it appear on screen only
		// after the next refresh.
		return data;
	}

	@Override
	public EvaluateResultBean getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecondViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.evaluate_result_item, null);
			viewHolder = new SecondViewHolder(convertView);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (SecondViewHolder) convertView.getTag();
		}
		bindItem(viewHolder, position);

		return convertView;
	}

	private void bindItem(SecondViewHolder viewHolder, int position) {
		viewHolder.tv_result_title.setText(data.get(position).title);
		viewHolder.tv_result_content.setText(data.get(position).content);
    viewHolder.tv_stage.setText(data.get(position).stage);
	}

	/**
	 * With isAdd the entries are appended. Otherwise the old list is cleared unless it is the same
	 * object, and the caller's list is kept as the backing list. A null argument does nothing.
	 */
	public void setData(List<EvaluateResultBean> datas, boolean isAdd) {
		if (datas != null) {
			if (isAdd) {
				this.data.addAll(datas);
			} else {
				if (this.data != datas) {
					this.data.clear();
				}
				this.data = datas;
			}
			notifyDataSetChanged();
		}
	}

	class SecondViewHolder {
		@BindView(R.id.tv_result_title)
		TextView tv_result_title;

		@BindView(R.id.tv_result_content)
		TextView tv_result_content;

    @BindView(R.id.tv_stage)
    TextView tv_stage;

		public SecondViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
