/*
 * Persists the app's session data, account figures, terminal status labels, menu permissions, a
 * timestamped history log and notification preferences across ten SharedPreferences files, one
 * file per group. A UtilPref built on a Context opens all ten files in its constructor. Each
 * getter then reads one key with a fixed fallback, and each setter writes one key and commits it
 * at once. Grouped setters such as setAccount, setAccountLite, setTotal and setMenuSettings call
 * the single-key setters in sequence, so each value gets its own commit. For the application
 * preferences, the keys come from string resources and most defaults from resource values, so the
 * code and the resource files must stay in step.
 */
package ua.quatatra.tmmclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;

/**
 * Keeps no values of its own: every getter reads through to SharedPreferences. Within one process,
 * getSharedPreferences returns the same object for the same file name, so several UtilPref
 * instances built on one Context see each other's writes immediately.
 */
public class UtilPref {

    /// отдельный для кастомных параметров
    private SharedPreferences settingsCustom;
    /// отдельный для приватных параметров
    private SharedPreferences settingsPrivate;
    /// отдельный для истории
    private SharedPreferences settingsHistory;
    /// отдельный для состояния терминалов
    private SharedPreferences settingsTerminalStatuses;
    /// отдельный для состояния доступности из меню
    private SharedPreferences settingsMenuSettings;
    /// отдельный для данных счета
    private SharedPreferences settingsAccount;
    ///  отдельный для итогов
    private SharedPreferences settingsTotal;
    ///  отдельный для данных о транзакциях
    private SharedPreferences settingsTransactions;
    /// отдельный для подсчета платежей и оборотов
    private SharedPreferences settingsPaymentsAndTurnovers;
    ///  отдельный для предпочтений приложения
    private SharedPreferences settingsApp;

    /**
     * Kept for resource lookups of keys and defaults, for building UtilEncryption and UtilLog on
     * demand, and for RingtoneManager queries. Whatever Context is passed in stays referenced for
     * as long as this object lives.
     */
    private Context context;

    /**
     * Opens the ten files by name with MODE_PRIVATE. These names identify the files on disk. If
     * one is renamed, values written under the old name are no longer read, and every getter for
     * that group falls back to its default.
     */
    public UtilPref(Context context) {

        this.context = context;
        settingsCustom = context.getSharedPreferences("MyPrefs",
                Context.MODE_PRIVATE);

        settingsPrivate = context.getSharedPreferences("MyPrefsPrivate"
                , Context.MODE_PRIVATE);

        settingsHistory = context.getSharedPreferences("MyPrefsHistory"
                , Context.MODE_PRIVATE);

        settingsTerminalStatuses = context.getSharedPreferences("MyPrefsTerminalStatuses"
                , Context.MODE_PRIVATE);

        settingsMenuSettings = context.getSharedPreferences("MyPrefsMenuSettings"
                , Context.MODE_PRIVATE);

        settingsAccount = context.getSharedPreferences("MyPrefsAccounts"
                , Context.MODE_PRIVATE);

        settingsTotal = context.getSharedPreferences("MyPrefsTotal"
                , Context.MODE_PRIVATE);

        settingsTransactions = context.getSharedPreferences("MyPrefsTransactions"
                , Context.MODE_PRIVATE);

        settingsPaymentsAndTurnovers = context.getSharedPreferences("MyPrefsPaymentsAndTurnovers"
                , Context.MODE_PRIVATE);

        settingsApp = context.getSharedPreferences("MyPrefsApp"
                , Context.MODE_PRIVATE);
    }

    public void setLogin(String login) {
        // Every setter in this class uses commit(), which writes to disk synchronously on the
        // calling thread and returns a success flag. That flag is not passed back to callers here
        // or in any other setter, so calling these from the main thread blocks it for the duration
        // of the write.
        settingsPrivate.edit().putString("login", login).commit();
    }

    public String getLogin() {
        // An absent login reads as an empty string, never null, so an empty result means "not
        // stored yet". The same is true of the other session getters in this file.
        return settingsPrivate.getString("login", "");
    }

    public void setTicket(String ticket) {
        settingsPrivate.edit().putString("ticket", ticket).commit();
    }

    public String getTicket() {
        return settingsPrivate.getString("ticket", "");
    }

    public void setOwnerIdMain(String ownerIdMain) {
        // ownerIdMain and ownerIdMainReal are independent keys: writing one leaves the other
        // unchanged, and each has its own empty default.
        settingsPrivate.edit().putString("ownerIdMain", ownerIdMain).commit();
    }

