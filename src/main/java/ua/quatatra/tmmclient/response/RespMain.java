/*
 * Maps the server's XML reply, rooted at a Response element, onto one flat set of public fields
 * through Simple XML annotations, so a single class receives the reply of every request type.
 * Code, Message and InnerMessage sit directly under Response, while each operation's payload is
 * reached through a wrapper element named by @Path, such as SignInSecond or GetTransactions.
 * Whichever wrappers a reply contains decide which fields are filled, and every other field stays
 * null because none has an initializer. Nested static classes model the repeated records, mostly
 * as XML attributes, and several of them are reused under more than one wrapper. Every value is
 * held as a String, so parsing numbers and dates is left to callers.
 */
package ua.quatatra.tmmclient.response;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * Every field below is marked required = false, so a reply that carries only some elements leaves
 * the rest null instead of failing because they are absent. Callers therefore null-check each
 * section before reading it.
 */
@Root(name = "Response")
public class RespMain {

    /**
     * Code, Message and InnerMessage are read from direct children of Response with no wrapper, so
     * they are filled for any operation's reply that includes them. The code stays text, and
     * comparing it against expected values is left to callers.
     */
    @Element(name = "Code", required = false)
    public String code;

    /**
     * Absent elements leave this and InnerMessage null, which toString then prints as
     * message='null' rather than an empty string.
     */
    @Element(name = "Message", required = false)
    public String message;

    @Element(name = "InnerMessage", required = false)
    public String innerMessage;

    // SignInFirst
    @Element(name = "ServerKey", required = false)
    @Path("SignInFirst")
    public String serverKey;

    // SignInSecond
    @Element(name = "Ticket", required = false)
    @Path("SignInSecond")
    public String ticket;

    @Element(name = "OwnerIdMain", required = false)
    @Path("SignInSecond")
    public String ownerIdMain;

    /**
     * The wire name is HoldCount, not the Java name. The same HoldCount under RelevantInfo lands
     * in blockedTransactionsCountRelevantInfo instead. Renaming this field does not change
     * parsing, because only the annotation's name and path select the element.
     */
    @Element(name = "HoldCount", required = false)
    @Path("SignInSecond")
    public String blockedTransactionsCountSignInSecond;

    @Element(name = "TerminalStatuses", required = false)
    @Path("SignInSecond")
    public TerminalStatuses terminalStatusesSignInSecond;


    /**
     * Holds counts by terminal state as attributes of a single element with no children. Each
     * attribute missing from the XML leaves its field null. The class declares no toString, so
     * RespMain.toString prints it in Object's default form of class name and hash code.
     */
    @Root(name = "TerminalStatuses")
    public static class TerminalStatuses {
        /**
         * The attribute text is kept verbatim; a count such as "12" is not converted to a number
         * here, so arithmetic on it needs parsing by the caller.
         */
        @Attribute(name = "active", required = false)
        public String active;

        @Attribute(name = "notActive", required = false)
        public String notActive;

        @Attribute(name = "defective", required = false)
        public String defective;

        @Attribute(name = "arrested", required = false)
        public String arrested;

        @Attribute(name = "disabled", required = false)
        public String disabled;
    }

    /**
     * MenuSettings under SignInSecond. Its attributes are read as strings, and nothing here turns
     * them into booleans or flags, so callers decide what each value means.
     */
    @Element(name = "MenuSettings", required = false)
    @Path("SignInSecond")
    public MenuSettings menuSettingsSignInSecond;

    /**
     * An attribute-only record. The toString below lists all eight attributes in declaration order
     * with their raw text, and shows null where the server left one out.
     */
    @Root(name = "MenuSettings")
    public static class MenuSettings {
        @Attribute(name = "activityMonitor", required = false)
        public String activityMonitor;
        /**
         * Like every attribute in this class, this is matched by its exact, case-sensitive name in
         * the XML, so the annotation string must change if the server's attribute name does.
         */
        @Attribute(name = "collectionsTerminals", required = false)
        public String collectionsTerminals;
        @Attribute(name = "terminalsCertificates", required = false)
        public String terminalsCertificates;
        @Attribute(name = "reportDealers", required = false)
        public String reportDealers;
        @Attribute(name = "manageAccounts", required = false)
        public String manageAccounts;
        @Attribute(name = "setLimit", required = false)
        public String setLimit;
        @Attribute(name = "averagePay", required = false)
        public String averagePay;
        @Attribute(name = "setLimitOwner", required = false)
        public String setLimitOwner;

        /**
         * The hand-written form puts each value in single quotes. This lets an empty string, shown
         * as '', be told apart from an absent attribute, shown as 'null'.
         */
        @Override
        public String toString() {
            return "MenuSettings{" +
                    "activityMonitor='" + activityMonitor + '\'' +
                    ", collectionsTerminals='" + collectionsTerminals + '\'' +
                    ", terminalsCertificates='" + terminalsCertificates + '\'' +
                    ", reportDealers='" + reportDealers + '\'' +
                    ", manageAccounts='" + manageAccounts + '\'' +
                    ", setLimit='" + setLimit + '\'' +
                    ", averagePay='" + averagePay + '\'' +
                    ", setLimitOwner='" + setLimitOwner + '\'' +
                    '}';
        }

    }

    /**
     * Account under SignInSecond. The identical element under RelevantInfo goes to
     * accountInfoRelevantInfo, and both are instances of AccountInfo.
     */
    @Element(name = "Account", required = false)
    @Path("SignInSecond")
    public AccountInfo accountInfoSignInSecond;

    /**
     * Keeps balance figures as unparsed strings, so decimal separators and precision are exactly
     * what the server sent. The class has no toString, so a dump of RespMain shows only its
     * default object form.
     */
    @Root(name = "Account")
    public static class AccountInfo {

        /**
         * Only the attribute named balance fills this field. A balance sent as a child element
         * instead of an attribute would not be picked up.
         */
        @Attribute(name = "balance", required = false)
        public String balance;

        @Attribute(name = "overdraft", required = false)
        public String overdraft;

        @Attribute(name = "extraBalance", required = false)
        public String extraBalance;

        @Attribute(name = "dynamicLimit", required = false)
        public String dynamicLimit;
    }

    /**
     * AveragePay under SignInSecond. RelevantInfo's AveragePay goes to averagePayRelevantInfo
     * through the same class.
     */
    @Element(name = "AveragePay", required = false)
    @Path("SignInSecond")
    public AveragePay averagePaySignInSecond;

    /**
     * Holds yesterday's and today's counts and totals as attributes. Two fields have Java names
     * unlike their attribute names, as noted below, which matters when matching a field to the
     * server's XML.
     */
    @Root(name = "AveragePay")
    public static class AveragePay {
        @Attribute(name = "yesterdayCount", required = false)
        public String yesterdayCount;

