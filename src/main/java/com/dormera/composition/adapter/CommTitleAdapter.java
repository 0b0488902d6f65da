/*
 * Supplies a row of column headers for a list view: an image cell first, then one text cell per
 * title from the array picked by the type code given at construction. The constructor turns fixed
 * design sizes into pixel sizes once. getView reuses rows by their two view types, then either
 * sizes the image cell or fills and sizes a text cell. Titles are looked up through getItem with
 * the row position shifted down by one, because row 0 holds no title.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;

public class CommTitleAdapter extends BaseAdapter {
    String[] titlesForCz = new String[]{"\u5185\u5bb9","\u8bed\u8a00","\u7ed3\u6784","\u5377\u9762"};
    String[] titlesForGz = new String[]{"\u5185\u5bb9","\u8868\u8fbe","\u7279\u5f81"};
    String[] titlesForXx = new String[]{"内容","语言", "书写"};
    /**
     * These are design-scale defaults; the constructor always overwrites all three with
     * screen-scaled pixel values.
     */
    int firstWidth = 60;
    int secondWidth = 160;
    int height = 70;
    String type = "cz";
    private LayoutInflater inflater;

    public CommTitleAdapter(Context context, String type) {
        inflater = LayoutInflater.from(context);
        // Sizes are scaled from a 750-pixel-wide design to the screen width
        float height = 70 * AppApplication.getInstance().getScreenSize().screenWidth / 750f;
        float firstItemWidth = 60 * AppApplication.getInstance().getScreenSize().screenWidth / 750f;
        float secondWidth = 160 * AppApplication.getInstance().getScreenSize().screenWidth / 750f;
        float otherItemWidth = 213 * AppApplication.getInstance().getScreenSize().screenWidth / 750f;
        // For example, on a 1080-pixel-wide screen the height is 70*1080/750 = 100.8, cut to 100
        // by the cast. The first width is 86, and the text width is 230 for cz or 306 for any
        // other type.
        this.firstWidth = (int) firstItemWidth;
        this.type = type;
        // Only the cz type uses the narrower 160 width; every other type gets 213, so its cells
        // are wider.
        this.secondWidth = "cz".equals(type) ? (int) secondWidth : (int) otherItemWidth;
        this.height = (int) height;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the image cell and every other row is a text cell. getView relies on this,
        // since a recycled view then carries a holder of the matching type in its tag.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getCount() {
        // One extra row is added for the image cell: 5 rows for cz and 4 for any other type.
        return ("cz".equals(type) ? titlesForCz.length : titlesForGz.length) +1;
    }

    @Override
    public String getItem(int position) {
        switch (type){
            case "cz":
                return titlesForCz[position];
            case "gz":
                return titlesForGz[position];
            case "xx":
                return titlesForXx[position];
        }
        // An unknown type falls back to the cz titles.
        return titlesForCz[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FirstViewHolder viewHolder1 = null;
        SecondViewHolder viewHolder2 = null;
        if (convertView == null) {
            if (position != 0) {
                convertView = inflater.inflate(R.layout.comm_evaluate_title_item, null);
                viewHolder2 = new SecondViewHolder(convertView);
                convertView.setTag(viewHolder2);
            } else {
                convertView = inflater.inflate(R.layout.comm_evaluate_first_title_item, null);
                viewHolder1 = new FirstViewHolder(convertView);
                convertView.setTag(viewHolder1);
            }
           
        } else {
            if (position != 0){
                viewHolder2 = (SecondViewHolder) convertView.getTag();
            } else  {
                viewHolder1 = (FirstViewHolder) convertView.getTag();
            }
           
        }
       if (position != 0) {
    	   bindSecondItem(viewHolder2, position);
       } else {
    	   setFirstItemSize(viewHolder1);
       }
        
        return convertView;
    }

    private void setFirstItemSize(final FirstViewHolder holder) {
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(firstWidth, height);
        holder.iv_evaluate_title.setLayoutParams(iconParam);
    }

    private void bindSecondItem(final SecondViewHolder holder, final int position) {
    	// Position minus one skips the image row, so row 1 shows title index 0.
    	holder.tv_evaluate_title.setText(getItem(position-1));
        ViewGroup.LayoutParams textViewParam = new ViewGroup.LayoutParams(
						secondWidth, height);
       
        holder.tv_evaluate_title.setLayoutParams(textViewParam);
    }

    class FirstViewHolder {
        @BindView(R.id.iv_evaluate_title)
        ImageView iv_evaluate_title;

        public FirstViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

	class SecondViewHolder {
		@BindView(R.id.tv_evaluate_title)
		TextView tv_evaluate_title;

		public SecondViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
