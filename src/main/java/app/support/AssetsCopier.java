/*
 * Copies a bundled asset into the app's databases directory on a new background thread, skipping
 * the copy when a non-empty file is already there; the caller gets no signal when the copy
 * finishes.
 */
package app.support;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopier {

    public void copyAssetsFileToData(final Context context, final String filepath){
        new Thread(){
            @Override
            public void run() {
                try {

                    // The parent of getDatabasePath(filepath) is the databases folder, and
                    // filepath serves as both the asset name and the target file name, so a
                    // database opened by that name finds the copy.
                    String fileDir = context.getApplicationContext().getDatabasePath(filepath).getParent()+"/";
                    String PATH = fileDir+filepath;

                    File file = new File(fileDir, filepath);
                    // A zero-length file counts as missing and is copied again.
                    if(file.exists() && file.length() > 0){
                        Logger.i("初始化assets文件","文件已存在"+file.length());
                        return;
                    } else {
                        Logger.i("初始化assets文件","文件拷贝到对应目录");
                    }

                    InputStream fin = context.getAssets().open(filepath);
                    makeRootDirectory(fileDir);

                    OutputStream fos = new FileOutputStream(PATH);

                    // 分段复制文件
                    byte[] buffers = new byte[1024];
                    int i = 0;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while ((i = fin.read(buffers)) > 0) {
                        fos.write(buffers, 0, i);
                    }
                    // 刷新缓存
                    fos.flush();
                    // 关闭流
                    fos.close();
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
