/*
 * Runs a one-shot security scan of the current Wi-Fi connection on a background thread and reports
 * to a ScanCallback on the main thread. start spawns a worker that claims the client under a lock,
 * checks connectivity and the API key, then runs five checks in a fixed order: auth type, ARP
 * table, HTTP redirect, HTTPS certificate and resolver cache. Each step posts a Message whose what
 * code picks the callback to call in the handler. The callback field is the shared state that
 * marks a scan as active; the handler clears it after a terminal message. Instances are made
 * through Builder.
 */
package com.lorlebex.wifisdk.wifiscan;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.sdk.ScanUtils;

public class WifiScanClient {

    public static String VERSION = "2.0.2";

    private Context context;

    /**
     * 0 for good, 1 for threat
     */
    int SAFE_STATUS = 0;
    int THREAT_STATUS = 1;

    /**
     * Counts the progress messages handled. The main thread increments it, and the worker resets
     * it to 0 at scan start.
     */
    volatile int checkedCount =0;
    /**
     * Non-null while a scan is active. start uses it to detect a running scan, and the handler
     * clears it after delivering complete, error or cancel.
     */
    private volatile ScanCallback callback;
    /**
     * Set by cancel or by a second start. The worker reads it only after all five checks have run.
     */
    private volatile Boolean cancelled = false;


    // message codes: 1 start, 2 ssid found, 3 progress, 4 error, 5 complete, 7 cancelled
    private Handler handler = new Handler(Looper.getMainLooper()){

        @Override
        public final void handleMessage(Message msg) {
            // The handler is bound to the main looper, so every callback runs on the main thread
            // in the order the worker posted the messages.
            switch (msg.what) {

                case 1:
                    if(callback!=null) {
                        callback.onStart();
                    }
                    break;
                case 2:
                    if(callback!=null){
                        callback.onSsidFound((String)msg.obj);
                    }
                    break;
                case 3:
                    // max is CheckType.values().length, which is 5, and the worker posts one
                    // progress message per check, so pos runs from 1 to 5 in a full scan.
                    checkedCount++;
                    CheckResult result = (CheckResult)msg.obj;
                    if(callback!=null){
                        callback.onProgress(checkedCount, CheckType.values().length, result);
                    }
                    break;
                case 5:
                    if(callback!=null){
                        callback.onComplete((ScanReport)msg.obj);
                    }
                    // Clearing the callback marks the client idle, so the next start begins a new
                    // scan instead of cancelling.
                    callback = null;
                    break;
                case 4: {
                    if (callback != null) {
                        callback.onError((Integer) msg.obj);
                    }
                    callback = null;

                    break;
                }
                case 7: {
                    // Delivered only while cancelled is still set. The callback is then dropped,
                    // so the worker's own cancel message at the end of the same scan finds it null
                    // and does nothing.
                    if (cancelled) {
                        if (callback != null) {
                            callback.onCancelled();
                            callback = null;
                        }
                    }
                }
            }
        }
    };

    private WifiScanClient(Builder builder){
        context = builder.context;
    }

    /**
     * Only sets the flag. Checks already running continue, and the scan ends with onCancelled
     * instead of onComplete once all of them finish.
     */
    public void cancel(){
        cancelled = true;
    }

