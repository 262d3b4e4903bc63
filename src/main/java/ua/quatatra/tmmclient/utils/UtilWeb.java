/*
 * Sends HTTP or HTTPS requests to a server and turns XML replies into typed objects, with helpers
 * for connectivity checks and mail intents. getParsedFromHttpUrlConnection drives the path:
 * getResponsePostHttpUrlConnection checks connectivity, configures the connection, sends any body
 * and stores Set-Cookie headers; getReaderFromInputStream then buffers the reply, gunzipping it
 * when the server says so; getParsedData binds it with Simple XML. Each stage reports through a
 * status string, and the first stage whose status is not "TRUE" ends the chain with that status
 * and log text. Cookies carry over between calls through the shared utilPref field.
 */
package ua.quatatra.tmmclient.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.simpleframework.xml.core.Persister;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.multyfields.AnswerConnection;
import ua.quatatra.tmmclient.multyfields.AnswerParse;
import ua.quatatra.tmmclient.multyfields.AnswerReader;

public class UtilWeb {

    private Context context;
    private UtilFileManager utilFileManager;
    private UtilLog utilLog;
    /**
     * Cast from the context's application context, so the application class must be App;
     * checkInternetConnection writes the last seen network label into it.
     */
    private final App app;
    /**
     * Supplies the Cookie header for every request and receives each Set-Cookie reply header;
     * history entries are written through separate UtilPref instances instead.
     */
    private UtilPref utilPref;

    public UtilWeb(Context ctx) {
        context = ctx;
        app = (App) context.getApplicationContext();
        utilFileManager = new UtilFileManager(context);
        utilLog = new UtilLog(context);
        utilPref= new UtilPref(context);//сохранение cookie
    }

