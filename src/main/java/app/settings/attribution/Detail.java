/*
 * An attribution detail whose timestamp starts at -1 and whose other fields start at null.
 */
package app.settings.attribution;

import app.settings.Settings2;

public class Detail {
    public String id;
    public long timestamp = -1L;
    public ShortInfo info;
    public Settings2 settings;
}
