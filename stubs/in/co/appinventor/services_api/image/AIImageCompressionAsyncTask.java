// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import in.co.appinventor.services_api.listener.AsyncResponse;

/**
 * Compresses a camera photo in the background into a new JPEG file beside it (at most
 * MAX_SIDE pixels on the longer side) and hands the copy's absolute path, as a String, to
 * asyncProcessFinish on the main thread. An image that cannot be decoded is copied as it is;
 * with no file the path is "".
 */
public class AIImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final AIImageLoadingUtils imageLoadingUtils;
    private final File photoFile;
    private final AsyncResponse delegate;

    public AIImageCompressionAsyncTask(AIImageLoadingUtils imageLoadingUtils, File photoFile, AsyncResponse delegate) {
        this.imageLoadingUtils = imageLoadingUtils;
        this.photoFile = photoFile;
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... params) {
        if (photoFile == null || !photoFile.exists()) {
            return "";
        }
        File dir = photoFile.getParentFile();
        if (dir == null || !dir.canWrite()) {
            dir = imageLoadingUtils.context.getCacheDir();
        }
        String name = photoFile.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_compressed_" + System.currentTimeMillis() + ".jpg");
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
            if (bitmap == null) {
                copy(photoFile, out);
            } else {
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
                }
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return photoFile.getAbsolutePath();
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        delegate.asyncProcessFinish(path == null ? "" : path);
    }
}
