/*
 * Drives MainActivity through the androidBridge message path with a Base64 PDF and then without
 * one, checking the callback script the WebView last evaluated and the file the stubbed spooler
 * saved.
 */
package com.evvovik.editorpdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void printsPdfAndRejectsMissingData() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = (WebView) shadowOf(activity).getContentView();
        String call = "{\"callbackId\":\"7\",\"pluginId\":\"Printer\",\"methodName\":\"printPdf\",\"options\":{";
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes();
        activity.postMessage(call + "\"data\":\"" + Base64.getEncoder().encodeToString(pdf) + "\"}}");
        // resolve passes a null error message, which JSONObject.quote turns into an empty string
        // literal.
        assertEquals("window.Capacitor.fromNative(\"7\",true,\"\")", shadowOf(webView).getLastEvaluatedJavascript());
        // The print stub saves each job as its document name plus .pdf in the cache directory, so
        // this compares the bytes the print adapter wrote.
        assertArrayEquals(pdf, Files.readAllBytes(activity.getCacheDir().toPath().resolve("Documento.pdf")));
        // Closing options right away leaves data absent, so the same callback id 7 must be
        // rejected.
        activity.postMessage(call + "}}");
        assertEquals("window.Capacitor.fromNative(\"7\",false,\"PDF ausente\")", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
