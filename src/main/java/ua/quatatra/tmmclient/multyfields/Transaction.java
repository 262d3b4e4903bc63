/*
 * Built once through the all-argument constructor and then read field by field. Every field is a
 * String, so default Java serialization covers the whole object, and amounts and dates keep
 * whatever text form they arrived in.
 */
package ua.quatatra.tmmclient.multyfields;

import java.io.Serializable;

/**
 * One transaction as the Transactions table holds it; it travels to the transaction screen as an
 * intent extra.
 */
public class Transaction implements Serializable {
    public String transactionId;
    public String requestId;
    public String terminalId;
    public String serviceName;
    public String amountTotal;
    public String amountOriginal;
    public String commissionProvider;
    public String commissionClient;
    public String currency;
    public String dateAccepted;
    public String dateDeclined;
    public String dateInput;
    public String datePost;
    public String statusName;
    public String ownerName;
    public String comment;
    public String operation;
    public String serviceId;
    public String account;
    public String creatorName;
    public String terminalType;

    /**
     * The twenty-one parameters follow the field order exactly. Because all of them are Strings,
     * swapping two arguments still compiles, so a caller must keep this order for each value to
     * reach its field.
     */
    public Transaction(String transactionId,
            String requestId,
            String terminalId,
            String serviceName,
            String amountTotal,
            String amountOriginal,
            String commissionProvider,
            String commissionClient,
            String currency,
            String dateAccepted,
            String dateDeclined,
            String dateInput,
            String datePost,
            String statusName,
            String ownerName,
            String comment,
            String operation,
            String serviceId,
            String account,
            String creatorName,
            String terminalType) {
        // Each assignment stores the reference as given, with no trimming, parsing or null check.
        // An empty or null value therefore stays empty or null for whatever shows it.
        this.transactionId = transactionId;
        this.requestId = requestId;
        this.terminalId = terminalId;
        this.serviceName = serviceName;
        this.amountTotal = amountTotal;
        this.amountOriginal = amountOriginal;
        this.commissionProvider = commissionProvider;
        this.commissionClient = commissionClient;
        this.currency = currency;
        this.dateAccepted = dateAccepted;
        this.dateDeclined = dateDeclined;
        this.dateInput = dateInput;
        this.datePost = datePost;
        this.statusName = statusName;
        this.ownerName = ownerName;
        this.comment = comment;
        this.operation = operation;
        this.serviceId = serviceId;
        this.account = account;
        this.creatorName = creatorName;
        this.terminalType = terminalType;
    }
}