    public void setOwnerIdMainReal(String ownerIdMainReal) {
        settingsPrivate.edit().putString("ownerIdMainReal", ownerIdMainReal).commit();
    }

    public String getOwnerIdMain() {
        return settingsPrivate.getString("ownerIdMain", "");
    }

    public String getOwnerIdMainReal() {
        return settingsPrivate.getString("ownerIdMainReal", "");
    }

    public void setPass(String pass) {
        // Stores the result of UtilEncryption.encript2 instead of the raw argument. A new
        // UtilEncryption is built from the saved context on every call, and getPass pairs with
        // this by running decript2 on the stored value.
        UtilEncryption utilEncryption = new UtilEncryption(context);
        settingsPrivate.edit().putString("pass", utilEncryption.encript2(pass)).commit();
    }

    public String getPass() {
        UtilEncryption utilEncryption = new UtilEncryption(context);
        String strPass = settingsPrivate.getString("pass", "");
        // An absent key yields an empty string, which is returned as is without calling decript2.
        // Any other stored text goes through decript2, so only values written through setPass
        // should ever sit under this key.
        return (strPass.equals("") ? "" : utilEncryption.decript2(strPass));
    }

    public void setCookie(String cookie) {
        // Unlike the password, the cookie is stored exactly as passed, in the same private file as
        // the login and password.
        settingsPrivate.edit().putString("cookie", cookie).commit();
    }

    public String getCookie() {
        return settingsPrivate.getString("cookie", "");
    }

    public long getAppCodeVersion() {
        // Returns 0 until setAppCodeVersion has run at least once on this install, so 0 means "no
        // version recorded".
        return settingsCustom.getLong("app_code_version", 0);
    }

    public void setAppCodeVersion(long code) {
        settingsCustom.edit().putLong("app_code_version", code).commit();
    }

    public boolean getMustSavePass() {
        // Defaults to false, so a fresh install does not keep the password until
        // setMustSavePass(true) is called.
        return settingsCustom.getBoolean("mustSavePass", false);
    }

    public void setMustSavePass(boolean b) {
        settingsCustom.edit().putBoolean("mustSavePass", b).commit();
    }

    public void setTerminalStatuses(String active, String notActive, String disabled, String arrested, String defective) {
        // Writes the five status labels in a fixed order: active, notActive, disabled, arrested,
        // defective. Each write is its own commit, so a reader on another thread can see the first
        // labels updated before the last ones.
        setActive(active);
        setNotActive(notActive);
        setDisabled(disabled);
        setArrested(arrested);
        setDefective(defective);
    }

    //region Terminal statuses
    public void setActive(String active) {
        settingsTerminalStatuses.edit().putString("active", active).commit();
    }

    public String getActive() {
        // All five status getters fall back to an empty string when their key has never been
        // written.
        return settingsTerminalStatuses.getString("active", "");
    }

    public void setNotActive(String notActive) {
        settingsTerminalStatuses.edit().putString("notActive", notActive).commit();
    }

    public String getNotActive() {
        return settingsTerminalStatuses.getString("notActive", "");
    }

    public void setDisabled(String disabled) {
        settingsTerminalStatuses.edit().putString("disabled", disabled).commit();
    }

    public String getDisabled() {
        return settingsTerminalStatuses.getString("disabled", "");
    }

    public void setArrested(String arrested) {
        settingsTerminalStatuses.edit().putString("arrested", arrested).commit();
    }

    public String getArrested() {
        return settingsTerminalStatuses.getString("arrested", "");
    }

    public void setDefective(String defective) {
        settingsTerminalStatuses.edit().putString("defective", defective).commit();
    }

    public String getDefective() {
        return settingsTerminalStatuses.getString("defective", "");
    }
    //endregion

    public void setAccount(String balance, String extraBalance, String overdraft, String dynamicLimit, String incassLimit, String paysDay) {
        // Six separate commits to the account file. extraBalance, incassLimit and paysDay share
        // their keys with setAccountLite, so whichever of the two methods runs last decides those
        // three values. overdraft and dynamicLimit, however, go to different keys from the
        // overdraftLite and dynamicLimitLite that setAccountLite writes, so both pairs can hold
        // different values at once.
        setBalance(balance);
        setExtraBalance(extraBalance);
        setOverdraft(overdraft);
        setDynamicLimit(dynamicLimit);
        setIncassLimit(incassLimit);
        setPaysDay(paysDay);
    }

