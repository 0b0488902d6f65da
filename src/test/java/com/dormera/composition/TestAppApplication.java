package com.dormera.composition;

import java.io.File;

/**
 * AppApplication as the device starts it. Robolectric takes this class in its place by its name.
 * An installed app always has a native library folder, which SoLoader.init (in AppApplication and
 * in Fresco.initialize) reads; Robolectric's package info leaves it unset, so it is set here first.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        // This must come before super.onCreate(), because the SoLoader.init calls there read the
        // folder.
        getApplicationInfo().nativeLibraryDir = new File(getApplicationInfo().dataDir, "lib").getPath();
        super.onCreate();
    }
}
