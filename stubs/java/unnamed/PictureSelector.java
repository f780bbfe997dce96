// Stand-in for the Matisse image picker (com.zhihu.matisse.Matisse and its SelectionCreator; not served by any
// registry): opens the system image picker and hands back the picked images as file paths.
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PictureSelector {
    /** Where obtainResult copies the picked images to; set by create. */
    private static Context appContext;
    private final Activity activity;
    private int maxSelectable = 1;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    // The options below belong to Matisse's own picker screen; the system picker has none of them.

    public PictureSelector choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return this;
    }

    public PictureSelector mimeTypes(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return this;
    }

    public PictureSelector countable(boolean countable) {
        return this;
    }

    public PictureSelector capture(boolean enable) {
        return this;
    }

    public PictureSelector enableCamera(boolean enable) {
        return this;
    }

    public PictureSelector showPreview(boolean show) {
        return this;
    }

    public PictureSelector theme(int themeId) {
        return this;
    }

    public PictureSelector captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public PictureSelector spanCount(int spanCount) {
        return this;
    }

    public PictureSelector gridExpectedSize(int size) {
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        return this;
    }

    public PictureSelector restrictOrientation(int orientation) {
        return this;
    }

    public PictureSelector thumbnailScale(float scale) {
        return this;
    }

    public PictureSelector imageEngine(GlideImageEngine imageEngine) {
        return this;
    }

    public PictureSelector enableCrop(boolean enable) {
        return this;
    }

    public PictureSelector enableRotate(boolean enable) {
        return this;
    }

    public PictureSelector showSingleMediaType(boolean show) {
        return this;
    }

    public PictureSelector originalEnable(boolean enable) {
        return this;
    }

    public PictureSelector autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        // The picker gets only a single-or-multiple switch, so any number of images can be picked
        // once maxSelectable is above 1, unlike Matisse, which stops the selection at
        // maxSelectable.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Copies each picked image into the app's cache folder and returns the copies' paths. */
    public static List<String> obtainResult(Intent data) {
        // Paths of cache copies come back here, unlike Matisse's obtainResult, which returns the
        // picked content Uris (Matisse's obtainPathResult is the one that gives file paths).
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return paths;
    }
}