    /**
     * метод для проверки наличия пути в интернет
     */
    public boolean checkInternetConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which the first check below
        // handles as "no internet".
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && // connected to the internet
                activeNetwork.isAvailable() &&
                activeNetwork.isConnected()) {
            // The label is recorded only on success, so after a failed check app.lastNetwork still
            // holds the previous network.
            app.lastNetwork= getNetworkType(activeNetwork.getType(), activeNetwork.getSubtype());
            return true;
        }
        utilLog.myLog(context.getString(R.string.STATUS_INTERNET_ABSENT_MSG));
        new UtilPref(context).setHistory(context.getString(R.string.STATUS_INTERNET_ABSENT_MSG));
        return false;
    }

    /**
     * Returns a typed result or a failure status: "NOINTERNET", "CONNECTION_ABSENT", "FALSE" or
     * "MAKE_LATER" come from the connection stage, "FALSE" from stream or reader setup, and
     * "SERVERERROR" when the XML does not bind to cl. The post body is sent only when POST is
     * true, and multiPartReq is used only when multipart is also true.
     */
    public <T> AnswerParse<T> getParsedFromHttpUrlConnection(Class<T> cl, String nameUrl, String post, String url, boolean POST, boolean multipart, HttpEntity multiPartReq, String tagAnotherNetwork) {
        new UtilPref(context).setHistory(nameUrl);
        AnswerConnection answerConnection = getResponsePostHttpUrlConnection(url, post, nameUrl, POST, multipart, multiPartReq, tagAnotherNetwork);
        // Only a 200 reply reaches this point with an open connection; every other status already
        // carries its reason in log.
        if (!answerConnection.status.equals("TRUE")) {
            return new AnswerParse<T>(answerConnection.status, null, answerConnection.log);
        }
        HttpURLConnection connection = answerConnection.connection;
        InputStream inputStream = null;
        boolean needGZIP = false;

        try {
            // Reading the body stream of the connection left open by the 200 branch; a failure
            // here ends the call with "FALSE".
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            utilLog.myLogFlurry("CATCHED ", "получение InputStream'a 1", e);
            return new AnswerParse<T>("FALSE", null, "Помилка при отриманні readder'a из respons'a");
        }
        // Decompression depends only on the reply header, not on whether gzip was requested, since
        // GET requests never send Accept-Encoding.
        String contentEncoding = connection.getHeaderField("Content-Encoding");
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
            needGZIP = true;
        }

        AnswerReader answerReader = getReaderFromInputStream(inputStream, false, false, nameUrl, needGZIP);


        if (!answerReader.status.equals("TRUE"))
            return new AnswerParse<T>(answerReader.status, null, answerReader.log);

        return getParsedData(cl, answerReader.reader);
    }



    /**
     * метод для отправки данных, и возврата результата
     * <p/>
     * здесь же устанавливаем COOKIE
     *
     *
     * @param url    - срока подключения
     * @param post   - входящие данные
     * @param nameUrl- наименование,(для проверки строки, напрмер, getReqTablesWeb)
     * @return - AnswerConnection - object
     */
    private AnswerConnection getResponsePostHttpUrlConnection(String url, String post, String nameUrl, boolean POST, boolean multipart, HttpEntity multiPartReq, String tag) {
        // The URL and body are logged before the connectivity check, so they appear even when the
        // request is never sent.
        utilLog.myLog("Запрос на сервер: " + url + " тело запроса: \n" + post);
        if (!checkInternetConnection())
            return new AnswerConnection("NOINTERNET", null, "нет интернета");

        disableConnectionReuseIfNecessary();

        HttpURLConnection connection = null;
        int responseCode;
        // The finally block below uses this start time to record the elapsed milliseconds in
        // history on every exit path, including the early returns from the catch blocks.
        long startAnswer = System.currentTimeMillis();
        try {
            URL server;
            server = new URL(url);
            // Only HTTPS connections get the socket factory and hostname verifier; plain HTTP
            // skips both.
            if (server.getProtocol().toLowerCase().equals("https")) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) server.openConnection();


                // Starting with API level 21, we need to allow the system
                // to use any available protocol.
                // On older apis, we need to set this up manually.
                if (Build.VERSION.SDK_INT < 21) {
                    TLSSocketFactory NoSSLv3Factory = null;
                    try {
                        NoSSLv3Factory = new TLSSocketFactory();
                    } catch (KeyManagementException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    httpsConnection.setSSLSocketFactory(NoSSLv3Factory);
                }

                httpsConnection.setHostnameVerifier(DO_NOT_VERIFY);

                connection = httpsConnection;
            } else {
                connection = (HttpURLConnection) server.openConnection();
            }


            // Connect and read limits in milliseconds; passing either one raises
            // SocketTimeoutException, which is reported as "CONNECTION_ABSENT".
            connection.setConnectTimeout(25000);
            connection.setReadTimeout(35000);
            connection.setRequestMethod(POST ? "POST" : "GET");

            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            // Sends whatever cookie string earlier replies stored, on both GET and POST.
            connection.setRequestProperty("Cookie", utilPref.getCookie());//сохранненные COOKIE

            // When POST is true, post must be non-null because its UTF-8 bytes are always written,
            // even for multipart requests.
            if (POST) {
                connection.setDoOutput(true);
                connection.setDoInput(true);
                if (multipart) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Cache-Control", "no-cache");

                    // The multipart Content-Type, including its boundary, is copied from the
                    // entity, so the body written below must come from the same entity.
                    if (multiPartReq != null)
                        connection.setRequestProperty(multiPartReq.getContentType().getName(), multiPartReq.getContentType().getValue());
                } else {
                    // Plain POST bodies are sent as UTF-8 XML, and only these requests ask the
                    // server for gzip.
                    connection.setRequestProperty("Content-Type", "application/xml; charset=utf-8");
                    connection.setRequestProperty("Accept-Encoding", "gzip");

                }
                // The body is written as post's bytes followed by the multipart entity, so a
                // multipart call can pass an empty post to send just the entity.
                DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                output.write(post.getBytes("UTF-8"));
                if (multipart && multiPartReq != null) {
                    multiPartReq.writeTo(output);
                }

            }
            // Reading the status code completes the request, which makes the response headers
            // available to the loop below.
            responseCode = connection.getResponseCode();

            // Header index 0 is the status line, whose key is null, so the scan starts at 1 and
            // stops at the first null key. Every Set-Cookie header is handed to setCookie in the
            // order the headers arrive.
            int i = 1;
            while (true) {
                String hName = connection.getHeaderFieldKey(i);
                if (hName == null) {
                    break;
                }
                if (hName.toLowerCase().equals("set-cookie")) {
                    utilPref.setCookie(connection.getHeaderField(i));
                }
                i++;
            }
        } catch (ProtocolException e) {
            utilLog.myLogFlurry("CATCHED ", "помилка в протоколе запроса", e);
            disconnectConnection(connection);
            return new AnswerConnection("FALSE", null, "помилка в протоколе запроса");
        } catch (SocketTimeoutException e) {
            utilLog.myLogFlurry("CATCHED ", "помилка в SocketTimeout", e);
            disconnectConnection(connection);
            return new AnswerConnection("CONNECTION_ABSENT", null, "помилка в SocketTimeout");
        } catch (IOException e) {
            utilLog.myLogFlurry("CATCHED ", "Сторінка не доступна - " + nameUrl, e);
            disconnectConnection(connection);
            return new AnswerConnection("CONNECTION_ABSENT", null, "Сторінка не доступна - " + nameUrl);
        }
        finally {
                long questionsDuration = System.currentTimeMillis() - startAnswer;
                UtilPref utilPref = new UtilPref(context);
                utilPref.setHistory("выполнился за: " + questionsDuration);
            }

        // Only 200 returns the connection, and the caller then takes it over; 403, 404 and every
        // other code close it and return "MAKE_LATER", differing only in that the code is logged.
        switch (responseCode) {

            case HttpStatus.SC_FORBIDDEN:
            case HttpStatus.SC_NOT_FOUND:
                utilLog.myLogFlurry("CATCHED ", "Status: " + Integer.toString(responseCode), null);
                disconnectConnection(connection);
                return new AnswerConnection("MAKE_LATER", null, "MAKE_LATER");

            case HttpStatus.SC_OK:
                return new AnswerConnection("TRUE", connection, post + " Status: " + Integer.toString(responseCode));


            default:
                utilLog.myLogFlurry("CATCHED ", "Status: " + Integer.toString(responseCode), null);
                disconnectConnection(connection);
                return new AnswerConnection("MAKE_LATER", null, "MAKE_LATER");
        }
    }


    private void disconnectConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }


    /**
     * все преобразователи
     */

    private AnswerReader getReaderFromInputStream(InputStream inputStream, boolean isShow, boolean isSendLog, String nameLog, boolean needGZIP) {
        // Rebuilds the whole reply as one string and returns it wrapped in a StringReader, so the
        // parser reads from memory and not from the network stream.
        Reader reader = null;

        try {
            // The gzip branch decodes as UTF-8, while the plain branch uses the platform's default
            // charset.
            if (needGZIP)
                reader = new InputStreamReader(new GZIPInputStream(inputStream), "UTF-8");
            else
                reader = new InputStreamReader(inputStream);

        } catch (Exception e) {
            utilLog.myLogFlurry("CATCHED ", "получение Reader'a 1", e);
            return new AnswerReader("FALSE", null, "помилка при отриманні readder'a из respons'a");
        }
        try {

            BufferedReader reader2 = new BufferedReader(reader);


            StringBuilder out = new StringBuilder();
            String line;
            int countSourceWithoutRusMsg = 0;
            // Each line is followed by the two characters backslash and n instead of a real
            // newline, and runs of blank lines collapse. The counter is 1 after text, and a blank
            // line adds a marker only while it is below 2. Example: lines "a", "", "", "b" produce
            // a\n\nb\n, because the first blank line raises the counter to 2 and the second blank
            // line adds nothing. Up to two leading blank lines each add a marker, since the
            // counter starts at 0.
            while ((line = reader2.readLine()) != null) {
                out.append(line);

                if (!line.equals("") || (line.equals("") && countSourceWithoutRusMsg < 2)) {
                    if (!line.equals("")) {
                        countSourceWithoutRusMsg = 1;
                        out.append("\\n");
                    } else {
                        out.append("\\n");
                        countSourceWithoutRusMsg++;
                    }

                } else
                    countSourceWithoutRusMsg++;
            }
            String s = out.toString();

            // Both flags are false on the only shown call path, so the reply is neither logged nor
            // mailed from here.
            if (isShow)
                utilLog.myLog("Ответ:\n" + s);
            //отправка на почту
            if (isSendLog) {

                // Appends the reply to a log file and then opens a mail chooser with that file
                // attached.
                utilFileManager.appendLog(s, "sdcard/log_" + nameLog);
                this.sendEmailWithMultipleAttachments(context, "logs@mail.example", "", Arrays.asList("sdcard/log_" + nameLog));

            }
            reader = new StringReader(s);
        } catch (IOException e) {
            utilLog.myLogFlurry("CATCHED ", "получение Reader'a 3", e);
        }
        return new AnswerReader("TRUE", reader, "response переведён в reader");
    }

    private <T> AnswerParse<T> getParsedData(Class<T> cl, Reader reader) {
        T resultFromNet = null;
        try {

            // Strict mode is off, so XML elements or attributes with no matching field in cl are
            // skipped instead of causing an error.
            resultFromNet = new Persister().read(cl, reader, false);

        } catch (Exception e) {
            // файл отсутствует, или что-то ещё...
            utilLog.myLogFlurry("CATCHED ", "", e);

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException err) {
                    utilLog.myLogFlurry("CATCHED ", "", err);
                }

            }
            // On any binding failure the result is null and the reader is closed; on success the
            // reader is left open.
            return new AnswerParse<T>("SERVERERROR", resultFromNet, "");
        }

        return new AnswerParse<T>("TRUE", resultFromNet, "");
    }


    // Checks the host name with the platform's default verifier.
    static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    // Does nothing; connection reuse is left enabled.
    private static void disableConnectionReuseIfNecessary() {
    }


    /**
     * sending mail
     */

    private void sendEmailWithMultipleAttachments(Context context, String address, String address2, List<String> attachments) {
        // Builds a multi-attachment send intent with one file Uri for each path in attachments,
        // with the CC field holding address2.
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        emailIntent.putExtra(Intent.EXTRA_CC, new String[]{address2});
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String path : attachments) {
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            uris.add(uri);
        }
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Intent chooser = Intent.createChooser(emailIntent, "Send mail...");
        // FLAG_ACTIVITY_NEW_TASK is required when the context passed in is not an Activity, such
        // as an application context.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public void sendEmailSimple(Context context,String mailTo) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
        i.putExtra(Intent.EXTRA_SUBJECT, "");
        // The body is left blank for the user, followed by a separator and this install's ID, so
        // received mail can be matched to the device.
        i.putExtra(Intent.EXTRA_TEXT, "\n\n-----------------------\nID додатку:\n"+new Util(context).id(context));

        try {
            context.startActivity(Intent.createChooser(i, "Написати листа:"));
        } catch (ActivityNotFoundException ex) {
            utilLog.myLogFlurry("CATCHED ", "Програм для відправлення Email-листів не знайдено.", ex);
        }
    }



    /**
     * Returns "WIFI" for Wi-Fi; for mobile networks it returns the subtype name followed by the
     * text the table gives for it. "UNKNOWN" means the platform reported an unknown subtype,
     * "UNKNOWN2" a mobile subtype missing from the table, and "UNKNOWN3" any other network type.
     */
    private String getNetworkType(int networkType, int networkSubType) {

        if (networkType ==ConnectivityManager.TYPE_WIFI){
            return "WIFI";
        }else if (networkType==ConnectivityManager.TYPE_MOBILE){
            switch (networkSubType){
                /*
TODO длина и ширина канала указана не верно может отображаться в зависимости от других факторов в зависимости от данных в сети
                * */
                case TelephonyManager.NETWORK_TYPE_GPRS:return "GPRS: 0,1";
                case TelephonyManager.NETWORK_TYPE_EDGE:return "EDGE: 0,05-0,1";
                case TelephonyManager.NETWORK_TYPE_UMTS:return "UMTS: 0,4-7";
                case TelephonyManager.NETWORK_TYPE_CDMA:return "CDMA: 0,014-0,064";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:return "EVDO_0: 0,4-1";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:return "EVDO_A: 0,6-1,4";
                case TelephonyManager.NETWORK_TYPE_1xRTT:return "1xRTT: 0,05-0,1";
                case TelephonyManager.NETWORK_TYPE_HSDPA:return "HSDPA: 2-14";
                case TelephonyManager.NETWORK_TYPE_HSUPA:return "HSUPA: 1-23";
                case TelephonyManager.NETWORK_TYPE_HSPA:return "HSPA: 0,7-1,7";
                case TelephonyManager.NETWORK_TYPE_IDEN:return "IDEN: 0,025";
                case TelephonyManager.NETWORK_TYPE_EVDO_B:return "EVDO_B: 5";
                case TelephonyManager.NETWORK_TYPE_LTE:return "LTE: 10";
                case TelephonyManager.NETWORK_TYPE_EHRPD:return "EHRPD: 1-2";
                case TelephonyManager.NETWORK_TYPE_HSPAP:return "HSPAP: 10-20";

                case TelephonyManager.NETWORK_TYPE_UNKNOWN:return "UNKNOWN";
                default:return "UNKNOWN2";
            }
            }
            else{
            return "UNKNOWN3";
        }
    }

}
