/*
 * A plain value carrier: the constructor stores its arguments unchecked, so status can be any
 * string and text or log may be null.
 */
package ua.quatatra.tmmclient.multyfields;

/**
 * Outcome of a step: status ("TRUE" on success, otherwise a failure code such as MAKE_LATER or the
 * server's Code), text for the user or the returned value, and log for the log.
 */
public class AnswerText {
    public String status;
    public String text;
    public String log;

    public AnswerText(String status, String text, String log) {
        this.status = status;
        this.text = text;
        this.log = log;
    }
}