    /**
     * Writes the three yesterday figures and then the three today figures, six commits in all to
     * the payments-and-turnovers file. The two count getters fall back to "0", while the amount
     * and commission getters fall back to an empty string.
     */
    public void setPaymentsAndTurnovers(
            String yesterdayCount,
            String yesterdayAmountTotal,
            String yesterdayCommissionTotal,
            String todayCount,
            String todayAmountTotal,
            String todayCommissionTotal) {
        setYesterdayCount(yesterdayCount);
        setYesterdayAmountTotal(yesterdayAmountTotal);
        setYesterdayCommissionTotal(yesterdayCommissionTotal);
        setTodayCount(todayCount);
        setTodayAmountTotal(todayAmountTotal);
        setTodayCommissionTotal(todayCommissionTotal);
    }

    public void setTransactionsInfo(String blockedTransactionsCnt) {
        // Forwards to setBlockedTransactionsCnt, which stores under the key blockedTransactions in
        // the transactions file. That is the only key this file ever receives in the code shown.
        setBlockedTransactionsCnt(blockedTransactionsCnt);
    }

    public void setAccountLite(String accountID, String limit, String lastPerformer, String lastChange,
                               String overdraft, String dynamicLimit, String currentAmount, String extraBalance,
                               String possibleDynamicLimit, String possibleDynamicLimitPercent,
                               String ownerTypeName, String limitDatePost, String incassLimit, String paysDay) {
        // Writes fourteen fields to the account file, accountID first and paysDay last, each with
        // its own commit. It reuses setExtraBalance, setIncassLimit and setPaysDay from the full
        // account group, but sends overdraft and dynamicLimit to the separate Lite keys. The order
        // of writes differs from the parameter order; for example, currentAmount is stored second.
        setAccountId(accountID);
        setCurrentAmount(currentAmount);
        setLimit(limit);
        setLastPerformer(lastPerformer);
        setLastChange(lastChange);
        setOverdraftLite(overdraft);
        setDynamicLimitLite(dynamicLimit);
        setExtraBalance(extraBalance);
        setPossibleDynamicLimit(possibleDynamicLimit);
        setPossibleDynamicLimitPercent(possibleDynamicLimitPercent);
        setOwnerTypeName(ownerTypeName);
        setLimitDatePost(limitDatePost);
        setIncassLimit(incassLimit);
        setPaysDay(paysDay);
    }

    public void setTotal(String amountTotal, String amountOriginal, String commissionProvider, String commissionClient, String itemCount) {
        // Five separate commits to the totals file. The strings are stored exactly as passed, with
        // no numeric parsing, so getAmountTotal and its siblings return exactly what was stored,
        // or an empty string.
        setAmountTotal(amountTotal);
        setAmountOriginal(amountOriginal);
        setCommissionProvider(commissionProvider);
        setCommissionClient(commissionClient);
        setItemCount(itemCount);
    }

    //region Total
    public void setAmountTotal(String amountTotal) {
        settingsTotal.edit().putString("amountTotal", amountTotal).commit();
    }

    public String getAmountTotal() {
        return settingsTotal.getString("amountTotal", "");
    }

    public void setAmountOriginal(String amountOriginal) {
        settingsTotal.edit().putString("amountOriginal", amountOriginal).commit();
    }

    public String getAmountOriginal() {
        return settingsTotal.getString("amountOriginal", "");
    }

    public void setCommissionProvider(String commissionProvider) {
        settingsTotal.edit().putString("commissionProvider", commissionProvider).commit();
    }

    public String getCommissionProvider() {
        return settingsTotal.getString("commissionProvider", "");
    }

    public void setCommissionClient(String commissionClient) {
        settingsTotal.edit().putString("commissionClient", commissionClient).commit();
    }

    public String getCommissionClient() {
        return settingsTotal.getString("commissionClient", "");
    }

    public void setItemCount(String itemCount) {
        settingsTotal.edit().putString("itemCount", itemCount).commit();
    }

    public String getItemCount() {
        return settingsTotal.getString("itemCount", "");
    }
    //endregion

    //region Account

    public void setBalance(String balance) {
        // Part of the account file group; getBalance falls back to an empty string when setBalance
        // or setAccount has never run.
        settingsAccount.edit().putString("balance", balance).commit();
    }