    /**
     * Connects over HTTPS and inspects the first X509 certificate the server presented. A subject
     * containing the expected host name is safe. Any other subject, a chain with no X509
     * certificate, or any exception such as a handshake failure counts as a threat.
     */
    private int checkSslSplit() {
        HttpsURLConnection conn = null;
        try {
            URL url = new URL("https://www.sdkvendor.example/");
            conn = (HttpsURLConnection) url.openConnection();
            // Connect and read may each wait up to 10 seconds; a timeout lands in the catch block
            // as a threat.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();

            for (Certificate cert : conn.getServerCertificates()) {
                if (cert instanceof X509Certificate) {
                    X509Certificate x509Certificate = (X509Certificate) cert;
                    String subject = x509Certificate.getSubjectDN().getName();
                    // Returns on the first X509 certificate, so later certificates in the chain
                    // are never examined.
                    if (subject.contains("sdkvendor.example"))
                        return SAFE_STATUS;
                    else
                        return THREAT_STATUS;
                }

            }
            return THREAT_STATUS;

        } catch (Exception e) {
            return THREAT_STATUS;

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Compares the gateway's MAC in the kernel ARP table with the BSSID of the connected access
     * point, and a mismatch is a threat. Wi-Fi off, no current network, an unreadable table or no
     * gateway row all count as safe.
     */
    private int checkArpSpoofing() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return SAFE_STATUS;
        }

        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // Turns the DHCP gateway int into a dotted IPv4 string to compare with the ARP table's IP
        // column.
        String gateway = Formatter.formatIpAddress(dhcpInfo.gateway);

        if (connectionInfo == null || connectionInfo.getNetworkId() == -1) {
            return SAFE_STATUS;
        }

        String mac = connectionInfo.getBSSID();

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = reader.readLine()) != null) {

                // Columns are split on runs of spaces; field 0 is the IP address and field 3 the
                // hardware address. The header row does not match the gateway and is passed over.
                String[] fields = line.split(" +");
                if (fields != null && fields.length >= 4) {
                    String ip = fields[0];
                    String hwAddr = fields[3];

                    // The first row for the gateway decides the result, and the rows after it are
                    // not read.
                    if (ip.matches(gateway)) {
                        if (!hwAddr.equals(mac)) {
                            return THREAT_STATUS;
                        } else {
                            return SAFE_STATUS;
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
        return SAFE_STATUS;
    }

    private int checkSslStrip() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL("http://www.sdkvendor.example/");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setInstanceFollowRedirects(false);
            int responseCode = connection.getResponseCode();

            if (responseCode >= 300 && responseCode < 400) {
                String redirectedUrl = connection.getHeaderField("Location");
                // A redirect with neither header name ends in the catch block and returns safe.
                if (redirectedUrl == null) {
                    redirectedUrl = connection.getHeaderField("location");
                }

                if (redirectedUrl.startsWith("http://")) {
                    return THREAT_STATUS;
                } else {
                    return SAFE_STATUS;
                }
            }
            return SAFE_STATUS;
        } catch (Exception e) {
            return SAFE_STATUS;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the resolver's cached lookups by reflection and treats any cached address in a private
     * IPv4 range as a threat. Any reflection failure, such as a field this runtime lacks, counts
     * as safe.
     */
    private int checkDnsSpoofing() {
        try {
            Field field = null;
            try {
                // Looks for the cache first as a static field of InetAddress. Otherwise it looks
                // on the class of the object held in the static impl field.
                field = InetAddress.class.getDeclaredField("addressCache");
            } catch (Exception e1) {
                Field impl = InetAddress.class.getDeclaredField("impl");
                impl.setAccessible(true);
                field = impl.get(null).getClass().getDeclaredField("addressCache");
            }

            field.setAccessible(true);
            Object obj_1 = field.get(null);
            Field field1 = obj_1.getClass().getDeclaredField("cache");
            field1.setAccessible(true);
            Object obj_2 = field1.get(obj_1);
            Field field2 = obj_2.getClass().getDeclaredField("map");
            field2.setAccessible(true);
            // The path is addressCache, then its cache, then that object's map. Each map value
            // wraps the cached InetAddress array in a field named value.
            Map<String, Object> result = (Map<String, Object>) field2.get(obj_2);
            for (Map.Entry<String, Object> entry : result.entrySet()) {
                Object obj_3 = entry.getValue();
                Field field3 = obj_3.getClass().getDeclaredField("value");
                field3.setAccessible(true);
                InetAddress[] inetAddress = (InetAddress[]) field3.get(obj_3);
                for (InetAddress inetAdde : inetAddress) {
                    String ip = inetAdde.getHostAddress();
                    if (ip.startsWith("192.168") || ip.startsWith("10.") || ip.matches("172\\.(1[6-9]|2\\d|3[01])\\..*")) {
                        return THREAT_STATUS;
                    }
                }
            }
            return SAFE_STATUS;
        } catch (Exception e) {
            return SAFE_STATUS;
        }

    }

    /**
     * Returns at once; all work happens on a new thread and results arrive through the callback on
     * the main thread. Calling start while a scan is active cancels that scan instead of starting
     * another, and the new callback is never called.
     */
    public void start(final ScanCallback callback) {

        Thread t = new Thread(new Runnable() {

            @Override
            public final void run() {
                // The lock makes the check of callback and its assignment one step among worker
                // threads, so two concurrent starts cannot both claim the client.
                synchronized (WifiScanClient.this) {
                    if (WifiScanClient.this.callback != null) {
                        // This is a second start: it flags the active scan as cancelled, and
                        // message 7 makes the handler call onCancelled on that scan's callback.
                        cancelled = true;
                        Message msg = new Message();
                        msg.what = 7;
                        msg.obj = 0;
                        handler.sendMessage(msg);
                        return;
                    } else {
                        WifiScanClient.this.callback = callback;
                        // Reset before the start message is posted so that a previous scan's
                        // progress count does not carry over.
                        checkedCount = 0;
                        cancelled = false;

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = null;
                        handler.sendMessage(msg);
                    }
                }
                // Failing here or in key validation posts an error, and the handler then clears
                // callback so a later start can run.
                if (!ScanUtils.isNetworkConnected(context)) {
                    // error 6: no network
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = 6;
                    handler.sendMessage(msg);
                    return;
                }

                // Make sure key is valid before scanning
                try {
                    boolean isValid = ScanUtils.validateApiKey(context);
                    if (!isValid) {
                        // error 8: invalid key
                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = 8;
                        handler.sendMessage(msg);
                        return;
                    }
                } catch (Exception e) {
                    new StringBuilder("key validation exception ").append(e.getMessage());
                    // Key check exception, treat as invalid key
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = 8;
                    handler.sendMessage(msg);
                    return;
                }
                List<CheckResult> results = new ArrayList<>();

                ScanReport report = new ScanReport();
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                String ssid = connectionInfo.getSSID();
                report.setSsid(ssid);

                {
                    // The SSID is posted before any check runs, so onSsidFound comes before every
                    // onProgress.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = ssid;
                    handler.sendMessage(msg);
                }

                // WifiAuth check
                int wifiAuthResult = SAFE_STATUS;
                // Classifies the saved configuration of the connected network. Only a config whose
                // SSID equals the current one is considered, and if none matches the result stays
                // safe.
                WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                List<WifiConfiguration> configuredWifi = wifiMgr.getConfiguredNetworks();
                String ssid2 = wifiMgr.getConnectionInfo().getSSID();
                if (configuredWifi != null) {
                    for (WifiConfiguration config : configuredWifi) {
                        if (ssid2.equals(config.SSID)) {
                            // read wifi auth settings
                            String curAuthStatus = "OPEN";
                            // With no key management the network is open or WEP. TKIP or CCMP are
                            // tested first and give OPEN, and a WEP40 or WEP104 group cipher
                            // otherwise gives WEP. With key management, RSN gives WPA2; otherwise
                            // WPA_EAP, IEEE8021X and the WPA protocol are tried in that order, and
                            // OPEN is the fallback.
                            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
                                if (config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.TKIP)) {
                                    curAuthStatus = "OPEN";
                                } else if (config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.CCMP)) {
                                    curAuthStatus = "OPEN";
                                } else if (config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP40)) {
                                    curAuthStatus = "WEP";
                                } else if (config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP104)) {
                                    curAuthStatus = "WEP";
                                } else {
                                    curAuthStatus = "OPEN";
                                }
                            } else {
                                if (config.allowedProtocols.get(WifiConfiguration.Protocol.RSN)) {
                                    curAuthStatus = "WPA2";
                                } else {
                                    if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
                                        curAuthStatus = "WPA_EAP";
                                    } else {
                                        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                                            curAuthStatus = "IEEE8021X";
                                        } else if (config.allowedProtocols.get(WifiConfiguration.Protocol.WPA)) {
                                            curAuthStatus = "WPA";
                                        } else {
                                            curAuthStatus = "OPEN";
                                        }
                                    }
                                }
                            }

                            // OPEN, WPA and WEP count as threats, while WPA2, WPA_EAP and
                            // IEEE8021X count as safe. The loop stops at the first matching config
                            // that is a threat.
                            List<String> unsafeList = Arrays.asList("OPEN", "WPA", "WEP");
                            if (unsafeList.contains(curAuthStatus)) {
                                wifiAuthResult = THREAT_STATUS;
                                break;
                            }
                        }
                    }
                }


                {
                    // Each check posts its result as progress and also keeps it for the final
                    // report. The order is WifiAuth, ARPSpoofing, SSLStrip, SSLSplit, DNSSpoofing.
                    CheckResult result = new CheckResult(CheckType.WifiAuth, wifiAuthResult);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result;
                    handler.sendMessage(msg);
                    results.add(result);
                }

                {
                    int arpResult = checkArpSpoofing();
                    CheckResult result = new CheckResult(CheckType.ARPSpoofing, arpResult);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result;
                    handler.sendMessage(msg);
                    results.add(result);
                }
                {
                    int sslStripResult = checkSslStrip();
                    CheckResult result = new CheckResult(CheckType.SSLStrip, sslStripResult);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result;
                    handler.sendMessage(msg);
                    results.add(result);
                }
                {
                    int sslSplitResult = checkSslSplit();
                    CheckResult result = new CheckResult(CheckType.SSLSplit, sslSplitResult);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result;
                    handler.sendMessage(msg);
                    results.add(result);
                }
                {
                    int dnsSpoofingResult = checkDnsSpoofing();
                    CheckResult result = new CheckResult(CheckType.DNSSpoofing, dnsSpoofingResult);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result;
                    handler.sendMessage(msg);
                    results.add(result);
                }

                // Cancellation is seen only here, after every check and progress message. The
                // collected results are discarded and no report is delivered.
                if (cancelled) {
                    checkedCount = 0;
                    results.clear();
                    Message msg = new Message();
                    msg.what = 7;
                    msg.obj = 0;
                    handler.sendMessage(msg);
                    return;
                } else {
                    report.setResults(results);

                    // Message 5 delivers the report, and the handler then clears callback, which
                    // ends the scan.
                    Message msg = new Message();
                    msg.what = 5;
                    msg.obj = report;
                    handler.sendMessage(msg);
                }
            }
        });
        t.start();

    }

    /**
     * Builder captures only the Context; build returns a new client with its own handler and no
     * active scan.
     */
    public static class Builder{
        private Context context;

        public Builder(Context context){
            this.context = context;
        }
        public WifiScanClient build(){
            return new WifiScanClient(this);
        }
    }
}
