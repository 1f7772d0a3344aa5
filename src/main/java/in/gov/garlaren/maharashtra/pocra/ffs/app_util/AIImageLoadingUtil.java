package in.gov.garlaren.maharashtra.pocra.ffs.app_util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the files the camera writes its photos to, in the session's photo folder.
 */
public class AIImageLoadingUtil {

    private final Context context;

    public AIImageLoadingUtil(Context context) {
        this.context = context;
    }

    /**
     * A new empty .jpg file named after the photo type and the time, for example
     * attendance_20240105_101500_123.jpg.
     */
    public File createImageFile(String type) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = new AppSession(context).getOnlineStorageDir();
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(type + "_" + timeStamp + "_", ".jpg", storageDir);
    }
}
