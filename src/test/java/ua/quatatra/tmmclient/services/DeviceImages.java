/*
 * Serves a list of temporary image files to the app through a ContentProvider registered under the
 * media authority. Media store queries and reads of an image's stream therefore both reach these
 * files. put fills the shared static list and registers the provider, and query and openFile then
 * read that list. An image's id is its list position plus one.
 */
package ua.quatatra.tmmclient.services;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the host under Robolectric: the images a person has on the phone,
 * which the gallery lists and the app reads.
 */
public class DeviceImages extends ContentProvider {
    /**
     * Shared by put and the provider instance. put clears it, so only the last call's images
     * exist.
     */
    private static final List<File> images = new ArrayList<>();

    /** Puts the given number of small JPEG files on the device and installs the media store. */
    public static void put(int count) throws IOException {
        images.clear();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("device_image_" + i, ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The third byte holds the index, so no two images have the same content.
                out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) i, (byte) 0xff, (byte) 0xd9});
            }
            images.add(file);
        }
        // Registers this class for the "media" authority, which media store URIs use.
        Robolectric.setupContentProvider(DeviceImages.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE});
        // Rows go from the last file to the first: with three images the ids come out 3, 2, 1.
        // Projection, selection and sort order are not applied.
        for (int i = images.size() - 1; i >= 0; i--) {
            cursor.addRow(new Object[]{i + 1, images.get(i).getName(), images.get(i).length()});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id is the URI's last segment, so id 2 reads images.get(1). A segment that is not a
        // number, or an id outside the list, throws a runtime exception rather than
        // FileNotFoundException.
        int id = Integer.parseInt(uri.getLastPathSegment());
        return ParcelFileDescriptor.open(images.get(id - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the JPEG type.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is added, removed or changed here; the list comes only from put.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