        @Attribute(name = "yesterdayAmountTotal", required = false)
        public String yesterdayAmountTotal;

        @Attribute(name = "yesterdayCommissionTotal", required = false)
        public String yesterdayCommissionTotal;

        /**
         * The today and yesterday groups have the same three parts: count, amount total and
         * commission total. No field here is derived from another; each comes straight from its
         * own attribute.
         */
        @Attribute(name = "todayCount", required = false)
        public String todayCount;

        @Attribute(name = "todayAmountTotal", required = false)
        public String todayAmountTotal;

        @Attribute(name = "todayCommissionTotal", required = false)
        public String todayCommissionTotal;

        /**
         * The XML attribute is turnDayTransactionAvg, and the Java field is paysDay. Simple XML
         * matches on the attribute name, so the field name can change freely but the annotation
         * string cannot.
         */
        @Attribute(name = "turnDayTransactionAvg", required = false)
        public String paysDay;

        /**
         * Filled from the attribute named limit. AccountLite further down maps an attribute of the
         * same name into its own limit field.
         */
        @Attribute(name = "limit", required = false)
        public String incassLimit;

        /**
         * Prints incassLimit and paysDay first and the yesterday and today attributes after them,
         * so log order differs from declaration order.
         */
        @Override
        public String toString() {
            return "AveragePay{" +
                    "incassLimit='" + incassLimit + '\'' +
                    ", paysDay='" + paysDay + '\'' +
                    ", yesterdayCount='" + yesterdayCount + '\'' +
                    ", yesterdayAmountTotal='" + yesterdayAmountTotal + '\'' +
                    ", yesterdayCommissionTotal='" + yesterdayCommissionTotal + '\'' +
                    ", todayCount='" + todayCount + '\'' +
                    ", todayAmountTotal='" + todayAmountTotal + '\'' +
                    ", todayCommissionTotal='" + todayCommissionTotal + '\'' +
                    '}';
        }

    }

    /**
     * Owners under SignInSecond. The same element under RelevantInfo goes to ownersRelevantInfo.
     */
    @Element(name = "Owners", required = false)
    @Path("SignInSecond")
    public Owners ownersSignInSecond;

    /**
     * A wrapper whose only content is a run of Owner children. It has no toString, so printing
     * RespMain shows this object in Object's default form rather than listing the owners.
     */
    @Root(name = "Owners")
    public static class Owners {
        /**
         * inline = true means the Owner elements sit directly inside Owners with no extra list
         * element around them. For example, <Owners><Owner id="1" name="A"/><Owner id="2"
         * name="B"/></Owners> gives a list of two entries. If Owners itself is missing, the
         * enclosing field is null, so callers check both the wrapper and the list before
         * iterating.
         */
        @ElementList(inline = true, name = "Owner", required = false)
        public List<Owner> owner;

        /**
         * Because this class is nested inside Owners, the simple name Owner within Owners refers
         * to this id-and-name record. It does not refer to RespMain.Owner declared further down,
         * which has different attributes, because the nearer member class shadows the outer one.
         */
        @Root(name = "Owner")
        public static class Owner {
            @Attribute(name = "id", required = false)
            public String id;
            @Attribute(name = "name", required = false)
            public String name;
        }
    }

    // RelevantInfo
    @Element(name = "TerminalStatuses", required = false)
    @Path("RelevantInfo")
    public TerminalStatuses terminalStatusesRelevantInfo;

    /**
     * The RelevantInfo copies reuse the SignInSecond types, so the same code can read either
     * group. Which copy is non-null depends on which wrapper appears in the reply.
     */
    @Element(name = "Account", required = false)
    @Path("RelevantInfo")
    public AccountInfo accountInfoRelevantInfo;

    @Element(name = "AveragePay", required = false)
    @Path("RelevantInfo")
    public AveragePay averagePayRelevantInfo;

    /**
     * Owners under RelevantInfo. The list inside follows the same inline rule as the SignInSecond
     * copy.
     */
    @Element(name = "Owners", required = false)
    @Path("RelevantInfo")
    public Owners ownersRelevantInfo;

    /**
     * HoldCount again, here under RelevantInfo. It is kept apart from the SignInSecond count, so
     * both can be read when a reply carries both wrappers.
     */
    @Element(name = "HoldCount", required = false)
    @Path("RelevantInfo")
    public String blockedTransactionsCountRelevantInfo;

    /**
     * Terminals from ActivityMonitorOwner and from ActivityMonitorTerminals both use the Terminals
     * class but land in separate fields. A Terminals element directly under Response is read
     * instead as TerminalsState into terminalsNotifications.
     */
    @Element(name = "Terminals", required = false)
    @Path("ActivityMonitorOwner")
    public Terminals terminalsActivityMonitorOwner;

    /**
     * Structurally identical to the field above; only the wrapper element selects between the two.
     */
    @Element(name = "Terminals", required = false)
    @Path("ActivityMonitorTerminals")
    public Terminals terminalsActivityMonitorTerminals;

    /**
     * A list of terminal records with location, counters and cash-box figures. Its toString prints
     * the list, and the list's own string form calls each Terminal's toString, giving one readable
     * dump.
     */
    @Root(name = "Terminals")
    public static class Terminals {
        /**
         * Also inline: Terminal elements sit directly inside Terminals. Within this class,
         * Terminal means Terminals.Terminal, not TerminalsState.Terminal, which has a different
         * attribute set.
         */
        @ElementList(inline = true, name = "Terminal", required = false)
        public List<Terminal> terminal;

        /**
         * When the wrapper element is present but no Terminal child was filled, this prints
         * terminal=null.
         */
        @Override
        public String toString() {
            return "Terminals{" +
                    "terminal=" + terminal +
                    '}';
        }

