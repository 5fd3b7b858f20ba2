/*
 * Exposes a Capacitor method, printPdf, that takes a base64-encoded PDF and passes it to the
 * Android print framework. The bytes are decoded once, and an anonymous PrintDocumentAdapter
 * captures them to hand over unchanged during layout and write. The call resolves as soon as the
 * print job is queued, not when printing finishes.
 */
package com.evvovik.editorpdf.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Base64;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.FileOutputStream;
import java.io.IOException;

@CapacitorPlugin(name = "Printer")
public class PrintPlugin extends Plugin {
    @PluginMethod
    public void printPdf(PluginCall call) {
        String base64 = call.getString("data");
        // A missing "data" key is rejected before any decoding.
        if (base64 == null) { call.reject("PDF ausente"); return; }
        // Malformed base64 makes decode throw IllegalArgumentException here, before the call is
        // resolved or rejected.
        byte[] pdfBytes = Base64.decode(base64, Base64.DEFAULT);
        String name = call.getString("name", "Documento");
        PrintDocumentAdapter adapter = new PrintDocumentAdapter() {
            @Override public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal, LayoutResultCallback cb, Bundle extras) {
                if (signal.isCanceled()) { cb.onLayoutCancelled(); return; }
                // Page count is left unset. Passing true reports changed layout so that onWrite
                // follows.
                cb.onLayoutFinished(new PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }
            @Override public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, WriteResultCallback cb) {
                // The full PDF is written whatever pages were requested, so ALL_PAGES is reported.
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) { out.write(pdfBytes); cb.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES}); }
                catch (IOException e) { cb.onWriteFailed(e.getMessage()); }
            }
        };
        // The print dialog must be started from the UI thread.
        getActivity().runOnUiThread(() -> { ((PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE)).print(name, adapter, null); call.resolve(); });
    }
}
