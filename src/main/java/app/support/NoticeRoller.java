/*
 * Rotates a TextView through notice titles. setNoticeData stores the list and calls startRoll,
 * which advances currentIndex, wrapping to 0, and queues message 111 on rollHandler 3.5 s later.
 * Each message starts hideCurrentNotice and calls startRoll again. When the exit animation ends,
 * the title at currentIndex is set, the NoticeBean becomes the view's tag, and showNextNotice
 * slides it in. startRoll runs before the exit animation ends, so the notice shown is the one at
 * the just-advanced index. stopRoll drops the queued message and resets the index.
 */
package app.support;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dormera.composition.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeRoller {

    private TextView textView;
    private List<NoticeBean> noticeList = new ArrayList<>();
    private int currentIndex = 0;


    public NoticeRoller(TextView textView) {
        this.textView = textView;
        this.initialize();
    }

    private void initialize() {
    }

    /**
     * Slides the text up from one view height below into place while fading in, both over 500 ms.
     */
    private void showNextNotice() {
        //上移展示
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, textView.getHeight(),
                Animation.ABSOLUTE, 0f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation((float) 0.0, (float) 1.0);
        alphaAnimation.setDuration(500);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        textView.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves the text up by its own height while fading out; the title is only swapped when this
     * animation ends, so the old one stays visible as it leaves.
     */
    private void hideCurrentNotice() {
        //上移隐藏
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                -textView.getHeight());
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation((float) 1.0, (float) 0.0);
        alphaAnimation.setDuration(500);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        textView.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != noticeList && !noticeList.isEmpty()) {
                    // The modulo covers a list that shrank after currentIndex advanced, e.g. index
                    // 4 with three notices shows index 1.
                    int index = currentIndex % noticeList.size();
                    textView.setText(noticeList.get(index).getTitle());
                    textView.setTag(noticeList.get(index));
                    showNextNotice();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setNoticeData(List<NoticeBean> noticeData) {
        // Clears the previous list only when a different list object is passed; passing the same
        // list again keeps its contents.
        if (null != noticeList && noticeList != noticeData) {
            noticeList.clear();
        }
        this.noticeList = noticeData;
        if (null != this.noticeList && !this.noticeList.isEmpty()) {
            this.startRoll();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object, so that
     * thread needs one.
     */
    private Handler rollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                hideCurrentNotice();
                startRoll();
            }
        }
    };

    public void startRoll() {
        if (noticeList != null && !noticeList.isEmpty()) {
            currentIndex += 1;
            if (currentIndex >= noticeList.size()) {
                currentIndex = 0;
            }
            // Removing first leaves at most one pending message, so repeated calls restart the 3.5
            // s wait instead of adding extra rolls.
            rollHandler.removeMessages(111);
            rollHandler.sendEmptyMessageDelayed(111, 3500);
        } else {
            Logger.w(NoticeRoller.class.getSimpleName(), "mListNotice is empty!");
        }
    }

    public void stopRoll(){
        Logger.d("Notice","stopRoll");
        this.rollHandler.removeMessages(111);
        this.currentIndex = 0;
    }

}
