/*
 * Builds the evaluation table as a vertical list in which each row is a HorizontalListView. Row 0
 * gets a CommTitleAdapter for the header, and each later row gets a CommContentAdapter over one
 * EvaluateSortBean. Row heights come from the screen width scaled against 750, and bindRow writes
 * them into the inner list's layout params.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.EvaluateSortBean;
import com.dormera.composition.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评点展示
 */
public class CommEvaluateAdapter extends BaseAdapter {
    List<EvaluateSortBean> sorts = new ArrayList<>();
    int titleHeight = 70;
    int contentHeight = 180;
    String type = "cz";
    private LayoutInflater inflater;
    private Context context;
    public CommEvaluateAdapter(Context context, String type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        // At 1080 px wide, the title row is 1080 × 70 / 750 = 100.8, truncated to 100, and content
        // rows are 259.
        float titleHeightPx = AppApplication.getInstance().getScreenSize().screenWidth * 70 / 750f;
        float contentHeightPx = AppApplication.getInstance().getScreenSize().screenWidth * 180 / 750f;
        titleHeight = (int) titleHeightPx;
        contentHeight = (int) contentHeightPx;
    }


    @Override
    public int getCount() {
        // Counts the header row even when sorts is empty, so an empty table still shows its title
        // row; only a null list gives zero.
        return sorts == null ? 0 : sorts.size() + 1;
    }

    @Override
    public EvaluateSortBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comm_evaluate_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindRow(holder,position);

        return convertView;
    }

    private void bindRow(ViewHolder holder, int position) {
        holder.hlv_column.setEnabled(false);
        if(position==0) {
            // A new adapter is set on every bind because a recycled row may have shown the header
            // or another group before.
            holder.hlv_column.setAdapter(new CommTitleAdapter(context,type));
            ViewGroup.LayoutParams layoutParams = holder.hlv_column.getLayoutParams();
            // The height is written into the existing params object rather than set as new params.
            layoutParams.height = titleHeight;
        } else {
            // Row 1 shows sorts[0], since row 0 is the header.
            holder.hlv_column.setAdapter(new CommContentAdapter(context,this.sorts.get(position-1),type));
            ViewGroup.LayoutParams layoutParams = holder.hlv_column.getLayoutParams();
            layoutParams.height = contentHeight;
        }
    }

    /**
     *  设置数据
     * @param list  加载数据
     * @param append  两种情况均覆盖之前的
     */
    public void setData(List<EvaluateSortBean> list, boolean append) {
        // Both branches replace the list, so append does not add to it; a null list keeps the
        // current rows but still refreshes.
        if (null != list) {
            if (append) {
                sorts = list;
            } else {
                sorts = list;
            }
        }
        notifyDataSetChanged();
    }

    public List<EvaluateSortBean> getData(){
        return sorts;
    }
    /**
     * 每行的 ViewHolder
     */
    class ViewHolder {
        @BindView(R.id.hlv_column)
        HorizontalListView hlv_column;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
