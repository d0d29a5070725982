/*
 * Holds the descriptive fields of one scanned item: name, path, hash, summary, label, description
 * and an integer version code, with a getter and setter for each. The constructor sets only the
 * description, so the other strings stay null and versionCode stays 0 until they are set.
 */
package app.scan.model;

public class ScanEntry {
    /**
     * Fields are package-private, so other classes in app.scan.model can read and write them
     * without going through the accessors.
     */
    String name;
    String path;
    String hash;
    String summary;
    String label;
    String description;
    int versionCode;

    public ScanEntry(String desc) {
        this.description = desc;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getHash() {
        return hash;
    }

    public String getSummary() {
        return summary;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
