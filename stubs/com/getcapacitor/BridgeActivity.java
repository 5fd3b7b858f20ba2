// Stand-in for Capacitor's BridgeActivity.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.ServiceLoader;

import org.json.JSONObject;

public class BridgeActivity extends Activity {
    private WebView webView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "androidBridge");
        setContentView(webView);
        webView.loadUrl("file:///android_asset/public/index.html");
    }

    @JavascriptInterface
    public void postMessage(String message) throws Exception {
        JSONObject json = new JSONObject(message);
        for (Plugin plugin : ServiceLoader.load(Plugin.class)) {
            if (plugin.getClass().getAnnotation(CapacitorPlugin.class).name().equals(json.getString("pluginId"))) {
                plugin.activity = this;
                // Any public method taking a PluginCall is invoked here, while Capacitor
                // dispatches only methods marked with @PluginMethod.
                plugin.getClass().getMethod(json.getString("methodName"), PluginCall.class).invoke(plugin, new PluginCall(this, json.getString("callbackId"), json.getJSONObject("options")));
            }
        }
    }

    void answer(String callbackId, boolean success, String errorMessage) {
        runOnUiThread(() -> webView.evaluateJavascript("window.Capacitor.fromNative(" + JSONObject.quote(callbackId) + "," + success + "," + JSONObject.quote(errorMessage) + ")", null));
    }
}
