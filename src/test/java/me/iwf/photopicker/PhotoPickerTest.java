package me.iwf.photopicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    @Test
    public void imageChosenInTheSystemPickerComesBackAsAFilePathInSelectedPhotos() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).setShowGif(true).setPreviewEnabled(false).start(caller, 233);
        Intent pickerIntent = shadowOf(caller).getNextStartedActivity();
        ActivityController<PhotoPickerActivity> picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickerIntent).setup();
        Intent systemPicker = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, systemPicker.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(picker.get().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        shadowOf(picker.get()).receiveResult(systemPicker, Activity.RESULT_OK, new Intent().setData(image));

        ShadowActivity shadowPicker = shadowOf(picker.get());
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        ArrayList<String> photos = shadowPicker.getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        assertEquals(1, photos.size());
        assertEquals(3, Files.readAllBytes(new File(photos.get(0)).toPath()).length);
    }
}
