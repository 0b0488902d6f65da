/*
 * Attaches the camera screen's views, found under a layout root, to fields of the target activity,
 * and sends clicks on seven of those views to the target's single onClick method. The constructor
 * does all the lookups and listener wiring at once. unbind reverses both steps and works once per
 * binding instance.
 */
package com.dormera.composition.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.CameraGrid;
import com.dormera.composition.widget.draglinearlayout.DragLinearLayout;

/**
 * T is the concrete activity type, so fields declared on CameraActivity or a subclass can be
 * assigned directly.
 */
public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener later, including views
   * such as the bottom bar that have no matching field on the target.
   */
  private View viewTakePicture;

  private View viewFlash;

  private View viewSurface;

  private View viewBottom;

  private View viewBack;

  private View viewAlbum;

  private View viewOk;

  public CameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string is only used in that error message.
    target.cameraGrid = Utils.findRequiredViewAsType(source, R.id.masking, "field 'cameraGrid'", CameraGrid.class);
    target.photoArea = Utils.findRequiredViewAsType(source, R.id.photo_area, "field 'photoArea'", DragLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_take_pic, "field 'takePicture' and method 'onClick'");
    // The view is looked up once and then cast, because the same instance serves both the typed
    // field and the click listener.
    target.takePicture = Utils.castView(view, R.id.btn_take_pic, "field 'takePicture'", Button.class);
    viewTakePicture = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'flashBtn' and method 'onClick'");
    target.flashBtn = Utils.castView(view, R.id.iv_flash, "field 'flashBtn'", ImageView.class);
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast and no listener.
    target.focusIndex = Utils.findRequiredView(source, R.id.focus_index, "field 'focusIndex'");
    view = Utils.findRequiredView(source, R.id.surfaceView, "field 'surfaceView' and method 'onClick'");
    target.surfaceView = Utils.castView(view, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    viewSurface = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only: no target field is set, and the view is reachable only through
    // viewBottom.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "method 'onClick'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here instead of calling
    // methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cameraGrid = null;
    target.photoArea = null;
    target.takePicture = null;
    target.flashBtn = null;
    target.focusIndex = null;
    target.surfaceView = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer hold the activity.
    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewSurface.setOnClickListener(null);
    viewSurface = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    // Clearing target last is what makes the guard above detect a repeated call.
    this.target = null;
  }
}
