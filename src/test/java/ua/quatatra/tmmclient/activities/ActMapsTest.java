/*
 * Robolectric tests that open the map screen for terminal 1002 from the terminal menu and check
 * its starting marker. Each test then moves the point, either by dragging the marker or from a
 * simulated GPS fix, and sends it through the location menu. The point is confirmed by going back,
 * refreshing the monitor and reading it from the local database. The map must be open before mapOf
 * is called, and storedPointAfterRefresh has to be the last step because it leaves the map screen.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilDb;

/** A terminal on the map, and sending it a new location, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActMapsTest {

    /**
     * Runs before every test, so each test starts with a freshly started StandIn and a fresh
     * device and no state carries over.
     */
    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    private static GoogleMap mapOf(Activity maps) {
        // A one-element array lets the lambda pass the map out of the callback; it is read right
        // after getMapAsync, so this returns null unless the callback has already run by then.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) maps).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    /** Menu item 1 opens DialogLocationMenu; the row with the given _id is chosen. */
    private static void sendFromLocationMenu(Activity maps, int row) throws Exception {
        // The started intent is peeked before Host.openStarted so the same intent can be passed to
        // Host.returnResult when the dialog's result goes back to the map.
        shadowOf(maps).clickMenuItem(1);
        Intent started = shadowOf(maps).peekNextStartedActivity();
        Activity menu = Host.openStarted(maps);
        ListView rows = menu.findViewById(R.id.listView);
        // The row is found by its _id value through ActTerminalTest.rowOf, not by its position, so
        // reordering the menu does not change which action is chosen.
        shadowOf(rows).performItemClick(ActTerminalTest.rowOf(rows, "_id", String.valueOf(row)));
        Host.returnResult(menu, maps, started);
        // Host.runServices must report exactly 47 and nothing else, and the location-change
        // message must be the latest toast.
        assertEquals(List.of(47), Host.runServices());
        assertEquals(maps.getString(R.string.msg_location_change), ShadowToast.getTextOfLatestToast());
    }

    private static String[] storedPointAfterRefresh(Activity maps, Activity monitor) throws Exception {
        // Back closes the map and returns to the monitor; only after its update button runs the
        // services does the database hold the new point for "1002".
        Host.back();
        monitor.findViewById(R.id.btnUpdate).performClick();
        Host.runServices();
        return new UtilDb(monitor).getGeopoint("1002");
    }

    @Test
    public void markerDraggedToANewPlaceIsSentAndKeptByTheServer() throws Exception {
        Activity monitor = ActTerminalTest.monitor();
        Activity maps = ActTerminalTest.fromTerminalMenu(monitor, "1002", 5);
        // The first marker's starting point is checked to 1e-9, so the later assertion shows a
        // real change.
        Marker marker = mapOf(maps).getMarkers().get(0);
        assertEquals(50.4547, marker.getPosition().latitude, 1e-9);
        assertEquals(30.4480, marker.getPosition().longitude, 1e-9);

        // A point the device's geocoder cannot name shows no address, and an empty toast would throw.
        int toasts = ShadowToast.shownToastCount();
        mapOf(maps).dragMarker(marker, new LatLng(50.40, 30.50));
        // The count taken before the drag must be unchanged afterwards, which shows that no toast
        // was shown.
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The device's geocoder names the place, as it would on a phone.
        Address place = new Address(new Locale("uk"));
        place.setAddressLine(0, "вул. Хрещатик, 22, Київ");
        place.setLocality("Київ");
        // geocoder is a private field of ActMaps; it is reached by reflection so its shadow can be
        // given the address to return.
        java.lang.reflect.Field geocoder = ActMaps.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        ShadowGeocoder device = shadowOf((android.location.Geocoder) geocoder.get(maps));
        device.setFromLocation(List.of(place));

        mapOf(maps).dragMarker(marker, new LatLng(50.45, 30.52));
        assertEquals("вул. Хрещатик, 22, Київ", ShadowToast.getTextOfLatestToast());
        // Row 2 sends the dragged marker's point, so the values stored for 1002 must equal the
        // drag target 50.45, 30.52 as strings.
        sendFromLocationMenu(maps, 2);

        assertArrayEquals(new String[]{"50.45", "30.52"}, storedPointAfterRefresh(maps, monitor));
    }

    @Test
    public void gpsPositionSendsTheDevicesLastKnownLocation() throws Exception {
        // The permission is granted and the fix is simulated before the map opens, so a last known
        // location exists when row 1 is chosen.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(49.84);
        here.setLongitude(24.03);
        shadowOf(locations).simulateLocation(here);
        Activity monitor = ActTerminalTest.monitor();
        Activity maps = ActTerminalTest.fromTerminalMenu(monitor, "1002", 5);

        // Row 1 sends the device's location instead of the marker's, so the expected 49.84, 24.03
        // are the simulated fix.
        sendFromLocationMenu(maps, 1);

        assertArrayEquals(new String[]{"49.84", "24.03"}, storedPointAfterRefresh(maps, monitor));
    }
}
