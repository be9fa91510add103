package com.belvinex.trigonometria;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity
    extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener
{

    // Propiedades estáticas ...
    // URL actual cargada en el WebView.
    private static String currentUrl = "";

    //Definir "elementos" de la interfaz
    private WebView webView;
    private AdView adView;

    // Acción para compartir texto
    public Boolean share(final Integer requestIdentifier)
    {
        Intent share = new Intent(Intent.ACTION_SEND);

        String text =   this.getResources().getString(R.string.share_text) + "\n" +
                        "\n" +
                        this.getResources().getString(R.string.app_name) + "\n" +
                        this.getResources().getString(R.string.app_play_store_link);

        share.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, text);

        share.setType("text/plain");
        startActivityForResult(Intent.createChooser(share, this.getResources().getText(R.string.menu_share)), requestIdentifier);

        return true;
    }

    // Metodo para cuando se selecciona alguna opción del NavigationView
    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_trigonometriaI)
        {
            currentUrl = this.getResources().getText(R.string.url_trigonometria_I).toString();
            setTitle(R.string.menu_trigonometriaI);
        }
        else if (id == R.id.nav_ejerciciosI)
        {
            currentUrl = this.getResources().getText(R.string.url_ejercicios_I).toString();
            setTitle(R.string.menu_ejerciciosI);
        }
        else if (id == R.id.nav_evaluacionI)
        {
            Intent intent = new Intent(getApplicationContext(), PdfViewerActivity.class);
            // The PDF viewer gets the file name under "archivo" and the title under "titulo".
            intent.putExtra("archivo", this.getResources().getText(R.string.archivo_eval_I).toString());
            intent.putExtra("titulo", this.getResources().getText( R.string.menu_evaluacionI).toString());
            startActivity(intent);
        }
        else if (id == R.id.nav_trigonometriaII)
        {
            currentUrl = this.getResources().getText(R.string.url_trigonometria_II).toString();
            setTitle(R.string.menu_trigonometriaII);
        }
        else if (id == R.id.nav_ejerciciosII)
        {
            currentUrl = this.getResources().getText(R.string.url_ejercicios_II).toString();
            setTitle(R.string.menu_ejerciciosII);
        }
        else if (id == R.id.nav_evaluacionII)
        {
            Intent intent = new Intent(getApplicationContext(), PdfViewerActivity.class);
            intent.putExtra("archivo", this.getResources().getText(R.string.archivo_eval_II).toString());
            intent.putExtra("titulo", this.getResources().getText( R.string.menu_evaluacionII).toString());
            startActivity(intent);
        }
        else if (id == R.id.nav_formulario)
        {
            Intent intent = new Intent(getApplicationContext(), PdfViewerActivity.class);
            intent.putExtra("archivo", this.getResources().getText(R.string.archivo_formulario).toString());
            intent.putExtra("titulo", this.getResources().getText( R.string.menu_formulario).toString());
            startActivity(intent);
        }
        else if (id == R.id.nav_calculadora)
        {
            startActivity(new Intent(this, CalculatorActivity.class));
            return true;
        }
        else if (id == R.id.nav_other_apps)
        {
            Intent intent = new Intent(this, OtherAppsActivity.class);
            // OtherAppsActivity shows the games page only for "juegos"; any other value shows the
            // apps page.
            intent.putExtra("pagina", "apps");
            startActivity(intent);
            return true;
        }

        else if (id == R.id.nav_games)
        {
            Intent intent = new Intent(this, OtherAppsActivity.class);
            intent.putExtra("pagina", "juegos");
            startActivity(intent);
            return true;
        }
        else if (id == R.id.nav_share)
        {
            share(0);
            return true;
        }
        else if (id == R.id.nav_about)
        {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }

        // Only the page items and the PDF items get here. They reload currentUrl in the WebView
        // and close the drawer. Items that return earlier skip both steps.
        webView.loadUrl(currentUrl);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    // Método que se llama al presionar el botón de "Atrás" del dispositivo
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    // Método principal que se llama al abrir la aplicación
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so the views are built with
        // it.
        setTheme(R.style.AppTheme_NoActionBar); //Establecer el tema de la ventana.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Establecer el NavigationDrawer en el main.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Inicializar el SDK de anuncios en segundo plano.
        new AdInitTask().execute();

        // Crear el ad bundle.
        Bundle extras = new Bundle();
        // This extra is passed to the AdMob adapter with the request, setting the maximum ad
        // content rating to "PG".
        extras.putString("max_ad_content_rating", "PG");

        adView = (AdView) findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);

        //---------------------------  CODIGO DE WEBVIEW  ---------------------------------------//

        webView = (WebView) findViewById(R.id.formula_page);

        // Enable Javascript
        webView.getSettings().setJavaScriptEnabled(true);

        // Activar los controles de zoom integrados
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setDomStorageEnabled(true);

        // Interfaz para que la página pueda abrir archivos PDF
        webView.addJavascriptInterface(new PdfJsInterface(this), "Android");

        // onCreate always starts on the first page, overwriting any earlier currentUrl. onResume,
        // which follows, loads the same URL again.
        currentUrl = this.getResources().getText(R.string.url_trigonometria_I).toString();
        setTitle(R.string.menu_trigonometriaI);
        webView.loadUrl(currentUrl);

        //---------------------------  CODIGO DE WEBVIEW  ---------------------------------------//

        // Configurar y registrar el inicio de la app.
        LaunchTracker.init(new LaunchTracker.Config(6, 10));
        LaunchTracker.onLaunch(this);
        LaunchTracker.check(this);

    }

    // Método que se llama para agregar elementos al Toolbar si está presente.
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflar el menu, extrae los ítems si están presentes en la pantalla.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    //Método para cuando seleccionan una opción del menú del Toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Manejar click de los elementos en el menu del toolbar
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share)
        {
            share(0);
            return true;
        }
        else if (id == R.id.action_calc)
        {
           startActivity(new Intent(this, CalculatorActivity.class));
           return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Verificar cual es la URL de carga inicial del Webview.

        // Si no hay URL, usar la página inicial.
        if (currentUrl.equals(""))
            currentUrl = this.getResources().getText(R.string.url_trigonometria_I).toString();

        if (currentUrl.equals(this.getResources().getText(R.string.url_trigonometria_I).toString()))
            setTitle(R.string.menu_trigonometriaI);
        else if (currentUrl.equals(this.getResources().getText(R.string.url_ejercicios_I).toString()))
            setTitle(R.string.menu_ejerciciosI);
        else if (currentUrl.equals(this.getResources().getText(R.string.url_trigonometria_II).toString()))
            setTitle(R.string.menu_trigonometriaII);
        else if (currentUrl.equals(this.getResources().getText(R.string.url_ejercicios_II).toString()))
            setTitle(R.string.menu_ejerciciosII);

        webView.loadUrl(currentUrl);
    }

    // Clase para el JavaScript
    public class PdfJsInterface
    {
        Context context;

        /** Crea la interfaz.
         *
         * @param c - Context passed from MainActivity. */
        PdfJsInterface(Context c)
        {
            context = c;
        }

        @JavascriptInterface
        public void loadPDF( String pdfFileName )
        {
            Intent intent = new Intent(context, PdfViewerActivity.class);
            intent.putExtra("archivo", pdfFileName);
            // Every PDF opened from a page gets the menu_ejercicios title, whatever the file.
            intent.putExtra("titulo", getResources().getText( R.string.menu_ejercicios).toString());
            startActivity(intent);
        }

    }

    //Clase Asincrona de Task para iniciar el servicio de Anuncios
    public class AdInitTask extends AsyncTask<String, Void, Boolean>
    {
        @Override
        protected Boolean doInBackground(String... params)
        {
            try
            {
                // A failure is only printed, so the app keeps running without initialised ads.
                MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }
    }
}
