/*
 * Screen for submitting a composition as text, images or both, chosen by the "uploadType" extra (1
 * both, 2 text only, 3 images only). Photos taken with the camera or picked from the gallery go
 * through a crop screen and then into a drag-sortable strip of at most three tiles; photoItems is
 * kept index-for-index in step with the child views of photoArea, and while there is room the last
 * slot is an add tile marked "pick". On commit, checkInput validates the form, then uploadImages,
 * uploadNextImage and compressImage compress the selected images one after another, and commitComp
 * hands the compressed paths and form text to CompositionPresenter. The presenter reports back
 * through the CompositionSubmitView methods, and on success a PayTransfer is returned to the
 * calling screen. Draft and old-title choices come back through onActivityResult and switch how
 * the title inputs behave.
 */
package com.dormera.composition.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c8.CompressListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.composition.R;
import com.dormera.composition.bean.OldTitles;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.PhotoItem;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.event.DeleteImgEvent;
import com.dormera.composition.widget.cropper.CropImage;
import com.dormera.composition.widget.cropper.CropImageView;
import com.dormera.composition.widget.draglinearlayout.DragLinearLayout;

import app.presenter.CompositionPresenter;

import app.view.CompositionSubmitView;

import app.support.ClickUtils;
import app.support.DensityUtils;
import app.support.GuideHelper;
import app.support.Logger;
import app.support.PermissionUtils;
import app.support.StringUtils;

import me.iwf.photopicker.PhotoPicker;

import compress.DebugConfig;

import me.iwf.photopicker.utils.ImageCaptureManager;

import o7.ChooseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 上传作文
 */
