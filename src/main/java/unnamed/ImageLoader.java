/*
 * Static image loading. Each URL overload passes to loadImage, which picks Fresco for a
 * SimpleDraweeView and Glide for any other ImageView. The GIF variant makes the same choice.
 * Rounded corners go through Glide only, and resource loading through Fresco only.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 图片加载：Fresco 的 SimpleDraweeView 用 setImageURI，普通 ImageView 用 Glide
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        // Must be tested first because SimpleDraweeView is itself an ImageView.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(toUri(url));
        } else {
            Glide.with(context).load(url).into(view);
        }
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadDraweeImage(Context context, String url, SimpleDraweeView view) {
        loadImage(context, url, view);
    }

    public static void showUrl(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /** 动图：Fresco 自动播放，Glide 按 GIF 解码 */
    public static void loadGifImage(Context context, String url, ImageView view) {
        if (view instanceof SimpleDraweeView) {
            SimpleDraweeView drawee = (SimpleDraweeView) view;
            // Passing the old controller lets Fresco reuse it instead of building from scratch.
            drawee.setController(Fresco.newDraweeControllerBuilder().setUri(toUri(url))
                    .setAutoPlayAnimations(true).setOldController(drawee.getController()).build());
        } else {
            Glide.with(context).asGif().load(url).into(view);
        }
    }

    /** 圆角（像素） */
    public static void loadRoundImage(Context context, String url, ImageView view, int radius) {
        // Glide is used whatever the view type.
        Glide.with(context).load(url).transform(new RoundedCorners(radius)).into(view);
    }

    public static void loadResource(Context context, int resId, SimpleDraweeView view) {
        view.setActualImageResource(resId);
    }

    public static void showResource(Context context, int resId, SimpleDraweeView view) {
        loadResource(context, resId, view);
    }

    /** 本地文件路径转 file:// */
    private static Uri toUri(String url) {
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }
}
