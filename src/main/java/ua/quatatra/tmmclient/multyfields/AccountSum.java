/*
 * A plain holder: both strings are public and unchecked, and callers set them.
 */
package ua.quatatra.tmmclient.multyfields;

/**
 * Account totals over the loaded days: money in and money out.
 */
public class AccountSum {
    public String income;
    public String charge;
}
