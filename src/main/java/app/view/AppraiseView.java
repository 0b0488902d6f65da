package app.view;

/**
 * 评价提交
 *
 */
public interface AppraiseView {

    //评价提交成功
    void appraiseSuccess();

    //显示出错信息
    void showErrorView(String msg);


}
