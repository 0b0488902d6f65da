/*
 * Home screen with four bottom tabs. Tabs 0, 1 and 3 show fragments in one container, while tab 2
 * opens a web page instead. switchTab adds each fragment lazily under a fixed tag and afterwards
 * only shows or hides it. The selected index survives recreation through the saved-instance
 * bundle, so fragments restored by the FragmentManager are found by tag rather than added twice.
 * The activity also checks for updates on create, and again on resume once five minutes have
 * passed. It verifies the app signature, shows the first-run guide steps in sequence, and reacts
 * to login and login-invalid events from EventBus.
 */
package com.dormera.composition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.ApkUpdateBean;
import com.dormera.composition.bean.event.UserLoginMsg;
import com.dormera.composition.fragment.CorrectCompFragment;
import com.dormera.composition.fragment.FindCompositionFrag;
import com.dormera.composition.fragment.LearnFragment;
import com.dormera.composition.fragment.MineFragment;
import com.dormera.composition.util.ApkFileUtils;

import app.config.AppConstants;
import event.LoginInvalidMsg;
import app.presenter.VersionPresenter;
import app.support.AppVerifier;
import app.support.GuideHelper;
import app.support.Logger;
import app.support.SignatureVerifier;
import app.view.ApkUpdateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;

public class MainActivity extends BaseActivity implements ApkUpdateView, GuideHelper.GuideListener2 {

  private static final String TAG = "MainActivity";

  public static Intent getCallingIntent(Context context, final Serializable params) {
    return new Intent(context, MainActivity.class);
  }

  /**
   * Indexed by tab number, matching tabButtons and the cases in switchTab.
   */
  static final String[] fragmentTags =
          new String[]{"findComp", "findTeach", "learnFrag", "mineFrag"};
  private Button[] tabButtons;// 4


  FindCompositionFrag findCompFragment = null;// 找作文
  CorrectCompFragment correctCompFragment = null;// 批作文
  LearnFragment learnFragment = null;// 学习
  MineFragment mineFragment = null;// 我的

  /**
   * Only 0, 1 or 3 are ever stored here, because tab 2 opens a page without becoming the current
   * tab.
   */
  private int currentTab = 0;// 当前tab

  /**
   * Time of the last back press that showed the exit hint; a second press within 2000 ms finishes.
   */
  private long lastBackPressTime;

  FragmentManager fragmentManager = null;// Fragment管理器

  /**
   * Forces switchTab to run its transaction even when the requested tab equals currentTab; set in
   * onCreate so the first switchTab adds its fragment, then cleared.
   */
  private boolean needRefresh = false;// 是否需要刷新

  private long lastVersionCheckTime = 0;// 最后一次App版本检查时间

  VersionPresenter updatePresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    setTranslucentStatusFlag(true);

    needRefresh = true;//首次运行app时等于true,需要刷新
    fragmentManager = this.getSupportFragmentManager();
    // After recreation the FragmentManager has already restored the fragments, so they are looked
    // up by tag; creating new ones would stack duplicates in the container.
    if (savedInstanceState != null) {
      currentTab = savedInstanceState.getInt("pre_select", currentTab);
      findCompFragment =
              (FindCompositionFrag) fragmentManager.findFragmentByTag(fragmentTags[0]);
      correctCompFragment =
              (CorrectCompFragment) fragmentManager.findFragmentByTag(fragmentTags[1]);
      learnFragment = (LearnFragment) fragmentManager.findFragmentByTag(fragmentTags[2]);
      mineFragment = (MineFragment) fragmentManager.findFragmentByTag(fragmentTags[3]);
    }

    initTabButtons();
    // With needRefresh true, the transaction runs even though currentTab already equals the
    // requested tab.
    switchTab(currentTab);

    this.updatePresenter = new VersionPresenter(this);

    checkVersion();

    verifySignature();

