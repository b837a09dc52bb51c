package com.drarirex.cloudmusicedit;

import java.util.HashMap;
import java.util.Map;

/**
 * Named settings passed along with a load.
 */
public class Options {

    private final Map<String, Object> values = new HashMap<>();

    public Options set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }
}