        /**
         * Nearly every value is an attribute, except photos, which is a child element. The photos
         * data must therefore appear as a <photos> element inside Terminal rather than as an
         * attribute.
         */
        @Root(name = "Terminal")
        public static class Terminal {
            @Attribute(name = "type", required = false)
            public String type;
            @Attribute(name = "number", required = false)
            public String number;
            @Attribute(name = "status", required = false)
            public String status;
            @Attribute(name = "owner", required = false)
            public String owner;
            @Attribute(name = "ownerId", required = false)
            public String ownerId;
            @Attribute(name = "name", required = false)
            public String name;
            @Attribute(name = "city", required = false)
            public String city;
            @Attribute(name = "address", required = false)
            public String address;
            @Attribute(name = "details", required = false)
            public String details;
            /**
             * Timestamps such as lastConnect and lastTransaction are kept as the server's text.
             * Comparing or sorting them as dates requires parsing by the caller.
             */
            @Attribute(name = "lastConnect", required = false)
            public String lastConnect;
            @Attribute(name = "lastTransaction", required = false)
            public String lastTransaction;
            @Attribute(name = "paperCounter", required = false)
            public String paperCounter;
            /**
             * The cash-box figures are three separate attributes (used, amount, count). Nothing
             * here checks them against each other.
             */
            @Attribute(name = "cashBoxUsed", required = false)
            public String cashBoxUsed;
            @Attribute(name = "cashBoxAmount", required = false)
            public String cashBoxAmount;
            @Attribute(name = "cashBoxCount", required = false)
            public String cashBoxCount;
            @Attribute(name = "certFinished", required = false)
            public String certFinished;
            @Attribute(name = "transactionAmountSum", required = false)
            public String transactionAmountSum;
            @Attribute(name = "prevTransactionAmountSum", required = false)
            public String prevTransactionAmountSum;
            @Attribute(name = "prevTransactionCount", required = false)
            public String prevTransactionCount;
            @Attribute(name = "transactionCount", required = false)
            public String transactionCount;
            @Attribute(name = "billRejected", required = false)
            public String billRejected;
            @Attribute(name = "geopoint", required = false)
            public String geopoint;
            @Attribute(name = "branch", required = false)
            public String branch;
            @Attribute(name = "placement", required = false)
            public String placement;
            @Element(name = "photos", required = false)
            public Photos photos;
            @Attribute(name = "note", required = false)
            public String note;

            @Override
            public String toString() {
                return "Terminal{" +
                        "type='" + type + '\'' +
                        ", number='" + number + '\'' +
                        ", status='" + status + '\'' +
                        ", owner='" + owner + '\'' +
                        ", ownerId='" + ownerId + '\'' +
                        ", name='" + name + '\'' +
                        ", city='" + city + '\'' +
                        ", address='" + address + '\'' +
                        ", details='" + details + '\'' +
                        ", lastConnect='" + lastConnect + '\'' +
                        ", lastTransaction='" + lastTransaction + '\'' +
                        ", paperCounter='" + paperCounter + '\'' +
                        ", cashBoxUsed='" + cashBoxUsed + '\'' +
                        ", cashBoxAmount='" + cashBoxAmount + '\'' +
                        ", cashBoxCount='" + cashBoxCount + '\'' +
                        ", certFinished='" + certFinished + '\'' +
                        ", transactionAmountSum='" + transactionAmountSum + '\'' +
                        ", prevTransactionAmountSum='" + prevTransactionAmountSum + '\'' +
                        ", prevTransactionCount='" + prevTransactionCount + '\'' +
                        ", transactionCount='" + transactionCount + '\'' +
                        ", billRejected='" + billRejected + '\'' +
                        ", geopoint='" + geopoint + '\'' +
                        ", branch='" + branch + '\'' +
                        ", placement='" + placement + '\'' +
                        '}';
            }

            /**
             * Holds the terminal's photo entries. The annotation is on the field, so parsing fills
             * photos directly, and the getter and setter below are plain accessors to that same
             * list.
             */
            @Root(name = "photos")
            public static class Photos {
                /**
                 * An inline list of photo children placed directly under the photos element,
                 * following the same pattern as the other inline lists in this class.
                 */
                @ElementList(inline = true, name = "photo", required = false)
                public List<Photo> photos;

                /**
                 * Returns the field itself, so changes made through the returned list show up in
                 * this object.
                 */
                public List<Photo> getPhotos() {
                    return photos;
                }

                /**
                 * Replaces the reference outright. Passing null leaves photos null.
                 */
                public void setPhotos(List<Photo> photos) {
                    this.photos = photos;
                }

                /**
                 * Each photo's details are child elements with text content, not attributes as in
                 * most of this file. For example, <photo><fileName>a.jpg</fileName></photo> fills
                 * fileName and leaves the other three fields null.
                 */
                @Root(name = "photo")
                public static class Photo {
                    @Element(name = "datePost", required = false)
                    public String datePost;
                    @Element(name = "size", required = false)
                    public String size;
                    @Element(name = "fileName", required = false)
                    public String fileName;
                    /**
                     * Read from the url child element; the Java name is photoUrl.
                     */
                    @Element(name = "url", required = false)
                    public String photoUrl;
                }
            }
        }
    }

    /**
     * TerminalsIncashments under the Incashment wrapper.
     */
    @Element(name = "TerminalsIncashments", required = false)
    @Path("Incashment")
    public TerminalsIncashments terminalsIncashments;

    /**
     * Per-terminal collection records. Its toString prints the list through each entry's own
     * toString.
     */
    @Root(name = "TerminalsIncashments")
    public static class TerminalsIncashments {
        @ElementList(inline = true, name = "TerminalIncashment", required = false)
        public List<TerminalIncashment> terminalIncashment;

        /**
         * An attribute-only record. The attribute names use the incachment spelling, and the
         * annotations must match that spelling exactly for the values to be read.
         */
        @Root(name = "TerminalIncashment")
        public static class TerminalIncashment {
            @Attribute(name = "number", required = false)
            public String number;
            @Attribute(name = "name", required = false)
            public String name;
            @Attribute(name = "city", required = false)
            public String city;
            @Attribute(name = "address", required = false)
            public String address;
            /**
             * Fact, waited and check are three separate attribute values. Nothing in this class
             * relates or validates them against one another.
             */
            @Attribute(name = "incachmentFact", required = false)
            public String incachmentFact;
            @Attribute(name = "incachmentWaited", required = false)
            public String incachmentWaited;
            @Attribute(name = "incachmentCheck", required = false)
            public String incachmentCheck;
            /**
             * Both collectionId and incachmentId are plain strings from their own attributes;
             * neither is derived from the other.
             */
            @Attribute(name = "collectionId", required = false)
            public String collectionId;
            @Attribute(name = "active", required = false)
            public String active;
            @Attribute(name = "datePost", required = false)
            public String datePost;
            @Attribute(name = "incachmentName", required = false)
            public String incachmentName;
            @Attribute(name = "incachmentId", required = false)
            public String incachmentId;
            @Attribute(name = "branch", required = false)
            public String branch;
            @Attribute(name = "note", required = false)
            public String note;

            /**
             * Prints every attribute of the record, including note, in declaration order.
             */
            @Override
            public String toString() {
                return "TerminalIncashment{" +
                        "number='" + number + '\'' +
                        ", name='" + name + '\'' +
                        ", city='" + city + '\'' +
                        ", address='" + address + '\'' +
                        ", incachmentFact='" + incachmentFact + '\'' +
                        ", incachmentWaited='" + incachmentWaited + '\'' +
                        ", incachmentCheck='" + incachmentCheck + '\'' +
                        ", collectionId='" + collectionId + '\'' +
                        ", active='" + active + '\'' +
                        ", datePost='" + datePost + '\'' +
                        ", incachmentName='" + incachmentName + '\'' +
                        ", incachmentId='" + incachmentId + '\'' +
                        ", branch='" + branch + '\'' +
                        ", note='" + note + '\'' +
                        '}';
            }
        }

