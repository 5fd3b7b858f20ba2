/*
 * Hosts the Capacitor web bridge, keeping all BridgeActivity behavior unchanged.
 */
package com.evvovik.editorpdf;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
