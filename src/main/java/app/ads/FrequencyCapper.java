package app.ads;

import app.device.Logger;
import app.device.SecurePrefs;
import strings.StringDecoder;

/**
 * Abstract class for frequency capping of advertisements.
 *
 * This class provides functionality to limit the frequency of ads shown to users
 * by tracking counts, enforcing limits, and storing/retrieving values from
 * shared preferences. It facilitates tracking the number of times an ad is shown
 * and resetting the count as necessary.
 */
public abstract class FrequencyCapper {

    // Name associated with the frequency capper for identification purposes.
    private String name;

    // Current count of how many times this action has occurred.
    protected int count;

    // Maximum allowed count for this action; -1 means no limit.
    protected int limit = -1;

    /**
     * Reads a float value from SharedPreferences with the given key. If the value does not exist,
     * the defaultValue is returned.
     *
     * @param key          The key for the preference.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The float value associated with the key, or the defaultValue if not found.
     */
    public static float readFloat(final String key, float defaultValue) {
        return SecurePrefs.getPrefs().getFloat(key, defaultValue);
    }

    /**
     * Reads an integer value from SharedPreferences with the given key. If the value does not exist,
     * the defaultValue is returned.
     *
     * @param key          The key for the preference.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The integer value associated with the key, or the defaultValue if not found.
     */
    public static int readInt(final String key, int defaultValue) {
        return SecurePrefs.getPrefs().getInt(key, defaultValue);
    }

    /**
     * Reads a long value from SharedPreferences with the given key. If the value does not exist,
     * the defaultValue is returned.
     *
     * @param key          The key for the preference.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The long value associated with the key, or the defaultValue if not found.
     */
    public static long readLong(final String key, long defaultValue) {
        return SecurePrefs.getPrefs().getLong(key, defaultValue);
    }

    /**
     * Reads a boolean value from SharedPreferences with the given key. If the value does not exist,
     * the defaultValue is returned.
     *
     * @param key          The key for the preference.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The boolean value associated with the key, or the defaultValue if not found.
     */
    public static Boolean readBoolean(final String key, Boolean defaultValue) {
        return SecurePrefs.getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * Reads a string value from SharedPreferences with the given key. If the value does not exist,
     * the defaultValue is returned.
     *
     * @param key          The key for the preference.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The string value associated with the key, or the defaultValue if not found.
     */
    public static String readString(final String key, String defaultValue) {
        return SecurePrefs.getPrefs().getString(key, defaultValue);
    }

    /**
     * Writes a boolean value to SharedPreferences with the given key.
     *
     * @param key   The key for the preference.
     * @param value The boolean value to store.
     */
    public static void writeBoolean(final String key, boolean value) {
        SecurePrefs.getPrefs().edit().putBoolean(key, value).commit();
    }

    /**
     * Writes a float value to SharedPreferences with the given key.
     *
     * @param key   The key for the preference.
     * @param value The float value to store.
     */
    public static void writeFloat(final String key, float value) {
        SecurePrefs.getPrefs().edit().putFloat(key, value).commit();
    }

    /**
     * Writes an integer value to SharedPreferences with the given key.
     *
     * @param key   The key for the preference.
     * @param value The integer value to store.
     */
    public static void writeInt(final String key, int value) {
        SecurePrefs.getPrefs().edit().putInt(key, value).commit();
    }

    /**
     * Writes a long value to SharedPreferences with the given key.
     *
     * @param key   The key for the preference.
     * @param value The long value to store.
     */
    public static void writeLong(final String key, long value) {
        SecurePrefs.getPrefs().edit().putLong(key, value).commit();
    }

    /**
     * Writes a string value to SharedPreferences with the given key.
     *
     * @param key   The key for the preference.
     * @param value The string value to store.
     */
    public static void writeString(final String key, String value) {
        SecurePrefs.getPrefs().edit().putString(key, value).commit();
    }

    /**
     * Reads the current count of this action from storage.
     *
     * @return The current count for this action.
     */
    private int readCount() {
        return readInt(getPrefKey(), 0);
    }

    /**
     * Increments the count of this action and updates the stored count value.
     * The new count is saved to SharedPreferences.
     */
    public void increment() {
        count++;
        writeInt(getPrefKey(), count);
    }

    /**
     * Loads the current count of this action from storage and assigns it to the `count` field.
     */
    public void loadCount() {
        count = readCount();
    }

    /**
     * Sets the maximum allowed count for this action (limit) and loads the current count from storage.
     *
     * @param limit The maximum allowed count for this action.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        loadCount();
    }

    /**
     * Sets the name for this frequency capper.
     * This name can be used for identifying the capper in logs or other outputs.
     *
     * @param name The name to associate with this frequency capper.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Resets the count of this action to 0 and saves the reset value to storage.
     */
    public void reset() {
        count = 0;
        writeInt(getPrefKey(), count);
    }

    /**
     * Checks if the frequency capping limit has been reached.
     * The limit is reached when a limit is set and the current count equals or exceeds it.
     * It also logs the details of the frequency capper, including name, count, limit, and whether the limit was reached.
     *
     * @return True if the limit has been reached; false otherwise.
     */
    public boolean isLimitReached() {
        boolean limitReached = false;
        if (count >= limit && limit != -1) {
            limitReached = true;
        }

        Logger.verbose(getKey(), StringDecoder.decode("",
                        "") + name + StringDecoder.decode("",
                        "") +
                        count + StringDecoder.decode("",
                        "") + limit + StringDecoder.decode("", "") + limitReached);
        return limitReached;
    }

    /**
     * Returns the name of this frequency capper.
     *
     * @return The name of this frequency capper.
     */
    public String getName() {
        return name;
    }

    /**
     * Abstract method to get the key used as the log tag.
     * Subclasses should implement this method to return a unique key associated with the capper.
     *
     * @return The unique key.
     */
    public abstract String getKey();

    /**
     * Abstract method to get the preference key for storing the count.
     * Subclasses should implement this method to return a unique key for storing the count.
     *
     * @return The preference key for storing the count.
     */
    public abstract String getPrefKey();
}
