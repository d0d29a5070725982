package com.vellaria.speed.booster.ui.main.device;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of device facts: a title, a one-line summary and named rows.
 */
public class DeviceInfo {

    /**
     * One row: what it is and its value.
     */
    public static class Item {
        public final String name;
        public final String detail;

        public Item(String name, String detail) {
            this.name = name;
            this.detail = detail;
        }
    }

    private final String title;

    private final String summary;

    private final List<Item> items = new ArrayList<>();

    public DeviceInfo(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }

    public DeviceInfo add(String name, String detail) {
        items.add(new Item(name, detail));
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public List<Item> getItems() {
        return items;
    }
}
