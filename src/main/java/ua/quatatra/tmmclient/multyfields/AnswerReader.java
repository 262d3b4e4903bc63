/*
 * Sits between a connection and a parse. The constructor only stores its arguments in public,
 * reassignable fields, and nothing here closes the reader.
 */
package ua.quatatra.tmmclient.multyfields;

import java.io.Reader;

/**
 * Outcome of reading an answer's body: status, the reader over it and log.
 */
public class AnswerReader {
    public String status;
    public Reader reader;
    public String log;

    public AnswerReader(String status, Reader reader, String log) {
        this.status = status;
        this.reader = reader;
        this.log = log;
    }
}