        /**
         * Prints the inline list, which expands each TerminalIncashment through the toString
         * above.
         */
        @Override
        public String toString() {
            return "TerminalsIncashments{" +
                    "terminalIncashment=" + terminalIncashment +
                    '}';
        }
    }

    @Element(name = "Collectors", required = false)
    public TerminalCollectors terminalCollectors;

    /**
     * A plain list of collectors, each with an identifier and a name.
     */
    @Root(name = "Collectors")
    public static class TerminalCollectors {
        /**
         * Collector elements sit directly inside Collectors; with no Collector children, the list
         * is not populated.
         */
        @ElementList(inline = true, name = "Collector", required = false)
        public List<Collector> collectors;

        @Root(name = "Collector")
        public static class Collector {
            /**
             * The XML attribute is id, but the field is named number. toString also labels it
             * number, so logs show the id under that label.
             */
            @Attribute(name = "id", required = false)
            public String number;
            @Attribute(name = "name", required = false)
            public String name;

            @Override
            public String toString() {
                return "Collector{" +
                        "number='" + number + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Prints collectors through each Collector's own toString.
         */
        @Override
        public String toString() {
            return "TerminalCollectors{" +
                    "collectors=" + collectors +
                    '}';
        }

    }

    /**
     * TerminalEvents is also read straight from Response, with no wrapper.
     */
    @Element(name = "TerminalEvents", required = false)
    public Events terminalEvents;

    /**
     * Event records with message text and two timestamps, all kept as strings. Both toString
     * methods print them in declaration order.
     */
    @Root(name = "TerminalEvents")
    public static class Events {
        /**
         * TerminalEvent elements placed directly inside TerminalEvents make up this list.
         */
        @ElementList(inline = true, name = "TerminalEvent", required = false)
        public List<Event> events;

        @Root(name = "TerminalEvent")
        public static class Event {
            @Attribute(name = "eventId", required = false)
            public String eventId;

            @Attribute(name = "message", required = false)
            public String message;

            @Attribute(name = "dateInput", required = false)
            public String dateInput;

            @Attribute(name = "datePost", required = false)
            public String datePost;

            @Override
            public String toString() {
                return "Event{" +
                        "eventId='" + eventId + '\'' +
                        ", message='" + message + '\'' +
                        ", dateInput='" + dateInput + '\'' +
                        ", datePost='" + datePost + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "Events{" +
                    "events=" + events +
                    '}';
        }
    }

    /**
     * CollectionDetails inside the CollectionDetailsList wrapper.
     */
    @Element(name = "CollectionDetails", required = false)
    @Path("CollectionDetailsList")
    public CollectionDetails collectionDetails;

    /**
     * Holds denominations with waited, check and fact quantities. There is no toString, so
     * RespMain's dump shows this object in default object form.
     */
    @Root(name = "CollectionDetails")
    public static class CollectionDetails {
        /**
         * The field is named detailse. Its entries are Details children placed directly inside
         * CollectionDetails.
         */
        @ElementList(inline = true, name = "Details", required = false)
        public List<Details> detailse;

        /**
         * Each denomination row keeps nominal and its three quantities as text, exactly as the
         * server sent them.
         */
        @Root(name = "Details")
        public static class Details {
            @Attribute(name = "nominal", required = false)
            public String nominal;
            @Attribute(name = "quantityWaited", required = false)
            public String quantityWaited;
            @Attribute(name = "quantityCheck", required = false)
            public String quantityCheck;
            @Attribute(name = "quantityFact", required = false)
            public String quantityFact;
        }

    }

    /**
     * Transactions under GetTransactions. The same Transactions class also receives
     * FindTransaction's result, in transactionFinded.
     */
    @Element(name = "Transactions", required = false)
    @Path("GetTransactions")
    public Transactions transactionsGet;

    /**
     * A transaction list with amounts, commissions, currency and status, all as strings. Neither
     * this class nor Transaction declares toString, so dumps of RespMain show them in default
     * object form.
     */
    @Root(name = "Transactions")
    public static class Transactions {
        /**
         * Transaction elements sit directly inside Transactions. For example, two Transaction
         * children give a list of two, read in document order.
         */
        @ElementList(inline = true, name = "Transaction", required = false)
        public List<Transaction> transaction;

        @Root(name = "Transaction")
        public static class Transaction {
            @Attribute(name = "transactionId", required = false)
            public String transactionId;

            @Attribute(name = "requestId", required = false)
            public String requestId;

            @Attribute(name = "terminalId", required = false)
            public String terminalId;

            @Attribute(name = "terminalType", required = false)
            public String terminalType;

            @Attribute(name = "serviceName", required = false)
            public String serviceName;

            @Attribute(name = "amountTotal", required = false)
            public String amountTotal;

            @Attribute(name = "amountOriginal", required = false)
            public String amountOriginal;

            @Attribute(name = "commissionProvider", required = false)
            public String commissionProvider;

            @Attribute(name = "commissionClient", required = false)
            public String commissionClient;

            @Attribute(name = "currency", required = false)
            public String currency;

            /**
             * dateAccepted and dateDeclined are independent attributes; either or both may be
             * absent and left null.
             */
            @Attribute(name = "dateAccepted", required = false)
            public String dateAccepted;

            @Attribute(name = "dateDeclined", required = false)
            public String dateDeclined;

            @Attribute(name = "dateInput", required = false)
            public String dateInput;

            @Attribute(name = "datePost", required = false)
            public String datePost;

            @Attribute(name = "statusName", required = false)
            public String statusName;

            @Attribute(name = "ownerName", required = false)
            public String ownerName;

            @Attribute(name = "comment", required = false)
            public String comment;

            @Attribute(name = "operation", required = false)
            public String operation;

            @Attribute(name = "serviceId", required = false)
            public String serviceId;

            @Attribute(name = "creatorName", required = false)
            public String creatorName;

            @Attribute(name = "account", required = false)
            public String account;
        }

    }

    /**
     * Total appears under both GetTransactions and GetBlockedTransactions, and the path selects
     * total or totalBlocked. Code that reads totals must use the field that matches the request it
     * sent.
     */
    @Element(name = "Total", required = false)
    @Path("GetTransactions")
    public Total total;

    @Element(name = "Total", required = false)
    @Path("GetBlockedTransactions")
    public Total totalBlocked;

    /**
     * Summary attributes for a transaction list: item count plus amount and commission totals.
     * These are the server's own totals and are not computed here from the listed transactions.
     */
    @Root(name = "Total")
    public static class Total {
        @Attribute(name = "itemCount", required = false)
        public String itemCount;
        @Attribute(name = "amountTotal", required = false)
        public String amountTotal;
        @Attribute(name = "amountOriginal", required = false)
        public String amountOriginal;
        @Attribute(name = "commissionProvider", required = false)
        public String commissionProvider;
        @Attribute(name = "commissionClient", required = false)
        public String commissionClient;
    }

