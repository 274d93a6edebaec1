/*
 * An open map of settings keyed by string, empty and mutable from construction.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

public class Settings2 {
    public Map<String, Object> values = new HashMap<>();
}