    public void setBlockedTransactionsCnt(String blockedTransactionsCnt) {
        // Although it sits in the account region, this writes to the transactions file, under the
        // key blockedTransactions rather than the method's own name. getBlockedTransactionsCnt
        // must read that same key for the two to pair up.
        settingsTransactions.edit().putString("blockedTransactions", blockedTransactionsCnt).commit();
    }

    public String getBlockedTransactionsCnt() {
        return settingsTransactions.getString("blockedTransactions", "");
    }

    public String getBalance() {
        return settingsAccount.getString("balance", "");
    }

    public void setExtraBalance(String extraBalance) {
        settingsAccount.edit().putString("extraBalance", extraBalance).commit();
    }

    public String getExtraBalance() {
        return settingsAccount.getString("extraBalance", "");
    }

    public void setOverdraft(String overdraft) {
        settingsAccount.edit().putString("overdraft", overdraft).commit();
    }

    public String getOverdraft() {
        return settingsAccount.getString("overdraft", "");
    }

    public void setDynamicLimit(String dynamicLimit) {
        // dynamicLimit is a different key from dynamicLimitLite. setAccount fills only this one,
        // and setAccountLite fills only the other.
        settingsAccount.edit().putString("dynamicLimit", dynamicLimit).commit();
    }

    public String getDynamicLimit() {
        return settingsAccount.getString("dynamicLimit", "");
    }

    public void setIncassLimit(String incassLimit) {
        settingsAccount.edit().putString("incassLimit", incassLimit).commit();
    }

    public String getIncassLimit() {
        return settingsAccount.getString("incassLimit", "");
    }

    public void setPaysDay(String paysDay) {
        settingsAccount.edit().putString("paysDay", paysDay).commit();
    }

    public String getPaysDay() {
        return settingsAccount.getString("paysDay", "");
    }
    //endregion

    //region Payments and turnovers
    public void setYesterdayCount(String yesterdayCount) {
        settingsPaymentsAndTurnovers.edit().putString("yesterdayCount", yesterdayCount).commit();
    }

    public String getYesterdayCount() {
        // Falls back to "0" instead of the empty string used by the amount getters beside it, so
        // the count parses as an integer even before any data has been stored.
        return settingsPaymentsAndTurnovers.getString("yesterdayCount", "0");
    }

    public void setYesterdayAmountTotal(String yesterdayAmountTotal) {
        settingsPaymentsAndTurnovers.edit().putString("yesterdayAmountTotal", yesterdayAmountTotal).commit();
    }

    public String getYesterdayAmountTotal() {
        return settingsPaymentsAndTurnovers.getString("yesterdayAmountTotal", "");
    }

    public void setYesterdayCommissionTotal(String yesterdayCommissionTotal) {
        settingsPaymentsAndTurnovers.edit().putString("yesterdayCommissionTotal", yesterdayCommissionTotal).commit();
    }

    public String getYesterdayCommissionTotal() {
        return settingsPaymentsAndTurnovers.getString("yesterdayCommissionTotal", "");
    }

    public void setTodayCount(String todayCount) {
        settingsPaymentsAndTurnovers.edit().putString("todayCount", todayCount).commit();
    }

    public String getTodayCount() {
        // Same "0" fallback as getYesterdayCount, so both counts read as zero before the first
        // setPaymentsAndTurnovers call.
        return settingsPaymentsAndTurnovers.getString("todayCount", "0");
    }

    public void setTodayAmountTotal(String todayAmountTotal) {
        settingsPaymentsAndTurnovers.edit().putString("todayAmountTotal", todayAmountTotal).commit();
    }

    public String getTodayAmountTotal() {
        return settingsPaymentsAndTurnovers.getString("todayAmountTotal", "");
    }

    public void setTodayCommissionTotal(String todayCommissionTotal) {
        settingsPaymentsAndTurnovers.edit().putString("todayCommissionTotal", todayCommissionTotal).commit();
    }

    public String getTodayCommissionTotal() {
        return settingsPaymentsAndTurnovers.getString("todayCommissionTotal", "");
    }
    //endregion

    //region Account lite

    public void setAccountId(String accountId) {
        // accountId is written only through setAccountLite or this setter; setAccount never
        // touches it.
        settingsAccount.edit().putString("accountId", accountId).commit();
    }

    public String getAccountId() {
        return settingsAccount.getString("accountId", "");
    }

    public void setCurrentAmount(String currentAmount) {
        settingsAccount.edit().putString("currentAmount", currentAmount).commit();
    }

