// Stand-in for Capacitor's plugin base class.
package com.getcapacitor;

public class Plugin {
    BridgeActivity activity;

    /**
     * Null until postMessage dispatches a call, unlike Capacitor, which sets the bridge at plugin
     * load.
     */
    public BridgeActivity getActivity() { return activity; }
}
