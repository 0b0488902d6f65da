/*
 * Callbacks for collections: refresh bar, delete result, and a page bean with a next-page flag.
 */
package app.view;

import com.dormera.composition.bean.MyCollectionPageBean;

public interface MyCollectionView {

    void showRefreshBar();

    void stopRefreshBar();

    void deleteSuccess();

    void deleteFail();

    void renderPageByData(MyCollectionPageBean myCollectionList, boolean haveNextPage);

}
