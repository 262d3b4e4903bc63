/*
 * Every method builds its intent through intent(), adds its extras and sends it at once. Nothing
 * is queued, so a receiver registered after the send misses it. The event numbers used here (1, 2,
 * 58, 61, 62) and those callers pass must match what the receivers handle.
 */
package ua.quatatra.tmmclient.services;

import android.content.Context;
import android.content.Intent;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.BuildConfig;
import ua.quatatra.tmmclient.R;

/**
 * Sends the in-app broadcasts (action BuildConfig.BC_ACTION, this package only) that the screens'
 * receivers turn into hook calls: EVENT says which, and STATUS, TEXT, LONGITUDE, LOG and the
 * terminal extras carry the details.
 */
public class UtilSendBroadcast {
    private final Context context;

    public UtilSendBroadcast(Context context) {
        this.context = context;
    }

    /**
     * setPackage makes each broadcast explicit to this app, so other apps never receive it. EVENT
     * is added here, so every method only adds its own extras.
     */
    private Intent intent(int event) {
        Intent intent = new Intent(BuildConfig.BC_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("EVENT", event);
        return intent;
    }

    /**
     * Status 1 shows the progress dialog with the text, status 2 closes it. The App keeps the state,
     * so a screen resumed later shows it too, and a cancel (which clears it) is seen by the
     * services.
     */
    public void sendMyBroadcastProgress(int status, String text) {
        // A null text becomes "", so neither the stored state nor the TEXT extra holds null.
        String shown = text == null ? "" : text;
        // Stored before sending, so App already holds the new state when a receiver runs. Any
        // status other than 1, not only 2, records the dialog as closed.
        App.getInstance().setMyProgressBar(shown, status == 1);
        Intent intent = intent(1);
        // STATUS is an int for event 1 but a String in the result broadcasts, so receivers must
        // read it with the matching getter.
        intent.putExtra("STATUS", status);
        intent.putExtra("TEXT", shown);
        context.sendBroadcast(intent);
    }

    /** Progress for a service event: the loading text. */
    public void sendMyBroadcastProgress(int status, int event) {
        sendMyBroadcastProgress(status, context.getString(R.string.loading));
    }

    public void sendMyBroadcastResult(int event, String status, String text, String log) {
        Intent intent = intent(event);
        // Here STATUS is a String; a null text or log is put as a null extra.
        intent.putExtra("STATUS", status);
        intent.putExtra("TEXT", text);
        intent.putExtra("LOG", log);
        context.sendBroadcast(intent);
    }

    /** A toast; longitude is its Toast duration. */
    public void sendMyBroadcastToast(String text, int longitude) {
        Intent intent = intent(2);
        intent.putExtra("TEXT", text);
        intent.putExtra("LONGITUDE", longitude);
        context.sendBroadcast(intent);
    }

    /** An error the screen shows its own way (event 61). */
    public void sendCustomError(String text, int longitude) {
        Intent intent = intent(61);
        intent.putExtra("TEXT", text);
        intent.putExtra("LONGITUDE", longitude);
        context.sendBroadcast(intent);
    }

    public void sendTerminalFullAdapterBroadcast(int event, String terminalCursorPosition, String terminalNumber,
                                                 Integer imageViewNumber) {
        Intent intent = intent(event);
        intent.putExtra("terminalCursorPosition", terminalCursorPosition);
        intent.putExtra("terminalNumber", terminalNumber);
        // When imageViewNumber is null the extra is left out, so the receiver's getIntExtra falls
        // back to its default.
        if (imageViewNumber != null) intent.putExtra("imageViewNumber", imageViewNumber.intValue());
        context.sendBroadcast(intent);
    }

    public void sendUploadPhotoBroadcastResult(int event, String status, String text, String log,
                                               String terminalCursorPosition) {
        Intent intent = intent(event);
        intent.putExtra("STATUS", status);
        intent.putExtra("TEXT", text);
        intent.putExtra("LOG", log);
        // Same extras as sendMyBroadcastResult, plus terminalCursorPosition passed through
        // unchanged as a String.
        intent.putExtra("terminalCursorPosition", terminalCursorPosition);
        context.sendBroadcast(intent);
    }

    public void sendDialogPhotoViewBroadcast(int event, String terminalNumber, String ownerId,
                                             String terminalPhotoName, String terminalCursorPosition) {
        Intent intent = intent(event);
        // All four values are Strings put as given; null ones go in as null extras.
        intent.putExtra("terminalNumber", terminalNumber);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("terminalPhotoName", terminalPhotoName);
        intent.putExtra("terminalCursorPosition", terminalCursorPosition);
        context.sendBroadcast(intent);
    }

    /** New breakdowns were written (event 62). */
    public void sendUpdateBreakdowns() {
        // Only EVENT is sent; the breakdowns themselves are not in the intent.
        context.sendBroadcast(intent(62));
    }

    /** The unread-message count changed (event 58). */
    public void sendUpdateMessagesCount() {
        context.sendBroadcast(intent(58));
    }
}
