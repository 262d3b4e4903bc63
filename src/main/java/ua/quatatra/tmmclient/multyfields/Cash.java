/*
 * Three public strings with only the default constructor; callers set and read each field
 * directly.
 */
package ua.quatatra.tmmclient.multyfields;

/**
 * Collection sums: counted (fact), expected (wait) and by the terminal's receipt (check).
 */
public class Cash {
    public String fact;
    public String wait;
    public String check;
}
