/*
 * Keeps image items as empty files in the app's cache directory, tied to callers only by the
 * numeric id at the end of their URI. insert hands out the next id under the external images URI
 * and creates media_<id>.jpg, openFile opens that file in the caller's mode, query answers with
 * its absolute path, and delete removes it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * The device's media store as the screens that save a camera photo to the gallery use it: an
 * insert makes a file, the photo is written into it, and the "_data" column gives its path.
 */
public class AdvMediaStore extends ContentProvider {

    /**
     * Ids start at 1 and only grow, so the first insert returns a URI ending in 1 and its file is
     * media_1.jpg.
     */
    private long next = 1;

    /**
     * parseId reads the last path segment as a number, so the bare collection URI, ending in
     * "media", throws here.
     */
    private File fileOf(Uri uri) {
        return new File(getContext().getCacheDir(), "media_" + ContentUris.parseId(uri) + ".jpg");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, next++);
        try {
            fileOf(item).createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The data column is the only one offered, whatever projection the caller passed.
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
        c.addRow(new Object[]{fileOf(uri).getAbsolutePath()});
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return fileOf(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
