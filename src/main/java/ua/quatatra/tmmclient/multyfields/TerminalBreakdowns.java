/*
 * The terminal id and detection time are fixed at construction, while the findings live in a map
 * keyed by kind. So each kind holds at most one status, and a kind absent from the map has no
 * finding recorded.
 */
package ua.quatatra.tmmclient.multyfields;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The breakdowns found on one terminal, by kind, with the time they were found.
 */
public class TerminalBreakdowns {

    /** What is checked: the terminal's state, time since its last payment, the stacker, limits. */
    public enum BreakdownType { TERM_STATE, TRAN_ABSENCE, STACKER_STATE, LIMITS }

    /** What was found for a kind. */
    public enum BreakdownStatus { NOT_ACTIVE, DEFECTIVE, LONG, MORE_LONG, MOST_LONG, OPEN, MIN_DL }

    private final int terminalId;
    private final Date dateBreakdown;
    /**
     * Starts empty. getBreakdowns hands out this live map, so callers may fill it in place, and
     * setBreakdowns swaps it whole.
     */
    private Map<BreakdownType, BreakdownStatus> breakdowns = new HashMap<>();

    public TerminalBreakdowns(int terminalId, Date dateBreakdown) {
        this.terminalId = terminalId;
        this.dateBreakdown = dateBreakdown;
    }

    public Map<BreakdownType, BreakdownStatus> getBreakdowns() {
        return breakdowns;
    }

    public void setBreakdowns(Map<BreakdownType, BreakdownStatus> breakdowns) {
        this.breakdowns = breakdowns;
    }
}
