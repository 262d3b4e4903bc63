/*
 * A plain carrier returned by the sending step. The constructor stores its arguments unchecked,
 * and all three fields stay public and reassignable.
 */
package ua.quatatra.tmmclient.multyfields;

import java.net.HttpURLConnection;

/**
 * Outcome of sending a request: status, the open connection to read the answer from (only with
 * status "TRUE") and log.
 */
public class AnswerConnection {
    public String status;
    public HttpURLConnection connection;
    public String log;

    public AnswerConnection(String status, HttpURLConnection connection, String log) {
        this.status = status;
        this.connection = connection;
        this.log = log;
    }
}
