/*
 * Immutable, since both fields are final: changing the progress state means building a new
 * instance, as sendMyBroadcastProgress does through App.setMyProgressBar.
 */
package ua.quatatra.tmmclient.multyfields;

/**
 * The app-wide progress state: whether a request's progress dialog is up, and its text. A cancel
 * clears it, which is how the services learn that the user gave up waiting.
 */
public class MyProgressBar {
    private final String text;
    private final boolean status;

    public MyProgressBar(String text, boolean status) {
        this.text = text;
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public boolean getStatus() {
        return status;
    }
}
