// Stand-in for Capacitor's plugin method marker.
package com.getcapacitor;

/**
 * Lacks Capacitor's runtime retention, so reflection cannot see it.
 */
public @interface PluginMethod {}
