/*
 * Shows grade names as equal-width tappable text cells with one highlighted grade. The cell width
 * is computed once from the screen width in the constructor and applied on every bind. Selection
 * is kept as the grade string: a tap tells the listener, then setSelectIndex stores the name and
 * redraws, and each bind highlights cells whose text equals it.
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

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTeacherGradeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private GradeClickListener listener;
    private List<String> grades = new ArrayList<>();
    /**
     * Selection is by name, so it follows the grade if the list is reordered or replaced, and
     * equal names would all be highlighted.
     */
    private String selectedGrade = "";
    /**
     * The constructor always overwrites this, so 180 is never used as a cell width.
     */
    private int itemWidth = 180;

    public SearchTeacherGradeAdapter(Context context, GradeClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        float width = AppApplication.getInstance().getScreenSize().screenWidth;
        // Takes 180/1334 of the screen width: a width of 1080 gives 1080 * 180 / 1334 ≈ 145.7,
        // truncated to 145.
        itemWidth = (int)(width * 180 / 1334);
    }

    @Override
    public int getCount() {
        return grades == null?0:grades.size();
    }

    @Override
    public String getItem(int position) {
        return grades == null?null:grades.get(position);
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
            convertView = inflater.inflate(R.layout.search_teacher_grade_item_layout, null);
            textViewHolder = new TextViewHolder(convertView);
            convertView.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }
        bindGrade(textViewHolder, position);
        return convertView;
    }

    /**
     * Null is ignored; otherwise the caller's list is held by reference, not copied.
     */
    public void setData(List<String> data){
        if (data != null){
            this.grades = data;
            notifyDataSetChanged();
        }
    }

    public List<String> getData(){
        return this.grades;
    }

    /**
     * Clears the held list in place, so a list passed to setData is emptied for its owner too.
     */
    public void clearData(){
        this.grades.clear();;
        notifyDataSetChanged();
    }

    /**
     * 所有文字
     */
    class TextViewHolder {
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        public TextViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface GradeClickListener{
        void onTextItemClicked(String gradeName);
    }

    private void bindGrade(TextViewHolder textViewHolder, final int position){
        // Set on each bind so every cell, new or recycled, gets the computed width.
        textViewHolder.tv_grade.setWidth(itemWidth);
        textViewHolder.tv_grade.setText(grades.get(position));
        textViewHolder.tv_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the highlight moves and the cells redraw.
                listener.onTextItemClicked(grades.get(position));
                setSelectIndex(grades.get(position));
            }
        });
        // Recomputed each bind so a recycled cell drops a highlight left from its previous grade.
        textViewHolder.tv_grade.setSelected((grades.get(position).equals(selectedGrade)));
    }

    public void setSelectIndex(String grade){
        this.selectedGrade = grade;
        notifyDataSetChanged();
    }
}