    /**
     * BlockedTransactions under GetBlockedTransactions.
     */
    @Element(name = "BlockedTransactions", required = false)
    @Path("GetBlockedTransactions")
    public BlockedTransactions blockedTransactionsGet;

    /**
     * Blocked transactions carry the same attributes as Transaction plus city and address. They
     * are modelled by a separate class that has its own toString.
     */
    @Root(name = "BlockedTransactions")
    public static class BlockedTransactions {
        /**
         * BlockedTransaction elements sit directly inside BlockedTransactions, as the inline flag
         * requires.
         */
        @ElementList(inline = true, name = "BlockedTransaction", required = false)
        public List<BlockedTransaction> blockedTransactionList;

        @Root(name = "BlockedTransaction")
        public static class BlockedTransaction {
            @Attribute(name = "transactionId", required = false)
            public String transactionId ;
            @Attribute(name = "requestId", required = false)
            public String requestId ;
            @Attribute(name = "terminalId", required = false)
            public String terminalId ;
            @Attribute(name = "city", required = false)
            public String city ;
            @Attribute(name = "address", required = false)
            public String address ;
            @Attribute(name = "serviceName", required = false)
            public String serviceName ;
            @Attribute(name = "amountTotal", required = false)
            public String amountTotal ;
            @Attribute(name = "amountOriginal", required = false)
            public String amountOriginal ;
            @Attribute(name = "commissionProvider", required = false)
            public String commissionProvider ;
            @Attribute(name = "commissionClient", required = false)
            public String commissionClient ;
            @Attribute(name = "currency", required = false)
            public String currency ;
            @Attribute(name = "dateAccepted", required = false)
            public String dateAccepted ;
            @Attribute(name = "dateDeclined", required = false)
            public String dateDeclined ;
            @Attribute(name = "dateInput", required = false)
            public String dateInput ;
            @Attribute(name = "datePost", required = false)
            public String datePost ;
            @Attribute(name = "statusName", required = false)
            public String statusName ;
            @Attribute(name = "ownerName", required = false)
            public String ownerName ;
            @Attribute(name = "comment", required = false)
            public String comment ;
            @Attribute(name = "operation", required = false)
            public String operation ;
            @Attribute(name = "serviceId", required = false)
            public String serviceId ;
            @Attribute(name = "account", required = false)
            public String account ;
            @Attribute(name = "creatorName", required = false)
            public String creatorName ;
            @Attribute(name = "terminalType", required = false)
            public String terminalType ;

            /**
             * Lists all twenty-three attributes in declaration order, each quoted.
             */
            @Override
            public String toString() {
                return "BlockedTransaction{" +
                        "transactionId='" + transactionId + '\'' +
                        ", requestId='" + requestId + '\'' +
                        ", terminalId='" + terminalId + '\'' +
                        ", city='" + city + '\'' +
                        ", address='" + address + '\'' +
                        ", serviceName='" + serviceName + '\'' +
                        ", amountTotal='" + amountTotal + '\'' +
                        ", amountOriginal='" + amountOriginal + '\'' +
                        ", commissionProvider='" + commissionProvider + '\'' +
                        ", commissionClient='" + commissionClient + '\'' +
                        ", currency='" + currency + '\'' +
                        ", dateAccepted='" + dateAccepted + '\'' +
                        ", dateDeclined='" + dateDeclined + '\'' +
                        ", dateInput='" + dateInput + '\'' +
                        ", datePost='" + datePost + '\'' +
                        ", statusName='" + statusName + '\'' +
                        ", ownerName='" + ownerName + '\'' +
                        ", comment='" + comment + '\'' +
                        ", operation='" + operation + '\'' +
                        ", serviceId='" + serviceId + '\'' +
                        ", account='" + account + '\'' +
                        ", creatorName='" + creatorName + '\'' +
                        ", terminalType='" + terminalType + '\'' +
                        '}';
            }
        }

        /**
         * Expands the list through each BlockedTransaction's toString.
         */
        @Override
        public String toString() {
            return "BlockedTransactions{" +
                    "blockedTransactionList=" + blockedTransactionList +
                    '}';
        }
    }

    /**
     * TransactionDetailsList under GetTransactionDetails.
     */
    @Element(name = "TransactionDetailsList", required = false)
    @Path("GetTransactionDetails")
    public TransactionDetailsList transactionDetailsList;


    /**
     * Name-value pairs, so a transaction's details arrive as a list of generic entries rather than
     * fixed fields. For example, two TransactionDetails children, each with name and value
     * attributes, give a list of two. Callers look up a detail by scanning for its name.
     */
    @Root(name = "TransactionDetailsList")
    public static class TransactionDetailsList {
        @ElementList(inline = true, name = "TransactionDetails", required = false)
        public List<TransactionDetails> transactionDetailse;

        /**
         * Each entry's meaning comes only from its name attribute; the class itself places no
         * limit on which names appear.
         */
        @Root(name = "TransactionDetails")
        public static class TransactionDetails {
            @Attribute(name = "name", required = false)
            public String name;

            @Attribute(name = "value", required = false)
            public String value;
        }
    }

    /**
     * FindTransaction's Transactions reuse the Transactions type and are stored in
     * transactionFinded.
     */
    @Element(name = "Transactions", required = false)
    @Path("FindTransaction")
    public Transactions transactionFinded;

    /**
     * Certificates from CertificatesAll and CertificateCreate go to certificates and
     * certificatesCreate respectively, both using the Certificates class.
     */
    @Element(name = "Certificates", required = false)
    @Path("CertificatesAll")
    public Certificates certificates;

    @Element(name = "Certificates", required = false)
    @Path("CertificateCreate")
    public Certificates certificatesCreate;

    /**
     * Certificate codes with status and with creation, start and finish timestamps, all as
     * strings. The attribute creater is matched with that exact spelling.
     */
    @Root(name = "Certificates")
    public static class Certificates {
        /**
         * Certificate elements sit directly inside Certificates.
         */
        @ElementList(inline = true, name = "Certificate", required = false)
        public List<Certificate> certificate;

        @Root(name = "Certificate")
        public static class Certificate {
            @Attribute(name = "code", required = false)
            public String code;

            @Attribute(name = "status", required = false)
            public String status;

            @Attribute(name = "certCreated", required = false)
            public String certCreated;

            @Attribute(name = "certStart", required = false)
            public String certStart;

            @Attribute(name = "certFinished", required = false)
            public String certFinished;

            @Attribute(name = "creater", required = false)
            public String creater;
        }
    }

