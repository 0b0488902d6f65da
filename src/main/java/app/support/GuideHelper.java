/*
 * Shows guide overlays that highlight a target view and place a tip image near it, then records
 * each one by setting a flag. Each btnGuide method builds its tip with a create…Tip method and
 * sizes offsets from a 750 × 1334 design grid scaled to the real screen. It then dismisses any
 * guide still showing and calls showGuideView with a type from 1 to 7. showGuideView keeps the
 * built guide in the static mGuideView and registers a listener whose onDismiss calls
 * onGuideDismiss. onGuideDismiss sets that type's flag in GuideShowDetailBean, saves it through
 * PrefsHelper and notifies the scene listeners for types 1, 2 and 4.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.highlight.HighlightListener;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.GuideShowDetailBean;

public class GuideHelper {
    public interface GuideListener {
        //场景四 点击了知道了
        void onSceneFourDismiss();
    }

    public interface GuideListener2 {
        void onSceneOneDismiss();

        void onSceneTwoDismiss();
    }

    /**
     * Notified of both type 1 and type 2 dismissals, but only btnGuide01 sets it, so a later type
     * 2 dismissal reaches whichever listener was last passed there.
     */
    static GuideListener2 sceneOneListener;
    /**
     * The guide most recently built; each btnGuide call dismisses it if still showing, and every
     * tip button dismisses whatever guide is stored here at click time.
     */
    static com.yuyh.library.a_2 mGuideView;

    /**
     * Set by btnGuide04 and notified only for type 4 dismissals.
     */
    static GuideListener sceneFourListener;


    /**
     * 这个方法供每棵教程的按钮使用
     *
     * @param target   被引导的按钮
     * @param activity
     */
    public static void btnGuide01(View target, Activity activity, GuideListener2 guideListener) {
        // Type 1. The tip's left padding is half the target's width. The top offset uses a tip
        // height of 240 on the 1334-high design, e.g. a 1920-px screen gives 240 × 1920 / 1334 =
        // 345, and a 150-px target then gives 1920 − (150 + 345) = 1425.
        sceneOneListener = guideListener;
        int[] location = new int[2];
        target.getLocationOnScreen(location); //获得目标在整个屏幕中的位置
        View tipView = createFindCompGoodTip(activity, target.getWidth() / 2);
        //判断如果filguide已显示就先干掉
        if (mGuideView != null && mGuideView.isShowing()) {
            mGuideView.dismiss();
        }
        long tipHeight = 240L * AppApplication.getInstance().getScreenSize().screenHeight / 1334;
        final int type = 1;//1 发现习作页面
        showGuideView(type, 0,
                activity,
                0, AppApplication.getInstance().getScreenSize().screenHeight -
                        (target.getHeight() + (int) (tipHeight)),
                tipView, target);
    }

    /**
     * 发现习作 点赠 引导页面
     */
    public static void btnGuide02(View target, Activity activity) {
        int[] location = new int[2];
        target.getLocationOnScreen(location); //获得目标在整个屏幕中的位置
        View tipView = createCorrectCompGoodTip(activity);
        //判断如果filguide已显示就先干掉
        if (mGuideView != null && mGuideView.isShowing()) {
            mGuideView.dismiss();
        }
        // Type 2, with no scene listener set here; the tip height uses 283 of 1334 instead of 240,
        // and createCorrectCompGoodTip takes no padding.
        long tipHeight = 283L * AppApplication.getInstance().getScreenSize().screenHeight / 1334;
        final int type = 2;
        showGuideView(type, 0,
                activity,
                0, AppApplication.getInstance().getScreenSize().screenHeight -
                        (target.getHeight() + (int) (tipHeight)),
                tipView, target);
    }

    /**
     * 添加习作 留言 我的习作页面
     */
    public static void btnGuide03(View target, Activity activity) {
        int[] location = new int[2];
        target.getLocationOnScreen(location); //获得目标在整个屏幕中的位置
        View tipView = createMineCompGoodTip(activity, target.getWidth() / 2);
        //判断如果filguide已显示就先干掉
        if (mGuideView != null && mGuideView.isShowing()) {
            mGuideView.dismiss();
        }
        // Type 3. Half the target width is passed as paddingLeft to createMineCompGoodTip, which
        // applies it as right padding.
        long tipHeight = 207L * AppApplication.getInstance().getScreenSize().screenHeight / 1334;
        final int type = 3;
        showGuideView(type, 0,
                activity,
                0, AppApplication.getInstance().getScreenSize().screenHeight -
                        (target.getHeight() + (int) (tipHeight)),
                tipView, target);
    }

    /**
     * 筛选 点评的老师
     */
    public static void btnGuide04(View target, Activity activity, GuideListener guideListener) {
        sceneFourListener = guideListener;
        int[] location = new int[2];
        target.getLocationOnScreen(location); //获得目标在整个屏幕中的位置
        // Type 4. The 750-wide design scales 75 to the screen, e.g. 1080 px wide gives 108, used
        // as the tip's right padding; the overlay's top offset is 190 of 1334 and does not depend
        // on the target.
        long tipHeight = (75L * AppApplication.getInstance().getScreenSize().screenWidth / 750);
        View tipView = createTeacherFilterTip(activity, (int) tipHeight);
        //判断如果filguide已显示就先干掉
        if (mGuideView != null && mGuideView.isShowing()) {
            mGuideView.dismiss();
        }
        long tipTopHeight = 190L * AppApplication.getInstance().getScreenSize().screenHeight / 1334;
        final int type = 4;
        showGuideView(type, 2, activity, 0,
                (int) tipTopHeight,
                tipView, target);

    }

    /**
     * 选择要点评的老师
     */
    public static void btnGuide05(View target, Activity activity) {
        int[] location = new int[2];
        target.getLocationOnScreen(location); //获得目标在整个屏幕中的位置
        // Type 5. The tip's top padding is the target's screen y plus the status bar height, so
        // the tip moves with the target's position.
        int dynamicState = location[1] + AppApplication.getInstance().getStatusBarHeight();
        View tipView = createSelectTeacherTip(activity, dynamicState);
        //判断如果filguide已显示就先干掉
        if (mGuideView != null && mGuideView.isShowing()) {
            mGuideView.dismiss();
        }
        long tipTopHeight = 435L * AppApplication.getInstance().getScreenSize().screenHeight / 1334;
        final int type = 5;
        showGuideView(type, 1, activity, 0,
                (int) tipTopHeight,
                tipView, target);
    }

    /**
     * 我的习作点评 提示
     */

    public static void btnGuide06(View target, Activity activity) {
        int[] location = new int[2];
        target.getLocationOnScreen(location); //获得目标在整个屏幕中的位置
        // Uses type 7, the mine_correct_tip flag. The tip view carries both offsets itself, 588 of
        // 1334 from the top and 40 of 750 on the right, so showGuideView gets a zero top offset.
        long mineTipTopHeight = 588L * AppApplication.getInstance().getScreenSize().screenHeight / 1334;
        long tipWidth = (40L * AppApplication.getInstance().getScreenSize().screenWidth / 750);
        View tipView = createMineCorrectTip(activity, (int) mineTipTopHeight, (int) tipWidth);
        //判断如果filguide已显示就先干掉
        if (mGuideView != null && mGuideView.isShowing()) {
            mGuideView.dismiss();
        }
        final int type = 7;
        showGuideView(type, 2, activity, 0,
                0, tipView, target);
    }


    /**
     * 普通用户 上传自己的习作
     */
    public static void btnGuide07(View target, Activity activity) {
        int[] location = new int[2];
        target.getLocationOnScreen(location); //获得目标在整个屏幕中的位置
        // Uses type 6, the commit_comp_select_draft_tip flag. The tip's top padding is the
        // target's screen y less 362 of 1334, e.g. a target at y = 1000 on a 1334-px screen gives
        // 1000 − 362 = 638.
        final long tipTopHeight = 362L * AppApplication.getInstance().getScreenSize().screenHeight / 1334;
        View tipView = createUploadCompTip(activity, location[1] - (int) tipTopHeight);
        //判断如果filguide已显示就先干掉
        if (mGuideView != null && mGuideView.isShowing()) {
            mGuideView.dismiss();
        }
        final int type = 6;
        showGuideView(type, 1, activity, 0,
                0, tipView, target);
    }

    //发现习作   给好评的老师点赠 引导
    public static View createCorrectCompGoodTip(final Context context) {
        // Inflated without a parent, so its size comes from the layout params that showGuideView
        // attaches; the button dismisses whatever guide mGuideView holds when it is clicked.
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_find_comp_teacher_tip, null);
        tipView.setPadding(0, 0, 0, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGuideView != null){
                    mGuideView.dismiss();
                }
            }
        });
        return tipView;
    }


    /**
     * 发现习作页面引导第一步
     *
     * @param context
     * @return
     */
    public static View createFindCompGoodTip(final Context context, final com.yuyh.library.a_2 filguide, final int paddingLeft) {
        // Unlike the two-argument form, the button dismisses the guide passed in rather than
        // mGuideView.
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_find_comp_good_tip, null);
        tipView.setPadding(paddingLeft, 0, 0, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filguide != null) {
                    filguide.dismiss();
                }
            }
        });
        return tipView;
    }

    /**
     * Same layout and left padding as the form above, but the button dismisses mGuideView;
     * btnGuide01 passes half the target width.
     */
    public static View createFindCompGoodTip(final Context context, final int paddingLeft) {
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_find_comp_good_tip, null);
        tipView.setPadding(paddingLeft, 0, 0, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGuideView != null) {
                    mGuideView.dismiss();
                }
            }
        });
        return tipView;
    }

    /**
     * paddingLeft is applied as the right padding.
     */
    public static View createMineCompGoodTip(final Context context, final int paddingLeft) {
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_find_comp_my_comment_tip, null);
        tipView.setPadding(0, 0, paddingLeft, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGuideView != null) {
                    mGuideView.dismiss();
                }
            }
        });
        return tipView;
    }

    /**
     * 筛选老师 引导第二步
     *
     * @param context
     * @param paddingLeft
     * @return
     */
    public static View createTeacherFilterTip(final Context context, final int paddingLeft) {
        // paddingLeft also goes to the right side here; btnGuide04 passes 75 of 750 screen widths.
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_correct_comp_filter_tea_tip, null);
        tipView.setPadding(0, 0, paddingLeft, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mGuideView != null) {
                    mGuideView.dismiss();
                }
            }
        });
        return tipView;
    }

    /**
     * 选择老师 引导3
     *
     * @param context
     * @param paddingLeft
     * @return
     */
    public static View createSelectTeacherTip(final Context context, final int paddingLeft) {
        // paddingLeft becomes the top padding here; btnGuide05 passes the target's y plus the
        // status bar height.
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_correct_com_select_tea_tip, null);
        tipView.setPadding(0, paddingLeft, 0, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGuideView != null) {
                    mGuideView.dismiss();
                }
            }
        });
        return tipView;
    }

    /**
     * 我的习作  点击已点评 引导
     *
     * @param context
     * @param paddingTop
     * @param paddingLeft
     * @return
     */
    public static View createMineCorrectTip(final Context context, final int paddingTop, final int paddingLeft) {
        // paddingTop goes to the top and paddingLeft to the right.
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_mine_correct_tip, null);
        tipView.setPadding(0, paddingTop, paddingLeft, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGuideView != null) {
                    mGuideView.dismiss();
                }
            }
        });
        return tipView;
    }

    /**
     * 上传习作 引导
     *
     * @param context
     * @param paddingTop
     * @return
     */
    public static View createUploadCompTip(final Context context, final int paddingTop) {
        View tipView = LayoutInflater.from(context).inflate(R.layout.guide_commit_comp_select_draft_tip, null);
        tipView.setPadding(0, paddingTop, 0, 0);
        ImageView viewById = tipView.findViewById(R.id.iv_I_see);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGuideView != null) {
                    mGuideView.dismiss();
                }
            }
        });
        return tipView;
    }

    /**
     * 显示引导页面
     *
     * @param activity      Activity
     * @param target        目标 ACTION BAR BUtton
     * @param paddingLeft   距离左边的距离
     * @param paddingTop    距离顶部的距离
     * @param tipView       显示的图片
     */
    public static void showGuideView(final int type, final int mShape, final Activity activity,
                                      final int paddingLeft, final int paddingTop, final View tipView, View target) {

        // mGuideView is replaced before the listener is registered and the guide is shown, so
        // every tip button, which reads mGuideView at click time, dismisses this guide. The tip is
        // added full-width and wrap-height, offset by paddingLeft and paddingTop; mShape goes
        // unchanged to addHightArea.
        mGuideView = new com.yuyh.library.a_2.c_2(activity)
                .addHightArea(target, mShape)
                .addView(tipView, paddingLeft, paddingTop, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) //显示引导的图片
                .performViewClick(true)
                .build();
        mGuideView.setOnStateChangedListener(new HighlightListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {

                // type is captured per guide, so each overlay records its own flag even after
                // mGuideView has been replaced.
                onGuideDismiss(type);
            }

            @Override
            public void onHeightlightViewClick(View tag) {

            }
        });
        mGuideView.show();
    }

    /**
     * Reads the in-memory copy in AppApplication.guideShowDetail, which onGuideDismiss updates
     * along with the saved one. Types outside 1 to 7 return false.
     */
    public static boolean getGuideInfoByType(int type) {

        GuideShowDetailBean detailBean = AppApplication.getInstance().guideShowDetail;
        switch (type) {
            case 1:
                return detailBean.find_comp_good_tip;
            case 2:
                return detailBean.find_comp_teacher_tip;
            case 3:
                return detailBean.find_comp_my_comment_tip;
            case 4:
                return detailBean.correct_comp_filter_tea_tip;
            case 5:
                return detailBean.correct_com_select_tea_tip;

            case 6:
                return detailBean.commit_comp_select_draft_tip;
            case 7:
                return detailBean.mine_correct_tip;
            default:
                break;

        }
        return false;
    }

    public static void onGuideDismiss(int type) {
        // Starts from the saved copy in PrefsHelper, sets one flag and writes the result both to
        // AppApplication and back to PrefsHelper, keeping the two in step; an unknown type
        // re-saves the bean unchanged.
        GuideShowDetailBean guideInfo = PrefsHelper.getGuideInfo(AppApplication.getInstance());
        switch (type) {
            case 1:
                guideInfo.find_comp_good_tip = true;
                if (sceneOneListener != null)
                    sceneOneListener.onSceneOneDismiss();
                break;
            case 2:
                guideInfo.find_comp_teacher_tip = true;
                if (sceneOneListener != null)
                    sceneOneListener.onSceneTwoDismiss();
                break;
            case 3:
                guideInfo.find_comp_my_comment_tip = true;
                break;
            case 4:
                guideInfo.correct_comp_filter_tea_tip = true;
                if (sceneFourListener != null)
                    sceneFourListener.onSceneFourDismiss();
                break;
            case 5:
                guideInfo.correct_com_select_tea_tip = true;

                break;
            case 6:
                guideInfo.commit_comp_select_draft_tip = true;
                break;
            case 7:
                guideInfo.mine_correct_tip = true;
                break;
            default:
                break;

        }
        AppApplication.getInstance().guideShowDetail = guideInfo;
        PrefsHelper.saveGuideInfo(AppApplication.getInstance(), guideInfo);
    }


}
