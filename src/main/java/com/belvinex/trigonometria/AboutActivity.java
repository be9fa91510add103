/*
 * Shows an about screen with the app name and its installed version, and opens a store page when
 * the logo is tapped. onCreate sets up the toolbar with up navigation, fills the version text from
 * the package manager, then attaches the logo's click listener.
 */
package com.belvinex.trigonometria;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) findViewById(R.id.about_toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so up navigation is enabled only when a bar exists.
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(true);

        try {
            // Flag 0 asks only for basic package info. If the lookup fails, the name view keeps
            // its layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // For example, app name "Trig" and versionName "2.1" give "Trig 2.1".
            String version = getString(R.string.app_name) + " " + pInfo.versionName;
            ((TextView)findViewById(R.id.textViewNombreApp)).setText(version);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.imageViewLogo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Uri storeUri = Uri.parse(getString(R.string.belvinex_play_store_url));
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                    // If no installed app can open the URI, the tap does nothing. The toast
                    // appears only when an exception is thrown.
                    if (storeIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(storeIntent);
                    }
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), getString(R.string.exceptionNoAplicationURL), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }
        });
    }
}