    /**
     * AccountLite is read from three wrappers: AccountBalancesGet into accountLite,
     * DynamicLimitsGet into accountLiteLimits, and AccountSetLimit into accountLiteSetLimit, all
     * with the same class.
     */
    @Element(name = "AccountLite", required = false)
    @Path("AccountBalancesGet")
    public AccountLite accountLite;

    @Element(name = "AccountLite", required = false)
    @Path("DynamicLimitsGet")
    public AccountLite accountLiteLimits;

    /**
     * One account summary with amounts, limits and details of the last change. Any attribute a
     * reply leaves out stays null, so one class can describe every wrapper's AccountLite whether
     * or not all attributes are present.
     */
    @Root(name = "AccountLite")
    public static class AccountLite {
        @Attribute(name = "accountId", required = false)
        public String accountId;

        @Attribute(name = "currentAmount", required = false)
        public String currentAmount;

        @Attribute(name = "extraBalance", required = false)
        public String extraBalance;

        @Attribute(name = "overdraft", required = false)
        public String overdraft;

        @Attribute(name = "dynamicLimit", required = false)
        public String dynamicLimit;

        @Attribute(name = "limit", required = false)
        public String limit;

        @Attribute(name = "lastPerformer", required = false)
        public String lastPerformer;

        @Attribute(name = "lastChange", required = false)
        public String lastChange;

        /**
         * possibleDynamicLimit and possibleDynamicLimitPercent are read as two separate
         * attributes; the percent is not computed from the amount here.
         */
        @Attribute(name = "possibleDynamicLimit", required = false)
        public String possibleDynamicLimit;

        @Attribute(name = "possibleDynamicLimitPercent", required = false)
        public String possibleDynamicLimitPercent;

        @Attribute(name = "ownerTypeName", required = false)
        public String ownerTypeName;

        @Attribute(name = "limitDatePost", required = false)
        public String limitDatePost;

        @Attribute(name = "limitIncachment", required = false)
        public String limitIncachment;

        @Attribute(name = "turnDayTransactionAvg", required = false)
        public String turnDayTransactionAvg;

        /**
         * Dumps all fourteen attributes in declaration order.
         */
        @Override
        public String toString() {
            return "AccountLite{" +
                    "accountId='" + accountId + '\'' +
                    ", currentAmount='" + currentAmount + '\'' +
                    ", extraBalance='" + extraBalance + '\'' +
                    ", overdraft='" + overdraft + '\'' +
                    ", dynamicLimit='" + dynamicLimit + '\'' +
                    ", limit='" + limit + '\'' +
                    ", lastPerformer='" + lastPerformer + '\'' +
                    ", lastChange='" + lastChange + '\'' +
                    ", possibleDynamicLimit='" + possibleDynamicLimit + '\'' +
                    ", possibleDynamicLimitPercent='" + possibleDynamicLimitPercent + '\'' +
                    ", ownerTypeName='" + ownerTypeName + '\'' +
                    ", limitDatePost='" + limitDatePost + '\'' +
                    ", limitIncachment='" + limitIncachment + '\'' +
                    ", turnDayTransactionAvg='" + turnDayTransactionAvg + '\'' +
                    '}';
        }
    }

    /**
     * AccountBalances shares the AccountBalancesGet wrapper with accountLite, so a single reply
     * can fill both fields.
     */
    @Element(name = "AccountBalances", required = false)
    @Path("AccountBalancesGet")
    public AccountBalances accountBalances;

    /**
     * Holds entries of income, charge and the resulting balance. balanceAmount is taken as sent
     * and is not recomputed here from income and charge.
     */
    @Root(name = "AccountBalances")
    public static class AccountBalances {
        /**
         * AccountBalance entries sit directly inside AccountBalances.
         */
        @ElementList(inline = true, name = "AccountBalance", required = false)
        public List<AccountBalance> accountBalance;

        @Root(name = "AccountBalance")
        public static class AccountBalance {
            @Attribute(name = "income", required = false)
            public String income;

            @Attribute(name = "charge", required = false)
            public String charge;

            @Attribute(name = "balanceDate", required = false)
            public String balanceDate;

            @Attribute(name = "balanceAmount", required = false)
            public String balanceAmount;
        }
    }

    /**
     * Limits shares the DynamicLimitsGet wrapper with accountLiteLimits.
     */
    @Element(name = "Limits", required = false)
    @Path("DynamicLimitsGet")
    public Limits limits;

    /**
     * Limit history entries, each with a date, owner, value, percent and the time and user of the
     * posting.
     */
    @Root(name = "Limits")
    public static class Limits {
        @ElementList(inline = true, name = "Limit", required = false)
        public List<Limit> limit;

        @Root(name = "Limit")
        public static class Limit {
            @Attribute(name = "limitDate", required = false)
            public String limitDate;

            @Attribute(name = "ownerName", required = false)
            public String ownerName;

            @Attribute(name = "limitValue", required = false)
            public String limitValue;

            @Attribute(name = "percent", required = false)
            public String percent;

            @Attribute(name = "datePost", required = false)
            public String datePost;

            @Attribute(name = "userPost", required = false)
            public String userPost;

            /**
             * Prints the six attributes in declaration order.
             */
            @Override
            public String toString() {
                return "Limit{" +
                        "limitDate='" + limitDate + '\'' +
                        ", ownerName='" + ownerName + '\'' +
                        ", limitValue='" + limitValue + '\'' +
                        ", percent='" + percent + '\'' +
                        ", datePost='" + datePost + '\'' +
                        ", userPost='" + userPost + '\'' +
                        '}';
            }
        }
    }

    /**
     * The AccountLite returned inside AccountSetLimit, reusing the same class as the two readings
     * above.
     */
    @Element(name = "AccountLite", required = false)
    @Path("AccountSetLimit")
    public AccountLite accountLiteSetLimit;

    /**
     * AccountsAll is a direct child of Response.
     */
    @Element(name = "AccountsAll", required = false)
    public AccountsAll accountsAll;

    /**
     * Account movement items. The attribute accountCreater is matched with that exact spelling.
     */
    @Root(name = "AccountsAll")
    public static class AccountsAll {
        @ElementList(inline = true, name = "AccountItem", required = false)
        public List<AccountItem> accountItem;

        @Root(name = "AccountItem")
        public static class AccountItem {
            @Attribute(name = "movementId", required = false)
            public String movementId;

            @Attribute(name = "accountAmount", required = false)
            public String accountAmount;

            @Attribute(name = "accountName", required = false)
            public String accountName;

            @Attribute(name = "accountCreater", required = false)
            public String accountCreater;

            @Attribute(name = "accountDateChange", required = false)
            public String accountDateChange;

            @Attribute(name = "accountDate", required = false)
            public String accountDate;
        }
    }

    /**
     * ReportByDays, ReportByServices and ReportTurnByTerminals are all read directly under
     * Response, with no wrapper.
     */
    @Element(name = "ReportByDays", required = false)
    public ReportByDays reportByDays;

