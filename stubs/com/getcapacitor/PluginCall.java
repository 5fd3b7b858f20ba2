// Stand-in for Capacitor's PluginCall.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {
    final BridgeActivity bridge;
    final String callbackId;
    final JSONObject options;

    PluginCall(BridgeActivity bridge, String callbackId, JSONObject options) { this.bridge = bridge; this.callbackId = callbackId; this.options = options; }

    public String getString(String name) { return getString(name, null); }

    /**
     * Non-string values come back as text here, where Capacitor returns the default.
     */
    public String getString(String name, String defaultValue) { return options.optString(name, defaultValue); }

    public void resolve() { bridge.answer(callbackId, true, null); }

    public void reject(String message) { bridge.answer(callbackId, false, message); }
}
