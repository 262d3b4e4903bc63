/*
 * Instances wrap one Context, used by the toast, version, location and list helpers; the static
 * encodeURL needs none. The number formatters share format(), which fixes a space for grouping and
 * a dot for decimals whatever the device locale. On bad input they return a fallback instead of
 * throwing.
 */
package ua.quatatra.tmmclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.UUID;

/**
 * Small helpers shared by the screens and services: toasts, number formats, the password hash,
 * URL encoding.
 */
public class Util {
    private final Context context;

    public Util(Context context) {
        this.context = context;
    }

    public void myToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void myToastLong(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    private static DecimalFormat format(String pattern) {
        // Other symbols still come from the default locale. Building a new DecimalFormat on each
        // call leaves no formatter shared between threads.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator('.');
        return new DecimalFormat(pattern, symbols);
    }

    /** "1234.5" as "1 234.50"; a value that is not a number is shown as it is. */
    public String getStringFormattedAsMoney(String value) {
        try {
            // BigDecimal keeps the exact decimal, and DecimalFormat rounds to two places
            // HALF_EVEN: "2.345" gives "2.34" and "2.355" gives "2.36". An already formatted "1
            // 234.50" fails to parse and is returned unchanged.
            return format("#,##0.00").format(new BigDecimal(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    /** The sum of two amounts, formatted as money. */
    public String getStringFormattedAsMoneySum(String first, String second) {
        try {
            // Adds exactly before rounding: "0.005" plus "0.005" gives "0.01".
            return format("#,##0.00").format(new BigDecimal(first.trim()).add(new BigDecimal(second.trim())));
        } catch (RuntimeException e) {
            // If either side is not a number, only first is shown, formatted when it can be, and
            // second is dropped.
            return getStringFormattedAsMoney(first);
        }
    }

    /** "12345" as "12 345"; a value that is not a number is shown as it is. */
    public String getStringFormattedAsInteger(String value) {
        try {
            // The pattern has no decimals, so fractions round HALF_EVEN: "2.5" gives "2" and "3.5"
            // gives "4".
            return format("#,##0").format(new BigDecimal(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    /**
     * There is no trim here, so " 5" gives false. A null or a value beyond int range also gives
     * false, since parseInt throws NumberFormatException for both.
     */
    public boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 0 for a value that is not a whole number. */
    public int convertStringToInt(String value) {
        try {
            // A value out of int range, a decimal such as "1.5", or null all give 0.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * What SignInSecond sends for the password: the SHA-256 of the server's one-time key and the
     * password, in lowercase hex, so the password itself never travels.
     */
    public String getPasswordHash(String password, String serverKey) {
        try {
            // Order matters: the key comes first, then the password, joined and encoded as UTF-8
            // before hashing.
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((serverKey + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x keeps leading zeros, so the 32-byte digest always becomes 64 hex characters.
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    public static String encodeURL(String value) {
        try {
            // Form encoding: a space becomes '+', not %20.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /** This installation's id: made once at random and kept in the app's preferences. */
    public String id(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned. Clearing the
            // app's data leads to a new id.
            preferences.edit().putString("id", id).commit();
        }
        return id;
    }

    /** The installed versionCode, 0 if the package can't be read. */
    public int getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The last known position as "latitude,longitude", or "" when there is none or no permission. */
    public String getLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Reads only the network provider's cached fix and requests no new one, so the
            // position can be old. A missing permission throws SecurityException, which the catch
            // turns into "".
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Makes a ListView inside a scroll view as tall as all its rows. */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int height = 0;
        // AT_MOST with the list's current width lets rows wrap to it. Before layout the width is
        // 0, so rows measure with no width allowed.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds a fresh row for every item, with no recycling, so the cost grows with the
            // count.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: 3 rows of 40 px with 2 px dividers give 124.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
