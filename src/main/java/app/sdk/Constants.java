/*
 * Collects the SDK's shared constants: integer flag values, a cache timeout, broadcast intent
 * actions and their extra keys, JSON response field names, message keys named after numeric codes,
 * and the shared-preferences file name with the keys stored in it. Nothing here holds state, and
 * every field is a static final constant.
 */
package app.sdk;

/**
 * Constants used in the SDK
 *
 */
public class Constants {

    // Constants
    public final static int FLAG_FALSE = 0;
    public final static int FLAG_TRUE = 1;
    /**
     * Flags are three-valued: FLAG_TRUE is 1, FLAG_FALSE is 0, and -1 marks a value that is
     * neither.
     */
    public final static int FLAG_INVALID = -1;

    /**
     * 15 * 60 * 1000 = 900,000 milliseconds, which is 15 minutes; the product fits easily in an
     * int.
     */
    public static final int CACHE_TIMEOUT_MS = 15 * 60 * 1000;
    public final static String INTEREST_LIST_KEY = "interest_list";

    // Intent
    public final static String ACTION_REAL_TIME_SCAN = "com.lorlebex.cloudscan.REAL_TIME_SCAN";
    public final static String EXTRA_REAL_SCAN_RESULT = "RealScanResult";
    public final static String EXTRA_APP_ID = "AppId";

    // Safe Wi-Fi intent
    public final static String ACTION_SAFE_WIFI = "com.lorlebex.cloudscan.SAFE_WIFI";
    public final static String EXTRA_SAFE_WIFI_RESULT = "SafeWifiResult";
    /**
     * Holds the same extra key string as EXTRA_APP_ID, so either constant reads the same extra.
     */
    public final static String EXTRA_APP_ID_ALT = "AppId";

    public final static String ENCRYPTED_VALUE = "z7q!r%@cr[6\\rbz76(r^)9ee)9}$gkect-uvcpfctf-cpvkxktwu-vguv-hkng!$j+j*";
    public final static String LOG_TAG_PREFIX = "TL";

    public final static String KEY_MSG_ID = "msgid";
    public final static String KEY_SUCCESS = "success";
    public final static String KEY_MESSAGE = "message";
    public final static String KEY_RESULTS = "results";

    /**
     * Each value is msg_ followed by the code in the constant's name; MSG_801X uses a lowercase x
     * in its value.
     */
    public final static String MSG_200 = "msg_200";
    public final static String MSG_404 = "msg_404";
    public final static String MSG_403 = "msg_403";
    public final static String MSG_402 = "msg_402";
    public final static String MSG_412 = "msg_412";
    public final static String MSG_401 = "msg_401";
    public final static String MSG_201 = "msg_201";
    public final static String MSG_202 = "msg_202";
    public final static String MSG_8010 = "msg_8010";
    public final static String MSG_801X = "msg_801x";

    /***************************************************************
     * SDK Shared preferences
     ***************************************************************/
    public static final String PREFS_NAME = "lorlebex_cloudscan_sdk_shared_pref";

    /**
     * These are keys within the preference file named by PREFS_NAME. Changing a value orphans any
     * data already stored under the old key.
     */
    public static final String PREF_CLIENT_TOKEN = "client_token";

    public static final String PREF_CONNECTION_TIMEOUT = "client_connection_timeout";
    public static final String PREF_SOCKET_TIMEOUT = "client_socket_timeout";
    public static final String PREF_DEVICE_ID = "client_device_id";

    public static final String PREF_SDK_API_VERSION = "sdk_info_api_version";
    public static final String PREF_SDK_EXPIRE = "sdk_info_expire";

    public static final String PREF_URL_MAX = "url_max";

    public static final String PREF_EXTRA_INFO_FIELD = "extra_info_field";

    public static final String PREF_EXTRA_INFO_SENT = "extra_info_sent";

    public static final String PREF_CLIENT_REGION = "client_region";
}
