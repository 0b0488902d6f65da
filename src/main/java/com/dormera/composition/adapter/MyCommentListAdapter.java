/*
 * Shows the user's comments in a list, one MyCommentBean per row, with a teacher avatar loaded
 * from a URL, the teacher's name, the title joined to the draft, and the time. getView inflates a
 * row once and caches its holder in the tag. setData either appends or replaces the backing list,
 * and bindItem reads it by position.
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
import com.dormera.composition.bean.MyCommentBean;

import java.util.ArrayList;
import java.util.List;

public class MyCommentListAdapter extends BaseAdapter {
    private List<MyCommentBean> comments;
    private LayoutInflater inflater;

    public MyCommentListAdapter(Context context){
        comments = new ArrayList<MyCommentBean>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    /**
     * Returns the bean itself, unlike getItemId, which returns only the position.
     */
    @Override
    public MyCommentBean getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemHolder hv;
        if (view == null) {
            view = inflater.inflate(R.layout.my_comment_item_layout, null);
            hv = new ItemHolder(view);
            view.setTag(hv);
        } else {
            hv = (ItemHolder) view.getTag();
        }
        bindItem(hv, position);
        return view;
    }

    private void bindItem(ItemHolder hv, int position){
        hv.sdv_teacher_icon.setImageURI(Uri.parse(comments.get(position).url));
        // Concatenation with an empty string turns a null name into the text null rather than
        // passing null to setText.
        hv.tv_teacher_name.setText(comments.get(position).name+"");
        // Title and draft are joined with two spaces, so title "Spring" and draft "2" show as
        // "Spring  2".
        hv.tv_title_and_version.setText(comments.get(position).title+"  "+comments.get(position).draft);
        hv.tv_comment_time.setText(comments.get(position).time);
    }

    /**
     * A null list leaves the data and the view untouched. Otherwise, append extends the current
     * list and replace adopts obs by reference.
     */
    public void setData(List<MyCommentBean> obs, boolean append){
        if (obs != null) {
            if (append) this.comments.addAll(obs);
            else {
                // Skipping clear when obs is already the backing list keeps a repeated replace
                // from emptying it.
                if (this.comments != obs) this.comments.clear();
                this.comments = obs;
            }
            notifyDataSetChanged();
        }
    }

    class ItemHolder{
        @BindView(R.id.tv_comment_time)
        TextView tv_comment_time;
        @BindView(R.id.tv_title_and_version)
        TextView tv_title_and_version;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.sdv_teacher_icon)
        SimpleDraweeView sdv_teacher_icon;
        public ItemHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
