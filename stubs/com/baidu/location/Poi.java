// Stand-in for Baidu location (not served here): a place near the fix.
package com.baidu.location;

public class Poi {
    private final String id, name;

    public Poi(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
