// Stand-in print spooler: saves each job as <name>.pdf.
package spooler;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import java.io.File;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PrintManager.class)
public class ShadowPrintManager {
    @Implementation
    protected PrintJob print(String jobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        // onStart and onFinish are never called, unlike the platform's print flow.
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), info.getName() + ".pdf");
                try { adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.parseMode("wt")), new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {}); }
                catch (IOException e) { throw new RuntimeException(e); }
            }
        }, null);
        // Returns null, whereas PrintManager.print returns the created PrintJob.
        return null;
    }
}