    /**
     * Per-day report rows of turnover, commissions, counters and average payment.
     */
    @Root(name = "ReportByDays")
    public static class ReportByDays {
        @ElementList(inline = true, name = "ReportDay", required = false)
        public List<ReportDay> reportDay;

        @Root(name = "ReportDay")
        public static class ReportDay {
            @Attribute(name = "reportDate", required = false)
            public String reportDate;

            @Attribute(name = "turnover", required = false)
            public String turnover;

            @Attribute(name = "clientCommission", required = false)
            public String clientCommission;

            @Attribute(name = "terminalCounter", required = false)
            public String terminalCounter;

            @Attribute(name = "paymentCounter", required = false)
            public String paymentCounter;

            @Attribute(name = "averagePayment", required = false)
            public String averagePayment;

            @Attribute(name = "ownerCommission", required = false)
            public String ownerCommission;
        }
    }

    @Element(name = "ReportByServices", required = false)
    public ReportByServices reportByServices;

    /**
     * Per-service report rows with the same measures as the daily rows, but keyed by serviceNumber
     * and serviceName and without terminalCounter.
     */
    @Root(name = "ReportByServices")
    public static class ReportByServices {
        @ElementList(inline = true, name = "ReportService", required = false)
        public List<ReportService> reportService;

        @Root(name = "ReportService")
        public static class ReportService {
            @Attribute(name = "serviceNumber", required = false)
            public String serviceNumber;

            @Attribute(name = "serviceName", required = false)
            public String serviceName;

            @Attribute(name = "turnover", required = false)
            public String turnover;

            @Attribute(name = "clientCommission", required = false)
            public String clientCommission;

            @Attribute(name = "paymentCounter", required = false)
            public String paymentCounter;

            @Attribute(name = "averagePayment", required = false)
            public String averagePayment;

            @Attribute(name = "ownerCommission", required = false)
            public String ownerCommission;
        }
    }

    /**
     * The class name ReportByTerminals differs from the element name ReportTurnByTerminals. Only
     * the annotation name has to match the XML.
     */
    @Element(name = "ReportTurnByTerminals", required = false)
    public ReportByTerminals reportByTerminals;

    @Root(name = "ReportTurnByTerminals")
    public static class ReportByTerminals {
        /**
         * Entries are ReportTurnByTerminal elements inside ReportTurnByTerminals; the list field
         * is named lstReportTerminal.
         */
        @ElementList(inline = true, name = "ReportTurnByTerminal", required = false)
        public List<ReportTerminal> lstReportTerminal;

        @Root(name = "ReportTurnByTerminal")
        public static class ReportTerminal {
            @Attribute(name = "terminalId", required = false)
            public String terminalId;

            @Attribute(name = "cityName", required = false)
            public String cityName;

            @Attribute(name = "terminalName", required = false)
            public String terminalName;

            @Attribute(name = "terminalAddress", required = false)
            public String terminalAddress;

            @Attribute(name = "quantityTotal", required = false)
            public String quantityTotal;

            @Attribute(name = "avgPayment", required = false)
            public String avgPayment;

            @Attribute(name = "amountTotal", required = false)
            public String amountTotal;

            @Attribute(name = "commissionProvider", required = false)
            public String commissionProvider;

            @Attribute(name = "commissionClient", required = false)
            public String commissionClient;

            @Attribute(name = "cityId", required = false)
            public String cityId;

            @Attribute(name = "regionName", required = false)
            public String regionName;

            /**
             * Prints the eleven attributes in declaration order.
             */
            @Override
            public String toString() {
                return "ReportTerminal{" +
                        "terminalId='" + terminalId + '\'' +
                        ", cityName='" + cityName + '\'' +
                        ", terminalName='" + terminalName + '\'' +
                        ", terminalAddress='" + terminalAddress + '\'' +
                        ", quantityTotal='" + quantityTotal + '\'' +
                        ", avgPayment='" + avgPayment + '\'' +
                        ", amountTotal='" + amountTotal + '\'' +
                        ", commissionProvider='" + commissionProvider + '\'' +
                        ", commissionClient='" + commissionClient + '\'' +
                        ", cityId='" + cityId + '\'' +
                        ", regionName='" + regionName + '\'' +
                        '}';
            }
        }

        /**
         * Expands lstReportTerminal through each ReportTerminal's toString.
         */
        @Override
        public String toString() {
            return "ReportByTerminals{" +
                    "lstReportTerminal=" + lstReportTerminal +
                    '}';
        }
    }

    /**
     * Time is a plain text child of Response with no wrapper.
     */
    @Element(name = "Time", required = false)
    public String time;

    /**
     * This Owner is RespMain.Owner, with ownerId and balanceAvailable, read from an Owner element
     * directly under Response. It is unrelated to Owners.Owner, whose id and name come from Owner
     * elements inside an Owners wrapper.
     */
    @Element(name = "Owner", required = false)
    public Owner owner;

    @Root(name = "Owner")
    public static class Owner {
        @Attribute(name = "ownerId", required = false)
        public String ownerId;

        @Attribute(name = "balanceAvailable", required = false)
        public String balanceAvailable;

        @Override
        public String toString() {
            return "Owner{" +
                    "ownerId='" + ownerId + '\'' +
                    ", balanceAvailable='" + balanceAvailable + '\'' +
                    '}';
        }
    }

    /**
     * A Terminals element directly under Response goes here as TerminalsState. Terminals inside
     * ActivityMonitorOwner or ActivityMonitorTerminals use the Terminals class instead. The two
     * share an element name but not their attributes.
     */
    @Element(name = "Terminals", required = false)
    public TerminalsState terminalsNotifications;

    /**
     * A status snapshot per terminal: status, extended status, details and last transaction.
     */
    @Root(name = "Terminals")
    public static class TerminalsState {
        /**
         * Within this class, Terminal resolves to TerminalsState.Terminal, the nested record
         * below.
         */
        @ElementList(inline = true, name = "Terminal", required = false)
        public List<Terminal> terminal;

        @Root(name = "Terminal")
        public static class Terminal {
            @Attribute(name = "terminalId", required = false)
            public String terminalId;
            @Attribute(name = "ownerId", required = false)
            public String ownerId;
            @Attribute(name = "status", required = false)
            public String status;
            @Attribute(name = "statusExtended", required = false)
            public String statusExtended;
            @Attribute(name = "details", required = false)
            public String details;
            @Attribute(name = "lastTransaction", required = false)
            public String lastTransaction;

            /**
             * A constructor for building a record in code. It sets five of the six fields and
             * leaves ownerId null, so callers that need an owner must assign it afterwards.
             */
            public Terminal(String terminalId, String status, String statusExtended,
                            String details, String lastTransaction) {
                this.terminalId = terminalId;
                this.status = status;
                this.statusExtended = statusExtended;
                this.details = details;
                this.lastTransaction = lastTransaction;
            }

