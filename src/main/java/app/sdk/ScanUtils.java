/*
 * Static helpers for an Android SDK. They read the host app's API key from manifest meta-data,
 * check charging and Wi-Fi state, validate the key with a remote HTTPS endpoint, and render
 * compiled binary XML as indented text. The XML path runs through decodeBinaryXml, which walks tag
 * chunks with readLittleEndianInt under fitsInData bounds checks, resolves names through
 * readStringPoolEntry and readUtf16String, and formats each tag with indent. validateApiKey takes
 * its header value from getApiKey. The remaining methods are independent string, byte and file
 * helpers, and no state is kept beyond the constant tag codes and padding string.
 */
package app.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanUtils {

    /**
     * Chunk type codes are compared against the first int of each chunk; any other value ends
     * decoding.
     */
    private static int TYPE_END_NAMESPACE = 0x00100101;
    private static int TYPE_START_TAG = 0x00100102;
    private static int TYPE_END_TAG = 0x00100103;
    /**
     * The padding string's length caps indentation, so very deep nesting stops indenting further.
     */
    private static String INDENT_PADDING = "                                             ";

    /**
     * Looks up the API key string in the host package's application meta-data. It yields null when
     * the key is absent. It returns an empty string when the package lookup fails or the app has
     * no meta-data bundle, because the null bundle raises the caught NullPointerException.
     */
    public static String getApiKey(Context ctx) {
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            String key = aBundle.getString("com.lorlebex.ApiKey");
            return key;
        } catch (PackageManager.NameNotFoundException e) {
            String mMsgServerError = "Failed to load meta-data, NameNotFound: " + e.getMessage();
        } catch (NullPointerException e) {
            String mMsgServerError = "Failed to load meta-data, NullPointer: " + e.getMessage();
        }
        return "";
    }

    /**
     * Registering a null receiver for the sticky battery broadcast just returns the last battery
     * intent without subscribing. A missing status reads as -1 and counts as not charging; both
     * charging and full report true.
     */
    public static boolean isCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        return isCharging;
    }

    /**
     * Checks only the Wi-Fi network's connection state, so a device on mobile data alone reports
     * false.
     */
    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info.isConnected();
    }

    /**
     * Posts a JSON body with the host package name and a function of wifi, sending the key from
     * getApiKey in the X-TL-APIKEY header. It returns true only for HTTP 200, so any other status,
     * including other 2xx codes, yields false. Network and JSON failures propagate as exceptions.
     */
    public static boolean validateApiKey(Context ctx) throws IOException, JSONException, app.sdk.exception.SdkException {
        String key = ScanUtils.getApiKey(ctx);
        String pid = ctx.getPackageName();
        String VALIDATE_KEY_URL = "https://sla-intl.vendor.example/verify";
        String msg = "Validate key " + key + " pid " + pid + " by " + VALIDATE_KEY_URL;
        URL url = new URL(VALIDATE_KEY_URL);
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        boolean verified = false;
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("X-TL-APIKEY", key);
            // Connect and read each wait up to 30 seconds. Android rejects network calls on the
            // main thread, so callers must run this elsewhere.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            JSONObject json =  new JSONObject();
            json.put("host_pkg_name", pid);
            json.put("function", "wifi");

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
            writer.write(json.toString());
            // Closing the writer flushes the body before getResponseCode waits for the server's
            // reply.
            writer.close();

            int responseCode = connection.getResponseCode();

            verified = responseCode == HttpURLConnection.HTTP_OK;

            msg = "validation response = " + connection.getResponseCode();
            msg = "validation message = " + connection.getResponseMessage();
        }
        finally {
            // This runs even when writing or reading throws, so the connection is released on
            // every path.
            if (connection != null) {
                connection.disconnect();
            }

        }
        return verified;
    }

    /**
     * Renders Android compiled binary XML as indented text, one tag after another with no line
     * breaks between them. It returns an empty string for null input or input under 20 bytes. It
     * stops quietly at the end-namespace chunk, at an unknown chunk type, or at the first chunk
     * that would overrun the array.
     */
    public static String decodeBinaryXml(byte[] data ) {
        String ret = "";
        if (data == null || !fitsInData(data, 0, 4 * 5)) {
            return ret;
        }
        int currentTag = 0, tagDepth = 0, attrCount = 0; String tag; StringBuffer currentTagString;
        // offset of the string offsets table
        int valuesOffset = 36;
        // string data follows the string offsets table
        int stringsOffset = readLittleEndianInt(data, 4 * 4) * 4 + valuesOffset;
        // offset where the search for the first start tag begins
        currentTag = readLittleEndianInt(data, 3 * 4);
        // Scans forward in 4-byte steps for the first start-tag code. If none is found, currentTag
        // keeps the header value and the loop reads whatever chunk sits there. For example, with a
        // string count of 10 at byte 16, stringsOffset is 10 * 4 + 36 = 76.
        for (int pos = currentTag; pos >= 0 && pos < data.length - 4; pos += 4) {
            if (readLittleEndianInt(data, pos) == ScanUtils.TYPE_START_TAG) {
                currentTag = pos;
                break;
            }
        }
        // Each pass needs the 24-byte common chunk prefix: the type is at +0 and the tag name's
        // string index is at +20.
        while (fitsInData(data, currentTag, 4 * 6)) { // read the current tag's params
            int type = readLittleEndianInt(data, currentTag);
            int size = readLittleEndianInt(data, currentTag + 4 * 2);
            int lineNo = readLittleEndianInt(data, currentTag + 4 * 4);
            int descrData = readLittleEndianInt(data, currentTag + 4 * 5);
            if (type == ScanUtils.TYPE_START_TAG) {
                // new xml tag discovered
                if (!fitsInData(data, currentTag, 4 * 9)) {
                    break;
                }
                readLittleEndianInt(data, currentTag + 4 * 6);
                // The attribute count is the low 16 bits of the int at +28, so a stored 0x00140003
                // gives 3 attributes.
                attrCount = readLittleEndianInt(data, currentTag + 4 * 7) & 0xFFFF;
                currentTag += 4 * 9; // set pointer beyond the tag's begin
                tag = readStringPoolEntry(data, valuesOffset, stringsOffset,
                        descrData);
                currentTagString = new StringBuffer();
                // Each attribute takes 20 bytes: namespace, name index, raw-string index, type
                // word and data word. A truncated attribute ends the list early, but the tag is
                // still emitted.
                for (int i = 0; i < attrCount; i++) {
                    if (!fitsInData(data, currentTag, 4 * 5)) {
                        break;
                    }
                    int attrNs = readLittleEndianInt(data, currentTag);
                    int attrName = readLittleEndianInt(data, currentTag + 4);
                    int attrData = readLittleEndianInt(data, currentTag + 4 * 2);
                    readLittleEndianInt(data, currentTag + 4 * 3);
                    int attrIndex = readLittleEndianInt(data, currentTag + 4 * 4);
                    // An out-of-range name index makes readStringPoolEntry return null, which
                    // string concatenation prints as the text null.
                    String attr = readStringPoolEntry(data, valuesOffset,
                            stringsOffset, attrName) + "=\"";
                    if (attrData != -1) { // string
                        attr += readStringPoolEntry(data, valuesOffset,
                                stringsOffset, attrData) + "\"";
                    } else {
                        // With no raw string (index -1), only the data word is shown, in hex
                        // without leading zeros; data 255 prints resourceID 0xff.
                        attr += "resourceID 0x"
                                + Integer.toHexString(attrIndex) + "\"";
                    }
                    currentTagString.append(" " + attr);
                    currentTag += 4 * 5;
                }
                ret += indent(tagDepth, "<" + tag + currentTagString + ">");
                // Depth rises after an opening tag is emitted and falls before its closing tag, so
                // both share the parent's indent. A root tag at depth 0 gets no padding, and its
                // children get two spaces.
                tagDepth++;
            } else if (type == ScanUtils.TYPE_END_TAG) { // end of the current tag
                tagDepth--;
                // End-tag chunks are taken as 24 bytes long, which is the prefix already
                // bounds-checked by the loop condition.
                currentTag += 6 * 4;
                tag = readStringPoolEntry(data, valuesOffset, stringsOffset,
                        descrData);
                ret += indent(tagDepth, "</" + tag + ">");
            } else if (type == ScanUtils.TYPE_END_NAMESPACE) {
                break; // end of xml document
            } else {
                break; // unrecognized tag code
            }
        }
        return ret;
    }

    /**
     * Read text file, skipping a leading UTF-8 BOM
     */
    public static String readTextFile(String filePath) throws IOException {

        int BUFFER_SIZE = 1024;

        BufferedInputStream in;
        String encoding = "UTF-8";

        in = new BufferedInputStream(new FileInputStream(filePath), BUFFER_SIZE);
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream(BUFFER_SIZE);

            byte[] bbuf = new byte[BUFFER_SIZE];
            boolean bEncodingDecided = false;
            boolean bEncodingFound = false;
            int numReaded, offset = 0;

            // The BOM test applies only to the first read, while offset is 0. After a BOM is
            // stripped, the next pass sees a non-zero offset and settles the decision, so later
            // chunks are copied whole.
            while((numReaded = in.read(bbuf)) != -1) {
                if(bEncodingDecided == false) {
                    // A first read shorter than 3 bytes compares against the fresh buffer's zero
                    // bytes, which can't match the BOM.
                    if( offset == 0
                            && (bbuf[0] == (byte) 0xEF && bbuf[1] == (byte) 0xBB && bbuf[2] == (byte) 0xBF)) {
                        // UTF-8 BOM
                        bEncodingFound = true;
                        encoding = "UTF-8";
                        // Drops the 3 BOM bytes, so a 1024-byte first read keeps 1021.
                        buf.write(bbuf, 3, numReaded-3);
                        offset += numReaded;
                        continue;
                    } else {
                        bEncodingDecided = true;
                    }
                }
                buf.write(bbuf, 0, numReaded);
                offset += numReaded;
            }
            // Text with a BOM is decoded as UTF-8; text without one goes through new String with
            // the platform default charset.
            if(bEncodingFound)
                return new String(buf.toByteArray(), encoding);
            else {
                // using system default encoding
                return new String(buf.toByteArray());
            }
        } finally {
            // Close failures are swallowed, so they can't replace the returned text or an
            // exception from the read loop.
            try { in.close(); } catch(Exception ex) {}
        }
    }

    /**
     * Maps a string index to text. The entry's 4-byte offset sits at valuesOffset + index * 4 and
     * is added to stringsOffset. For example, index 2 reads the offset at byte 44, and with
     * stringsOffset 76 an offset value of 10 places the string at byte 86. A negative index or a
     * table entry past the array end gives null.
     */
    public static String readStringPoolEntry(byte[] data, int valuesOffset, int stringsOffset,
                                      int indexOfOffset) {
        if (indexOfOffset < 0)
            return null;
        int strOffsetPos = valuesOffset + indexOfOffset * 4;
        if (!fitsInData(data, strOffsetPos, 4))
            return null;
        int strOffset = readLittleEndianInt(data, strOffsetPos);
        int strPos = stringsOffset + strOffset;
        return readUtf16String(data, strPos);
    }

    /**
     * Prefixes two spaces per depth level, clamped between no padding and the full padding string.
     * A negative depth from an unmatched end tag gets no padding, and depth 3 gives six spaces.
     */
    public static String indent(int tagDepth, String str) {
        return INDENT_PADDING.substring(0, Math.max(0, Math.min(tagDepth * 2, INDENT_PADDING.length()))) + str;
    }

    /**
     * Checks that length bytes starting at offset lie inside data. Comparing with data.length -
     * length, rather than adding offset + length, keeps a large offset from overflowing int and
     * passing the test.
     */
    private static boolean fitsInData(byte[] data, int offset, int length) {
        return offset >= 0 && length >= 0 && offset <= data.length - length;
    }

    /**
     * Assembles a little-endian int from four bytes, masking each shifted byte so a negative
     * byte's sign extension can't spill into higher bits. For example, bytes 02 01 10 00 give
     * 0x00100102. There is no bounds check, so callers first confirm four bytes with fitsInData.
     */
    public static int readLittleEndianInt(byte[] array, int offset) {
        return ((array[offset + 3] << 24) & 0xFF000000) | ((array[offset + 2] << 16) & 0x00FF0000)
                | ((array[offset + 1] << 8) & 0x0000FF00) | (array[offset] & 0x000000FF);
    }

    /**
     * Writes each byte as two uppercase hex digits, padding values below 16 with a zero; {0x0A,
     * -1} gives 0AFF, and an empty array gives an empty string.
     */
    public static String toHexString(byte[] byteArray) {
        StringBuilder sb = new StringBuilder();
        int v;
        for (int i = 0; i < byteArray.length; i++) {
            v  = byteArray[i] & 0xff;
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v).toUpperCase());
        }
        return  sb.toString();
    }

    /**
     * Returns null instead of throwing when the charset lookup fails and also when s is null,
     * since the resulting NullPointerException is caught too.
     */
    public static byte[] toUtf8Bytes(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Concatenates the array in order with no separator; {"a", "bc"} gives abc, and a null element
     * appears as the text null.
     */
    public static String joinStrings(String[] strings) {
        StringBuilder builder = new StringBuilder();
        for (int s = 0; s < strings.length; s++) {
            builder.append(strings[s]);
        }
        String res = builder.toString();
        String dbg = "~~~~~~~~~" + res;
        return res;
    }

    // read unicode string
    public static String readUtf16String(byte[] data, int offset) {
        if (!fitsInData(data, offset, 2))
            return null;
        int firstByte = data[offset];
        int secondByte = data[offset + 1];
        // Length bytes 05 00 give strLen 5; masking the first byte stops its sign from corrupting
        // the high bits.
        int strLen = ((secondByte << 8) & 0xFF00) | firstByte & 0x00FF;
        // Ensures the last byte read, at offset + 2 * strLen, lies within the array.
        if (strLen > (data.length - offset - 1) / 2)
            return null;
        byte[] strArray = new byte[strLen];
        for (int i = 0; i < strLen; i++) {
            // Units start 2 bytes past offset and are 2 bytes apart, so character i comes from
            // byte offset + 2 + 2i.
            strArray[i] = data[2 + offset + i * 2];
        }
        return new String(strArray);
    }

    /**
     * Treats null, empty and whitespace-only text as blank. Because trim removes every char up to
     * U+0020, control characters also count as blank.
     */
    public static boolean isBlank(String str) {
        if (str == null)
            return true;
        if (str.trim().equals("")) {
            return true;
        }
        return false;
    }
}
