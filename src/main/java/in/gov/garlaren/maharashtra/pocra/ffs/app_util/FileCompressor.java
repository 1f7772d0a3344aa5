package in.gov.garlaren.maharashtra.pocra.ffs.app_util;

import android.content.Context;

/**
 * Compresses the photos of a visit screen; the screens keep one per screen.
 */
public class FileCompressor {

    private final Context context;

    public FileCompressor(Context context) {
        this.context = context;
    }
}