            /**
             * Declaring the five-argument constructor removes Java's implicit no-argument
             * constructor. This empty one is what lets Simple XML create instances while parsing.
             */
            public Terminal() {
            }

            /**
             * Prints ownerId before terminalId, unlike declaration order.
             */
            @Override
            public String toString() {
                return "Terminal{" +
                        "ownerId='" + ownerId + '\'' +
                        ", terminalId='" + terminalId + '\'' +
                        ", status='" + status + '\'' +
                        ", statusExtended='" + statusExtended + '\'' +
                        ", details='" + details + '\'' +
                        ", lastTransaction='" + lastTransaction + '\'' +
                        '}';
            }
        }

        /**
         * Expands the list through each Terminal's toString.
         */
        @Override
        public String toString() {
            return "TerminalsState{" +
                    "terminal=" + terminal +
                    '}';
        }
    }

    /**
     * The DeviceCode element under the UserTrustedDeviceCodeResponce wrapper is stored in
     * cryptKey. The wrapper name is matched with that exact spelling.
     */
    @Element(name = "DeviceCode", required = false)
    @Path("UserTrustedDeviceCodeResponce")
    public String cryptKey;

    /**
     * TerminalsCertificates under TerminalsListCertificates. This field shares its name with
     * MenuSettings.terminalsCertificates, but the two are unrelated.
     */
    @Element(name = "TerminalsCertificates", required = false)
    @Path("TerminalsListCertificates")
    public TerminalCertificates terminalsCertificates;

    /**
     * Per-terminal certificate and status records. The list field is named terminal but holds
     * TerminalCertificate entries. Timestamp attributes ending in NoUTC are kept as sent.
     */
    @Root(name = "TerminalsCertificates")
    public static class TerminalCertificates {
        @ElementList(inline = true, name = "TerminalCertificate", required = false)
        public List<TerminalCertificate> terminal;

        @Root(name = "TerminalCertificate")
        public static class TerminalCertificate {
            @Attribute(name = "typeId", required = false)
            public String typeId;

            @Attribute(name = "typeName", required = false)
            public String typeName;

            @Attribute(name = "ownerId", required = false)
            public String ownerId;

            @Attribute(name = "ownerName", required = false)
            public String ownerName;

            @Attribute(name = "terminalId", required = false)
            public String terminalId;

            @Attribute(name = "terminalDescription", required = false)
            public String terminalDescription;

            @Attribute(name = "statusId", required = false)
            public String statusId;

            @Attribute(name = "statusName", required = false)
            public String statusName;

            @Attribute(name = "terminalName", required = false)
            public String terminalName;

            /**
             * The attribute name terminaShortName is matched exactly as written.
             */
            @Attribute(name = "terminaShortName", required = false)
            public String terminaShortName;

            @Attribute(name = "cityName", required = false)
            public String cityName;

            @Attribute(name = "cityId", required = false)
            public String cityId;

            @Attribute(name = "certStartDateNoUTC", required = false)
            public String certStartDateNoUTC;

            @Attribute(name = "certExpiryDateNoUTC", required = false)
            public String certExpiryDateNoUTC;

            @Attribute(name = "datePostNoUTC", required = false)
            public String datePostNoUTC;

            @Attribute(name = "address", required = false)
            public String address;

            @Attribute(name = "dateLastConnectNoUTC", required = false)
            public String dateLastConnectNoUTC;

            @Attribute(name = "dateLastCollectionNoUTC", required = false)
            public String dateLastCollectionNoUTC;

            @Attribute(name = "dateLastTransactionNoUTC", required = false)
            public String dateLastTransactionNoUTC;

            @Attribute(name = "frequencyConnect", required = false)
            public String frequencyConnect;

            @Attribute(name = "appVersion", required = false)
            public String appVersion;

            @Attribute(name = "capacityPrinterPaper", required = false)
            public String capacityPrinterPaper;

            @Attribute(name = "capacityCashBox", required = false)
            public String capacityCashBox;
        }
    }

    /**
     * Builds one line that names the top-level fields. Strings are wrapped in single quotes, and
     * nested objects are appended through their own toString, so types without one print as class
     * name and hash code, and absent sections print as null. Each list entry is expanded, so large
     * replies give long strings.
     */
    @Override
    public String toString() {
        return "RespMain{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", innerMessage='" + innerMessage + '\'' +
                ", serverKey='" + serverKey + '\'' +
                ", ticket='" + ticket + '\'' +
                ", ownerIdMain='" + ownerIdMain + '\'' +
                ", blockedTransactionsCountSignInSecond='" + blockedTransactionsCountSignInSecond + '\'' +
                ", terminalStatusesSignInSecond=" + terminalStatusesSignInSecond +
                ", menuSettingsSignInSecond=" + menuSettingsSignInSecond +
                ", accountInfoSignInSecond=" + accountInfoSignInSecond +
                ", averagePaySignInSecond=" + averagePaySignInSecond +
                ", ownersSignInSecond=" + ownersSignInSecond +
                ", terminalStatusesRelevantInfo=" + terminalStatusesRelevantInfo +
                ", accountInfoRelevantInfo=" + accountInfoRelevantInfo +
                ", averagePayRelevantInfo=" + averagePayRelevantInfo +
                ", ownersRelevantInfo=" + ownersRelevantInfo +
                ", blockedTransactionsCountRelevantInfo='" + blockedTransactionsCountRelevantInfo + '\'' +
                ", terminalsActivityMonitorOwner=" + terminalsActivityMonitorOwner +
                ", terminalsActivityMonitorTerminals=" + terminalsActivityMonitorTerminals +
                ", terminalsIncashments=" + terminalsIncashments +
                ", terminalCollectors=" + terminalCollectors +
                ", terminalEvents=" + terminalEvents +
                ", collectionDetails=" + collectionDetails +
                ", transactionsGet=" + transactionsGet +
                ", total=" + total +
                ", blockedTransactionsGet=" + blockedTransactionsGet +
                ", totalBlocked=" + totalBlocked +
                ", transactionDetailsList=" + transactionDetailsList +
                ", transactionFinded=" + transactionFinded +
                ", certificates=" + certificates +
                ", certificatesCreate=" + certificatesCreate +
                ", accountLite=" + accountLite +
                ", accountLiteLimits=" + accountLiteLimits +
                ", accountBalances=" + accountBalances +
                ", limits=" + limits +
                ", accountLiteSetLimit=" + accountLiteSetLimit +
                ", accountsAll=" + accountsAll +
                ", reportByDays=" + reportByDays +
                ", reportByServices=" + reportByServices +
                ", reportByTerminals=" + reportByTerminals +
                ", time='" + time + '\'' +
                ", owner=" + owner +
                ", terminalsNotifications=" + terminalsNotifications +
                '}';
    }

}
