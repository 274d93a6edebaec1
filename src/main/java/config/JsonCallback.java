/*
 * Receives the parsed JSON reply that ConfigSync routes to a registered key.
 */
package config;

import org.json.JSONObject;

public interface JsonCallback {
  void onResult(JSONObject data);
}
