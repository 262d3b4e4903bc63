/*
 * A plain holder of four public strings that callers set and read directly.
 */
package ua.quatatra.tmmclient.multyfields;

/**
 * Totals of a report: turnover, the owner's and the client's commission, and the payment count.
 */
public class ReportSum {
    public String turnover;
    public String ownerCom;
    public String clientCom;
    public String paymentCount;
}
