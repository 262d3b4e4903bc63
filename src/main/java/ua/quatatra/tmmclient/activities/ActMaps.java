/*
 * Shows a terminal's location on a Google map and lets the user send a new one for it. Terminal
 * number, owner name and address arrive as intent extras. The map arrives asynchronously in
 * onMapReady, which reads the stored geopoint from the local database: if there is one, a
 * draggable marker is placed there; otherwise the last known satellite fix is tried.
 * markerNewPosition follows the marker as it is dragged. Menu item 1 opens a dialog offering the
 * GPS fix and the marker position. The chosen point comes back as result code 25 or 26, is
 * reverse-geocoded, and is passed to the service that sends the location.
 */
package ua.quatatra.tmmclient.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActMaps extends BasicActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerDragListener {

    private ActionBar bar;
    private String ownerName;
    private String address;
    private String number;
    private UtilDb utilDb;
    private UtilStartService utilStartService;
    private Geocoder geocoder;
    private LocationManager locationManager;
    /**
     * Last known marker position; it stays null when no marker was placed, and the location dialog
     * is told whether it is available.
     */
    private LatLng markerNewPosition;
    /**
     * Null until onMapReady runs.
     */
    private GoogleMap mMap;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 4;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        menu.clear();
        // 1 - изменить положение терминала
        menu.add(0, 1, 1, getString(R.string.change_terminal_location))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        // 2 - запросить разрешение на геолокацию
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            menu.add(0, 2, 2, getString(R.string.relocation_permission))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Unknown ids return false here without being passed to the superclass.
        boolean done = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                menuHome();
                done = true;
                break;
            case 1:
                menuChangeLocation();
                done = true;
                break;
            case 2:
                menuGrantGpsPermission();
                done = true;
                break;
            default:
                break;
        }
        return done;
    }

    @Override
    protected void menuInflate(Menu menu) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_maps);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        geocoder = new Geocoder(getApplicationContext());
        utilDb = new UtilDb(this);
        utilStartService = new UtilStartService(this);

        // извлечь переданные данные
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            number = extras.getString("terminalNumber");
            ownerName = extras.getString("ownerName");
            address = extras.getString("address");
        }

        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.text_location_on_google_maps);
        bar.setSubtitle(getString(R.string.text_terminal) + ": " + number + " (" + ownerName + ")");

        SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later to onMapReady; marker and camera setup wait for it.
        mapFrag.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The array holds latitude at index 0 and longitude at index 1 as strings; both must be
        // non-empty to count as a stored point.
        String[] geopoint = utilDb.getGeopoint(number);

        // координаты по умолчанию
        LatLng geopointTmp = new LatLng(0.0, 0.0);

        if (geopoint[0] != null && !geopoint[0].equals("") &&
                geopoint[1] != null && !geopoint[1].equals(""))
            geopointTmp = new LatLng(Double.parseDouble(geopoint[0]),
                    Double.parseDouble(geopoint[1]));


        // Before API 23, permissions are granted at install, so the my-location layer is enabled
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {

                // Asks for fine location only when no rationale is due; otherwise it shows a toast
                // asking the user to turn location on.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION))
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            PERMISSION_REQUEST_ACCESS_FINE_LOCATION);
                else util.myToastLong(getString(R.string.text_switch_on_location));
            } else mMap.setMyLocationEnabled(true);
        } else mMap.setMyLocationEnabled(true);

        mMap.setBuildingsEnabled(true);
        // отобразить маркер
        if (geopoint[0] != null && !geopoint[0].equals("") &&
                geopoint[1] != null && !geopoint[1].equals("")) {

            mMap.addMarker(new MarkerOptions()
                    .position(geopointTmp)
                    .title(address)
                    .draggable(true));

            // Seeded with the stored point so the location dialog can offer it even before any
            // drag.
            markerNewPosition = geopointTmp;
            // Zoom level 17 is used for both the stored point and the fallback fix.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geopointTmp, 17));
        } else {
            util.myToastLong(getString(R.string.text_terminal_has_not_geopoint));

            // попробовать взять координаты через провайдер
            LatLng pCurrent = getCurrentPosition();
            if (pCurrent != null) {
                Address address = getPositionAddress(pCurrent);
                // getPositionAddress returns an empty Address when geocoding fails, so the title
                // may be null.
                String addressLine = address.getAddressLine(0);

                mMap.addMarker(new MarkerOptions()
                        .position(pCurrent)
                        .title(addressLine)
                        .draggable(true));

                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pCurrent, 17));

                markerNewPosition = pCurrent;
            }
        }

        // Registered after any marker exists; drag ends update markerNewPosition.
        mMap.setOnMarkerDragListener(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // A toast also shows when the results are empty, which happens when the request is
        // interrupted.
        if (requestCode == PERMISSION_REQUEST_ACCESS_FINE_LOCATION
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED))
            util.myToastLong(getString(R.string.text_switch_on_location));
    }

    private void menuGrantGpsPermission() {
        // Only on API 23 and up, and only when neither fine nor coarse location is held; it
        // requests fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Изменить положение
     */
    private void menuChangeLocation() {
        // The fix is read when the menu item is chosen, so the dialog sees the latest cached
        // location.
        LatLng pCurrent = getCurrentPosition();

        Intent intent = new Intent(ConstIntents.IN_DialogLocationMenu);
        intent.putExtra("terminalNumber", number);
        intent.putExtra("isPositionGpsAvailable", pCurrent != null);
        // LatLng is Parcelable, so it travels as an extra; it is null when unavailable, and the
        // boolean beside it says so.
        intent.putExtra("gpsPosition", pCurrent);
        intent.putExtra("isPositionMarkerAvailable", markerNewPosition != null);
        intent.putExtra("markerPosition", markerNewPosition);
        intent.setPackage(getPackageName());
        startActivityForResult(intent, 0);
    }

    /**
     * Возвращает координаты текущего местоположения или NULL.<br>
     * Из доступных провайдеров, использующих спутник, берет gps, если он есть, иначе первый из них.<br>
     * Координаты берет методом {@link LocationManager#getLastKnownLocation(String) getLastKnownLocation(strProvider)}.
     * В случае невозможности взять координаты возвращает NULL
     *
     * @return координаты или NULL
     */
    private LatLng getCurrentPosition() { // LatLng

        Location location;
        LatLng loc = null;

        // получить список всех доступных провайдеров
        List<String> providers = locationManager.getProviders(true);

        // отбор провайдеров с запросом на спутник
        Set<String> providersSet = new HashSet<>();
        for (String strProvider : providers) {
            LocationProvider lp = locationManager.getProvider(strProvider);
            if (lp.requiresSatellite()) providersSet.add(strProvider);
        }

        // приоритет провайдера gps если есть используем gps иначе то что есть первое в списке
        if (providersSet.size() > 0) {
            // If there is no "gps" provider, the first element in the HashSet's iteration order is
            // used.
            String priorProvider = providersSet.contains("gps") ? "gps" : (String) providersSet.toArray()[0];

            // без разрешений на геолокацию getLastKnownLocation выдаст ошибку
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Without either location permission, it returns null instead of calling
                // getLastKnownLocation.
                return null;
            }

            // It returns null when the provider has no cached fix, and loc then stays null.
            location = locationManager.getLastKnownLocation(priorProvider);

            if (location != null) loc = new LatLng(location.getLatitude(), location.getLongitude());
        }
        return loc;
    }

    /**
     * Asks the geocoder for at most one match; on IOException or no match it returns a new empty
     * Address, so callers get null fields rather than a null object.
     */
    private Address getPositionAddress(LatLng pCurrent) {

        Address address = new Address(new Locale("ua"));

        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(pCurrent.latitude, pCurrent.longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return (addresses != null && !addresses.isEmpty()) ? addresses.get(0) : address;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 25 sends the GPS fix and 26 sends the marker position; both go through the same
        // geocode and send path.
        switch (resultCode) {
            case 25:
                String terminalNumber = data.getStringExtra("terminalNumber");
                LatLng gpsPosition = data.getParcelableExtra("gpsPosition");
                // получить данные по gps позиции
                Address gpsAddress = getPositionAddress(gpsPosition);

                // Coordinates are sent with the admin area, sub-area, locality, street and feature
                // name; each of these is null when geocoding found nothing.
                utilStartService.startSendLocation(terminalNumber, gpsPosition.latitude,
                        gpsPosition.longitude,
                        gpsAddress.getAdminArea(), gpsAddress.getSubAdminArea(),
                        gpsAddress.getLocality(), gpsAddress.getThoroughfare(),
                        gpsAddress.getFeatureName());
                break;
            case 26:
                String tNumber = data.getStringExtra("terminalNumber");
                // This local shadows the field; the field markerNewPosition is not changed here.
                LatLng markerNewPosition = data.getParcelableExtra("markerPosition");
                // получить данные по маркеру
                Address address = getPositionAddress(markerNewPosition);

                utilStartService.startSendLocation(tNumber, markerNewPosition.latitude,
                        markerNewPosition.longitude,
                        address.getAdminArea(), address.getSubAdminArea(),
                        address.getLocality(), address.getThoroughfare(),
                        address.getFeatureName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        LatLng position = marker.getPosition();
        // Stored so the next location dialog offers the dropped point.
        markerNewPosition = position;
        Address address = getPositionAddress(position);
        // A point the geocoder cannot name has no address line, and a toast needs text.
        if (address.getAddressLine(0) != null) util.myToastLong(address.getAddressLine(0));
    }

    @Override
    protected void callOnSendLocation() {
        /* положение терминала изменено */
        util.myToastLong(getString(R.string.msg_location_change));
    }
}