    public String getCurrentAmount() {
        return settingsAccount.getString("currentAmount", "");
    }

    public void setLimit(String limit) {
        settingsAccount.edit().putString("limit", limit).commit();
    }

    public String getLimit() {
        return settingsAccount.getString("limit", "");
    }

    public void setLastPerformer(String lastPerformer) {
        settingsAccount.edit().putString("lastPerformer", lastPerformer).commit();
    }

    public String getLastPerformer() {
        return settingsAccount.getString("lastPerformer", "");
    }

    public void setLastChange(String lastChange) {
        settingsAccount.edit().putString("lastChange", lastChange).commit();
    }

    public String getLastChange() {
        return settingsAccount.getString("lastChange", "");
    }

    public void setOverdraftLite(String overdraftLite) {
        // A separate key from overdraft. setAccountLite writes here, while setAccount writes the
        // plain overdraft key.
        settingsAccount.edit().putString("overdraftLite", overdraftLite).commit();
    }

    public String getOverdraftLite() {
        return settingsAccount.getString("overdraftLite", "");
    }

    public void setDynamicLimitLite(String dynamicLimitLite) {
        settingsAccount.edit().putString("dynamicLimitLite", dynamicLimitLite).commit();
    }

    public String getDynamicLimitLite() {
        return settingsAccount.getString("dynamicLimitLite", "");
    }

    public void setPossibleDynamicLimit(String possibleDynamicLimit) {
        settingsAccount.edit().putString("possibleDynamicLimit", possibleDynamicLimit).commit();
    }

    public String getPossibleDynamicLimit() {
        return settingsAccount.getString("possibleDynamicLimit", "");
    }

    public void setPossibleDynamicLimitPercent(String possibleDynamicLimitPercent) {
        settingsAccount.edit().putString("possibleDynamicLimitPercent", possibleDynamicLimitPercent).commit();
    }

    public String getPossibleDynamicLimitPercent() {
        return settingsAccount.getString("possibleDynamicLimitPercent", "");
    }

    public void setOwnerTypeName(String ownerTypeName) {
        settingsAccount.edit().putString("ownerTypeName", ownerTypeName).commit();
    }

    public String getOwnerTypeName() {
        return settingsAccount.getString("ownerTypeName", "");
    }

    public void setLimitDatePost(String limitDatePost) {
        settingsAccount.edit().putString("limitDatePost", limitDatePost).commit();
    }

    public String getLimitDatePost() {
        return settingsAccount.getString("limitDatePost", "");
    }
    //endregion

    //region Menu settings
    public void setMenuSettings(String menuActivityMonitor, String menuCollectionsTerminals, String menuTerminalsCertificates,
                                String menuReportDealers, String menuManageAccounts, String menuSetLimit, String menuAveragePay,
                                String menuSetLimitOwner) {
        // Turns each incoming string into a flag by exact, case-sensitive comparison with "true",
        // so "True", "1" or "yes" all become false. Only menuAveragePay accepts null, which maps
        // to false. Every other argument is dereferenced directly, so a null there throws
        // NullPointerException, and the flags after it are left as they were.
        setMenuActivityMonitor(menuActivityMonitor.equals("true"));
        setMenuCollectionsTerminals(menuCollectionsTerminals.equals("true"));
        setMenuTerminalsCertificates(menuTerminalsCertificates.equals("true"));
        setMenuReportDealers(menuReportDealers.equals("true"));
        setMenuManageAccounts(menuManageAccounts.equals("true"));
        setMenuSetLimit(menuSetLimit.equals("true"));
        setMenuAveragePay(menuAveragePay == null ? false : menuAveragePay.equals("true"));
        setMenuSetLimitOwner(menuSetLimitOwner.equals("true"));
    }

    public void setMenuActivityMonitor(boolean menuActivityMonitor) {
        // Each flag is committed on its own, so a partial run of setMenuSettings leaves earlier
        // flags updated and later ones unchanged.
        settingsMenuSettings.edit().putBoolean("menuActivityMonitor", menuActivityMonitor).commit();
    }

    public boolean getMenuActivityMonitor() {
        // All menu getters default to false, so a menu entry stays off until setMenuSettings or
        // its own setter has stored true.
        return settingsMenuSettings.getBoolean("menuActivityMonitor", false);
    }

    public void setMenuCollectionsTerminals(boolean menuCollectionsTerminals) {
        settingsMenuSettings.edit().putBoolean("menuCollectionsTerminals", menuCollectionsTerminals).commit();
    }

