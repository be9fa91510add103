/*
 * Shows a web list of either games or other apps, chosen by the "pagina" extra of the launching
 * intent. onCreate sets up the toolbar with up navigation, configures the WebView, then picks the
 * matching URL and title and loads the page.
 */
package com.belvinex.trigonometria;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

public class OtherAppsActivity extends AppCompatActivity {

    private WebView webView;
    private String pageName;
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        Toolbar toolbar = (Toolbar) findViewById(R.id.otherapps_toolbar);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(true);

        // The launching intent must carry extras with "pagina", because equals is called on the
        // value below.
        pageName = getIntent().getExtras().getString("pagina");

        webView = (WebView) findViewById(R.id.lista_apps_page);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // Only "juegos" selects the games page. Any other value, such as "apps", loads the
        // other-apps page.
        if (pageName.equals("juegos"))
        {
            pageUrl = this.getResources().getText(R.string.url_games).toString();
            setTitle(this.getResources().getText(R.string.menu_games));
        }
        else
        {
            pageUrl = this.getResources().getText(R.string.url_other_apps).toString();
            setTitle(this.getResources().getText(R.string.menu_otrasapps));
        }

        webView.loadUrl(pageUrl);
    }
}
