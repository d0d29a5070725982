/*
 * Stand-in for the Lorlebex cloud-scan SDK's per-app scan result (obfuscated name b.h.a.f.b_2,
 * kept as the app imports it, with the member names the app calls). Written from the app's use
 * only; filled by the local CloudScanClient.
 */
package b.h.a.f;

/**
 * One scanned app: package, APK MD5, risk score (6 or more means infected) and, when the threat
 * list names one, the threat's name.
 */
public class b_2 {

    private final String packageName;
    private final String md5;
    private final int score;
    private final String appName;
    private final String virusName;

    public b_2(String packageName, String md5, int score, String appName, String virusName) {
        this.packageName = packageName;
        this.md5 = md5;
        this.score = score;
        this.appName = appName;
        this.virusName = virusName;
    }

    /**
     * Package name.
     */
    public String h() {
        return packageName;
    }

    /**
     * Lower-case hex MD5 of the APK; null when the APK file could not be read.
     */
    public String b() {
        return md5;
    }

    /**
     * Risk score, 0 when the app is not on the threat list; 6 or more means infected.
     */
    public int i() {
        return score;
    }

    /**
     * The app's label.
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Name of the threat from the threat list; null when the list gives none.
     */
    public String getVirusName() {
        return virusName;
    }
}
