/*
 * Lays out one horizontal row of the evaluation table. Cell 0 shows a grade label taken from the
 * first evaluation, and each later cell shows one evaluation's content. Cell sizes are scaled from
 * the screen width against a width of 750 in the constructor and applied as fixed layout params
 * each time a cell is bound. Two view types keep recycled header and content cells apart, and
 * getView picks the holder and bind method by position.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.EvaluateBean;
import com.dormera.composition.bean.EvaluateSortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评点明细
 */
public class CommContentAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the bean's own list, which the adapter then reads
     * directly.
     */
    List<EvaluateBean> evaluates = new ArrayList<>();
    int firstColumnWidth = 60;
    int secondColumnWidth = 160;
    int rowHeight = 180;
    String[] gradeLabels = {"一等", "二等", "三等", "四等", "五等"};
    private LayoutInflater inflater;

    public CommContentAdapter(Context context, EvaluateSortBean mListData, String type) {
        this.inflater = LayoutInflater.from(context);
        this.evaluates = mListData.mListData;
        // Each size is screenWidth × design value / 750, truncated by the int cast. At 1080 px
        // wide, 60 gives 86, 160 gives 230, 180 gives 259 and 213 gives 306.
        float firstColumnPx = AppApplication.getInstance().getScreenSize().screenWidth * 60 / 750f;
        float secondCzPx = AppApplication.getInstance().getScreenSize().screenWidth * 160 / 750f;
        float rowHeightPx = AppApplication.getInstance().getScreenSize().screenWidth * 180 / 750f;
        float secondgzPx = AppApplication.getInstance().getScreenSize().screenWidth * 213 / 750f;
        firstColumnWidth = (int) firstColumnPx;
        // Type cz selects the narrower content width; any other type, including null, uses the 213
        // one.
        secondColumnWidth = "cz".equals(type)?(int) secondCzPx: (int) secondgzPx;
        rowHeight = (int) rowHeightPx;
    }


    @Override
    public int getViewTypeCount() {
        // BaseAdapter's own count is 1, so this yields 2, matching types 0 and 1 below.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving position 0 its own type keeps the list from passing a content cell as convertView
        // for the grade cell, so the tag casts in getView hold.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getCount() {
        // Adds one cell for the grade label: three evaluations give four cells. A null or empty
        // list gives none, so bindFirst never reads an empty list.
        return evaluates == null || evaluates.isEmpty() ? 0 : evaluates.size() + 1;
    }

    @Override
    public EvaluateBean getItem(int position) {
        return evaluates == null ? null : evaluates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FirstViewHolder firstViewHolder = null;
        SecondViewHolder secondViewHolder = null;
        if (convertView == null) {
            if(position==0) {
                convertView = inflater.inflate(R.layout.comm_evaluate_first_content_item, null);
                firstViewHolder = new FirstViewHolder(convertView);
                convertView.setTag(firstViewHolder);
            } else {
                convertView = inflater.inflate(R.layout.comm_evaluate_commen_content_item, null);
                secondViewHolder = new SecondViewHolder(convertView);
                convertView.setTag(secondViewHolder);
            }
        } else {
            if(position==0) {
                firstViewHolder = (FirstViewHolder) convertView.getTag();
            } else {
                secondViewHolder = (SecondViewHolder) convertView.getTag();
            }
        }

        if(position!=0) {
            bindSecond(secondViewHolder, position);
        } else {
            bindFirst(firstViewHolder);
        }
        return convertView;
    }

    private void bindFirst(FirstViewHolder holder) {
        // grade must be 1 to 5 to index gradeLabels; the label is taken from the first evaluation
        // only, and getCount shows no cells for an empty list.
        holder.tv_content_range.setText(gradeLabels[this.evaluates.get(0).grade - 1]);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(firstColumnWidth,rowHeight);
        holder.tv_content_range.setLayoutParams(layoutParams);
    }

    private void bindSecond(SecondViewHolder holder, int position) {
        // Cells are shifted by one for the grade cell, so position 1 shows evaluation 0.
        holder.tv_content_range.setText(this.evaluates.get(position-1).content);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(secondColumnWidth,rowHeight);
        holder.tv_content_range.setLayoutParams(layoutParams);
    }

    /**
     * Both holders bind the same id from different layouts; separate classes let the tag show
     * which layout a recycled view came from.
     */
    class FirstViewHolder {
        @BindView(R.id.tv_content_range)
        TextView tv_content_range;
        public FirstViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class SecondViewHolder {
        @BindView(R.id.tv_content_range)
        TextView tv_content_range;
        public SecondViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
