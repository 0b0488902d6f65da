/*
 * Runs a portrait camera screen that previews on a SurfaceView, takes or picks photos, sends each
 * one through a crop screen and shows the cropped results as a reorderable thumbnail strip holding
 * at most five. The surface callback opens the camera and calls startPreviewWithConfig, which
 * picks picture and preview sizes that match the screen ratio and caches them. Touches on the
 * preview drive tap-to-focus and pinch zoom. A shutter press goes through TakePictureCallback and
 * SaveImageTask, which decode the JPEG, rotate it, write it to a file and open the cropper; the
 * crop result comes back in onActivityResult and is added by addPhotoView. photoItems and the
 * children of photoArea are kept index-aligned, and isCapturing blocks button clicks while a
 * capture is being saved.
 */
package com.dormera.composition.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.adapter.PhotoGridAdapter;
import com.dormera.composition.bean.PhotoItem;
import com.dormera.composition.bean.event.DeleteImgEvent;
import com.dormera.composition.util.StreamUtils;
import com.dormera.composition.widget.CameraGrid;
import com.dormera.composition.widget.cropper.CropImage;
import com.dormera.composition.widget.cropper.CropImageView;
import com.dormera.composition.widget.draglinearlayout.DragLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.support.DensityUtils;
import app.support.Logger;
import app.support.StringUtils;

import me.iwf.photopicker.PhotoPicker;

