/*
 * A mutable record of one ad event, keyed by the event name fixed at construction. Callers fill
 * the ad and network fields through setters, and listeners read them back through the getters.
 */
package analytics;

// One ad event's record. Its flag is set as enabled and read as successful.
public class EventData {

	/**
	 * The only field set by the constructor; every other field starts at its Java default.
	 */
	private final String eventName;
	private String type;
	private String label;
	private String referrer;
	private String adUnitId;
	private String networkPlacement;
	private String networkName;
	/**
	 * Stays 0.0 until setRevenue is called.
	 */
	private double revenue;
	private String placement;
	/**
	 * Written by setEnabled and returned by isSuccessful; false until it is set.
	 */
	private boolean enabled;
	/**
	 * details, osVersion, city, country, deviceBrand, language and retryCount have getters but no
	 * setters here. They therefore keep their defaults: null, or 0 for retryCount.
	 */
	private String details;
	private String osVersion;
	private String city;
	private String country;
	private String deviceBrand;
	private String language;
	private int retryCount;

	public EventData(String eventName) {
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public String getReferrer() {
		return referrer;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setNetworkPlacement(String networkPlacement) {
		this.networkPlacement = networkPlacement;
	}

	public String getNetworkPlacement() {
		return networkPlacement;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setRevenue(double revenue) {
		this.revenue = revenue;
	}

	public double getRevenue() {
		return revenue;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	public String getPlacement() {
		return placement;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isSuccessful() {
		return enabled;
	}

	public String getDetails() {
		return details;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDeviceBrand() {
		return deviceBrand;
	}

	public String getLanguage() {
		return language;
	}

	public int getRetryCount() {
		return retryCount;
	}
}
