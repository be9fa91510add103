/*
 * Shows a PDF bundled in the app's assets, named by the intent extra "archivo" and titled by the
 * extra "titulo", under a toolbar and above a banner ad limited to PG content. onCreate stores
 * fileName and title in fields, and the send menu action reads them later. That action copies the
 * asset into the external cache directory and passes the copy to shareFile. shareFile wraps it in
 * an ACTION_SEND chooser with a FileProvider content URI, but opens the chooser only when a
 * network connection is reported.
 */
package com.belvinex.trigonometria;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PdfViewerActivity extends AppCompatActivity {

    private AdView adView;
    String fileName= "";
    String title = "";

    PDFView pdfView;

    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null). Otherwise
     * it reports whether that network is connected or still connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The file URI is attached only for a non-null file, and the subject only when it is
     * non-empty. The subject also serves as the chooser title. Without a network, a toast is shown
     * and the intent is dropped.
     */
    public void shareFile(Context context, String text, String subject, File file) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("application/pdf");
        // Lets the receiving app read the content URI without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (file != null) {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority. The caller's catch block then shows the error toast.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if(isNetworkAvailable(context)){
            startActivity(Intent.createChooser(intent, subject));
        }else{
            Toast.makeText(context,context.getResources().getString(R.string.messageNetworkError),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.pdfviewer_toolbar);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }


        Bundle extras = new Bundle();
        // Passed with the AdMob adapter class, so the request asks for ads rated no higher than
        // PG.
        extras.putString("max_ad_content_rating", "PG");
        adView = (AdView) findViewById(R.id.adViewPdf);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);

        // The launching intent must carry both extras as strings. fileName is a path inside the
        // assets folder and is reused by the share action.
        fileName = (String) getIntent().getExtras().getSerializable("archivo");
        title = (String) getIntent().getExtras().getSerializable("titulo");

        setTitle(title);

        pdfView = findViewById(R.id.pdfv);
        // Opens the PDF straight from assets, with swipe paging and 20 units of spacing between
        // pages.
        pdfView.fromAsset(fileName).enableSwipe(true).spacing(20).load();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pdf_viewer, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the send item is handled here. Every item, including this one, still reaches super
        // at the end.
        if (id == R.id.action_send_pdf) {
            try{

                // Copy the asset to the external cache so it can be shared.
                File outFile = new File(getApplicationContext().getExternalCacheDir(), fileName);
                // The copy is deleted only when the VM terminates normally. Until then it stays in
                // the cache, and the next share truncates and overwrites it.
                outFile.deleteOnExit();
                // try-with-resources closes both streams before shareFile runs, so another app
                // never reads a half-written file.
                try (InputStream myInput = getAssets().open(fileName);
                     FileOutputStream myOutput = new FileOutputStream(outFile)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1024-byte chunks until read returns -1. A 2500-byte asset goes out
                    // as 1024, 1024 and 452 bytes.
                    while ((length = myInput.read(buffer))>0){
                        myOutput.write(buffer, 0, length);
                    }
                }

                // The app name becomes the share text, and the PDF title becomes the subject and
                // the chooser title.
                shareFile(getApplicationContext(), getResources().getString(R.string.app_name), title, outFile);

            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.messageEmailError), Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