public class UploadCompActivity extends BaseActivity implements CompositionSubmitView, View.OnTouchListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_draft)
    TextView tv_draft;
    @BindView(R.id.tv_new_title_tips)
    TextView tv_new_title_tips;
    @BindView(R.id.tv_oldtitle)
    TextView tv_oldtitle;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_require)
    EditText et_require;
    @BindView(R.id.ll_img_content)
    LinearLayout ll_img_content;
    @BindView(R.id.ll_text_content)
    LinearLayout ll_text_content;
    @BindView(R.id.ll_oldTitle)
    LinearLayout ll_oldTitle;
    @BindView(R.id.sv_comp)
    ScrollView sv_comp;
    @BindView(R.id.sb_ios_public)
    SwitchButton sb_ios_public;
    @BindView(R.id.in_title_layout)
    View in_title_layout;
    @BindView(R.id.photo_area)
    DragLinearLayout photoArea;

    /**
     * Set by sb_ios_public: switched on means public, so isPrivate becomes false. It starts true
     * and is sent with every upload.
     */
    private boolean isPrivate=true;//默认不公开
    /**
     * Created in initPhotoPicker and rebuilt in onActivityResult if it is null; takePhoto builds
     * the camera intent with it, and the camera result reads the photo path back from it.
     */
    private ImageCaptureManager cameraHelper;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Item i is the tile at view index i in photoArea, the add tile included, so every add, remove
     * and swap must change both in the same way.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();
    CompositionPresenter presenter;
    /**
     * Filled in order by the compression callback; its size is the index in imagePaths of the next
     * image to compress, and when the two sizes match the upload is submitted.
     */
    private List<String> compressedPaths = new ArrayList<>(); // 已经处理好的
    private List<String> imagePaths = new ArrayList<>(); // 需要压缩的路径
    /**
     * Replaced by setOldTitles when the presenter delivers them; getOldTitleList turns them into
     * the strings shown by SelectTitleActivity.
     */
    private List<OldTitles> oldTitles = new ArrayList<>(); // 旧标题
    /**
     * Filled with five labels by initDraftList and handed to SelectDraftActivity.
     */
    ArrayList<String> draftTitles = new ArrayList<>(); // 可选的


    /**
     * Checked by both takePhoto and choosePhoto before anything is launched.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    private void initView() {
        et_require.setOnTouchListener(this);
        // The presenter must exist before requestOldTitles; its results arrive later through
        // setOldTitles.
        presenter = new CompositionPresenter(this);
        presenter.requestOldTitles(1, 5);
        // A missing extra counts as type 1; a value outside 1 to 3 leaves both sections as the
        // layout defines them.
        switch (getIntent().getIntExtra("uploadType", 1)) {
            case 1:
                ll_img_content.setVisibility(View.VISIBLE);
                ll_text_content.setVisibility(View.VISIBLE);
                break;
            case 2:
                ll_img_content.setVisibility(View.GONE);
                ll_text_content.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_img_content.setVisibility(View.VISIBLE);
                ll_text_content.setVisibility(View.GONE);
                break;
        }
        tv_title.setText("上传作文");
        // Keeps photoItems in the same order as the dragged tiles, so getSelectedImagePaths
        // uploads images in their on-screen order.
        photoArea.setOnViewSwapListener(new DragLinearLayout.OnViewSwapListener() {
            @Override
            public void onSwap(View firstView, int firstPosition, View secondView, int secondPosition) {
                Logger.e("onSwap", "firstPosition:" + firstPosition + "secondPosition:" + secondPosition);
                swapPhotos(firstPosition, secondPosition);
            }
        });
        // The strip starts with only the add tile.
        addPickItem();

        sb_ios_public.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isPrivate=false;
                }else{
                    isPrivate=true;
                }
            }
        });
    }


    private void showPhotoDialog() {
        // Position 0 opens the camera and position 1 the gallery picker.
        ChooseDialogFragment chooseDialog = ChooseDialogFragment.newInstance(null, new String[]{"拍照", "相册"});
        chooseDialog.show(getSupportFragmentManager(), "dialog");
        chooseDialog.setListener(new ChooseDialogFragment.OnChooseListener() {
            @Override
            public void click(int pos) {
                switch (pos) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        choosePhoto();
                        break;
                }
            }
        });
    }

    /**
     * 跳转系统拍照
     */
    private void takePhoto() {
        // Nothing is launched unless activityPermission returns true; request code 1 is matched in
        // onActivityResult, which sends the photo to cropping.
        if (PermissionUtils.activityPermission(this, permissions, requestCode)) {
            try {
                Intent pictureIntent = cameraHelper.dispatchTakePictureIntent();
                startActivityForResult(pictureIntent, 1);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 选择图片
     */
    private void choosePhoto() {
        if (PermissionUtils.activityPermission(this, permissions, requestCode)) {
            // One photo at most, with no camera tile in the picker; request code 233 brings the
            // selection back to onActivityResult.
            PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).setShowGif(true).setPreviewEnabled(false).start(this, 233);
        }
    }


    /**
     * 压缩图片后提交
     *
     * @param paths 需要压缩上传的文件的路径
     */
    private void uploadImages(List<String> paths) {
        // Resetting compressedPaths makes a repeated commit start again from the first image. An
        // empty list reaches commitComp at once, since 0 equals 0 in uploadNextImage.
        imagePaths = paths;
        compressedPaths = new ArrayList<>();
        showLoadingDialog("上传中...");
        uploadNextImage();//处理第一张
    }

    /**
     * 处理下一张图片(此方法调两次或者多次)
     */
    private synchronized void uploadNextImage() {
        // With three paths, images 0, 1 and 2 are compressed as compressedPaths grows from 0 to 3;
        // at 3 equals 3 commitComp receives the paths in the same order.
        if (compressedPaths.size() == imagePaths.size()) {
            //如果已经处理的图片数 == 需要处理的数，则提交作文
            commitComp(compressedPaths);
        } else {
            //压缩下一张图片, 传入参数为需要处理的图片路径
            //压缩完成回调后，再一次调用该方法。
            compressImage(imagePaths.get(compressedPaths.size()));
        }
    }

    /**
     * Both positions are view indexes from the drag listener and must be valid indexes of
     * photoItems.
     */
    private synchronized void swapPhotos(int i,int j){
        PhotoItem p = photoItems.get(i);
        photoItems.set(i,photoItems.get(j));
        photoItems.set(j,p);
    }

    private boolean checkInput(){
        int uploadType = getIntent().getIntExtra("uploadType", 1);
        // With the old-title row hidden (first draft) a typed title is required; with it shown an
        // old title must be chosen and the typed one is optional.
        if(ll_oldTitle.getVisibility()==View.GONE && TextUtils.isEmpty(et_title.getText().toString())){
            showToast("请输入标题");
            return false;
        }else if(ll_oldTitle.getVisibility()==View.VISIBLE && TextUtils.isEmpty(tv_oldtitle.getText().toString())){
            showToast("请选择旧标题");
            return false;
        }
        // Type 1 needs text and at least one image, type 2 text, type 3 an image. The add tile is
        // never counted, because getSelectedImagePaths skips "pick".
        if(uploadType==1){
            if(TextUtils.isEmpty(et_content.getText().toString())){
                showToast("请输入作文内容");
                return false;
            }else if(getSelectedImagePaths().size()==0){
                showToast("请选择图片");
                return false;
            }
        }
        if(uploadType==2 && TextUtils.isEmpty(et_content.getText().toString())){
            showToast("请输入作文内容");
            return false;
        }
        if(uploadType==3 && getSelectedImagePaths().size()==0){
            showToast("请选择图片");
            return false;
        }
        return true;
    }

    private void addPhotoView(final PhotoItem item) {
        // Items with a blank path are ignored and add no tile.
        if (StringUtils.isNotBlank(item.getImageUri())) {
            View child = createPhotoView(item);
            // Tapping the add tile opens the camera or gallery dialog; tapping a photo crops its
            // file again, and the crop result comes back as a new tile.
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("pick".equals(item.getImageUri())) {
                        showPhotoDialog();
                    }else{
                        startCrop(Uri.fromFile(new File(item.getImageUri())));
                    }
                }
            });
            // Caps the strip at three tiles: when a third photo arrives for [A, B, pick], the add
            // tile at index 2 is removed first, so the photo takes its place and the strip becomes
            // [A, B, C] with no add tile.
            if (photoArea.getChildCount() == 3 && photoItems.size() == 3) {
                photoArea.removeViewAt(2);
                photoItems.remove(2);
            }
            if ("pick".equals(item.getImageUri())) {
                photoArea.addView(child, photoArea.getChildCount());
                photoItems.add(item);
            } else {
                //如果最后一张是添加按钮，则插入在添加按钮前面
                if ("pick".equals(photoItems.get(photoArea.getChildCount() - 1).getImageUri())) {
                    photoArea.addView(child, photoArea.getChildCount() - 1);
                    photoArea.setViewDraggable(child, child);
                    photoItems.add(photoItems.size() - 1, item);
                } else {
                    // Runs when no add tile is at the end, for example right after the cap above
                    // removed it.
                    photoArea.addView(child, photoArea.getChildCount());
                    photoArea.setViewDraggable(child, child);
                    photoItems.add(item);
                }
            }
        }
    }

    private void removePhoto(int position) {
        // Removing C from [A, B, C] leaves [A, B] with a photo at index 1, so the add tile comes
        // back; removing A from [A, B, pick] leaves [B, pick] and adds nothing.
        photoItems.remove(position);
        photoArea.removeViewAt(position);
        if (photoItems.size() == 2 && !"pick".equals(photoItems.get(1).getImageUri())) {
            addPickItem();
        }
    }

    /**
     * scrollRange is how much taller the text layout is than the padded visible area. With a 300px
     * layout in a 200px view with 10px paddings top and bottom, the range is 300 - 180 = 120 and
     * any scroll position returns true; when the text fits, the range is zero or negative and
     * scrollY 0 returns false.
     */
    private boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    private void setTitleMode(boolean canSelect) {
        // true shows the old-title row and turns the typed title into an optional rename; false
        // hides the row and makes the typed title required, as checkInput expects.
        ll_oldTitle.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        tv_new_title_tips.setText(canSelect ? "新标题(选填)" : "作文标题");
        et_title.setHint(canSelect ? "请输入修改后的标题" : "请输入标题");
    }




    /**
     * 对图片进行压缩处理
     *
     * @param path 需要压缩的图片路径
     */
    private void compressImage(final String path) {
        // The callback adds exactly one path per image and moves on, falling back to the original
        // path when compression fails or gives no result, so one bad image neither stalls the
        // upload nor drops out of it.
        DebugConfig.CompressOptions withOptions = new DebugConfig.CompressOptions();
        withOptions.bitmapConfig = bitmapConfig;
        DebugConfig.getInstance().source(path).asFile().withOptions(withOptions).compress(new CompressListener() {
            @Override
            public void callback(boolean success, String result, Throwable throwable) {
                String compressed = (success && result != null) ? new File(result).getAbsolutePath() : path;
                compressedPaths.add(compressed);
                uploadNextImage();
            }
        });
    }


    /**
     * 获得PhotoItem中图片路径
     */
    private List<String> getSelectedImagePaths() {
        // Real photo paths in strip order, without the add tile; the list is empty when only the
        // add tile is shown.
        List<String> imgPaths = new ArrayList<>();
        for (int i = 0; i < photoItems.size(); i++) {
            if (!"pick".equals(photoItems.get(i).getImageUri())) {
                imgPaths.add(photoItems.get(i).getImageUri());
            }
        }
        return imgPaths;
    }

    private View createPhotoView(final PhotoItem item) {
        // Builds a 100dp square tile with 4px margins; the add tile shows the default picker image
        // and gets no delete button.
        RelativeLayout ret = new RelativeLayout(this);
        SimpleDraweeView imageView = new SimpleDraweeView(this);
        if ("pick".equals(item.getImageUri())) {
            imageView.setImageResource(R.mipmap.select_img_default);
        } else {
            if (StringUtils.isNotBlank(item.getImageUri())) {
                imageView.setImageURI("file://" + item.getImageUri());
            } else {
                imageView.setImageResource(R.mipmap.image_bg_error);
            }
        }

        LinearLayout.LayoutParams imageviewParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(this, 100), DensityUtils.dip2px(this, 100));
        imageviewParams.leftMargin = 4;
        imageviewParams.rightMargin = 4;
        imageviewParams.topMargin = 4;
        imageviewParams.bottomMargin = 4;
        imageviewParams.gravity = Gravity.START;
        imageView.setPadding(2, 2, 2, 2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(imageviewParams);
        ret.addView(imageView);

        RelativeLayout.LayoutParams deleteButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        deleteButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams retParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(this, 100), DensityUtils.dip2px(this, 100));
        retParams.leftMargin = 4;
        retParams.rightMargin = 4;
        retParams.topMargin = 4;
        retParams.bottomMargin = 4;


        if (!"pick".equals(item.getImageUri())) {
            ImageView deleteButton = new ImageView(this);
            deleteButton.setImageResource(R.mipmap.img_delete_icon);
            deleteButton.setLayoutParams(deleteButtonParams);
            ret.addView(deleteButton);

            // Deletion is posted with the image path rather than an index, and onEventMainThread
            // finds the matching item, so it works wherever drags have moved the tile.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteImgEvent deleteImgEvent = new DeleteImgEvent();
                    deleteImgEvent.needDel = true;
                    deleteImgEvent.imgPath = item.getImageUri();
                    EventBus.getDefault().post(deleteImgEvent);
                }
            });
        }
        ret.setLayoutParams(retParams);
        return ret;
    }


    private ArrayList<String> getOldTitleList() {
        // Titles in the order the presenter delivered them.
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < oldTitles.size(); i++) {
            titles.add(oldTitles.get(i).oldTitle);
        }
        return titles;
    }

    private void startCrop(Uri uri) {
        // The cropped image is read back in onActivityResult's 203 branch through
        // CropImage.getActivityResult.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setBorderLineColor(0xff43b7ff)
                .setBorderCornerColor(0xff43b7ff)
                .setMultiTouchEnabled(true)
                .start(this);
    }


    private void initDraftList() {
        // Only this first label is treated as the original draft in onActivityResult; every other
        // choice switches on the old-title picker.
        draftTitles.add("第一稿(原稿)");
        draftTitles.add("第二稿(一改)");
        draftTitles.add("第三稿(二改)");
        draftTitles.add("第四稿(三改)");
        draftTitles.add("第五稿(四改)");
    }

    private void addPickItem() {
        // The path "pick" is the marker used everywhere to tell the add tile from real photos.
        PhotoItem photoItem = new PhotoItem("pick", new Date().getTime());
        addPhotoView(photoItem);
    }


    @Override
    public void commitComp(List<String> imagePaths) {
        // A non-null list means compression has finished, so it goes straight to the presenter.
        // With null, a text composition or one with no images is sent with an empty list;
        // otherwise compression starts and calls back here with the list.
        int uploadType = getIntent().getIntExtra("uploadType", 1);
        boolean hasTeacher = getIntent().getBooleanExtra("hasTeacher", false);
        // The teacher bean is read only when hasTeacher is set; otherwise tid stays empty.
        SearchTeacherBean teacherBean = hasTeacher ? (SearchTeacherBean) getIntent().getSerializableExtra("bean") : null;
        String tid = hasTeacher ? teacherBean.tid : "";
        String title = "";
        // On a revision an empty typed title falls back to the chosen old title; otherwise the
        // typed text wins even when an old title was picked.
        if (ll_oldTitle.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_title.getText().toString())) {
            title = tv_oldtitle.getText().toString();
        }else{
            title = et_title.getText().toString();
        }
        if (imagePaths != null) { // 图片已压缩
            presenter.uploadComposition(imagePaths, tv_draft.getText().toString(), et_content.getText().toString(),
                    tv_oldtitle.getText().toString(), title, et_require.getText().toString(), tid,isPrivate);
        } else {
            if (uploadType == 2 || getSelectedImagePaths().size() == 0) { // 如果是文字作文 或者 图片为0 的图作
                presenter.uploadComposition(new ArrayList<String>(), tv_draft.getText().toString(), et_content.getText().toString(),
                        tv_oldtitle.getText().toString(), title, et_require.getText().toString(), tid,isPrivate);
            } else {
                uploadImages(getSelectedImagePaths());
            }
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed on the UI thread whatever thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //相机拍照回调
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Rebuilds the helper if the field is null before asking it for the photo path.
            if (cameraHelper == null) {
                cameraHelper = new ImageCaptureManager(UploadCompActivity.this);
            }
            String path = cameraHelper.getCurrentPhotoPath();
            startCrop(Uri.fromFile(new File(path)));
        }
        //相册选图片回调
        if (resultCode == RESULT_OK && requestCode == 233) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The picker was limited to one photo, so only the first path is used.
            String path = photos.get(0);
            startCrop(Uri.fromFile(new File(path)));
        }
        //选取后的图片回调
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // The cropped file becomes a new tile stamped with the current time.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                PhotoItem photoItem = new PhotoItem(resultUri.getPath(), System.currentTimeMillis());
                addPhotoView(photoItem);
            } else if (resultCode == 204) {
                result.getError();
            }
        }
        //选择草稿回调
        if (requestCode == 222 && resultCode == RESULT_OK) {
            String draft = (String) data.getSerializableExtra("bean");
            // Any draft other than the original switches on the old-title picker and changes the
            // title hints.
            setTitleMode(!"第一稿(原稿)".equals(draft) ? true : false);
            tv_draft.setText(draft);
        }
        //选择一条旧标题回调
        if (requestCode == 333 && resultCode == RESULT_OK) {
            OldTitles selected = (OldTitles) data.getSerializableExtra("bean");
            // Choosing an old title also fills the requirements field from that title's ask value.
            tv_oldtitle.setText(selected.oldTitle);
            et_require.setText(selected.ask+"");
        }

    }

    @OnClick({R.id.btn_commit, R.id.rl_select_title, R.id.rl_back, R.id.ll_oldTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_oldTitle:// 选择旧标题(如果为非第一稿哟)
                Intent intent = new Intent(UploadCompActivity.this, SelectTitleActivity.class);
                intent.putStringArrayListExtra("list", getOldTitleList());
                startActivityForResult(intent, 333);
                break;
            case R.id.btn_commit: // 提交作文
                // A tap that ClickUtils reports as too soon after the last one is ignored, so a
                // double tap cannot start two uploads.
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                if(checkInput()){
                    // Compression runs first, and commitComp submits once every image is done.
                    uploadImages(getSelectedImagePaths());
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select_title: // 选择草稿(包括原稿)
                Intent intent0 = new Intent(UploadCompActivity.this, SelectDraftActivity.class);
                intent0.putStringArrayListExtra("list", draftTitles);
                startActivityForResult(intent0, 222);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, which uses the bound views, and EventBus is
        // registered before any delete button can post an event.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_comp);
        ButterKnife.bind(this);
        setUpTranslucentStatus(in_title_layout);
        EventBus.getDefault().register(this);
        initView();
        initPhotoPicker();
        initDraftList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering drops the bus's reference to this activity before it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(DeleteImgEvent deleteImgEvent) {
        // Each item whose path equals the event's path is removed through removePhoto, so the add
        // tile is restored as needed; empty paths and an empty strip are ignored.
        if (deleteImgEvent != null && deleteImgEvent.needDel && !TextUtils.isEmpty(deleteImgEvent.imgPath) && photoItems.size() > 0) {
            for (int i = 0; i < photoItems.size(); i++) {
                if (deleteImgEvent.imgPath.equals(photoItems.get(i).getImageUri())) {
                    removePhoto(i);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.et_require) {
            if (canScroll(et_require)) {
                // While et_require has text to scroll, the parent ScrollView is kept from taking
                // the gesture, and it may intercept again after ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // Runs only when GuideHelper.getGuideInfoByType(6) returns false. post waits for the
            // layout so scrollTo works, and ScrollView clamps 1000 to the content height.
            if(!GuideHelper.getGuideInfoByType(6)){
                sv_comp.post(new Runnable() {
                    @Override
                    public void run() {
                        sv_comp.scrollTo(0,1000);
                        GuideHelper.btnGuide07(findViewById(R.id.rl_select_title),UploadCompActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void setOldTitles(List<OldTitles> oldTitles) {
        // A null list keeps the titles already held.
        if (oldTitles != null) {
            this.oldTitles = oldTitles;
        }
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog("上传中...");
            }
        });
    }

    @Override
    public void uploadFail(String error) {
        // An empty error message is replaced by a generic retry prompt.
        if (StringUtils.isEmpty(error)) {
            showToast("上传失败，请重试");
        } else {
            showToast(error);
        }
    }

    @Override
    public void uploadSuccess(String compId) {
        // Returns the new composition id to the caller with buyType "com" and closes the screen.
        // The teacher bean is read from the "bean" extra whether or not hasTeacher is set.
        Intent intent = new Intent();
        PayTransfer bean = new PayTransfer();
        bean.compId = compId;
        bean.buyType = "com";
        bean.hasTeacher = getIntent().getBooleanExtra("hasTeacher", false);
        bean.teacherBean = (SearchTeacherBean) getIntent().getSerializableExtra("bean");
        // Uses the typed title, not the old-title fallback that commitComp may send.
        bean.compTitle= et_title.getText().toString();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /***
     * 初始化图片选择插件
     */
    protected void initPhotoPicker() {
        // Must run before takePhoto, which builds its camera intent from this helper.
        cameraHelper = new ImageCaptureManager(this);
    }
}
