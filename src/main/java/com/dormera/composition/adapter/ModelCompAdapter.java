/*
 * Shows three school stages as rows, each holding a MessureGridView of grade labels. The grid
 * adapter for each stage is created when its row is first bound, then cached and reused for later
 * binds. Every grid adapter shares the listener given to the constructor. The grid spacing and
 * padding are computed once from the screen width. setSelectGrade forwards a grade id to every
 * grid adapter created so far.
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
import com.dormera.composition.widget.MessureGridView;

import java.util.Arrays;

public class ModelCompAdapter extends BaseAdapter {

    /**
     * The order sets the row positions, and the switch in bindStage relies on position 0, 1 and 2
     * matching these entries.
     */
    private final String[] stageNames = {"高中","初中","小学"};
    private final String[] highGradeNames = {"高一","高二","高三"};
    private final String[] juniorGradeNames = {"七年级","八年级","九年级"};
    private final String[] primaryGradeNames = {"一年级","二年级","三年级","四年级","五年级","六年级"};
    private LayoutInflater inflater;
    private Context context;
    SearchTeacherGradeAdapter.GradeClickListener gradeListener;

    /**
     * These defaults are always overwritten in the constructor.
     */
    private int gradeSpacing = 60, gradePadding = 20;
    /**
     * Each stays null until its stage row is first bound, and then lives as long as this adapter.
     */
    SearchTeacherGradeAdapter highGradeAdapter = null, juniorGradeAdapter = null,
        primaryGradeAdapter = null;

    public ModelCompAdapter(Context context, SearchTeacherGradeAdapter.GradeClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.gradeListener = listener;
        // For a 1080 px wide screen, g = 60 × 1080 / 1334 ≈ 48.58, so the spacing is 48 and the
        // padding is (int)(16.19) = 16.
        float total = AppApplication.getInstance().getScreenSize().screenWidth;
        // spacing scaled from a 1334px-wide design
        float g = 60f * total/1334f;
        gradeSpacing = (int)g;
        gradePadding = (int)(g/3.0f);
    }

    @Override
    public int getCount() {
        return stageNames.length;
    }

    @Override
    public String getItem(int i) {
        return stageNames[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.model_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }
        bindStage(vh, i);
        return convertView;
    }

    private void bindStage(ViewHolder vh, int position){
        vh.tv_gv_title.setText(stageNames[position]);
        // Spacing and padding are applied again on every bind, because a recycled row may come
        // from any stage.
        vh.gv_grade.setHorizontalSpacing(gradeSpacing);
        vh.gv_grade.setPadding(gradePadding, gradePadding, gradePadding, gradePadding);
        switch (position){
            case 0:
                // The adapter is reused when the row rebinds, so a grade selection already set on
                // it stays in place. Its data is reset each time from the same fixed array.
                if(highGradeAdapter == null){
                    highGradeAdapter = new SearchTeacherGradeAdapter(context, gradeListener);
                }
                highGradeAdapter.setData(Arrays.asList(highGradeNames));
                vh.gv_grade.setAdapter(highGradeAdapter);
                break;
            case 1:
                if(juniorGradeAdapter ==  null){
                    juniorGradeAdapter = new SearchTeacherGradeAdapter(context, gradeListener);
                }
                juniorGradeAdapter.setData(Arrays.asList(juniorGradeNames));
                vh.gv_grade.setAdapter(juniorGradeAdapter);
                break;
            case 2:
                if(primaryGradeAdapter ==  null){
                    primaryGradeAdapter = new SearchTeacherGradeAdapter(context, gradeListener);
                }
                primaryGradeAdapter.setData(Arrays.asList(primaryGradeNames));
                vh.gv_grade.setAdapter(primaryGradeAdapter);
                break;
        }
    }

    class ViewHolder{
        @BindView(R.id.tv_gv_title)
        TextView tv_gv_title;
        @BindView(R.id.gv_grade)
        MessureGridView gv_grade;

        public ViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Stages whose rows have not been bound yet have no adapter, so they are skipped and miss this
     * selection.
     */
    public void setSelectGrade(String id){
        if(primaryGradeAdapter != null) primaryGradeAdapter.setSelectIndex(id);
        if(juniorGradeAdapter != null) juniorGradeAdapter.setSelectIndex(id);
        if(highGradeAdapter != null) highGradeAdapter.setSelectIndex(id);
    }
}