    public boolean getMenuCollectionsTerminals() {
        return settingsMenuSettings.getBoolean("menuCollectionsTerminals", false);
    }

    public void setMenuTerminalsCertificates(boolean menuTerminalsCertificates) {
        settingsMenuSettings.edit().putBoolean("menuTerminalsCertificates", menuTerminalsCertificates).commit();
    }

    public boolean getMenuTerminalsCertificates() {
        return settingsMenuSettings.getBoolean("menuTerminalsCertificates", false);
    }

    public void setMenuReportDealers(boolean menuReportDealers) {
        settingsMenuSettings.edit().putBoolean("menuReportDealers", menuReportDealers).commit();
    }

    public boolean getMenuReportDealers() {
        return settingsMenuSettings.getBoolean("menuReportDealers", false);
    }

    public void setMenuManageAccounts(boolean menuManageAccounts) {
        settingsMenuSettings.edit().putBoolean("menuManageAccounts", menuManageAccounts).commit();
    }

    public boolean getMenuManageAccounts() {
        return settingsMenuSettings.getBoolean("menuManageAccounts", false);
    }

    public void setMenuSetLimit(boolean menuSetLimit) {
        settingsMenuSettings.edit().putBoolean("menuSetLimit", menuSetLimit).commit();
    }

    public boolean getMenuSetLimit() {
        return settingsMenuSettings.getBoolean("menuSetLimit", false);
    }

    public void setMenuSetLimitOwner(boolean menuSetLimitOwner) {
        settingsMenuSettings.edit().putBoolean("menuSetLimitOwner", menuSetLimitOwner).commit();
    }

    public boolean getMenuSetLimitOwner() {
        return settingsMenuSettings.getBoolean("menuSetLimitOwner", false);
    }

    public void setMenuAveragePay(boolean setMenuAveragePay) {
        // The parameter is named setMenuAveragePay, but it is stored under the key menuAveragePay,
        // which getMenuAveragePay reads.
        settingsMenuSettings.edit().putBoolean("menuAveragePay", setMenuAveragePay).commit();
    }

    public boolean getMenuAveragePay() {
        return settingsMenuSettings.getBoolean("menuAveragePay", false);
    }
    //endregion

    public void setHistory(String value) {
        // The key is the current time formatted by Const.simpleDateFormat. Two calls that format
        // to the same text overwrite each other, leaving only the later value, so the history file
        // holds one entry per distinct formatted timestamp.
        settingsHistory.edit().putString(Const.simpleDateFormat.format(System.currentTimeMillis())
                , value).commit();
        // After the commit, the same text is also passed to UtilLog.myLog, using a new UtilLog
        // built on the saved context for each call.
        new UtilLog(context).myLog(value);
    }

    public void clearHistory() {
        // Removes every key in the history file only; the other nine files are untouched.
        settingsHistory.edit().clear().commit();
    }

    public ArrayList<HashMap<String, String>> getArrayFromPref() {

        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

        Map<String, ?> prefsMap = settingsHistory.getAll();

        // Wraps each history entry in its own single-key HashMap, mapping timestamp to text, and
        // collects these one-entry maps into a list. The order follows the map returned by getAll,
        // which is not sorted, so showing entries in time order requires sorting by key. An empty
        // history gives an empty list.
        for (String key : prefsMap.keySet()) {
            HashMap<String, String> hashMap = new HashMap<>();
            // toString is needed because getAll types its values as a wildcard. In the shown code,
            // setHistory is the only writer to this file, and it stores only strings.
            hashMap.put(key, prefsMap.get(key).toString());
            arrayList.add(hashMap);
        }

        return arrayList;
    }

    public int getTltRecently() {
        // Reads an int stored under the key held in the resource string pref_tlt_recently, and
        // falls back to the resource integer pref_tlt_recently_default. The other tlt thresholds,
        // dlMin and notifFrequency use the same pattern, so changing a key string in resources
        // makes the value stored under the old key unreachable.
        return settingsApp.getInt(context.getResources().getString(R.string.pref_tlt_recently),
                context.getResources().getInteger(R.integer.pref_tlt_recently_default));
    }

    public void setConfirmCode(String confirmCode) {
        // Stored in the app preferences file under the literal key savedConfirmCode, not a
        // resource-based key like its neighbours.
        settingsApp.edit().putString("savedConfirmCode", confirmCode).commit();
    }