    ((AppApplication) getApplication()).setMainActivity(this);
  }

  private void verifySignature() {
    // A failed signature check shows a long toast and finishes the activity.
    boolean isValid = new SignatureVerifier(this, "MD5").check();
    if (!isValid) {
      Toast.makeText(MainActivity.this, "APP签名不正确", Toast.LENGTH_LONG).show();
      finish();
    }
    AppVerifier av = new AppVerifier(getApplication());
    av.doVerify();
  }

  /**
   * 通过监听Window的焦点改变事件，来进行首页引导图的展示；
   *
   * @param hasFocus 有无焦点
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The first guide step appears only once focus is gained and guide type 1 reads as not yet
    // shown; later steps chain through the dismiss callbacks below.
    if (hasFocus && !GuideHelper.getGuideInfoByType(1)) {
      GuideHelper.btnGuide01(findViewById(R.id.rl_find_comp), this, this);
    }
  }

  @Override
  public void onSceneOneDismiss() {
    // Step two follows step one's dismissal, and step three follows step two's.
    GuideHelper.btnGuide02(findViewById(R.id.rl_correct_comp), this);
  }

  @Override
  public void onSceneTwoDismiss() {
    GuideHelper.btnGuide03(findViewById(R.id.rl_mine), this);
  }

  private void initTabButtons() {
    tabButtons = new Button[4];
    tabButtons[0] = (Button) this.findViewById(R.id.btn_find_comp);
    tabButtons[1] = (Button) this.findViewById(R.id.btn_correct_comp);
    tabButtons[2] = (Button) this.findViewById(R.id.btn_learn);
    tabButtons[3] = (Button) this.findViewById(R.id.btn_mine);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("pre_select", currentTab);
    super.onSaveInstanceState(outState);
  }

  private void switchTab(int tab) {
    // Example: on tab 1, tapping tab 1 again touches no fragment unless needRefresh is set;
    // tapping tab 3 hides every created fragment, then adds or shows the mine fragment.
    if (currentTab != tab || needRefresh) {
      FragmentTransaction ft = fragmentManager.beginTransaction();// 开启事务
      // Tab 2 leaves the current fragment visible, because it opens a web page instead of
      // replacing the content.
      if (2 != tab) {
        hideFragments(ft);
      }
      switch (tab) {
        case 0:// 找作文
          if (findCompFragment == null) {
            findCompFragment = new FindCompositionFrag();
            ft.add(
                    R.id.fragment_container,
                    findCompFragment,
                    fragmentTags[tab]); //fragment_container 是内容区Fragment容器的id
          } else {
            ft.show(findCompFragment);
          }
          break;
        case 1:
          if (correctCompFragment == null) {
            correctCompFragment = new CorrectCompFragment();
            ft.add(R.id.fragment_container, correctCompFragment, fragmentTags[tab]);
          } else {
            ft.show(correctCompFragment);
          }
          break;
        case 2:
          goWriteEssay();// 学作文
          break;
        case 3:
          if (mineFragment == null) {
            mineFragment = new MineFragment();
            ft.add(R.id.fragment_container, mineFragment, fragmentTags[tab]);
          } else {
            ft.show(mineFragment);
          }
          break;
        default:
          break;
      }
      // Committed even for tab 2, when the transaction is empty.
      ft.commit();
    }

    // After tab 2, the selection and currentTab stay on the previous tab, so returning from the
    // page shows that tab still selected.
    if (2 != tab) {
      updateTabSelection(tab);
      currentTab = tab;
    }
    needRefresh = false;
  }

  /**
   * Resets to the first tab; called when a UserLoginMsg arrives.
   */
  public void initFirstFragment() {
    switchTab(0);
  }

  @OnClick(
          value = {
                  R.id.btn_find_comp, R.id.btn_correct_comp, R.id.btn_learn, R.id.btn_mine,
          })
  public void onClick(View view) {
    // Stays 0 for any view id not listed.
    int tabIndex = 0;
    switch (view.getId()) {
      case R.id.btn_find_comp:
        tabIndex = 0;
        break;
      case R.id.btn_correct_comp:
        tabIndex = 1;
        break;
      case R.id.btn_learn:
        tabIndex = 2;
        break;
      case R.id.btn_mine:
        tabIndex = 3;
        break;
    }
    switchTab(tabIndex);
  }

  private void updateTabSelection(int index) {
    if (currentTab < 0) {
      currentTab = 0;
    }
    // The old button is unselected before the new one is selected; when both indexes are equal, as
    // on the first call, the button ends up selected.
    tabButtons[currentTab].setSelected(false);
    tabButtons[index].setSelected(true);
  }

  private void hideFragments(FragmentTransaction ft) {
    if (findCompFragment != null) {
      ft.hide(findCompFragment);
    }
    if (correctCompFragment != null) {
      ft.hide(correctCompFragment);
    }
    if (learnFragment != null) {
      ft.hide(learnFragment);
    }
    if (mineFragment != null) {
      ft.hide(mineFragment);
    }
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    long interval = System.currentTimeMillis() - lastVersionCheckTime;
    // 5分钟
    if (interval > 300000L) {
      checkVersion();
    }
  }

  @Override
  public void onVerifyAppFull(String apkMd5) {
    // Only a non-empty digest is compared; a null or empty one skips the warning.
    if (apkMd5 != null && !apkMd5.isEmpty() && !checkApkFullMD5(apkMd5)) {
      Logger.w(TAG, "onVerifyAppFull(), 请使用官方正式发布的APP");
      Toast.makeText(this, "请使用官方正式发布的APP", Toast.LENGTH_LONG).show();
    }
  }

  private void goWriteEssay() {
    openH5Page("学作文", AppConstants.ESSAY_URL, true);
  }

  private void checkVersion() {
    lastVersionCheckTime = System.currentTimeMillis();
    updatePresenter.checkVersion(getAppVersion());
  }

  @Override
  public void showMessage(String message) {
  }

  @Override
  public void onCheckVersionResult(ApkUpdateBean bean) {
    // A positive result means the server version is newer and opens the update screen; otherwise
    // the full-APK digest is checked instead.
    int compareResult = ApkFileUtils.compareVersion(bean.versionName, getAppVersion());
    if (compareResult > 0) {
      helper.navigateToUpdateActivity(this, bean);
    } else {
      onVerifyAppFull(bean.md5);
    }
  }

  private String getAppVersion() {
    // Fallback returned when reading the installed version throws.
    String versionName = "1.0";
    try {
      versionName = ApkFileUtils.getPhoneInfo(this, 4);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionName;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first down event of a back press counts; key repeats from a held key fall through
    // to the superclass.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
            && event.getRepeatCount() == 0) {
      // Example: presses at 0 ms and 1500 ms finish the activity; presses at 0 ms and 2500 ms show
      // the hint twice.
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {// 两次间隔大于2s,Toast提示
        showToast("再按一次退出程序");
        lastBackPressTime = System.currentTimeMillis();
      } else { // 真正退出，关闭activity
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Subscribe
  public void onEventMainThread(UserLoginMsg event) {
    if (event != null) {
      initFirstFragment();
    }
  }

  @Subscribe
  public void onEventMainThread(LoginInvalidMsg event) {
    if (event != null) {
      showToast("登录失效，请重新登录");
      // Request code 104 opens the login screen for a new sign-in.
      startActivityForResult(new Intent(this, LoginActivity.class), 104);
    }
  }
}
