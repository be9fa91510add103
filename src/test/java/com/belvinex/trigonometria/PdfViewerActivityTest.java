/*
 * Drives PdfViewerActivity with the file-name and title extras it is started with. open() builds
 * and resumes the activity from those extras, and the tests check the title, the up button, the
 * viewer and banner, and the send menu item. Sending is checked three ways: with no network there
 * is a network toast and no launch; with a network a chooser goes out whose stream is a content
 * URI holding the asset's exact bytes; with a missing asset there is the messageEmailError toast
 * and no launch.
 */
package com.belvinex.trigonometria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.ActionBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {
    private PdfViewerActivity open(String file, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("archivo", file).putExtra("titulo", title);
        // setup() runs create through resume, so the PDF, title and banner request are ready when
        // this returns.
        return Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        // read() returns -1 at end of stream, which ends the loop; a 512-byte buffer never makes
        // it return 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void opensTheNamedPdfWithItsTitle() {
        PdfViewerActivity activity = open("formulario.pdf", "Formulario");
        assertEquals("Formulario", activity.getTitle().toString());
        ActionBar bar = activity.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull((PDFView) activity.findViewById(R.id.pdfv));
        assertNotNull(((AdView) activity.findViewById(R.id.adViewPdf)).getAdRequest());
    }

    // One test, as FileProvider keeps the roots it first read for the rest of the run.
    @Test
    public void sendSharesTheCopiedPdfThroughTheProviderOnlyWithNetwork() throws IOException {
        PdfViewerActivity activity = open("evaluacion_I.pdf", "Evaluación I");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the activity counts as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.action_send_pdf);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.messageNetworkError), ShadowToast.getTextOfLatestToast());

        // The original network info is put back, so the same activity goes on to send.
        shadowOf(manager).setActiveNetworkInfo(network);
        shadowOf(activity).clickMenuItem(R.id.action_send_pdf);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertEquals("Evaluación I", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The read grant lets the chosen app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI's authority is the app's FileProvider authority, not a file path.
        assertEquals("com.belvinex.trigonometria.my.package.name.provider", stream.getAuthority());
        // The file served through the provider must match the bundled asset byte for byte, which
        // proves a full copy was made.
        assertArrayEquals(read(activity.getAssets().open("evaluacion_I.pdf")),
                read(activity.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void sendOfAMissingAssetShowsTheCopyError() {
        // A file name with no asset behind it makes the copy fail.
        PdfViewerActivity activity = open("no_existe.pdf", "Nada");
        shadowOf(activity).clickMenuItem(R.id.action_send_pdf);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.messageEmailError), ShadowToast.getTextOfLatestToast());
    }
}
