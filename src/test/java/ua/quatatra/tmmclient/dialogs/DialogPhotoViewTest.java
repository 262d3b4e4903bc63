/*
 * Exercises the terminal photo viewer, opened from the first photo thumbnail of a monitor row, and
 * the two upload paths behind terminal menu rows 7 (gallery) and 6 (camera). It reuses
 * ActTerminalTest.monitor and rowOf. Results are checked in the Photo table by terminalId and in
 * files written under external storage. Permissions are granted on the application before the
 * monitor opens, and server calls are checked by the event numbers Host.runServices returns.
 */
package ua.quatatra.tmmclient.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.ActTerminalTest;
import ua.quatatra.tmmclient.services.DeviceImages;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;

/** A terminal's photos: view, save, delete and upload, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DialogPhotoViewTest {

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /**
     * Counts the Photo rows for a terminal number, which is passed as a bound argument.
     */
    private static int photosInDb(Activity activity, String number) {
        try (Cursor photos = ((App) activity.getApplication()).getDb()
                .rawQuery("SELECT * FROM Photo WHERE terminalId = ?", new String[]{number})) {
            return photos.getCount();
        }
    }

    /** Taps the terminal in the monitor and picks a menu row that hands its result back to the monitor. */
    private static void pickFromTerminalMenu(Activity monitor, String number, String menuRow) throws Exception {
        ListView list = monitor.findViewById(R.id.listView);
        shadowOf(list).performItemClick(ActTerminalTest.rowOf(list, "number", number));
        // Unlike fromTerminalMenu, the menu's result is delivered back to the monitor, which then
        // starts the next screen itself; menuRow is the _id as a string.
        Intent menuIntent = shadowOf(monitor).peekNextStartedActivity();
        Activity menu = Host.openStarted(monitor);
        ListView rows = menu.findViewById(R.id.listView);
        shadowOf(rows).performItemClick(ActTerminalTest.rowOf(rows, "_id", menuRow));
        Host.returnResult(menu, monitor, menuIntent);
    }

    private static DialogFragment openViewer(Activity monitor, String number) throws Exception {
        ListView list = monitor.findViewById(R.id.listView);
        // row is then used as a child index, which equals the adapter position only while the list
        // shows from its first row.
        int row = ActTerminalTest.rowOf(list, "number", number);
        // Creates the list's child views so getChildAt can return the row.
        shadowOf(list).populateItems();
        list.getChildAt(row).findViewById(R.id.ivTmPhoto1).performClick();
        // The viewer fragment is looked up by its class-name tag after the looper has run.
        Host.idle();
        return (DialogFragment) ((FragmentActivity) monitor).getSupportFragmentManager()
                .findFragmentByTag(DialogPhotoView.class.getName());
    }

    @Test
    public void viewerShowsTheTerminalsPhotosSavesOneAndDeletesOne() throws Exception {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity monitor = ActTerminalTest.monitor();
        // Terminal 1001 starts with two photos, and the viewer's pager must page through both.
        assertEquals(2, photosInDb(monitor, "1001"));

        DialogFragment viewer = openViewer(monitor, "1001");
        View view = viewer.getView();
        assertEquals(2, ((ViewPager) view.findViewById(R.id.photoViewPager)).getAdapter().getCount());

        view.findViewById(R.id.ivDownload).performClick();
        // The download must write 1001_side.jpg into the Pictures folder of external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/EasyPay TM/1001_side.jpg");
        Host.await(saved::exists);

        view.findViewById(R.id.ivDelete).performClick();
        // tvDelete confirms the delete that ivDelete asked for; together they run event 51 then 6
        // and leave one photo.
        view.findViewById(R.id.tvDelete).performClick();
        assertEquals(List.of(51, 6), Host.runServices());
        Host.await(() -> photosInDb(monitor, "1001") == 1);
    }

    @Test
    public void closingTheViewerWhileAPhotoDownloadsStillSavesIt() throws Exception {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity monitor = ActTerminalTest.monitor();
        DialogFragment viewer = openViewer(monitor, "1001");

        viewer.getView().findViewById(R.id.ivDownload).performClick();
        viewer.getView().findViewById(R.id.ivClose).performClick();
        // Makes the dismissal happen now, so the download carries on after the viewer is gone.
        viewer.getParentFragmentManager().executePendingTransactions();

        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/EasyPay TM/1001_side.jpg");
        Host.await(saved::exists);
        // The file and the success toast must still appear after the viewer has closed.
        Host.await(() -> "Зображення успішно завантажено".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void imagesPickedInTheGalleryUpToItsMaximumAreUploaded() throws Exception {
        // Four device images are provided; after granting READ_MEDIA_IMAGES, menu row 7 opens the
        // gallery.
        DeviceImages.put(4);
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity monitor = ActTerminalTest.monitor();
        pickFromTerminalMenu(monitor, "1002", "7");

        Intent galleryIntent = shadowOf(monitor).peekNextStartedActivity();
        Activity gallery = Host.openStarted(monitor);
        RecyclerView grid = gallery.findViewById(R.id.recycler_view);
        Host.await(() -> grid.getAdapter().getItemCount() == 4 && grid.findViewHolderForAdapterPosition(3) != null);
        // A long click on the first image starts the selection, and plain clicks add the other
        // three.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        for (int i = 1; i < 4; i++) {
            // Idles before each click, so the previous selection is handled first.
            Host.idle();
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        gallery.findViewById(R.id.btn_upload_image).performClick();
        Host.returnResult(gallery, monitor, galleryIntent);

        // Upload runs event 50 then 6; four images are picked, yet three Photo rows are expected,
        // the maximum the test name refers to.
        assertEquals(List.of(50, 6), Host.runServices());
        Host.await(() -> photosInDb(monitor, "1002") == 3);
    }

    @Test
    public void photoFromTheCameraIsUploadedAndListedAfterTheReload() throws Exception {
        Activity monitor = ActTerminalTest.monitor();
        // Menu row 6 opens the detail screen, which must start ACTION_IMAGE_CAPTURE with
        // EXTRA_OUTPUT at once.
        pickFromTerminalMenu(monitor, "1002", "6");

        Intent detailIntent = shadowOf(monitor).peekNextStartedActivity();
        Activity detail = Host.openStarted(monitor);
        // The camera app takes the picture into the file the app offered.
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri target = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Bytes are written into the URI from EXTRA_OUTPUT, as a camera app would.
        try (OutputStream out = detail.getContentResolver().openOutputStream(target)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        // The result carries no data, since the picture is already in the offered file.
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Host.idle();

        detail.findViewById(R.id.btn_upload_image).performClick();
        Host.returnResult(detail, monitor, detailIntent);

        // Upload runs event 50 then 6 and lists one photo for terminal 1002.
        assertEquals(List.of(50, 6), Host.runServices());
        Host.await(() -> photosInDb(monitor, "1002") == 1);
    }
}
