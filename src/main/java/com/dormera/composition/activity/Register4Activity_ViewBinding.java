/*
 * Wires the grade-choice screen. It looks up thirteen views by id, hands the first twelve to the
 * activity as its buttons array, and sends every one of the thirteen to the activity's onClick
 * through a debouncing listener. unbind undoes both and may run only once.
 */
package com.dormera.composition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.CustomGradeButton;

/**
 * Binds the 12 grade buttons into the array field and sends their clicks and btn_next's to
 * onClick.
 */
public class Register4Activity_ViewBinding<T extends Register4Activity> implements Unbinder {
  protected T target;

  /**
   * Order matters: indices 0 to 11 become buttons[0..11] in this order, and btn_next must stay
   * last because only indices below 12 are cast to CustomGradeButton.
   */
  private static final int[] CLICK_IDS = {R.id.highLevelOne, R.id.highLevelTwo, R.id.highLevelThree,
      R.id.middleLevelOne, R.id.middleLevelTwo, R.id.middleLevelThree,
      R.id.primaryLevelOne, R.id.primaryLevelTwo, R.id.primaryLevelThree,
      R.id.primaryLevelFour, R.id.primaryLevelFive, R.id.primaryLevelSix, R.id.btn_next};

  private View[] clickViews = new View[CLICK_IDS.length];

  public Register4Activity_ViewBinding(final T target, View source) {
    this.target = target;

    CustomGradeButton[] buttons = new CustomGradeButton[12];
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      // btn_next, at index 12, fails this test, so it gets the click listener but no array slot.
      if (i < buttons.length) {
        buttons[i] = Utils.castView(view, CLICK_IDS[i], "field 'buttons'", CustomGradeButton.class);
      }
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.buttons = buttons;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttons = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
