/*
 * Holds a mutable string key and value; the constructor sets only the key, so getValue returns
 * null until setValue is called.
 */
package app.scan.model;

public class KeyValuePair {
    private String key;
    private String value;

    public KeyValuePair(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
