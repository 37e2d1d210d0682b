package com.teltatec.integrations.provisioner.google;

/**
 * The keys of the page fields that carry a listing from one page to the next.
 */
public enum PageFieldsKey {
    MAX_RESOURCES("maxResources"),
    PAGE_TOKEN("pageToken");

    private final String key;

    PageFieldsKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
