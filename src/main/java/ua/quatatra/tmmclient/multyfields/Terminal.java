/*
 * Every field is a public String, counts, amounts and times included, so each value arrives and
 * stays as text until something formats it. There is only the default constructor, and nothing
 * checks the values.
 */
package ua.quatatra.tmmclient.multyfields;

/**
 * One row of the Terminals table, as the terminal card shows it.
 */
public class Terminal {
    public String type;
    public String number;
    public String status;
    public String owner;
    public String ownerId;
    public String name;
    public String city;
    public String address;
    public String details;
    public String lastConnect;
    public String lastTransaction;
    public String paperCounter;
    public String cashBoxUsed;
    public String cashBoxAmount;
    public String cashBoxCount;
    public String certFinished;
    public String transactionAmountSum;
    public String prevTransactionAmountSum;
    public String prevTransactionCount;
    public String transactionCount;
    public String billRejected;
}
