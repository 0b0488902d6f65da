/*
 * Shows an update prompt for a new app version. getCallingIntent packs an ApkUpdateBean under
 * "bean", and initViews shows its version name and update notes, plus a wifi hint when wifi is not
 * connected. Confirming starts DownloadService with the same bean and closes the screen once
 * PermissionUtils.activityPermission reports the storage permissions as held. If those permissions
 * are granted later, onRequestPermissionsResult starts the download instead.
 */
package com.dormera.composition.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.ApkUpdateBean;
import com.dormera.composition.service.DownloadService;
import com.dormera.composition.util.AndroidUtils;

import app.support.ClickUtils;
import app.support.ToastUtils;
import app.support.PermissionUtils;

public class UpdateAPKActivity extends Activity implements View.OnClickListener{

    /**
     * Storage access checked before a download; the same array goes to PermissionUtils with
     * request code 200.
     */
    private static String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    @BindView(R.id.umeng_update_content)
    TextView updateContent;

    @BindView(R.id.umeng_update_wifi_indicator)
    ImageView wifiIndicator;
    @BindView(R.id.umeng_update_id_ok)
    Button updateOK;

    @BindView(R.id.umeng_update_id_cancel)
    Button updateCancel;

    public static Intent getCallingIntent(Context context, ApkUpdateBean updateBean){
        Intent i = new Intent(context,UpdateAPKActivity.class);
        i.putExtra("bean",updateBean);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_apk_activity);
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }


    protected void bindListeners(){
        updateOK.setOnClickListener(this);
        updateCancel.setOnClickListener(this);
    }

    protected void initViews() {
        // The wifi indicator is only ever made visible here, when wifi is not connected; otherwise
        // it keeps its layout state.
        if (!AndroidUtils.isWifiConnected(this)){
            wifiIndicator.setVisibility(View.VISIBLE);
        }
        ApkUpdateBean bean = (ApkUpdateBean)getIntent().getSerializableExtra("bean");
        // With no bean extra, the content text stays as in the layout.
        if(bean != null){
            String des = "最新版本：" + bean.versionName + "\n";
            updateContent.setText( des+ "\n" + bean.updateContent);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils reports as a fast repeat are ignored, so a quick double tap on OK
        // is handled once.
        if(!ClickUtils.isFastDoubleClick()){
            switch (v.getId()) {
                case R.id.umeng_update_id_ok:
                    // Code 200 must match the case in onRequestPermissionsResult, which starts the
                    // download when a later grant arrives.
                    if (PermissionUtils.activityPermission(this, permissions, 200)) {
                        startDownload();
                    }
                    break;
                case R.id.umeng_update_id_cancel:
                    finish();
                    break;
            }
        }
    }

    private void startDownload() {
        Intent i = new Intent(this,DownloadService.class);
        // The bean is passed on exactly as read from this activity's intent, null included, and
        // the screen closes right after the start request.
        i.putExtra("bean",getIntent().getSerializableExtra("bean"));
        startService(i);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Reads grantResults without requesting again; a denial simply does
                // nothing.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    startDownload();
                }
                break;
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    public void upDateViewContent(ApkUpdateBean updateBean) {

    }
}