import app.helper.ActivityHelper;
import helper.ImageFileUtils;
import helper.PathManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.focus_index)
    View focusIndex;
    @BindView(R.id.btn_take_pic)
    Button takePicture;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.iv_flash)
    ImageView flashBtn;
    @BindView(R.id.masking)
    CameraGrid cameraGrid;
    @BindView(R.id.photo_area)
    DragLinearLayout photoArea;

    /**
     * Shared parameter object, reassigned by focusAt and startPreviewWithConfig; setFocusAreas
     * writes into whichever instance was fetched last, so it must be refreshed from the camera
     * before it is edited.
     */
    private Camera.Parameters parameters = null;
    private Camera camera = null;

    /**
     * Cached picture and preview sizes, computed once per opened camera by the ensure methods and
     * cleared in releaseCamera so the next camera recomputes them.
     */
    private android.hardware.Camera.Size pictureSize;
    private android.hardware.Camera.Size previewSize;

    /**
     * Last touch-down position on the preview, stored by onTouch and read later by focusOnTouch
     * when the click arrives.
     */
    private float touchX;
    private float touchY;

    /**
     * Zoom step accumulated across pinch gestures, clamped in zoom to the range 0 to the camera's
     * max zoom.
     */
    int zoomLevel = 0;

    private Handler handler = new Handler();

    /**
     * Set when a picture arrives and cleared when SaveImageTask finishes; onClick ignores every
     * button while it is true.
     */
    private boolean isCapturing = false;

    private int maxPhotoCount=5;

    /**
     * Finger distance at the last applied zoom step; pinch scale is measured against this, not
     * against the previous move event.
     */
    private float oldFingerSpacing;

    /**
     * 1 means single-finger touch and 2 means a pinch is in progress; only mode 2 changes the
     * zoom.
     */
    private int touchMode;

    /**
     * Parallel to the children of photoArea: entry i describes thumbnail view i, so every add,
     * remove and swap must update both.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();

    public CameraActivity() {
        // the created item is not kept
        new PhotoItem("", 0L);
    }

    private void openAlbum() {
        // Asks the picker for one photo; 233 is the request code that onActivityResult matches to
        // read the selection.
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false)
                .start(CameraActivity.this, 233);
    }

    private void releaseCamera() {
        // Clearing the preview callback before release stops further frame callbacks into this
        // activity; nulling the field lets the surface callback open a new camera later.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        // Dropping the cached sizes forces startPreviewWithConfig to choose sizes again from the
        // next camera's supported lists.
        pictureSize = null;
        previewSize = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result reaches the first branch; request 27 closes this screen, and
        // request 233 takes the first picked path and sends it to the cropper.
        if (resultCode == RESULT_OK) {
            if (requestCode == 27) {
                finish();
            } else if (requestCode == 233) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                String imgUri = photos.get(0);
                startCrop(Uri.fromFile(new File(imgUri)));
            }
        }
        // Checked outside the RESULT_OK test so that the crop result is read for any result code;
        // a successful crop becomes a PhotoItem stamped with the current time and is added to the
        // strip.
        if(requestCode == 203){
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                PhotoItem photoItem = new PhotoItem(resultUri.getPath(), System.currentTimeMillis());
                addPhotoView(photoItem);
            } else if (resultCode == 204) {
                result.getError();
            }
        }
    }

    private void removePhoto(int position) {
        // The list entry and the view at the same index are removed together to keep the two
        // aligned.
        photoItems.remove(position);
        photoArea.removeViewAt(position);
    }

    private void configureOrientation(Camera.Parameters parameters, Camera camera) {
        // From API 8 on, the preview display is turned 90 degrees for portrait; older versions
        // only get the captured picture's rotation set in the parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            invokeSetDisplayOrientation(camera, 90);
        } else {
            parameters.setRotation(90);
        }
    }

    private void invokeSetDisplayOrientation(Camera mCamera, int orientation) {
        try {
            // The method is looked up and called by reflection; any failure, such as the method
            // being absent, is caught and logged, and the orientation is left unchanged.
            Method downPolymorphic = mCamera.getClass().getMethod("setDisplayOrientation", int.class);
            if (downPolymorphic != null) {
                downPolymorphic.invoke(mCamera, orientation);
            }
        } catch (Exception e1) {
            Logger.e("Came_e", "图像出错");
        }
    }

    private void ensurePictureSize(Camera.Parameters parameters) {
        // Returns early once a size is cached, so the choice is made at most once per opened
        // camera.
        if (this.pictureSize != null) {
            return;
        }

        this.pictureSize = chooseBestPictureSize();
    }

    private void ensurePreviewSize(Camera.Parameters parameters) {
        if (this.previewSize != null) {
            return;
        }

        this.previewSize = chooseBestPreviewSize();
    }

    /**
     * Maps a screen touch into the camera's -1000 to 1000 area space. Example on a 1080x1920
     * screen: x=270 gives cx = -540000/1080 + 1000 = 500, and y=480 gives cy = 960000/1920 - 1000
     * = -500. The x axis is inverted because of the portrait rotation.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setFocusAreas(int x, int y) {
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<Camera.Area>();

            int cx = -2 * x * 1000 / AppApplication.getInstance().getScreenSize().screenWidth + 1000;
            int cy = 2 * y * 1000 / AppApplication.getInstance().getScreenSize().screenHeight - 1000;

            int mCamerawidth = 1000;
            int mCameraheight = 1000;
            // Builds a 200-unit box around the point and clamps each edge to the valid range; for
            // cx=950, left = 850 and right is clamped to 1000 instead of 1050.
            int left = cx < -mCamerawidth + 100 ? -mCamerawidth : cx - 100;
            int top = cy < -mCameraheight + 100 ? -mCameraheight : cy - 100;
            int right = cx > mCamerawidth - 100 ? mCamerawidth : cx + 100;
            int bottom = cy > mCameraheight - 100 ? mCameraheight : cy + 100;

            // the sensor is rotated by 90 degrees, so the axes are swapped
            Rect rect = new Rect(top, left, bottom, right);
            // Metering weight 800 lies inside the 1 to 1000 range that Camera.Area accepts; the
            // area is only set when the device reports metering-area support.
            areas.add(new Camera.Area(rect, 800));
            parameters.setMeteringAreas(areas);
        }
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE); // 连续对焦模式
    }

    /**
     * Tracks single-finger and pinch state for zooming. Returning false leaves the event
     * unconsumed, so the view's click still fires and onClick can run focusOnTouch with the stored
     * touch point.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        if (arg0.getId() == R.id.surfaceView) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    touchMode = 1;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    touchMode = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger starts a pinch only when the two fingers are more than 10 px
                    // apart, which avoids dividing by a near-zero spacing later.
                    oldFingerSpacing = getFingerSpacing(event);
                    if (getFingerSpacing(event) > 10f) {
                        touchMode = 2;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == 1) {
                    } else if (touchMode == 2) {
                        float newDist = getFingerSpacing(event);
                        if (newDist > 10f) {
                            // Relative growth of the finger gap, truncated to an int step.
                            // Example: old 200, new 400 gives 1.0, so zoom(1); new 300 gives 0.5,
                            // which truncates to 0 and does nothing. Shrinking is multiplied by
                            // 10, so new 180 gives -0.1 * 10 = -1 and zooms out one step.
                            // oldFingerSpacing only moves after a step is applied, so small moves
                            // add up.
                            float tScale = (newDist - oldFingerSpacing) / oldFingerSpacing;
                            if (tScale < 0) {
                                tScale = tScale * 10;
                            }
                            if ((int) tScale != 0) {
                                zoom((int) tScale);
                                oldFingerSpacing = newDist;
                            }
                        }
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Euclidean distance between pointers 0 and 1; pointers at (0,0) and (30,40) give 50. The
     * event must carry at least two pointers.
     */
    private float getFingerSpacing(MotionEvent event) {
        if (event == null) {
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Mirrors a drag reorder of two thumbnails in the parallel list so that index i still matches
     * child view i.
     */
    private synchronized void swapPhotos(int fromPosition, int toPosition) {
        PhotoItem photoItem = photoItems.get(fromPosition);
        photoItems.set(fromPosition, photoItems.get(toPosition));
        photoItems.set(toPosition, photoItem);
    }

    private void takePhoto() {
        try {
            // Picture data arrives asynchronously in TakePictureCallback. If the call throws, a
            // retry toast is shown and the preview is restarted, and any error from that restart
            // is ignored.
            camera.takePicture(null, null, new TakePictureCallback());
        } catch (Throwable e) {
            e.printStackTrace();
            showToast("重试");
            try {
                camera.startPreview();
            } catch (Throwable e1) {
            }
        }
    }

    /**
     * 对焦
     */
    private void focusAt(int x, int y) {
        // Cancels any running focus pass, reloads the shared parameters, sets the metering area
        // from API 14 on, applies them, and then starts a new delayed autofocus.
        camera.cancelAutoFocus();
        parameters = camera.getParameters();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setFocusAreas(x, y);
        }
        camera.setParameters(parameters);
        scheduleAutoFocus();
    }

    private void toggleFlash(Camera camera) {

        // Does nothing when the camera, its parameters or its flash-mode list is missing, which
        // covers devices without a flash.
        if(camera == null
                || camera.getParameters() == null
                || camera.getParameters().getSupportedFlashModes() == null){
            return ;
        }

        Camera.Parameters param = camera.getParameters();
        String flashMode = camera.getParameters().getFlashMode();
        List<String> supportedModes = camera.getParameters().getSupportedFlashModes();

        // Toggles only between OFF and ON, and each branch requires the target mode to be
        // supported; any other current mode, such as auto or torch, is left as it is and the
        // button icon is not changed.
        if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode) && supportedModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            camera.setParameters(param);
            flashBtn.setImageResource(R.drawable.flash_on_selector);
        } else if (Camera.Parameters.FLASH_MODE_ON.equals(flashMode) && supportedModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(param);
            flashBtn.setImageResource(R.drawable.flash_off_selector);
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Opens the default camera only if none is held, attaches the surface, applies sizes,
            // focus and orientation, then starts the preview; any failure is printed and leaves
            // the preview dark.
            if (camera == null) {
                try {
                    camera = android.hardware.Camera.open();
                    camera.setPreviewDisplay(holder);
                    startPreviewWithConfig();
                    camera.startPreview();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // Each surface change triggers a delayed autofocus pass.
            scheduleAutoFocus();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is released here as well as in onDestroy; setting the field to null lets
            // surfaceCreated reopen it when the surface returns.
            try {
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 当前拍照数量
     */
    private boolean canAddPhoto(){
        // Compares with maxPhotoCount (5); once the strip is full, both the album and the shutter
        // buttons show an error toast instead.
        if(photoItems.size()==maxPhotoCount){
            showErrorImageToast("最多5张");
            return  false;
        }
        return true;
    }


    private boolean hasPhotos(){
        // Used by the confirm button; with no photos it shows an error toast and returns false.
        if(photoItems.size()>0){
            return  true;
        }
        showErrorImageToast("请选择图片");
        return  false;
    }
    private void addPhotoView(final PhotoItem photoItem){
        // Blank URIs are ignored. The strip becomes visible with the first photo and each
        // thumbnail reopens the cropper on its own file when tapped.
        if(StringUtils.isNotBlank(photoItem.getImageUri())){
            if(photoArea.getVisibility()==View.GONE){
                photoArea.setVisibility(View.VISIBLE);
            }
            View photo = createPhotoView(photoItem);
            photo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    startCrop(Uri.fromFile(new File(photoItem.getImageUri())));
                }
            });
            // With five thumbnails the last slot (index 4) is replaced in both the view and the
            // list instead of growing past five; otherwise the view is appended, made draggable by
            // itself as its handle, and its item is appended at the same index.
            if(photoArea.getChildCount()==5){
                photoArea.removeViewAt(4);
                photoArea.addView(photo,4);
                photoItems.set(4,photoItem);
            }else{
                photoArea.addView(photo,photoArea.getChildCount());
                photoArea.setViewDraggable(photo, photo);
                photoItems.add(photoItem);
            }
        }
    }
    private void confirm(){
    }

    /**
     * 数码变焦
     */
    private void zoom(int delta) {
        // Applies a step change to zoomLevel and clamps it. Example: max zoom 30, level 29, delta
        // 3 gives 32, which is clamped to 30; level 0 with delta -1 stays 0.
        try {
            Camera.Parameters paramaters = camera.getParameters();
            Logger.d("Camera", "Is support Zoom " + paramaters.isZoomSupported());
            if(!paramaters.isZoomSupported()){
                return ;
            }

            zoomLevel += delta;
            if (zoomLevel < 0) {
                zoomLevel = 0;
            } else if (zoomLevel > paramaters.getMaxZoom()) {
                zoomLevel = paramaters.getMaxZoom();
            }

            // Without smooth-zoom support the level is written through the parameters; otherwise
            // the camera animates toward it with startSmoothZoom.
            if (!paramaters.isSmoothZoomSupported()) {
                paramaters.setZoom(zoomLevel);
                camera.setParameters(paramaters);
                return;
            } else {
                camera.startSmoothZoom(zoomLevel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 100 ms on a new thread and then starts autofocus, if a camera is still held; a
     * successful focus reapplies the full configuration and restarts the preview.
     */
    private void scheduleAutoFocus() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (camera == null) {
                    return;
                }
                camera.autoFocus(new Camera.AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            startPreviewWithConfig();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 分区
     */
    private Bitmap decodeRegionCrop(byte[] data, Rect cropRect, int w, int h) {

        // Decodes the whole JPEG region into an RGB_565 bitmap, which uses 2 bytes per pixel
        // instead of 4, and then rotates it 90 degrees. Returns null when the decoder rejects the
        // region or any other error occurs.
        long start = System.currentTimeMillis();

        Bitmap croped = null;
        System.gc();
        ByteArrayInputStream is = null;
        // Decode region
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            is = new ByteArrayInputStream(data);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
            try {
                // An IllegalArgumentException from decodeRegion, for example a rectangle outside
                // the image, is swallowed and leaves croped null, so the method returns null.
                croped = decoder.decodeRegion(cropRect, options);
            } catch (IllegalArgumentException e) {
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            StreamUtils.closeStream(is);
        }
        if (croped == null) {
            return null;
        }

        Matrix mat = new Matrix();
        // Rotation is 90 degrees around the point (w, h); createBitmap with this matrix and
        // filtering on produces the turned image.
        mat.setRotate(90, w, h);
        long matStarttime = System.currentTimeMillis();
        Bitmap rotatedBitmap = Bitmap.createBitmap(croped, 0, 0, options.outWidth, options.outHeight, mat, true);
        // createBitmap can return the source itself; the source is recycled only when a new bitmap
        // was made, so the returned bitmap is never recycled here.
        if (rotatedBitmap != croped) {
            croped.recycle();
        }
        long end = System.currentTimeMillis();
        Logger.e("time", "decodeRegionCrop:" + (end - start) + "ms");
        Logger.e("time", "rotatedImage:" + (end - matStarttime) + "ms");
        return rotatedBitmap;
    }

    /**
     * 选择最优的图片分辨率
     */
    private android.hardware.Camera.Size chooseBestPictureSize() {
        // Picks the largest supported picture size whose aspect ratio is within 0.15 of the
        // screen's width/height ratio, and falls back to the camera's current size when none
        // qualifies.
        Camera.Parameters cameraParameters = camera.getParameters();
        List<Camera.Size> supportedPictureSizes = cameraParameters.getSupportedPictureSizes();

        StringBuilder availablePictureSizes = new StringBuilder();
        for (Camera.Size size : supportedPictureSizes) {
            availablePictureSizes.append(size.width).append('x').append(size.height).append(" ");
        }

        Logger.d("Camera", "Supported picture resolutions: " + availablePictureSizes);

        // 系统默认值，防止算法遗漏
        android.hardware.Camera.Size defaultSize = cameraParameters.getPictureSize();
        Logger.d("Camera", "default picture resolution " + defaultSize.width + "x" + defaultSize.height);

        List<Camera.Size> sortedSizes = new ArrayList<Camera.Size>(supportedPictureSizes);
        // 按面积从大到小排序如: 4000x3000 3200x2400 2048x1536 1632x1224 1280x960 640x480
        Collections.sort(sortedSizes, new Comparator<Camera.Size>() {

            @Override
            public int compare(final Camera.Size a, final Camera.Size b) {
                // Sorts by pixel area in descending order, so after filtering, index 0 is the
                // largest remaining size.
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });
        /**
         * 选择的分辨率的比例为屏幕的比例，允许浮动尺寸(目前为0.15)，其中面积最大的
         */
        final double screenRatio = (double) AppApplication.getInstance().getScreenSize().screenWidth
                / AppApplication.getInstance().getScreenSize().screenHeight;
        // 过滤出与屏幕比例一致的分辨率
        Iterator<Camera.Size> it = sortedSizes.iterator();
        while (it.hasNext()) {
            android.hardware.Camera.Size supportedPreviewSize = it.next();
            // Ratio is short side over long side to match a portrait screen. Example on 1080x1920
            // (0.5625): 4000x3000 gives 0.75, delta 0.1875, removed; 1920x1080 gives 0.5625, kept.
            boolean isWidthLargerThanHeight = supportedPreviewSize.width > supportedPreviewSize.height;
            int width = isWidthLargerThanHeight ? supportedPreviewSize.width : supportedPreviewSize.height;
            int height = isWidthLargerThanHeight ? supportedPreviewSize.height : supportedPreviewSize.width;
            double preScreenRatio = (double) height / width;
            double delta = Math.abs(preScreenRatio - screenRatio);
            if (delta > 0.15) {
                it.remove();
            }
        }
        if (!sortedSizes.isEmpty()) {
            return sortedSizes.get(0);
        }
        return defaultSize;
    }

    /**
     * 选择最接近屏幕的预览尺寸
     */
    private android.hardware.Camera.Size chooseBestPreviewSize() {
        // Chooses a preview size of at least 480x320 pixels in area within 0.15 of the screen
        // ratio; an exact screen match wins, otherwise the largest survivor, otherwise the current
        // size.
        Camera.Parameters param = camera.getParameters();

        Camera.Size defaultSize = param.getPreviewSize();

        List<Camera.Size> supportedPreviewSizes = param.getSupportedPreviewSizes();
        // A null list skips the search and keeps the camera's current preview size.
        if (supportedPreviewSizes == null) {
            return defaultSize;
        }

        List<Camera.Size> sortedSizes = new ArrayList<Camera.Size>(supportedPreviewSizes);
        Collections.sort(sortedSizes, new Comparator<Camera.Size>() {

            @Override
            public int compare(final Camera.Size a, final Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });

        StringBuilder availablePreviewSizes = new StringBuilder();
        for (Camera.Size size : sortedSizes) {
            availablePreviewSizes.append(size.width).append('x').append(size.height).append(' ');
        }
        Logger.v("Camera", "Supported preview resolutions: " + availablePreviewSizes);

        /**
         * 1. 选择的预览分辨率不能小于480*320，不然就会失真 2. 选择的分辨率的比例为屏幕的比例，允许浮动尺寸(目前为0.15)
         * 3. 最后，选择完全匹配屏幕大小的预览尺寸，如果找不到，则选择符合要求的最大的预览尺寸
         */
        final double screenRatio = (double) AppApplication.getInstance().getScreenSize().screenWidth
                / AppApplication.getInstance().getScreenSize().screenHeight;
        // 过滤出与屏幕比例一致的分辨率
        Iterator<Camera.Size> it = sortedSizes.iterator();
        while (it.hasNext()) {
            android.hardware.Camera.Size supportedPreviewSize = it.next();
            // Area is compared, not each side: 640x240 (153600 pixels) equals 480*320 and is kept,
            // while 600x240 is removed.
            if (supportedPreviewSize.width * supportedPreviewSize.height < 480 * 320) {
                // size too small
                it.remove();
                continue;
            }
            boolean isWidthLargerThanHeight = supportedPreviewSize.width > supportedPreviewSize.height;
            int width = isWidthLargerThanHeight ? supportedPreviewSize.width : supportedPreviewSize.height;
            int height = isWidthLargerThanHeight ? supportedPreviewSize.height : supportedPreviewSize.width;
            double preScreenRatio = (double) height / width;
            double delta = Math.abs(preScreenRatio - screenRatio);
            if (delta > 0.15) {
                it.remove();
                continue;
            }
            // The short side must equal the screen width and the long side the screen height, so
            // 1920x1080 matches a 1080x1920 portrait screen and is returned at once.
            if (height == AppApplication.getInstance().getScreenSize().screenWidth
                    && width == AppApplication.getInstance().getScreenSize().screenHeight) {
                // find most suitable
                return supportedPreviewSize;
            }
        }
        // 如果没有找到一个刚好和屏幕分辨率一致的预览分辨率，则使用符合要求的最大的
        if (!sortedSizes.isEmpty()) {
            return sortedSizes.get(0);
        }
        return defaultSize;
    }

    private class SaveImageTask extends AsyncTask<Void, Void, String> {

        /**
         * Raw JPEG bytes from the camera, released after saving so the task does not keep them
         * alive.
         */
        private byte[] data;

        SaveImageTask(byte[] data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... params) {
            // Saves the rotated picture and then opens the cropper on the new file; an IOException
            // from saving yields a null result, and the cropper is not opened.
            try {
                String fileName = saveToSDCard(data);
                startCrop(Uri.fromFile(new File(fileName)));
                data = null;
                return fileName;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Clears the capture flag whichever way the save ended, so the buttons respond again.
            isCapturing = false;
            super.onPostExecute(result);

        }

    }

    private final class TakePictureCallback implements Camera.PictureCallback {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Sets the flag before the save begins so that clicks made during saving are dropped.
            // The preview is restarted here because it stops after takePicture.
            isCapturing = true;
            new SaveImageTask(data).execute();
            camera.startPreview();
        }
    }

    public String saveToSDCard(byte[] data) throws IOException {

        // The first pass decodes only the bounds to learn the full image size, without allocating
        // pixels; that size becomes the decode rectangle.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        long start = System.currentTimeMillis();
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        long end = System.currentTimeMillis();
        Logger.e("time", "decodeByteArray:" + (end - start) + "ms");
        //natural pic size.
        Rect dst = new Rect(0, 0, options.outWidth, options.outHeight);
        Bitmap rotatedImage = null;

        // Tries the decode once more after a garbage collection if memory runs out; a second
        // failure leaves rotatedImage null.
        try {
            rotatedImage = decodeRegionCrop(data, dst, options.outWidth, options.outHeight);
        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                rotatedImage = decodeRegionCrop(data, dst, options.outWidth, options.outHeight);
            } catch (OutOfMemoryError oomE) {
                System.gc();
                rotatedImage = null;
            }
        }

        long startSaveTime = System.currentTimeMillis();
        // Writes the bitmap under the system photo path, and the returned value is the path used
        // to open the cropper.
        String back = ImageFileUtils.saveToFile(PathManager.getInst().getSystemPhotoPath(), true, rotatedImage);
        long endSaveTime = System.currentTimeMillis();
        Logger.e("time", "saveToFile:" + (endSaveTime - startSaveTime) + "ms");
        // The bitmap is recycled after the save so its pixel memory is freed before the next
        // capture.
        if (rotatedImage != null) {
            if (!rotatedImage.isRecycled()) {
                rotatedImage.recycle();
                rotatedImage = null;
                System.gc();
            }
        }
        return back;
    }

    /**
     * Builds one thumbnail: the file image when the URI is set, otherwise a placeholder, with a
     * width of a fifth of the screen and a height of 100 dp.
     */
    private View createPhotoView(PhotoItem item) {
        SimpleDraweeView imageView = new SimpleDraweeView(this);
        if(StringUtils.isNotBlank(item.getImageUri())){
            imageView.setImageURI("file://"+item.getImageUri());
        }else{
            imageView.setImageResource(R.mipmap.select_img_default);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getThumbWidth(),
                DensityUtils.dip2px(this,100));
        layoutParams.leftMargin = 2;
        layoutParams.rightMargin = 2;
        layoutParams.topMargin = 4;
        layoutParams.bottomMargin = 4;
        layoutParams.gravity = Gravity.START;
        imageView.setPadding(2, 2, 2, 2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    /** 获取缩略图的大小 **/
    private int getThumbWidth() {
        // A fifth of the screen width minus 2 px; on a 1080 px screen this is 1080/5 - 2 = 214.
        int width=AppApplication.getInstance().getScreenSize().screenWidth/5-2;
        return width;
    }

    private void startCrop(Uri imageUri) {
        // Opens the crop screen with guidelines on, a colored border and multi-touch; the result
        // returns to onActivityResult in this activity.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setBorderLineColor(0xFF43B7FF)
                .setBorderCornerColor(0xFF43B7FF)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        // Registration here is paired with unregistration in onDestroy so that delete events reach
        // onEventMainThread while the screen exists.
        EventBus.getDefault().register(this);
        //透明状态栏
        setTranslucentStatusFlag(true);
        new ActivityHelper(this);
        new PhotoGridAdapter(this);
        initSurface();
    }

    /**
     * Applies JPEG output, the cached sizes, the focus mode and a 90-degree orientation, then
     * starts the preview. Called from surfaceCreated and after each successful autofocus, so it
     * must run while a camera is held.
     */
    private void startPreviewWithConfig() {
        parameters = camera.getParameters();
        //Default encoding format of images
        parameters.setPictureFormat(ImageFormat.JPEG); // 设置图片格式
        // 分辨率
        ensurePictureSize(parameters);
        ensurePreviewSize(parameters);
        Camera.Size psize = this.pictureSize;
        if (psize != null) {
            parameters.setPictureSize(psize.width, psize.height);
        }
        Camera.Size pvsize = this.previewSize;
        if (pvsize != null) {
            parameters.setPreviewSize(pvsize.width, pvsize.height);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE); // 连续对焦模式
        } else {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        configureOrientation(parameters, camera);
        // A rejected parameter set, such as an unsupported size, is printed and the preview still
        // starts with the camera's previous settings.
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.startPreview();
        // Cancelling right after starting the preview stops any earlier autofocus pass; a new one
        // is started by scheduleAutoFocus.
        camera.cancelAutoFocus();
    }

    private void initSurface() {
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Push-buffer type is the setting camera previews needed on older Android versions; the
        // surface callback does the camera open and release.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);// 屏幕常亮
        surfaceView.setFocusable(true);
        surfaceView.setBackgroundColor(40);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        surfaceView.setOnTouchListener(this);
        // Reorders in the drag layout are copied into photoItems through swapPhotos.
        photoArea.setOnViewSwapListener(new DragLinearLayout.OnViewSwapListener() {
            @Override
            public void onSwap(View firstView, int firstPosition, View secondView, int secondPosition) {
                Log.e("onSwap", "firstPosition:" + firstPosition + "secondPosition:" + secondPosition);
                swapPhotos(firstPosition, secondPosition);
            }
        });
    }


    @OnClick({ 2131296635, 2131296566, 2131296366, 2131296556, 2131296543, 2131296957, 2131296576 })
    public void onClick(View view) {
        // Every button is ignored while a captured picture is still being saved.
        if (isCapturing) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_album:
                if(canAddPhoto()){
                    openAlbum();
                }
                break;
            case R.id.btn_take_pic:
                if(canAddPhoto()){
                    takePhoto();
                }
                break;
            case R.id.iv_flash:
                toggleFlash(camera);
                break;
            case R.id.surfaceView:
                focusOnTouch();
                break;
            case R.id.iv_ok:
                if(hasPhotos()){
                   confirm();
                }
                break;
        }
    }

    private void focusOnTouch() {
        // Focus errors are caught so that the indicator animation still runs. The indicator is
        // placed 60 px up and left of the touch, shrinks from three times to normal size around
        // its center over 800 ms, and is hidden after the same 800 ms.
        try {
            focusAt((int) touchX, (int) touchY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(focusIndex.getLayoutParams());
        param.setMargins((int) touchX - 60, (int) touchY - 60, 0, 0);
        focusIndex.setLayoutParams(param);
        focusIndex.setVisibility(View.VISIBLE);
        ScaleAnimation sa = new ScaleAnimation(3f, 1f, 3f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(800);
        focusIndex.startAnimation(sa);
        handler.postDelayed(new Runnable() {
            public void run() {
                focusIndex.setVisibility(View.INVISIBLE);
            }
        }, 800);
    }


    @Override
    protected void onDestroy() {
        // Unregisters from events and frees the camera, including the cached sizes, when the
        // screen is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseCamera();
    }

    /*******************
     ***** EventBus Event ********
     ***************/

    @Subscribe
    public void onEventMainThread(DeleteImgEvent event) {
        // Removes every photo whose path equals the event's path, and only when the event asks for
        // deletion and carries a non-empty path.
        if (event != null && event.needDel
                && !TextUtils.isEmpty(event.imgPath)
                && photoItems.size()>0){
            for(int i=0;i<photoItems.size();i++){
                if(event.imgPath.equals(photoItems.get(i).getImageUri())){
                    removePhoto(i);
                }
            }

        }
    }
}
