/*
 * Stand-in for the terminal-management server that the app talks to, which is not available
 * here. It serves api.terminals.example, terminals.example and service.example (stubs/hosts maps
 * them to this machine) over HTTPS, answers each request from the data in seed.xml and the
 * request's own parameters, and keeps in memory the changes that commands make. Replies are one
 * line of XML with the root Response and Code/Message/InnerMessage as the app reads them; a ticket
 * it did not issue gets SESSION_ERROR.
 *
 * Run: java StubServer.java <seed.xml> <keystore.p12> <port>   (keystore password: changeit)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

public class StubServer {

    /** An answer: its HTTP status and, for 200, the XML inside Response (or, with json, the JSON body). */
    record Reply(int status, String xml, boolean json) {
        Reply(int status, String xml) {
            this(status, xml, false);
        }

        /** A reply of the JSON part: code, message and the given fields. */
        static Reply json(String code, String message, String fields) {
            return new Reply(200, "{\"code\":" + str(code) + ",\"message\":" + str(message)
                    + (fields.isEmpty() ? "" : "," + fields) + "}", true);
        }

        static Reply ok(String payload) {
            return new Reply(200, "<Code>OK</Code><Message></Message><InnerMessage></InnerMessage>" + payload);
        }

        static Reply error(String code, String message, String innerMessage) {
            return new Reply(200, "<Code>" + esc(code) + "</Code><Message>" + esc(message)
                    + "</Message><InnerMessage>" + esc(innerMessage) + "</InnerMessage>");
        }

        /** What a server with nothing to say answers. */
        static Reply noContent() {
            return new Reply(204, null);
        }
    }

    private final Element seed;
    private final SecureRandom random = new SecureRandom();
    /** login by ticket */
    private final Map<String, String> tickets = new HashMap<>();
    /** one-time key by login, from SignInFirst until SignInSecond */
    private final Map<String, String> serverKeys = new HashMap<>();
    /** logins that asked to add a trusted device and wait for its confirm code */
    private final Set<String> devicesToConfirm = new HashSet<>();
    /** login by the device code of a confirmed trusted device */
    private final Map<String, String> trustedDevices = new HashMap<>();
    /** commands sent to each terminal, in order */
    private final Map<String, List<String>> terminalCommands = new HashMap<>();

    StubServer(Element seed) {
        this.seed = seed;
    }

    public static void main(String[] args) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(args[0]);
        StubServer stub = new StubServer(document.getDocumentElement());

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[2])), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("stand-in server on port " + args[2]);
    }

    // ---------------------------------------------------------------- transport

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            if (path.startsWith("photos/")) {
                servePhoto(exchange, path);
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            if (path.equals("UploadTerminalPhotos")) {
                reply = uploadPhotos(query, raw, String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
            } else {
                // service.example is the JSON part, the other names the XML part.
                boolean json = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).startsWith("service.example");
                reply = answer(path, query, body, json);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error("SOME_ERROR", "Внутрішня помилка сервера", String.valueOf(e));
        }
        if (reply.xml() == null) {
            exchange.sendResponseHeaders(reply.status(), -1);
        } else if (reply.json()) {
            byte[] bytes = reply.xml().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><Response>" + reply.xml() + "</Response>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private Reply answer(String endpoint, Map<String, String> q, String body, boolean json) {
        switch (endpoint) {
            case "SignInFirst":
                return signInFirst(q.get("Login"));
            case "SignInSecond":
                return signInSecond(q.get("Login"), q.get("PasswordHash"));
            case "UsersTrustedDevicesLogin":
                return trustedDeviceLogin(q.get("DeviceCode"));
            case "stub/terminal": {
                // A test's own call, not the app's: changes a terminal's state between polls.
                Element terminal = find("terminal", "number", q.get("number"));
                for (String name : new String[]{"status", "statusExtended", "lastTransactionAgo"}) {
                    if (q.containsKey(name)) terminal.setAttribute(name, q.get(name));
                }
                return Reply.ok("");
            }
            case "Sign": {
                // The password check before a limit change; it carries the login, not the ticket.
                Element signer = user(String.valueOf(q.get("login")));
                return signer != null && signer.getAttribute("password").equals(q.get("password")) ? Reply.ok("")
                        : Reply.error("SOME_ERROR", "Невірний пароль", "TERMINAL_MANAGER_PASSWORD_INVALID");
            }
        }
        String login = tickets.get(q.get("ticket"));
        if (login == null) {
            return json ? Reply.json("SESSION_ERROR", "Сесія закінчилась", "") : Reply.error("SESSION_ERROR", "Сесія закінчилась", "");
        }
        Element user = user(login);
        switch (endpoint) {
            // The JSON part (service.example)
            case "messages/count":
                return Reply.json("OK", "", "\"data\":{\"count\":" + unreadCount(user) + "}");
            case "messages":
                return messagesPage(user, Integer.parseInt(q.getOrDefault("page", "1")));
            case "messages/message":
                return message(user, number(body, "messageId"));
            case "messages/read":
                return markRead(user, number(body, "messageId"));
            case "terminals/unlockBillAcceptor": {
                Reply reply = terminalCommand(user, number(body, "terminalId"), "unlockBillAcceptor");
                return reply.xml().startsWith("<Code>OK") ? Reply.json("OK", "", "") : Reply.json("SOME_ERROR", "Термінал не знайдено", "");
            }
            // The XML part
            case "RelevantInfoByOwnerId":
                return relevantInfo(user, q.get("ownerId"));
            case "UsersTrustedDevicesAdd":
                devicesToConfirm.add(login);
                // TRUE: the code is on its way, so the app opens the code dialog.
                return new Reply(200, "<Code>TRUE</Code><Message>Код підтвердження надіслано</Message><InnerMessage>CONFIRM_CODE_SENT</InnerMessage>");
            case "UsersTrustedDevicesConfirm":
                return confirmTrustedDevice(user, tag(body, "ConfirmCode"), "true".equals(tag(body, "SaveCode")));
            case "notifications":
                return notifications(user, q.get("ownerId"));
            case "UsersTrustedDevicesClean":
                trustedDevices.values().removeIf(login::equals);
                return Reply.noContent();
            case "TerminalReboot":
                return terminalCommand(user, q.get("terminalId"), "reboot");
            case "TerminalRestart":
                return terminalCommand(user, q.get("terminalId"), "restart");
            case "TerminalShutOff":
                return terminalCommand(user, q.get("terminalId"), "shutOff");
            case "TerminalPowerOff":
                return terminalCommand(user, q.get("terminalId"), "powerOff " + q.get("minutes"));
            case "TerminalShutOn":
                return terminalCommand(user, q.get("terminalId"), "shutOn");
            case "CertificatesAll":
                return certificates("CertificatesAll", user, q.get("terminalNumber"));
            case "CertificateCreate":
                return createCertificate(user, q.get("terminalNumber"));
            case "TerminalsListCertificates":
                return terminalsCertificates(user, q.get("ownerId"));
            case "GetTransactions":
                return transactionsPage(user, q, false);
            case "GetBlockedTransactions":
                return transactionsPage(user, q, true);
            case "GetTransactionDetails":
                return transactionDetails(user, q.get("TransactionId") != null ? q.get("TransactionId") : q.get("transactionId"));
            case "DoDecline":
                return changeBlocked(user, tag(body, "TransactionId"), "отклонен", tag(body, "Comment"));
            case "DoUnhold":
                return changeBlocked(user, q.get("TransactionId"), "проведен", "");
            case "SearchTransaction":
                return search(user, tag(body, "ChequeNumber"), tag(body, "OwnerId"), tag(body, "StatusId"), tag(body, "DetailName"),
                        tag(body, "DetailValue"), tag(body, "Hist"), tag(body, "DateStart"), tag(body, "DateEnd"));
            case "FindTransaction":
                return search(user, q.get("chequeNumber"), null, null, q.get("detailName"), q.get("detailValue"), "true", null, null);
            case "FindTransactionByAccount":
                return search(user, null, q.get("OnwerId"), null, "Account", q.get("Account"), "true",
                        dashed(q.get("fromDate")), dashed(q.get("toDate")));
            case "ReportByDays":
            case "ReportByServices":
            case "ReportTurnByTerminals":
                return report(endpoint, user, q.get("ownerId"), q.get("fromDate"), q.get("toDate"));
            case "Incashment":
                return collections(user, q.get("ownerId"), q.get("fromDate"), q.get("onDate"));
            case "CollectionDetailsList":
                return collectionDetails(user, List.of(String.valueOf(q.get("collectionId"))));
            case "CollectionsDetailsFull":
                return collectionDetails(user, Arrays.asList(String.valueOf(tag(body, "collectionIdList")).split(",")));
            case "CollectionAmendments":
                return amend(user, q, body);
            case "CollectionClose":
            case "CollectionCloseQr":
                return closeCollection(user, q.get("collectionId"));
            case "AccountBalancesGet":
                return balances(user, q.get("ownerId"), q.get("fromDate"), q.get("toDate"));
            case "AccountsAll":
                return movements(user, q.get("ownerId"), q.get("fromDate"), q.get("toDate"));
            case "DynamicLimitsGet":
                return limits(user, q.get("ownerId"), q.get("fromDate"), q.get("toDate"));
            case "AccountSetLimit":
                return setLimit(user, q.get("ownerId"), q.get("accountId"), q.get("fromDate"), q.get("toDate"), q.get("limit"), q.get("percent"));
            case "RemoveLimit":
                return removeLimit(user, tag(body, "accountId"), tag(body, "workDate"));
            case "TerminalPhotoDelete":
                return deletePhoto(user, tag(body, "TerminalId"), tag(body, "FileName"));
            case "TerminalLocation":
                return terminalLocation(user, tag(body, "TerminalId"), tag(body, "Geoopoint"));
            case "Collectors":
                return collectors(user, q.get("terminalId"));
            case "CollectionsSystem":
                return systemCollection(user, q.get("terminalId"), q.get("collectorId"), q.get("dateInput"));
            case "TerminalsEventsList":
                return events(user, q.get("terminalId"), q.get("fromDate"), q.get("toDate"));
            case "ActivityMonitorProvider":
                return monitor("ActivityMonitorOwner", user, terminals(q.get("ownerId")));
            case "ActivityMonitorTerminals": {
                List<Element> chosen = new ArrayList<>();
                List<String> numbers = Arrays.asList(q.getOrDefault("terminalsNumbers", "").split(","));
                for (String ownerId : new java.util.LinkedHashSet<>(Arrays.asList(q.getOrDefault("ownerIds", "").split(",")))) {
                    for (Element terminal : terminals(ownerId)) if (numbers.contains(terminal.getAttribute("number"))) chosen.add(terminal);
                }
                return monitor("ActivityMonitorTerminals", user, chosen);
            }
            default:
                return new Reply(404, null);
        }
    }

    // ---------------------------------------------------------------- sign-in and trusted devices

    /** The same hash the app's Util.getPasswordHash makes: SHA-256 of key and password, hex. */
    static String passwordHash(String password, String serverKey) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((serverKey + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply signInFirst(String login) {
        if (login == null || user(login) == null) return invalidCredentials();
        String key = token();
        serverKeys.put(login, key);
        return Reply.ok("<SignInFirst><ServerKey>" + key + "</ServerKey></SignInFirst>");
    }

    private Reply signInSecond(String login, String hash) {
        String key = login == null ? null : serverKeys.remove(login);
        Element user = login == null ? null : user(login);
        if (key == null || user == null || !passwordHash(user.getAttribute("password"), key).equals(hash)) {
            return invalidCredentials();
        }
        String ticket = token();
        tickets.put(ticket, login);
        String ownerId = user.getAttribute("ownerIdMain");
        return Reply.ok("<SignInSecond><Ticket>" + ticket + "</Ticket><OwnerIdMain>" + esc(ownerId) + "</OwnerIdMain>"
                + ownerInfo(user, ownerId) + xml(child(user, "MenuSettings")) + "</SignInSecond>");
    }

    private static Reply invalidCredentials() {
        return Reply.error("SOME_ERROR", "Невірний логін або пароль", "TERMINAL_MANAGER_USER_NAME_OR_PASSWORD_INVALID");
    }

    private Reply relevantInfo(Element user, String ownerId) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        return Reply.ok("<RelevantInfo>" + ownerInfo(user, ownerId) + "</RelevantInfo>");
    }

    /** Statuses counted from the owner's terminals, its account, turnover, blocked count, the user's owners. */
    private String ownerInfo(Element user, String ownerId) {
        Element owner = owner(ownerId);
        int active = 0, notActive = 0, defective = 0, disabled = 0, arrested = 0;
        for (Element terminal : terminals(ownerId)) {
            switch (terminal.getAttribute("status")) {
                case "активный" -> active++;
                case "неактивный" -> notActive++;
                case "неисправен" -> defective++;
                case "отключен" -> disabled++;
                case "арестован" -> arrested++;
                default -> { }
            }
        }
        StringBuilder out = new StringBuilder();
        out.append("<HoldCount>").append(esc(owner.getAttribute("holdCount"))).append("</HoldCount>");
        out.append("<TerminalStatuses active=\"").append(active).append("\" notActive=\"").append(notActive)
                .append("\" disabled=\"").append(disabled).append("\" arrested=\"").append(arrested)
                .append("\" defective=\"").append(defective).append("\"/>");
        out.append(xml(child(owner, "Account"))).append(xml(child(owner, "AveragePay")));
        out.append("<Owners>");
        for (String id : ownerIds(user)) {
            out.append("<Owner id=\"").append(esc(id)).append("\" name=\"").append(esc(owner(id).getAttribute("name"))).append("\"/>");
        }
        return out.append("</Owners>").toString();
    }

    private Reply trustedDeviceLogin(String deviceCode) {
        if (deviceCode != null && trustedDevices.containsKey(deviceCode)) {
            return Reply.error("SOME_ERROR", "Увійдіть з паролем", "TRUSTED_DEVICE_NOT_USE_LIGHT_LOGIN");
        }
        return Reply.error("SOME_ERROR", "Пристрій не знайдено", "TRUSTED_DEVICE_NOT_FOUND_OR_NOT_CONFIRMED");
    }

    private Reply confirmTrustedDevice(Element user, String code, boolean save) {
        String login = user.getAttribute("login");
        if (!devicesToConfirm.contains(login) || !user.getAttribute("confirmCode").equals(code)) {
            return Reply.error("SOME_ERROR", "Невірний код підтвердження", "TRUSTED_DEVICE_WRONG_CODE");
        }
        devicesToConfirm.remove(login);
        if (!save) return Reply.ok("");
        String deviceCode = token();
        trustedDevices.put(deviceCode, login);
        return Reply.ok("<UserTrustedDeviceCodeResponce><DeviceCode>" + deviceCode + "</DeviceCode></UserTrustedDeviceCodeResponce>");
    }

    // ---------------------------------------------------------------- terminals

    /** A command to a terminal: recorded against it; power commands change its status. */
    private Reply terminalCommand(Element user, String number, String command) {
        Element terminal = terminal(number);
        if (terminal == null || !ownerIds(user).contains(terminal.getAttribute("ownerId"))) {
            return Reply.error("SOME_ERROR", "Термінал " + number + " не знайдено", "");
        }
        terminalCommands.computeIfAbsent(number, n -> new ArrayList<>()).add(command);
        if (command.equals("shutOff") || command.startsWith("powerOff")) terminal.setAttribute("status", "отключен");
        if (command.equals("shutOn")) terminal.setAttribute("status", "активный");
        return Reply.ok("");
    }

    /** The status numbers the notification service reads, by position (1 active, 2 not active, 6 defective). */
    private static final List<String> STATE_NUMBERS = List.of("", "активный", "неактивный", "отключен", "арестован", "", "неисправен");

    /** Each terminal's state for the breakdown notifications, the server's time and the owner's balance. */
    private Reply notifications(Element user, String ownerId) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        long now = System.currentTimeMillis();
        StringBuilder out = new StringBuilder("<Terminals>");
        for (Element t : terminals(ownerId)) {
            long lastTransaction = now - Long.parseLong(t.getAttribute("lastTransactionAgo")) * 60_000L;
            out.append("<Terminal terminalId=\"").append(esc(t.getAttribute("number"))).append("\" ownerId=\"").append(esc(ownerId))
                    .append("\" status=\"").append(STATE_NUMBERS.indexOf(t.getAttribute("status")))
                    .append("\" statusExtended=\"").append(esc(t.getAttribute("statusExtended")))
                    .append("\" details=\"").append(esc(t.getAttribute("details")))
                    .append("\" lastTransaction=\"").append(iso.format(new java.util.Date(lastTransaction))).append("\"/>");
        }
        out.append("</Terminals><Time>").append(iso.format(new java.util.Date(now))).append("</Time><Owner ownerId=\"").append(esc(ownerId))
                .append("\" balanceAvailable=\"").append(esc(child(owner(ownerId), "Account").getAttribute("balance"))).append("\"/>");
        return Reply.ok(out.toString());
    }

    private static final java.text.SimpleDateFormat LIST_DATE = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    /** A time the given number of minutes before now, as the lists show dates. */
    static String minutesAgo(String minutes) {
        return LIST_DATE.format(new java.util.Date(System.currentTimeMillis() - Long.parseLong(minutes) * 60_000));
    }

    /** The terminals of the monitor, those of owners the user may see. */
    private Reply monitor(String wrapper, Element user, List<Element> terminals) {
        StringBuilder out = new StringBuilder("<" + wrapper + "><Terminals>");
        for (Element t : terminals) {
            if (!ownerIds(user).contains(t.getAttribute("ownerId"))) continue;
            out.append("<Terminal");
            for (String name : new String[]{"type", "number", "status", "ownerId", "name", "city", "address", "details",
                    "paperCounter", "cashBoxUsed", "cashBoxAmount", "cashBoxCount", "transactionAmountSum",
                    "prevTransactionAmountSum", "prevTransactionCount", "transactionCount", "billRejected", "geopoint",
                    "branch", "placement", "note"}) {
                out.append(' ').append(name).append("=\"").append(esc(t.getAttribute(name))).append('"');
            }
            out.append(" owner=\"").append(esc(owner(t.getAttribute("ownerId")).getAttribute("name"))).append('"');
            out.append(" lastConnect=\"").append(minutesAgo(t.getAttribute("lastConnectAgo"))).append('"');
            out.append(" lastTransaction=\"").append(minutesAgo(t.getAttribute("lastTransactionAgo"))).append('"');
            out.append(" certFinished=\"").append(LIST_DATE.format(new java.util.Date(certExpiry(t)))).append("\"><photos>");
            NodeList photos = t.getElementsByTagName("photo");
            for (int i = 0; i < photos.getLength(); i++) {
                Element photo = (Element) photos.item(i);
                out.append("<photo><datePost>").append(esc(photo.getAttribute("datePost"))).append("</datePost><size>")
                        .append(Math.round(Long.parseLong(photo.getAttribute("size")) / 1024.0)).append("</size><fileName>").append(esc(photo.getAttribute("fileName")))
                        .append("</fileName><url>https://api.terminals.example/photos/").append(esc(t.getAttribute("number")))
                        .append('/').append(esc(photo.getAttribute("fileName"))).append("</url></photo>");
            }
            out.append("</photos></Terminal>");
        }
        return Reply.ok(out.append("</Terminals></").append(wrapper).append('>').toString());
    }

    // ---------------------------------------------------------------- transactions

    /** Statuses by the StatusId the search sends (0: any). */
    private static final List<String> TRANSACTION_STATUSES = List.of("", "проведен", "отклонен", "заблокирован");

    private long transactionTime(Element t) {
        return System.currentTimeMillis() - Long.parseLong(t.getAttribute("minutesAgo")) * 60_000L;
    }

    /** The user's transactions, newest first. */
    private List<Element> transactionsOf(Element user) {
        List<Element> list = new ArrayList<>();
        for (Element t : all("transaction")) {
            Element terminal = terminal(t.getAttribute("terminal"));
            if (terminal != null && ownerIds(user).contains(terminal.getAttribute("ownerId"))) list.add(t);
        }
        list.sort((a, b) -> Long.compare(Long.parseLong(b.getAttribute("id")), Long.parseLong(a.getAttribute("id"))));
        return list;
    }

    private static String dashed(String date) {
        return date == null ? null : date.replace('.', '-');
    }

    /** A day given as yyyy-MM-dd, yyyy.MM.dd or yyyy-MM-ddTHH:mm[Z], as a time (ms). */
    private static long day(String date, boolean end) {
        try {
            String d = date.replace('.', '-').replace("Z", "");
            java.util.Date parsed = d.contains("T") ? new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(d)
                    : new java.text.SimpleDateFormat("yyyy-MM-dd").parse(d);
            return parsed.getTime() + (end && !d.contains("T") ? 86_400_000L : 0);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("date " + date);
        }
    }

    private String transactionXml(String tag, Element t, boolean blocked) {
        Element terminal = terminal(t.getAttribute("terminal"));
        String date = LIST_DATE.format(new java.util.Date(transactionTime(t)));
        String status = t.getAttribute("status");
        double amount = Double.parseDouble(t.getAttribute("amount"));
        double commission = Double.parseDouble(t.getAttribute("commissionClient"));
        StringBuilder out = new StringBuilder("<").append(tag);
        String[][] attributes = {{"transactionId", t.getAttribute("id")}, {"requestId", t.getAttribute("requestId")},
                {"terminalId", t.getAttribute("terminal")}, {"serviceName", t.getAttribute("serviceName")},
                {"amountTotal", String.format(java.util.Locale.ROOT, "%.2f", amount)},
                {"amountOriginal", String.format(java.util.Locale.ROOT, "%.2f", amount - commission)},
                {"commissionProvider", t.getAttribute("commissionProvider")}, {"commissionClient", t.getAttribute("commissionClient")},
                {"currency", "UAH"}, {"dateAccepted", status.equals("проведен") ? date : ""},
                {"dateDeclined", status.equals("отклонен") ? date : ""}, {"dateInput", date}, {"datePost", date},
                {"statusName", status}, {"ownerName", owner(terminal.getAttribute("ownerId")).getAttribute("name")},
                {"comment", t.getAttribute("comment")}, {"operation", "Платіж"}, {"serviceId", t.getAttribute("serviceId")},
                {"account", t.getAttribute("account")}, {"creatorName", "terminal"}, {"terminalType", terminal.getAttribute("type")}};
        for (String[] a : attributes) out.append(' ').append(a[0]).append("=\"").append(esc(a[1])).append('"');
        if (blocked) {
            out.append(" city=\"").append(esc(terminal.getAttribute("city"))).append("\" address=\"")
                    .append(esc(terminal.getAttribute("address"))).append('"');
        }
        return out.append("/>").toString();
    }

    /**
     * A page of a terminal's transactions between two days, or of the owner's blocked ones: from
     * the newest (transactionId 0, with the Total), older than transactionId (Down) or newer (Up).
     */
    private Reply transactionsPage(Element user, Map<String, String> q, boolean blocked) {
        List<Element> chosen = new ArrayList<>();
        long from = day(q.get("dateStart"), false);
        long to = day(q.get("dateEnd"), true);
        for (Element t : transactionsOf(user)) {
            long time = transactionTime(t);
            boolean match = blocked
                    ? t.getAttribute("status").equals("заблокирован")
                    && terminal(t.getAttribute("terminal")).getAttribute("ownerId").equals(q.get("ownerId"))
                    : t.getAttribute("terminal").equals(q.get("terminalId"));
            if (match && time >= from && time < to) chosen.add(t);
        }
        long lastId = Long.parseLong(q.getOrDefault("transactionId", "0"));
        boolean up = "Up".equals(q.get("direction"));
        int pageSize = Integer.parseInt(q.getOrDefault("pageSize", "20"));
        List<Element> page = new ArrayList<>();
        for (Element t : chosen) {
            long id = Long.parseLong(t.getAttribute("id"));
            if (lastId == 0 || (up ? id > lastId : id < lastId)) page.add(t);
        }
        if (up) java.util.Collections.reverse(page);
        page = page.subList(0, Math.min(pageSize, page.size()));
        String wrapper = blocked ? "GetBlockedTransactions" : "GetTransactions";
        StringBuilder out = new StringBuilder("<" + wrapper + ">");
        double total = 0, commissionClient = 0, commissionProvider = 0;
        for (Element t : chosen) {
            total += Double.parseDouble(t.getAttribute("amount"));
            commissionClient += Double.parseDouble(t.getAttribute("commissionClient"));
            commissionProvider += Double.parseDouble(t.getAttribute("commissionProvider"));
        }
        out.append(String.format(java.util.Locale.ROOT, "<Total itemCount=\"%d\" amountTotal=\"%.2f\" amountOriginal=\"%.2f\" "
                + "commissionProvider=\"%.2f\" commissionClient=\"%.2f\"/>", chosen.size(), total, total - commissionClient,
                commissionProvider, commissionClient));
        out.append(blocked ? "<BlockedTransactions>" : "<Transactions>");
        for (Element t : page) out.append(transactionXml(blocked ? "BlockedTransaction" : "Transaction", t, blocked));
        out.append(blocked ? "</BlockedTransactions>" : "</Transactions>");
        return Reply.ok(out.append("</").append(wrapper).append('>').toString());
    }

    private Element usersTransaction(Element user, String id) {
        for (Element t : transactionsOf(user)) if (t.getAttribute("id").equals(id)) return t;
        return null;
    }

    private Reply transactionDetails(Element user, String id) {
        Element t = usersTransaction(user, id);
        if (t == null) return Reply.error("SOME_ERROR", "Транзакцію не знайдено", "");
        Element terminal = terminal(t.getAttribute("terminal"));
        String[][] details = {{"Особовий рахунок", t.getAttribute("account")}, {"Послуга", t.getAttribute("serviceName")},
                {"Чек", t.getAttribute("requestId")}, {"Адреса терміналу", terminal.getAttribute("city") + ", " + terminal.getAttribute("address")}};
        StringBuilder out = new StringBuilder("<GetTransactionDetails><TransactionDetailsList>");
        for (String[] d : details) {
            out.append("<TransactionDetails name=\"").append(esc(d[0])).append("\" value=\"").append(esc(d[1])).append("\"/>");
        }
        return Reply.ok(out.append("</TransactionDetailsList></GetTransactionDetails>").toString());
    }

    /** Declines or releases a blocked transaction, which then leaves the blocked list. */
    private Reply changeBlocked(Element user, String id, String status, String comment) {
        Element t = usersTransaction(user, id);
        if (t == null || !t.getAttribute("status").equals("заблокирован")) {
            return Reply.error("SOME_ERROR", "Транзакція не заблокована", "TRANSACTION_NOT_BLOCKED");
        }
        t.setAttribute("status", status);
        if (comment != null) t.setAttribute("comment", comment);
        return Reply.ok("");
    }

    /**
     * Finds transactions by cheque number, or by owner, status and a property's value between two
     * days; without the archive (Hist) only those of the last 30 days.
     */
    private Reply search(Element user, String cheque, String ownerId, String statusId, String detailName, String detailValue,
                         String hist, String dateStart, String dateEnd) {
        List<Element> found = new ArrayList<>();
        long archive = System.currentTimeMillis() - 30 * 86_400_000L;
        for (Element t : transactionsOf(user)) {
            long time = transactionTime(t);
            boolean match;
            if (cheque != null && !cheque.isBlank()) {
                match = t.getAttribute("requestId").equals(cheque.trim());
            } else {
                int status = statusId == null ? 0 : Integer.parseInt(statusId);
                match = (ownerId == null || terminal(t.getAttribute("terminal")).getAttribute("ownerId").equals(ownerId))
                        && (status == 0 || t.getAttribute("status").equals(TRANSACTION_STATUSES.get(status)))
                        && (detailValue == null || detailValue.isBlank()
                        || ("ServiceId".equals(detailName) ? t.getAttribute("serviceId") : t.getAttribute("account")).equals(detailValue.trim()))
                        && ("true".equals(hist) || time >= archive);
            }
            if (dateStart != null && time < day(dateStart, false)) match = false;
            if (dateEnd != null && time >= day(dateEnd, true)) match = false;
            if (match) found.add(t);
        }
        StringBuilder out = new StringBuilder("<FindTransaction><Transactions>");
        for (Element t : found) out.append(transactionXml("Transaction", t, false));
        return Reply.ok(out.append("</Transactions></FindTransaction>").toString());
    }

    // ---------------------------------------------------------------- reports

    /** Totals of a group of payments. */
    private static final class Sum {
        final Set<String> terminals = new HashSet<>();
        int payments;
        double turnover, ownerCommission, clientCommission;

        void add(Element t) {
            terminals.add(t.getAttribute("terminal"));
            payments++;
            turnover += Double.parseDouble(t.getAttribute("amount"));
            ownerCommission += Double.parseDouble(t.getAttribute("commissionProvider"));
            clientCommission += Double.parseDouble(t.getAttribute("commissionClient"));
        }

        String money(double value) {
            return String.format(java.util.Locale.ROOT, "%.2f", value);
        }

        String average() {
            return money(payments == 0 ? 0 : turnover / payments);
        }
    }

    /**
     * A report over the owner's completed payments between two days (yyyy.MM.dd): by day, by
     * service, or by terminal.
     */
    private Reply report(String kind, Element user, String ownerId, String fromDate, String toDate) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        long from = day(fromDate, false);
        long to = day(toDate, true);
        Map<String, Sum> groups = new java.util.TreeMap<>();
        java.text.SimpleDateFormat dayFormat = new java.text.SimpleDateFormat("dd.MM.yyyy");
        for (Element t : transactionsOf(user)) {
            Element terminal = terminal(t.getAttribute("terminal"));
            long time = transactionTime(t);
            if (!terminal.getAttribute("ownerId").equals(ownerId) || !t.getAttribute("status").equals("проведен")
                    || time < from || time >= to) continue;
            String key = switch (kind) {
                case "ReportByDays" -> new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(time));
                case "ReportByServices" -> t.getAttribute("serviceId");
                default -> t.getAttribute("terminal");
            };
            groups.computeIfAbsent(key, k -> new Sum()).add(t);
        }
        StringBuilder out = new StringBuilder("<" + kind + ">");
        for (Map.Entry<String, Sum> group : groups.entrySet()) {
            Sum sum = group.getValue();
            switch (kind) {
                case "ReportByDays" -> {
                    String date;
                    try {
                        date = dayFormat.format(QUERY_DATE.parse(group.getKey()));
                    } catch (java.text.ParseException e) {
                        throw new IllegalStateException(e);
                    }
                    out.append("<ReportDay reportDate=\"").append(date).append("\" terminalCounter=\"").append(sum.terminals.size())
                            .append("\" paymentCounter=\"").append(sum.payments).append("\" averagePayment=\"").append(sum.average())
                            .append("\" turnover=\"").append(sum.money(sum.turnover)).append("\" ownerCommission=\"")
                            .append(sum.money(sum.ownerCommission)).append("\" clientCommission=\"").append(sum.money(sum.clientCommission)).append("\"/>");
                }
                case "ReportByServices" -> {
                    String name = "";
                    for (Element t : all("transaction")) if (t.getAttribute("serviceId").equals(group.getKey())) name = t.getAttribute("serviceName");
                    out.append("<ReportService serviceNumber=\"").append(esc(group.getKey())).append("\" serviceName=\"").append(esc(name))
                            .append("\" paymentCounter=\"").append(sum.payments).append("\" averagePayment=\"").append(sum.average())
                            .append("\" turnover=\"").append(sum.money(sum.turnover)).append("\" ownerCommission=\"")
                            .append(sum.money(sum.ownerCommission)).append("\" clientCommission=\"").append(sum.money(sum.clientCommission)).append("\"/>");
                }
                default -> {
                    Element terminal = terminal(group.getKey());
                    String city = terminal.getAttribute("city");
                    out.append("<ReportTurnByTerminal terminalId=\"").append(esc(group.getKey())).append("\" cityName=\"").append(esc(city))
                            .append("\" terminalName=\"").append(esc(terminal.getAttribute("name"))).append("\" terminalAddress=\"")
                            .append(esc(terminal.getAttribute("address"))).append("\" quantityTotal=\"").append(sum.payments)
                            .append("\" avgPayment=\"").append(sum.average()).append("\" amountTotal=\"").append(sum.money(sum.turnover))
                            .append("\" commissionProvider=\"").append(sum.money(sum.ownerCommission)).append("\" commissionClient=\"")
                            .append(sum.money(sum.clientCommission)).append("\" cityId=\"").append(Math.abs(city.hashCode() % 1000))
                            .append("\" regionName=\"").append(esc(city)).append("\"/>");
                }
            }
        }
        return Reply.ok(out.append("</").append(kind).append('>').toString());
    }

    // ---------------------------------------------------------------- accounts and limits

    private static final java.text.SimpleDateFormat LIMIT_DATE = new java.text.SimpleDateFormat("dd.MM.yyyy");
    /** Limits by "accountId|dd.MM.yyyy": value, percent, when and by whom set. */
    private final Map<String, String[]> limits = new java.util.TreeMap<>();

    private Element ownerOfAccount(String accountId) {
        return find("owner", "accountId", String.valueOf(accountId));
    }

    /** The account's figures: balance, limits and what is possible, as the account panel shows them. */
    private String accountLite(Element owner) {
        Element account = child(owner, "Account");
        Element average = child(owner, "AveragePay");
        String today = LIMIT_DATE.format(new java.util.Date());
        String[] limit = limits.get(owner.getAttribute("accountId") + "|" + today);
        // The panel reads overdraft as a flag: whether the account may go below zero.
        String overdraft = Double.parseDouble(account.getAttribute("overdraft")) > 0 ? "True" : "False";
        return "<AccountLite accountId=\"" + esc(owner.getAttribute("accountId")) + "\" currentAmount=\"" + esc(account.getAttribute("balance"))
                + "\" extraBalance=\"" + esc(account.getAttribute("extraBalance")) + "\" overdraft=\"" + overdraft
                + "\" dynamicLimit=\"" + esc(account.getAttribute("dynamicLimit")) + "\" limit=\"" + (limit == null ? "0" : limit[0])
                + "\" lastPerformer=\"" + (limit == null ? "" : esc(limit[3])) + "\" lastChange=\"" + (limit == null ? "" : esc(limit[2]))
                + "\" possibleDynamicLimit=\"" + esc(account.getAttribute("dynamicLimit")) + "\" possibleDynamicLimitPercent=\""
                + esc(account.getAttribute("dynamicLimitPercent")) + "\" ownerTypeName=\"" + esc(owner.getAttribute("type"))
                + "\" limitDatePost=\"" + (limit == null ? "" : esc(limit[2])) + "\" limitIncachment=\"" + (average == null ? "0" : esc(average.getAttribute("limit")))
                + "\" turnDayTransactionAvg=\"" + (average == null ? "0" : esc(average.getAttribute("turnDayTransactionAvg"))) + "\"/>";
    }

    /** The owner's completed payments between two days, by day (yyyy.MM.dd). */
    private java.util.TreeMap<String, List<Element>> paymentsByDay(Element user, String ownerId, String fromDate, String toDate) {
        java.util.TreeMap<String, List<Element>> days = new java.util.TreeMap<>();
        long from = day(fromDate, false);
        long to = day(toDate, true);
        for (Element t : transactionsOf(user)) {
            long time = transactionTime(t);
            if (terminal(t.getAttribute("terminal")).getAttribute("ownerId").equals(ownerId) && t.getAttribute("status").equals("проведен")
                    && time >= from && time < to) {
                days.computeIfAbsent(QUERY_DATE.format(new java.util.Date(time)), d -> new ArrayList<>()).add(t);
            }
        }
        return days;
    }

    /** Each day's money in (the payments) and out (what went to the services), and the balance after it. */
    private Reply balances(Element user, String ownerId, String fromDate, String toDate) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        Element owner = owner(ownerId);
        double balance = Double.parseDouble(child(owner, "Account").getAttribute("balance"));
        // A day's closing balance is today's less what every later day moved, so the days run from the newest back.
        List<String> rows = new ArrayList<>();
        String today = QUERY_DATE.format(new java.util.Date());
        for (Map.Entry<String, List<Element>> day : paymentsByDay(user, ownerId, fromDate, today).descendingMap().entrySet()) {
            double income = 0, charge = 0;
            for (Element t : day.getValue()) {
                income += Double.parseDouble(t.getAttribute("amount"));
                charge += Double.parseDouble(t.getAttribute("amount")) - Double.parseDouble(t.getAttribute("commissionClient"));
            }
            if (day.getKey().compareTo(toDate) <= 0) {
                rows.add(0, String.format(java.util.Locale.ROOT, "<AccountBalance balanceDate=\"%s\" income=\"%.2f\" charge=\"%.2f\" balanceAmount=\"%.2f\"/>",
                        LIST_DATE.format(new java.util.Date(day(day.getKey(), false))), income, charge, balance));
            }
            balance -= income - charge;
        }
        return Reply.ok("<AccountBalancesGet>" + accountLite(owner) + "<AccountBalances>" + String.join("", rows)
                + "</AccountBalances></AccountBalancesGet>");
    }

    /** The account's movements: one for each completed payment between the two days. */
    private Reply movements(Element user, String ownerId, String fromDate, String toDate) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        StringBuilder out = new StringBuilder("<AccountsAll>");
        for (List<Element> day : paymentsByDay(user, ownerId, fromDate, toDate).values()) {
            for (Element t : day) {
                String date = LIST_DATE.format(new java.util.Date(transactionTime(t)));
                out.append("<AccountItem movementId=\"").append(t.getAttribute("id")).append("\" accountAmount=\"").append(t.getAttribute("amount"))
                        .append("\" accountName=\"").append(esc(t.getAttribute("serviceName"))).append("\" accountCreater=\"")
                        .append(esc(t.getAttribute("terminal"))).append("\" accountDateChange=\"").append(date)
                        .append("\" accountDate=\"").append(date).append("\"/>");
            }
        }
        return Reply.ok(out.append("</AccountsAll>").toString());
    }

    private Reply limits(Element user, String ownerId, String fromDate, String toDate) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        Element owner = owner(ownerId);
        long from = day(fromDate, false);
        long to = day(toDate, true);
        StringBuilder out = new StringBuilder("<DynamicLimitsGet>" + accountLite(owner) + "<Limits>");
        for (Map.Entry<String, String[]> limit : limits.entrySet()) {
            String[] key = limit.getKey().split("\\|");
            long date;
            try {
                date = LIMIT_DATE.parse(key[1]).getTime();
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            if (!key[0].equals(owner.getAttribute("accountId")) || date < from || date >= to) continue;
            String[] v = limit.getValue();
            out.append("<Limit limitDate=\"").append(key[1]).append("\" ownerName=\"").append(esc(owner.getAttribute("name")))
                    .append("\" limitValue=\"").append(esc(v[0])).append("\" percent=\"").append(esc(v[1]))
                    .append("\" datePost=\"").append(esc(v[2])).append("\" userPost=\"").append(esc(v[3])).append("\"/>");
        }
        return Reply.ok(out.append("</Limits></DynamicLimitsGet>").toString());
    }

    /** Sets the limit for each day from fromDate to toDate (yyyy.MM.dd). */
    private Reply setLimit(Element user, String ownerId, String accountId, String fromDate, String toDate, String limit, String percent) {
        Element owner = ownerOfAccount(accountId);
        if (owner == null || !ownerIds(user).contains(owner.getAttribute("id")) || !owner.getAttribute("id").equals(ownerId)) {
            return Reply.error("SOME_ERROR", "Рахунок не знайдено", "");
        }
        try {
            if (Double.parseDouble(limit) < 0) throw new NumberFormatException(limit);
        } catch (RuntimeException e) {
            return Reply.error("SOME_ERROR", "Невірна сума ліміту", String.valueOf(limit));
        }
        String posted = LIST_DATE.format(new java.util.Date());
        for (long d = day(fromDate, false); d < day(toDate, true); d += 86_400_000L) {
            limits.put(accountId + "|" + LIMIT_DATE.format(new java.util.Date(d)),
                    new String[]{String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(limit)), percent == null ? "" : percent, posted, user.getAttribute("login")});
        }
        return Reply.ok("<AccountSetLimit>" + accountLite(owner) + "</AccountSetLimit>");
    }

    private Reply removeLimit(Element user, String accountId, String workDate) {
        Element owner = ownerOfAccount(accountId);
        if (owner == null || !ownerIds(user).contains(owner.getAttribute("id")) || workDate == null || workDate.isEmpty()) {
            return Reply.error("SOME_ERROR", "Ліміт не знайдено", "");
        }
        String key = accountId + "|" + LIMIT_DATE.format(new java.util.Date(day(workDate.substring(0, 10), false)));
        if (limits.remove(key) == null) return Reply.error("SOME_ERROR", "Ліміт не знайдено", "");
        return Reply.ok("");
    }

    // ---------------------------------------------------------------- collections

    private Element usersCollection(Element user, String id) {
        Element collection = find("collection", "id", String.valueOf(id).trim());
        return collection == null || usersTerminal(user, collection.getAttribute("terminal")) == null ? null : collection;
    }

    /** Sum over the collection's banknotes of nominal times the count in the given attribute. */
    private static String amount(Element collection, String count) {
        double sum = 0;
        NodeList notes = collection.getElementsByTagName("banknote");
        for (int i = 0; i < notes.getLength(); i++) {
            Element note = (Element) notes.item(i);
            sum += Double.parseDouble(note.getAttribute("nominal")) * Double.parseDouble(note.getAttribute(count));
        }
        return String.format(java.util.Locale.ROOT, "%.2f", sum);
    }

    /** The owner's collections made between two days (yyyy.MM.dd). */
    private Reply collections(Element user, String ownerId, String fromDate, String onDate) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        long from = day(fromDate, false);
        long to = day(onDate, true);
        StringBuilder out = new StringBuilder("<Incashment><TerminalsIncashments>");
        for (Element c : all("collection")) {
            Element terminal = terminal(c.getAttribute("terminal"));
            long time = System.currentTimeMillis() - Long.parseLong(c.getAttribute("minutesAgo")) * 60_000L;
            if (!terminal.getAttribute("ownerId").equals(ownerId) || time < from || time >= to) continue;
            Element collector = find("collector", "id", c.getAttribute("collector"));
            String[][] attributes = {{"number", terminal.getAttribute("number")}, {"name", terminal.getAttribute("name")},
                    {"city", terminal.getAttribute("city")}, {"address", terminal.getAttribute("address")},
                    {"incachmentFact", amount(c, "fact")}, {"incachmentWaited", amount(c, "waited")},
                    {"incachmentCheck", amount(c, "check")}, {"datePost", LIST_DATE.format(new java.util.Date(time))},
                    {"collectionId", c.getAttribute("id")}, {"active", c.getAttribute("active")},
                    {"incachmentName", collector.getAttribute("name")}, {"incachmentId", collector.getAttribute("id")},
                    {"branch", terminal.getAttribute("branch")}, {"note", terminal.getAttribute("note")}};
            out.append("<TerminalIncashment");
            for (String[] a : attributes) out.append(' ').append(a[0]).append("=\"").append(esc(a[1])).append('"');
            out.append("/>");
        }
        return Reply.ok(out.append("</TerminalsIncashments></Incashment>").toString());
    }

    /** The banknotes of the given collections, each nominal's counts added up. */
    private Reply collectionDetails(Element user, List<String> ids) {
        Map<Integer, int[]> byNominal = new java.util.TreeMap<>();
        for (String id : ids) {
            Element collection = usersCollection(user, id);
            if (collection == null) return Reply.error("SOME_ERROR", "Інкасацію " + id + " не знайдено", "");
            NodeList notes = collection.getElementsByTagName("banknote");
            for (int i = 0; i < notes.getLength(); i++) {
                Element note = (Element) notes.item(i);
                int[] counts = byNominal.computeIfAbsent(Integer.parseInt(note.getAttribute("nominal")), n -> new int[3]);
                counts[0] += Integer.parseInt(note.getAttribute("waited"));
                counts[1] += Integer.parseInt(note.getAttribute("check"));
                counts[2] += Integer.parseInt(note.getAttribute("fact"));
            }
        }
        StringBuilder out = new StringBuilder("<CollectionDetailsList><CollectionDetails>");
        for (Map.Entry<Integer, int[]> e : byNominal.entrySet()) {
            out.append("<Details nominal=\"").append(e.getKey()).append("\" quantityWaited=\"").append(e.getValue()[0])
                    .append("\" quantityCheck=\"").append(e.getValue()[1]).append("\" quantityFact=\"").append(e.getValue()[2]).append("\"/>");
        }
        return Reply.ok(out.append("</CollectionDetails></CollectionDetailsList>").toString());
    }

    /** Corrects counted banknotes: one nominal (GET) or several (POST CollectionAmendment). */
    private Reply amend(Element user, Map<String, String> q, String body) {
        String id = q.get("collectionId");
        Map<String, String> changes = new HashMap<>();
        if (id != null) {
            changes.put(q.get("nominal"), q.get("quantity"));
        } else {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("collectionId=\"([^\"]*)\"").matcher(body);
            id = m.find() ? m.group(1) : null;
            java.util.regex.Matcher a = java.util.regex.Pattern.compile("nominal=\"(\\d+)\"\\s+quantity=\"(-?\\d+)\"").matcher(body);
            while (a.find()) changes.put(a.group(1), a.group(2));
        }
        Element collection = usersCollection(user, id);
        if (collection == null) return Reply.error("SOME_ERROR", "Інкасацію " + id + " не знайдено", "");
        if (!"true".equals(collection.getAttribute("active"))) return Reply.error("SOME_ERROR", "Інкасацію вже закрито", "");
        for (Map.Entry<String, String> change : changes.entrySet()) {
            Element note = null;
            NodeList notes = collection.getElementsByTagName("banknote");
            for (int i = 0; i < notes.getLength(); i++) {
                if (((Element) notes.item(i)).getAttribute("nominal").equals(change.getKey())) note = (Element) notes.item(i);
            }
            if (note == null || Integer.parseInt(change.getValue()) < 0) return Reply.error("SOME_ERROR", "Невірний номінал або кількість", "");
            note.setAttribute("fact", change.getValue());
        }
        return new Reply(200, "<Code>OK</Code><Message>Виправлення збережено</Message><InnerMessage></InnerMessage>");
    }

    private Reply closeCollection(Element user, String id) {
        Element collection = usersCollection(user, id);
        if (collection == null) return Reply.error("SOME_ERROR", "Інкасацію " + id + " не знайдено", "");
        if (!"true".equals(collection.getAttribute("active"))) return Reply.error("SOME_ERROR", "Інкасацію " + id + " вже закрито", "");
        collection.setAttribute("active", "false");
        return new Reply(200, "<Code>OK</Code><Message>Інкасацію закрито</Message><InnerMessage></InnerMessage>");
    }

    /** Photos uploaded to the stand-in, by "terminal/fileName". */
    private final Map<String, byte[]> uploadedPhotos = new HashMap<>();

    private Element photo(Element terminal, String fileName) {
        NodeList photos = terminal.getElementsByTagName("photo");
        for (int i = 0; i < photos.getLength(); i++) {
            if (((Element) photos.item(i)).getAttribute("fileName").equals(fileName)) return (Element) photos.item(i);
        }
        return null;
    }

    private Reply deletePhoto(Element user, String number, String fileName) {
        Element terminal = usersTerminal(user, number);
        Element photo = terminal == null ? null : photo(terminal, fileName);
        if (photo == null) return Reply.error("SOME_ERROR", "Фото не знайдено", "");
        terminal.removeChild(photo);
        uploadedPhotos.remove(number + "/" + fileName);
        return new Reply(200, "<Code>OK</Code><Message>Фото видалено</Message><InnerMessage></InnerMessage>");
    }

    /**
     * The app's upload: the query text, then straight away a multipart entity with OwnerId,
     * TerminalId and one "Photos" part a file. Each file becomes one of the terminal's photos.
     */
    private Reply uploadPhotos(Map<String, String> q, byte[] raw, String contentType) {
        String login = tickets.get(q.get("ticket"));
        if (login == null) return Reply.error("SESSION_ERROR", "Сесія закінчилась", "");
        int at = contentType.indexOf("boundary=");
        if (at < 0) return Reply.error("SOME_ERROR", "Немає частин", "");
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].trim();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        List<String[]> files = new ArrayList<>();
        // The first boundary may come anywhere: the query text stands before it.
        for (int start = body.indexOf(boundary); start >= 0; ) {
            int next = body.indexOf(boundary, start + boundary.length());
            if (next < 0) break;
            String part = body.substring(start + boundary.length(), next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, part.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) files.add(new String[]{file.group(1), content});
                else if (name.find()) fields.put(name.group(1), content);
            }
            start = next;
        }
        Element terminal = usersTerminal(user(login), fields.get("TerminalId"));
        if (terminal == null) return Reply.error("SOME_ERROR", "Термінал не знайдено", "");
        for (String[] file : files) {
            String fileName = terminal.getAttribute("number") + "_" + token().substring(0, 8) + ".jpg";
            Element photo = terminal.getOwnerDocument().createElement("photo");
            photo.setAttribute("fileName", fileName);
            photo.setAttribute("datePost", LIST_DATE.format(new java.util.Date()));
            photo.setAttribute("size", String.valueOf(file[1].length()));
            terminal.appendChild(photo);
            uploadedPhotos.put(terminal.getAttribute("number") + "/" + fileName, file[1].getBytes(StandardCharsets.ISO_8859_1));
        }
        return new Reply(200, "<Code>OK</Code><Message>Завантажено фото: " + files.size() + "</Message><InnerMessage></InnerMessage>");
    }

    /**
     * A terminal's photo: the uploaded file, or a small JPEG in the photo's own colour. It goes out
     * as plain bytes (the JDK's URL.getContent, which the app's save uses under Robolectric, turns
     * an image/jpeg answer into an AWT image source instead of a stream).
     */
    private void servePhoto(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        Element terminal = parts.length == 3 ? terminal(parts[1]) : null;
        boolean known = false;
        if (terminal != null) {
            NodeList photos = terminal.getElementsByTagName("photo");
            for (int i = 0; i < photos.getLength(); i++) known |= ((Element) photos.item(i)).getAttribute("fileName").equals(parts[2]);
        }
        if (!known) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] uploaded = uploadedPhotos.get(parts[1] + "/" + parts[2]);
        if (uploaded != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, uploaded.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(uploaded);
            }
            exchange.close();
            return;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(parts[2].hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, jpeg.size());
        try (OutputStream out = exchange.getResponseBody()) {
            jpeg.writeTo(out);
        }
        exchange.close();
    }

    // ---------------------------------------------------------------- messages (JSON)

    private static final int MESSAGES_PAGE = 10;
    /** "login:messageId" of the messages each user has read */
    private final Set<String> readMessages = new HashSet<>();

    /** The messages to the user's owners, newest first. */
    private List<Element> messages(Element user) {
        List<Element> list = new ArrayList<>();
        for (Element message : all("message")) if (ownerIds(user).contains(message.getAttribute("ownerId"))) list.add(message);
        list.sort((a, b) -> b.getAttribute("datePost").compareTo(a.getAttribute("datePost")));
        return list;
    }

    private boolean isRead(Element user, Element message) {
        return readMessages.contains(user.getAttribute("login") + ":" + message.getAttribute("id"));
    }

    private int unreadCount(Element user) {
        int count = 0;
        for (Element message : messages(user)) if (!isRead(user, message)) count++;
        return count;
    }

    private Reply messagesPage(Element user, int page) {
        List<Element> list = messages(user);
        StringBuilder out = new StringBuilder("\"messageList\":[");
        for (int i = (page - 1) * MESSAGES_PAGE; i < Math.min(list.size(), page * MESSAGES_PAGE); i++) {
            Element message = list.get(i);
            boolean read = isRead(user, message);
            if (out.charAt(out.length() - 1) != '[') out.append(',');
            out.append("{\"messageId\":").append(message.getAttribute("id"))
                    .append(",\"subject\":").append(str(message.getAttribute("subject")))
                    .append(",\"statusId\":").append(read ? 2 : 1)
                    .append(",\"statusName\":").append(str(read ? "Прочитане" : "Нове"))
                    .append(",\"datePostNoUTC\":").append(str(message.getAttribute("datePost"))).append('}');
        }
        return Reply.json("OK", "", out.append(']').toString());
    }

    private Element userMessage(Element user, String id) {
        for (Element message : messages(user)) if (message.getAttribute("id").equals(id)) return message;
        return null;
    }

    private Reply message(Element user, String id) {
        Element message = userMessage(user, id);
        if (message == null) return Reply.json("NOT_FOUND", "Повідомлення не знайдено", "");
        String link = message.getAttribute("link");
        return Reply.json("OK", "", "\"data\":{\"subject\":" + str(message.getAttribute("subject"))
                + ",\"body\":" + str(message.getTextContent().trim()) + ",\"link\":" + (link.isEmpty() ? "null" : str(link)) + "}");
    }

    private Reply markRead(Element user, String id) {
        if (userMessage(user, id) == null) return Reply.json("NOT_FOUND", "Повідомлення не знайдено", "");
        readMessages.add(user.getAttribute("login") + ":" + id);
        return Reply.json("OK", "", "");
    }

    /** A certificate a terminal holds: its code, creator and times (ms). */
    record Certificate(String code, String creater, long created, long start, long finished) {
    }

    /** Certificates by terminal number; each terminal starts with one, valid for certDays more days. */
    private final Map<String, List<Certificate>> certificates = new HashMap<>();

    private List<Certificate> certificatesOf(Element terminal) {
        return certificates.computeIfAbsent(terminal.getAttribute("number"), number -> {
            long finished = System.currentTimeMillis() + Long.parseLong(terminal.getAttribute("certDays")) * 86_400_000L;
            List<Certificate> list = new ArrayList<>();
            list.add(new Certificate(number + "-1", "admin", finished - 365 * 86_400_000L, finished - 365 * 86_400_000L, finished));
            return list;
        });
    }

    private long certExpiry(Element terminal) {
        long expiry = 0;
        for (Certificate certificate : certificatesOf(terminal)) expiry = Math.max(expiry, certificate.finished());
        return expiry;
    }

    private Element usersTerminal(Element user, String number) {
        Element terminal = terminal(number);
        return terminal == null || !ownerIds(user).contains(terminal.getAttribute("ownerId")) ? null : terminal;
    }

    private Reply certificates(String wrapper, Element user, String number) {
        Element terminal = usersTerminal(user, number);
        if (terminal == null) return Reply.error("SOME_ERROR", "Термінал " + number + " не знайдено", "");
        StringBuilder out = new StringBuilder("<" + wrapper + "><Certificates>");
        for (Certificate c : certificatesOf(terminal)) {
            boolean valid = c.finished() > System.currentTimeMillis();
            out.append("<Certificate code=\"").append(esc(c.code())).append("\" status=\"").append(valid ? "Діючий" : "Прострочений")
                    .append("\" certCreated=\"").append(LIST_DATE.format(new java.util.Date(c.created())))
                    .append("\" certStart=\"").append(LIST_DATE.format(new java.util.Date(c.start())))
                    .append("\" certFinished=\"").append(LIST_DATE.format(new java.util.Date(c.finished())))
                    .append("\" creater=\"").append(esc(c.creater())).append("\"/>");
        }
        return Reply.ok(out.append("</Certificates></").append(wrapper).append('>').toString());
    }

    /** Issues a certificate for a year from now, added to those the terminal has. */
    private Reply createCertificate(Element user, String number) {
        Element terminal = usersTerminal(user, number);
        if (terminal == null) return Reply.error("SOME_ERROR", "Термінал " + number + " не знайдено", "");
        List<Certificate> list = certificatesOf(terminal);
        long now = System.currentTimeMillis();
        list.add(new Certificate(number + "-" + (list.size() + 1), user.getAttribute("login"), now, now, now + 365 * 86_400_000L));
        return certificates("CertificateCreate", user, number);
    }

    /** Each of the owner's terminals with its certificate's term and its state. */
    private Reply terminalsCertificates(Element user, String ownerId) {
        if (!ownerIds(user).contains(ownerId)) return Reply.error("SOME_ERROR", "Немає доступу до власника", "");
        List<String> types = List.of("Terminal", "WinTerminal", "POSTerminal", "WebTerminal", "ServiceTerminal", "GateWay", "WebSite");
        List<String> statuses = List.of("неисправен", "неактивный", "активный", "отключен", "арестован");
        StringBuilder out = new StringBuilder("<TerminalsListCertificates><TerminalsCertificates>");
        for (Element t : terminals(ownerId)) {
            long expiry = certExpiry(t);
            String[][] attributes = {
                    {"typeId", String.valueOf(types.indexOf(t.getAttribute("type")) + 1)}, {"typeName", t.getAttribute("type")},
                    {"ownerId", ownerId}, {"ownerName", owner(ownerId).getAttribute("name")},
                    {"terminalId", t.getAttribute("number")}, {"terminalDescription", t.getAttribute("details")},
                    {"statusId", String.valueOf(statuses.indexOf(t.getAttribute("status")) + 1)}, {"statusName", t.getAttribute("status")},
                    {"terminalName", t.getAttribute("name")}, {"terminaShortName", t.getAttribute("name")},
                    {"cityName", t.getAttribute("city")}, {"cityId", String.valueOf(Math.abs(t.getAttribute("city").hashCode() % 1000))},
                    {"certStartDateNoUTC", LIST_DATE.format(new java.util.Date(expiry - 365 * 86_400_000L))},
                    {"certExpiryDateNoUTC", LIST_DATE.format(new java.util.Date(expiry))},
                    {"datePostNoUTC", LIST_DATE.format(new java.util.Date())}, {"address", t.getAttribute("address")},
                    {"dateLastConnectNoUTC", minutesAgo(t.getAttribute("lastConnectAgo"))},
                    {"dateLastCollectionNoUTC", minutesAgo(t.getAttribute("lastConnectAgo"))},
                    {"dateLastTransactionNoUTC", minutesAgo(t.getAttribute("lastTransactionAgo"))},
                    {"frequencyConnect", "5"}, {"appVersion", "264"},
                    {"capacityPrinterPaper", t.getAttribute("paperCounter")}, {"capacityCashBox", t.getAttribute("cashBoxUsed")}};
            out.append("<TerminalCertificate");
            for (String[] a : attributes) out.append(' ').append(a[0]).append("=\"").append(esc(a[1])).append('"');
            out.append("/>");
        }
        return Reply.ok(out.append("</TerminalsCertificates></TerminalsListCertificates>").toString());
    }

    /** Stores a terminal's new point ("latitude,longitude"); the monitor returns it from then on. */
    private Reply terminalLocation(Element user, String number, String geopoint) {
        Element terminal = usersTerminal(user, number);
        if (terminal == null) return Reply.error("SOME_ERROR", "Термінал " + number + " не знайдено", "");
        String[] parts = geopoint == null ? new String[0] : geopoint.split(",");
        try {
            if (parts.length != 2) throw new NumberFormatException(geopoint);
            Double.parseDouble(parts[0]);
            Double.parseDouble(parts[1]);
        } catch (NumberFormatException e) {
            return Reply.error("SOME_ERROR", "Невірні координати", String.valueOf(geopoint));
        }
        terminalCommands.computeIfAbsent(number, n -> new ArrayList<>()).add("location " + geopoint);
        terminal.setAttribute("geopoint", geopoint);
        return Reply.ok("");
    }

    /** The collectors of the terminal's owner. */
    private Reply collectors(Element user, String number) {
        Element terminal = terminal(number);
        if (terminal == null || !ownerIds(user).contains(terminal.getAttribute("ownerId"))) {
            return Reply.error("SOME_ERROR", "Термінал " + number + " не знайдено", "");
        }
        StringBuilder out = new StringBuilder("<Collectors>");
        for (Element collector : all("collector")) {
            if (collector.getAttribute("ownerId").equals(terminal.getAttribute("ownerId"))) {
                out.append("<Collector id=\"").append(esc(collector.getAttribute("id"))).append("\" name=\"")
                        .append(esc(collector.getAttribute("name"))).append("\"/>");
            }
        }
        return Reply.ok(out.append("</Collectors>").toString());
    }

    /** A collection the server makes itself: recorded against the terminal, its cash box emptied. */
    private Reply systemCollection(Element user, String number, String collectorId, String dateInput) {
        Element collector = find("collector", "id", collectorId);
        Element terminal = terminal(number);
        if (collector == null || terminal == null || !collector.getAttribute("ownerId").equals(terminal.getAttribute("ownerId"))) {
            return Reply.error("SOME_ERROR", "Інкасатора не знайдено", "");
        }
        Reply reply = terminalCommand(user, number, "systemCollection " + collectorId + " " + dateInput);
        if (reply.xml().startsWith("<Code>OK")) {
            terminal.setAttribute("cashBoxAmount", "0.00");
            terminal.setAttribute("cashBoxCount", "0");
            terminal.setAttribute("cashBoxUsed", "0");
        }
        return reply;
    }

    private static final java.text.SimpleDateFormat QUERY_DATE = new java.text.SimpleDateFormat("yyyy.MM.dd");

    /** The terminal's events whose date falls between the two days asked for, both included. */
    private Reply events(Element user, String number, String fromDate, String toDate) {
        Element terminal = terminal(number);
        if (terminal == null || !ownerIds(user).contains(terminal.getAttribute("ownerId"))) {
            return Reply.error("SOME_ERROR", "Термінал " + number + " не знайдено", "");
        }
        StringBuilder out = new StringBuilder("<TerminalEvents>");
        try {
            java.util.Date from = QUERY_DATE.parse(fromDate);
            java.util.Date to = new java.util.Date(QUERY_DATE.parse(toDate).getTime() + 86_400_000L);
            for (Element event : all("event")) {
                // daysAgo and time place the event on a day before today.
                String day = QUERY_DATE.format(new java.util.Date(System.currentTimeMillis()
                        - Long.parseLong(event.getAttribute("daysAgo")) * 86_400_000L));
                java.util.Date date = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm:ss").parse(day + " " + event.getAttribute("time"));
                if (event.getAttribute("terminal").equals(number) && !date.before(from) && date.before(to)) {
                    out.append("<TerminalEvent eventId=\"").append(esc(event.getAttribute("eventId")))
                            .append("\" message=\"").append(esc(event.getAttribute("message")))
                            .append("\" dateInput=\"").append(LIST_DATE.format(date))
                            .append("\" datePost=\"").append(LIST_DATE.format(new java.util.Date(date.getTime() + 5000))).append("\"/>");
                }
            }
        } catch (java.text.ParseException e) {
            return Reply.error("SOME_ERROR", "Невірна дата", String.valueOf(e.getMessage()));
        }
        return Reply.ok(out.append("</TerminalEvents>").toString());
    }

    // ---------------------------------------------------------------- seed data

    private List<Element> all(String name) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = seed.getElementsByTagName(name);
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }

    private Element find(String name, String attribute, String value) {
        for (Element element : all(name)) if (element.getAttribute(attribute).equals(value)) return element;
        return null;
    }

    private Element user(String login) {
        return find("user", "login", login);
    }

    private Element owner(String id) {
        return find("owner", "id", id);
    }

    private Element terminal(String number) {
        return find("terminal", "number", number);
    }

    private List<Element> terminals(String ownerId) {
        List<Element> list = new ArrayList<>();
        for (Element terminal : all("terminal")) if (terminal.getAttribute("ownerId").equals(ownerId)) list.add(terminal);
        return list;
    }

    private static List<String> ownerIds(Element user) {
        return Arrays.asList(user.getAttribute("owners").trim().split("\\s+"));
    }

    private static Element child(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    // ---------------------------------------------------------------- XML text

    private String token() {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 32; i++) out.append(letters.charAt(random.nextInt(letters.length())));
        return out.toString();
    }

    /** The element as one line of XML; "" for none. */
    static String xml(Element element) {
        if (element == null) return "";
        StringBuilder out = new StringBuilder("<").append(element.getTagName());
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            Node attribute = element.getAttributes().item(i);
            out.append(' ').append(attribute.getNodeName()).append("=\"").append(esc(attribute.getNodeValue())).append('"');
        }
        StringBuilder inner = new StringBuilder();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) inner.append(xml((Element) node));
            else if (node.getNodeType() == Node.TEXT_NODE && !node.getNodeValue().isBlank()) inner.append(esc(node.getNodeValue().trim()));
        }
        return inner.length() == 0 ? out.append("/>").toString()
                : out.append('>').append(inner).append("</").append(element.getTagName()).append('>').toString();
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A JSON string. */
    static String str(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c == '\n') out.append("\\n");
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    /** The number under a key of a JSON request body, as text, or null. */
    static String number(String body, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + key + "\"\\s*:\\s*(-?\\d+)").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** The text of the first <name> element in a request body, or null. */
    static String tag(String body, String name) {
        int start = body.indexOf("<" + name + ">");
        int end = body.indexOf("</" + name + ">");
        return start < 0 || end < start ? null : body.substring(start + name.length() + 2, end);
    }
}
