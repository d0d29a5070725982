/*
 * Describes one checked URL with its threat category and description. The one-argument constructor
 * leaves category and description null for the setters to fill. The three-argument constructor
 * parses category as a decimal index into ThreatCategory's declaration order.
 */
package app.scan.url;

public class UrlCheckResult {
    private String url;
    private ThreatCategory category;
    private String description;

    public UrlCheckResult(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCategory(ThreatCategory cat) {
        this.category = cat;
    }

    public String getUrl() {
        return url;
    }

    public ThreatCategory getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public UrlCheckResult(String url, String category, String description) {
        this.url = url;
        // For example, "1" gives Malware. Non-numeric or null text throws NumberFormatException,
        // and an index outside 0–9 throws ArrayIndexOutOfBoundsException.
        this.category = ThreatCategory.values()[Integer.valueOf(category)];
        this.description = description;
    }
}
