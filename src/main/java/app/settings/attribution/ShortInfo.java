/*
 * A source, an advertising id, and an organic flag that starts at -1.
 */
package app.settings.attribution;

public class ShortInfo {
    public String source;
    public int organic = -1;
    public String advertisingId;
}
