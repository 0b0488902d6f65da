/*
 * Feeds an AdapterView list whose first two rows are fixed: a banner carousel at position 0, and a
 * row of buttons plus a rolling notice at position 1, followed by one row per FirstPageCompBean.
 * getItemViewType picks one of four layouts; getView inflates or recycles a view, keeps its
 * ButterKnife holder in the view tag, and then a bind method fills it from data at position minus
 * 2. The banner and the NoticeRoller are created lazily the first time their rows are inflated,
 * and become shared state that onStart, onStop, setBannerData and setNoticeData act on. Clicks are
 * forwarded to the FindCompListener passed to the constructor.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.FindCompBannerBean;
import com.dormera.composition.bean.FirstPageCompBean;
import com.dormera.composition.bean.NoticeBean;
import com.dormera.composition.util.FrescoImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import app.support.DensityUtils;
import support.FrescoUtils;
import app.support.NoticeRoller;
import app.support.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FindCompFragAdapter extends BaseAdapter implements OnBannerListener {
    /**
     * Set from the banner row's layout when position 0 is first inflated and null until then,
     * which is why onStart, onStop and setBannerData check it.
     */
    Banner banner;
    private Context context;
    /**
     * Rows below the two fixed rows; row position p shows data.get(p - 2). setData may swap this
     * for the caller's own list.
     */
    private List<FirstPageCompBean> data;
    /**
     * Image source given to the banner in initBanner; setBannerData replaces it rather than
     * changing its contents.
     */
    private List<FindCompBannerBean> bannerList;

    private LayoutInflater inflater;

    private FindCompListener listener;
    /**
     * Base image size of 220 by 180 is converted once in the constructor through DensityUtils, and
     * the converted values size all three thumbnails in bindImages.
     */
    private int itemWidth = 220;
    private int itemHeight = 180;
    /**
     * Created by the first ButtonHolder and tied to that holder's tv_notice only; later
     * ButtonHolders reuse it.
     */
    private NoticeRoller noticeRoller;

    public FindCompFragAdapter(Context mContext, FindCompListener listener) {
        this.context = mContext;
        data = new ArrayList<>();
        bannerList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
        this.listener = listener;

        itemWidth = DensityUtils.getCurrentWidth(itemWidth);
        itemHeight = DensityUtils.getCurrentHeight(itemHeight);
    }

    /**
     * Called from getView each time a banner row is inflated, after banner has been looked up;
     * bannerList is handed over as it stands then, and later lists reach the banner through
     * banner.update in setBannerData.
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new FrescoImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置点击监听
        banner.setOnBannerListener(this);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    @Override
    public int getViewTypeCount() {
        // Must cover the four values getItemViewType returns (0 banner, 1 buttons, 2 text item, 3
        // image item), so recycled views are only handed back to rows of the same layout.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three items: positions 2 to 4 map to data indexes 0 to 2, and position 3 is
        // type 3 if data.get(1).image1 is non-empty, else type 2. getItem takes a data index,
        // hence the minus 2.
        if (position == 0) return 0;
        else if (position == 1) return 1;
        else if (!TextUtils.isEmpty(getItem(position - 2).image1))
            return 3;

        return 2;
    }

    class BannerHolder {
        @BindView(R.id.banner)
        Banner banner;

        public BannerHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ButtonHolder {
        @BindView(R.id.iv_model)
        ImageView iv_model;
        @BindView(R.id.iv_material)
        ImageView iv_material;
        @BindView(R.id.iv_skill)
        ImageView iv_skill;
        @BindView(R.id.iv_match)
        ImageView iv_match;

        @BindView(R.id.tv_change_comp)
        TextView tv_change_comp;
        @BindView(R.id.tv_notice)
        TextView tv_notice;

        public ButtonHolder(View view) {
            ButterKnife.bind(this, view);
            // Only the first holder creates the roller; if the buttons row is inflated again, the
            // new tv_notice gets no roller of its own.
            if (noticeRoller == null)
                noticeRoller = new NoticeRoller(this.tv_notice);
        }
    }

    class ItemHolder {
        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_comp_content)
        TextView tv_comp_content;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.tv_comp_style)
        TextView tv_comp_style;
        @BindView(R.id.line_comp_style)
        View line_comp_style;
        @BindView(R.id.tv_comp_time)
        TextView tv_comp_time;

        @BindView(R.id.ll_find_common_item)
        LinearLayout ll_find_common_item;

        @BindView(R.id.ll_score)
        LinearLayout ll_score;
        @BindView(R.id.iv_icon_type)
        ImageView iv_icon_type;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ItemImageHolder {
        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_score)
        TextView tv_score;

        @BindView(R.id.tv_nickName)
        TextView tv_nickName;

        @BindView(R.id.line_comp_style)
        View line_comp_style;
        @BindView(R.id.tv_comp_style)
        TextView tv_comp_style;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.tv_comp_time)
        TextView tv_comp_time;

        @BindView(R.id.ll_score)
        LinearLayout ll_score;
        @BindView(R.id.iv_icon_type)
        ImageView iv_icon_type;

        @BindView(R.id.sdv_image1)
        SimpleDraweeView sdv_image1;
        @BindView(R.id.sdv_image2)
        SimpleDraweeView sdv_image2;
        @BindView(R.id.sdv_image3)
        SimpleDraweeView sdv_image3;

        public ItemImageHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        // Two extra rows for the banner and the buttons, so an empty data list still shows both.
        return data.size() + 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerHolder bannerHolder = null;
        ButtonHolder buttonHolder = null;
        ItemHolder itemHolder = null;
        ItemImageHolder itemImageHolder = null;

        int viewType = getItemViewType(position);

        // A fresh view gets a new holder stored as its tag; the banner row also looks up and
        // configures banner here, so the carousel is set up once per inflation rather than on
        // every bind.
        if (convertView == null) {
            if (viewType == 0) {
                // Inflated without a parent, so the XML root's layout_ attributes are not applied.
                convertView = inflater.inflate(R.layout.find_comp_banner_view, null);
                this.banner = convertView.findViewById(R.id.banner);
                initBanner();
                bannerHolder = new BannerHolder(convertView);
                convertView.setTag(bannerHolder);
            } else if (viewType == 1) {
                convertView = inflater.inflate(R.layout.find_comp_buttons_layout, null);
                buttonHolder = new ButtonHolder(convertView);
                convertView.setTag(buttonHolder);

            } else if (viewType == 2) {
                convertView = inflater.inflate(R.layout.find_comp_item_layout, null);
                itemHolder = new ItemHolder(convertView);
                convertView.setTag(itemHolder);
            } else if (viewType == 3) {
                convertView = inflater.inflate(R.layout.find_comp_img_item_layout, null);
                itemImageHolder = new ItemImageHolder(convertView);
                convertView.setTag(itemImageHolder);
            }
        } else {

            // The list reuses views per getItemViewType, so a recycled view has the same type as
            // this position and its tag can be cast to the matching holder.
            if (viewType == 0) {
                bannerHolder = (BannerHolder) convertView.getTag();
            } else if (viewType == 1) {
                buttonHolder = (ButtonHolder) convertView.getTag();
            } else if (viewType == 2) {
                itemHolder = (ItemHolder) convertView.getTag();
            } else if (viewType == 3) {
                itemImageHolder = (ItemImageHolder) convertView.getTag();
            }

        }

        switch (viewType) {
            case 0:
                bindBanner(bannerHolder, position);
                break;
            case 1:
                bindButtons(buttonHolder, position);
                break;
            case 2:
                bindItem(itemHolder, position);
                break;
            case 3:
                bindImageItem(itemImageHolder, position);
                break;
        }

        return convertView;
    }

    private void bindBanner(BannerHolder holder, int position) {
    }

    private void bindButtons(ButtonHolder holder, int position) {

        // Clicks report fixed codes: material 1, model 2, skill 3, match 4. Listeners are set
        // again on every bind, replacing the previous ones.
        holder.iv_material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageButtonClicked(1);
            }
        });
        holder.iv_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageButtonClicked(2);
            }
        });
        holder.iv_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageButtonClicked(3);
            }
        });
        holder.iv_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageButtonClicked(4);
            }
        });

        holder.tv_change_comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChangeClicked();
            }
        });

        holder.tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The NoticeBean is read from tv_notice's tag, which this adapter does not set
                // itself; a null tag is passed on as null.
                listener.onNoticeItemClicked((NoticeBean) view.getTag());
            }
        });
    }

    /**
     * pos is a data index, not a row position. Each image is resized to itemWidth by itemHeight,
     * hidden when its URL is empty, and given a Fresco controller only when its URL is present.
     */
    private void bindImages(SimpleDraweeView sdv_image1, SimpleDraweeView sdv_image2, SimpleDraweeView sdv_image3, int pos) {

        ViewGroup.LayoutParams lp = sdv_image1.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;

        sdv_image1.setLayoutParams(lp);

        lp = sdv_image2.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;

        sdv_image2.setLayoutParams(lp);

        lp = sdv_image3.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;

        sdv_image3.setLayoutParams(lp);

        // GONE rather than INVISIBLE, so missing images give up their space; a hidden view keeps
        // whatever controller it had from an earlier row.
        sdv_image1.setVisibility(TextUtils.isEmpty(data.get(pos).image1) ? View.GONE : View.VISIBLE);
        sdv_image2.setVisibility(TextUtils.isEmpty(data.get(pos).image2) ? View.GONE : View.VISIBLE);
        sdv_image3.setVisibility(TextUtils.isEmpty(data.get(pos).image3) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(data.get(pos).image1))
            sdv_image1.setController(FrescoUtils.getImgDesplayController(context, Uri.parse(data.get(pos).image1), sdv_image1.getController()));
        if (!TextUtils.isEmpty(data.get(pos).image2))
            sdv_image2.setController(FrescoUtils.getImgDesplayController(context, Uri.parse(data.get(pos).image2), sdv_image2.getController()));
        if (!TextUtils.isEmpty(data.get(pos).image3))
            sdv_image3.setController(FrescoUtils.getImgDesplayController(context, Uri.parse(data.get(pos).image3), sdv_image3.getController()));
    }

    private void bindImageItem(ItemImageHolder holder, int position) {

        // Skips the banner and buttons rows; for example, row 4 reads data.get(2).
        position = position - 2;

        holder.tv_comp_title.setText(data.get(position).title);

        holder.tv_score.setText(data.get(position).score);

        // Concatenating with "" turns author, grade and time into text whatever their type; a null
        // field prints as "null".
        holder.tv_nickName.setText("" + data.get(position).author);

        // codename controls both the style text and the divider line beside it, so the two are
        // shown or hidden together.
        if (!StringUtils.isEmpty(data.get(position).codename)) {
            holder.line_comp_style.setVisibility(View.VISIBLE);
            holder.tv_comp_style.setVisibility(View.VISIBLE);
            holder.tv_comp_style.setText("" + data.get(position).codename);
        } else {
            holder.line_comp_style.setVisibility(View.GONE);
            holder.tv_comp_style.setVisibility(View.GONE);
        }
        holder.tv_grade.setText("" + data.get(position).grade);
        holder.tv_comp_time.setText("" + data.get(position).time);


        // INVISIBLE keeps the score area's space, so rows with and without a score share the same
        // layout.
        holder.ll_score.setVisibility(TextUtils.isEmpty(data.get(position).score) ? View.INVISIBLE : View.VISIBLE);

        bindImages(holder.sdv_image1, holder.sdv_image2, holder.sdv_image3, position);

        // An empty score selects good_tip_icon, otherwise recom_tip_icon; this and ll_score both
        // depend on the same field.
        holder.iv_icon_type.setImageResource(TextUtils.isEmpty(data.get(position).score) ? R.mipmap.good_tip_icon : R.mipmap.recom_tip_icon);
    }

    private void bindItem(ItemHolder holder, int position) {

        position = position - 2;

        holder.tv_comp_title.setText("" + data.get(position).title);

        // Html.fromHtml renders the content's markup as styled text; the "" prefix keeps a null
        // content from reaching it.
        Spanned result = Html.fromHtml("" + data.get(position).content);
        holder.tv_comp_content.setText(result);

        holder.ll_score.setVisibility(TextUtils.isEmpty(data.get(position).score) ? View.INVISIBLE : View.VISIBLE);

        holder.tv_score.setText(data.get(position).score);

        holder.tv_nickName.setText("" + data.get(position).author);

        if (!StringUtils.isEmpty(data.get(position).codename)) {
            holder.line_comp_style.setVisibility(View.VISIBLE);
            holder.tv_comp_style.setVisibility(View.VISIBLE);
            holder.tv_comp_style.setText("" + data.get(position).codename);
        } else {
            holder.line_comp_style.setVisibility(View.GONE);
            holder.tv_comp_style.setVisibility(View.GONE);
        }
        holder.tv_grade.setText("" + data.get(position).grade);
        holder.tv_comp_time.setText("" + data.get(position).time);

        holder.iv_icon_type.setImageResource(TextUtils.isEmpty(data.get(position).score) ? R.mipmap.good_tip_icon : R.mipmap.recom_tip_icon);
    }

    @Override
    public long getItemId(int position) {
        // The row position itself is the id, so ids are not stable when data changes.
        return position;
    }

    @Override
    public FirstPageCompBean getItem(int position) {
        // Takes a data index; row positions must be shifted by 2 first, as getItemViewType does.
        return data == null ? null : data.get(position);
    }

    public List<FindCompBannerBean> getBannerList() {
        // Returns the adapter's own list object, not a copy.
        return bannerList;
    }

    @Override
    public void OnBannerClick(int position) {
        // position comes from the banner library, not from the list rows.
        listener.onBannerItemClicked(position);
    }

    public void onStart() {
        // The null checks are needed because banner and noticeRoller exist only after their rows
        // have been inflated; before that, these calls do nothing.
        if (banner != null)
            banner.startAutoPlay();

        if (noticeRoller != null)
            noticeRoller.startRoll();
    }

    public void onStop() {
        if (banner != null)
            banner.stopAutoPlay();

        if (noticeRoller != null)
            noticeRoller.stopRoll();
    }

    public void setBannerData(List<FindCompBannerBean> bannerBeans) {
        // Null or empty input is ignored and the current banner images stay. Otherwise the list is
        // kept by reference and pushed to an existing banner; if the banner row is not yet
        // inflated, initBanner picks up the new list later.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            bannerList = bannerBeans;
            notifyDataSetChanged();

            if (banner != null) {
                banner.update(bannerBeans);
            }

        }
    }

    public void setData(List<FirstPageCompBean> result, boolean isLoadMore) {

        // A null result changes nothing and triggers no refresh.
        if (result != null) {
            if (isLoadMore) {
                // Appends to the current list, which may be the caller's list kept by an earlier
                // refresh.
                data.addAll(result);
            } else {
                // Clearing is skipped when the same list is passed back, since clearing it would
                // also empty the new data; from here on the adapter holds the caller's list
                // itself.
                if (data != result) data.clear();
                data = result;
            }
            notifyDataSetChanged();
        }
    }

    public void setNoticeData(List<NoticeBean> noticeBeans) {
        // noticeRoller is created only with the first buttons row, so this must be called after
        // that row has been shown.
        noticeRoller.setNoticeData(noticeBeans);
    }

    ///////////////////////////////////////////////////////////////////////////
    // interfaces
    ///////////////////////////////////////////////////////////////////////////

    public interface FindCompListener {
        /**
         * The banner's own index, forwarded from OnBannerClick.
         */
        void onBannerItemClicked(int position);

        /**
         * type is 1 material, 2 model, 3 skill or 4 match, as set in bindButtons.
         */
        void onImageButtonClicked(int type);

        void onChangeClicked();

        void onNoticeItemClicked(NoticeBean item);
    }

}
