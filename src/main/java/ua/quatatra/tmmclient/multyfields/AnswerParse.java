/*
 * Generic, so one carrier serves any parsed type T. The constructor only stores its arguments, and
 * any holder can reassign the public fields.
 */
package ua.quatatra.tmmclient.multyfields;

/**
 * Outcome of a request whose answer was parsed: status as in AnswerText, the parsed object (null
 * unless status is "TRUE" or the parse failed) and log.
 */
public class AnswerParse<T> {
    public String status;
    public T serializableObject;
    public String log;

    public AnswerParse(String status, T serializableObject, String log) {
        this.status = status;
        this.serializableObject = serializableObject;
        this.log = log;
    }
}
