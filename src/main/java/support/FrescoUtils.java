/*
 * Builds Fresco drawee controllers whose resize options make the pipeline decode images at a
 * smaller size rather than at full resolution.
 */
package support;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.support.DensityUtils;

public class FrescoUtils {

    /**
     * 列表中作文图片的控制器：按格子大小（设计稿 220 x 180）缩小解码
     */
    public static DraweeController getImgDesplayController(Context context, Uri uri, DraweeController oldController) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(DensityUtils.getCurrentWidth(220), DensityUtils.getCurrentHeight(180)))
                .build();
        // Passing the old controller lets Fresco reuse it for the same view, for example when a
        // recycled list row gets a new uri.
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(oldController)
                .build();
    }
}