    public String getConfirmCode() {
        // Unlike most getters here, this falls back to null, so callers must check for null before
        // using the result.
        return settingsApp.getString("savedConfirmCode", null);
    }

    public int getTltLong() {
        // Same resource-key and resource-default pattern as getTltRecently. setTltLong writes
        // under the same resource key, so the two stay paired.
        return settingsApp.getInt(context.getResources().getString(R.string.pref_tlt_long),
                context.getResources().getInteger(R.integer.pref_tlt_long_default));
    }

    public int getTltMoreLong() {
        return settingsApp.getInt(context.getResources().getString(R.string.pref_tlt_more_long),
                context.getResources().getInteger(R.integer.pref_tlt_more_long_default));
    }

    public int getTltMostLong() {
        return settingsApp.getInt(context.getResources().getString(R.string.pref_tlt_most_long),
                context.getResources().getInteger(R.integer.pref_tlt_most_long_default));
    }

    public int getDlMin() {
        return settingsApp.getInt(context.getResources().getString(R.string.pref_dl_min),
                context.getResources().getInteger(R.integer.pref_dl_min_default));
    }

    public boolean isNotificationsOn() {
        // The default comes from the boolean resource pref_notif_switch_on_default;
        // setNotificationsOn writes under the same resource key.
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_switch_on),
                context.getResources().getBoolean(R.bool.pref_notif_switch_on_default));
    }

    public void setNotificationsOn(boolean isNotificationsOn) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_switch_on),
                isNotificationsOn).commit();
    }

    public void setDlMin(int dlMin) {
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_dl_min),
                dlMin).commit();
    }

    public void setTltRecently(int tltRecently) {
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_tlt_recently),
                tltRecently).commit();
    }

    public void setTltLong(int tltLong) {
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_tlt_long),
                tltLong).commit();
    }

    public void setTltMoreLong(int tltMoreLong) {
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_tlt_more_long),
                tltMoreLong).commit();
    }

    public void setTltMostLong(int tltMostLong) {
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_tlt_most_long),
                tltMostLong).commit();
    }

    public int getNotifFrequency() {
        return settingsApp.getInt(context.getResources().getString(R.string.pref_notif_frequency),
                context.getResources().getInteger(R.integer.pref_notif_frequency_default));
    }

    public String getNotifTimeFrom() {
        // Time-of-day bounds are stored as strings. The default comes from
        // pref_text_notif_time_from_default, a resource whose name differs from the key resource
        // pref_notif_time_from, so both must be kept in the resource files.
        return settingsApp.getString(context.getResources().getString(R.string.pref_notif_time_from),
                context.getResources().getString(R.string.pref_text_notif_time_from_default));
    }

    public String getNotifTimeTo() {
        // Mirrors getNotifTimeFrom, using the key pref_notif_time_to and the default
        // pref_text_notif_time_to_default.
        return settingsApp.getString(context.getResources().getString(R.string.pref_notif_time_to),
                context.getResources().getString(R.string.pref_text_notif_time_to_default));
    }

    public boolean isNotifVoiceOn() {
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_voice_on),
                context.getResources().getBoolean(R.bool.pref_notif_voice_on_default));
    }

    public void setNotifVoiceOn(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_voice_on),
                flag).commit();
    }

    public void setNotifFrequency(int notifFrequency) {
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_notif_frequency),
                notifFrequency).commit();
    }

    public void setNotifTimeFrom(String notifTimeFrom) {
        settingsApp.edit().putString(context.getResources().getString(R.string.pref_notif_time_from),
                notifTimeFrom).commit();
    }

    public void setNotifTimeTo(String notifTimeTo) {
        settingsApp.edit().putString(context.getResources().getString(R.string.pref_notif_time_to),
                notifTimeTo).commit();
    }

    public boolean isNotifTltLong() {
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_tlt_long),
                context.getResources().getBoolean(R.bool.pref_notif_tlt_long_default));
    }

    public boolean isNotifTltMoreLong() {
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_tlt_more_long),
                context.getResources().getBoolean(R.bool.pref_notif_tlt_more_long_default));
    }

    public boolean isNotifTltMostLong() {
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_tlt_most_long),
                context.getResources().getBoolean(R.bool.pref_notif_tlt_most_long_default));
    }

    public boolean isNotifStateDefective() {
        // The key resource is pref_notif_defective while the default is
        // pref_notif_state_defective_default. setNotifStateDefective uses the same key resource,
        // so reads and writes match.
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_defective),
                context.getResources().getBoolean(R.bool.pref_notif_state_defective_default));
    }

    public boolean isNotifStateNotActive() {
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_not_active),
                context.getResources().getBoolean(R.bool.pref_notif_state_not_active_default));
    }

    public boolean isNotifStackerOpen() {
        // The stacker-open flag and its "always" variant are two separate keys with their own
        // defaults, and neither setter changes the other.
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_stacker_open),
                context.getResources().getBoolean(R.bool.pref_notif_stacker_open_default));
    }

    public boolean isNotifStackerOpenAlways() {
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_stacker_open_always),
                context.getResources().getBoolean(R.bool.pref_notif_stacker_open_always_default));
    }

    public boolean isNotifMinDostLimit() {
        // The min-dost-limit flag and its "always" variant likewise use separate keys and
        // defaults.
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_min_dost_limit),
                context.getResources().getBoolean(R.bool.pref_notif_min_dost_limit_default));
    }

    public boolean isNotifMinDostLimitAlways() {
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_min_dost_limit_always),
                context.getResources().getBoolean(R.bool.pref_notif_min_dost_limit_always_default));
    }

    public void setNotifTltLong(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_tlt_long),
                flag).commit();
    }

    public void setNotifTltMoreLong(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_tlt_more_long),
                flag).commit();
    }

    public void setNotifTltMostLong(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_tlt_most_long),
                flag).commit();
    }

    public void setNotifStateDefective(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_defective),
                flag).commit();
    }

    public void setNotifStateNotActive(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_not_active),
                flag).commit();
    }

    public void setNotifStackerOpen(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_stacker_open),
                flag).commit();
    }

    public void setNotifStackerOpenAlways(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_stacker_open_always),
                flag).commit();
    }

    public void setNotifMinDostLimit(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_min_dost_limit),
                flag).commit();
    }

    public void setNotifMinDostLimitAlways(boolean flag) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_min_dost_limit_always),
                flag).commit();
    }

    public void setNotifSoundFile(String value) {
        settingsApp.edit().putString(context.getResources().getString(R.string.pref_notif_sound_file),
                value).commit();
    }

    public String getNotifSoundFile() {
        // If the device has no default notification sound, this returns an empty string even when
        // a value was saved with setNotifSoundFile. Otherwise it returns the saved value, or, when
        // nothing was saved, the default notification URI as a string. The URI is looked up a
        // second time for that fallback, so each call makes two RingtoneManager queries.
        if (RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION) == null)
            return "";
        return settingsApp.getString(context.getResources().getString(R.string.pref_notif_sound_file),
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION).toString());
    }

    public int getNotifChannelId() {
        // The key comes from resources but the default is a hard-coded 0, so a channel id of 0
        // means "never set".
        return settingsApp.getInt(context.getResources().getString(R.string.pref_notif_channel_id), 0);
    }

    public void setNotifChannelId(int value) {
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_notif_channel_id), value).commit();
    }

    public boolean isNotifNewChannel() {
        // Defaults to a hard-coded false rather than a resource value.
        return settingsApp.getBoolean(context.getResources().getString(R.string.pref_notif_new_channel), false);
    }

    public void setNotifNewChannel(boolean value) {
        settingsApp.edit().putBoolean(context.getResources().getString(R.string.pref_notif_new_channel), value).commit();
    }

    public void setTimeNotif(String value) {
        // Stored in the private file alongside the login and password, under a literal key rather
        // than a resource key.
        settingsPrivate.edit().putString("timeNotif", value).commit();
    }

    public void setBalanceAvailableNotif(String value) {
        settingsPrivate.edit().putString("balanceAvailableNotif", value).commit();
    }

    public String getTimeNotif() {
        return settingsPrivate.getString("timeNotif", "");
    }

    public String getBalanceAvailableNotif() {
        // Falls back to "0" rather than empty, so the value parses as a number before the first
        // write.
        return settingsPrivate.getString("balanceAvailableNotif", "0");
    }

    public int getNotifBreakdownsCnt(){
        // The key comes from resources, the default is a hard-coded 0, and setNotifBreakdownsCnt
        // overwrites the value rather than adding to it.
        return settingsApp.getInt(context.getResources().getString(R.string.pref_notif_breakdowns_cnt), 0);
    }
    public void setNotifBreakdownsCnt(int value){
        settingsApp.edit().putInt(context.getResources().getString(R.string.pref_notif_breakdowns_cnt), value).commit();
    }
}
