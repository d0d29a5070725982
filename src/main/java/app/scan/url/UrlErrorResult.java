/*
 * Holds an error report for a URL check: a numeric error code, a threat category, the URL and a
 * description. The constructor sets all four once, and the class has no setters.
 */
package app.scan.url;

/**
 * Url error result
 * 
 */
public class UrlErrorResult {
	private int errorCode;
	private ThreatCategory category;
	private String url;
	private String description;

	public UrlErrorResult(int errorcode, String category, String url,
			String description) {
		this.errorCode = errorcode;
		// Category text is a decimal index into ThreatCategory order, so "0" gives Unknown. An
		// index outside 0–9 throws here, so category is never null afterwards.
		this.category = ThreatCategory.values()[Integer.valueOf(category)];
		this.url = url;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public ThreatCategory getCategory() {
		return category;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each field goes on its own line, with a newline before the first as well. The category
		// is printed by its enum name, for example category = Spam.
		sb.append("\nerrorcode = ").append(this.errorCode);
		sb.append("\ncategory = ").append(this.category.name());
		sb.append("\nurl = ").append(this.url);
		sb.append("\ndesc = ").append(this.description);
		
		return sb.toString();
	}
}
