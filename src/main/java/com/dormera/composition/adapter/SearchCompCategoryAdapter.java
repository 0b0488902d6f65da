/*
 * Shows work categories as tappable text rows and tracks one highlighted position. getView reuses
 * row views through a TextViewHolder tag, and bindCategory sets the name, a click handler and the
 * selected state. A tap reports the CategoryBean to the listener, then setSelect stores the
 * position and redraws the rows so only that row shows as selected.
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
import com.dormera.composition.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品-分类 适配器
 */

public class SearchCompCategoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private CategoryClickListener listener;
    private List<CategoryBean> categories = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until a tap or setSelect; setData does not
     * reset it, so after new data it points at the same position in the new list.
     */
    private int selectedIndex = -1;

    public SearchCompCategoryAdapter(Context context, CategoryClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return categories == null?0:categories.size();
    }

    @Override
    public CategoryBean getItem(int position) {
        return categories == null?null:categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //所有文字
        TextViewHolder textViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_teacher_category_item_layout, null);
            textViewHolder = new TextViewHolder(convertView);
            convertView.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }
        bindCategory(textViewHolder, position);
        return convertView;
    }

    /**
     * A null list is ignored and the old categories stay; otherwise the caller's list is held by
     * reference, not copied.
     */
    public void setData(List<CategoryBean> data){
        if (data != null){
            this.categories = data;
            notifyDataSetChanged();
        }
    }

    public List<CategoryBean> getData(){
        return this.categories;
    }

    /**
     * Empties the held list in place, which is the caller's own list if one was passed to setData.
     */
    public void clearData(){
        this.categories.clear();
        notifyDataSetChanged();
    }

    /**
     * 所有文字
     */
    class TextViewHolder {
        @BindView(R.id.tv_category)
        TextView tv_category;
        public TextViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CategoryClickListener{
        void onTextItemClicked(CategoryBean item);
    }

    private void bindCategory(TextViewHolder textViewHolder, final int position){
        textViewHolder.tv_category.setText(categories.get(position).CODE_NAME);
        // A new listener is set on each bind so the captured position matches the row the recycled
        // view now shows.
        textViewHolder.tv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears of the tap before the highlight moves; setSelect then redraws
                // the rows.
                listener.onTextItemClicked(categories.get(position));
                setSelect(position);
            }
        });
        // Recomputed on every bind because a recycled view may still carry the selected state of
        // the row it showed before.
        textViewHolder.tv_category.setSelected((selectedIndex == position));
    }

    public void setSelect(int selectIndex){
        this.selectedIndex = selectIndex;
        notifyDataSetChanged();
    }
}
