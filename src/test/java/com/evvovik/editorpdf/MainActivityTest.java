package com.evvovik.editorpdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void printPdfWithoutDataIsRejected() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = (WebView) shadowOf(activity).getContentView();
        activity.postMessage("{\"callbackId\":\"7\",\"pluginId\":\"Printer\",\"methodName\":\"printPdf\",\"options\":{}}");
        assertEquals("window.Capacitor.fromNative(\"7\",false,\"PDF ausente\")", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
