package app.packs.chessenginesotherfish64pack;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class PrincipalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        // vista de error de soporte de Interface Binaria
        apiErrorView = findViewById(R.id.id_tvApiError);
        boolean abiSupported = false;
        // Lowercasing with a fixed locale keeps the match independent of the device language.
        String abi = Build.CPU_ABI.toLowerCase(Locale.UK), abi2 = Build.CPU_ABI2.toLowerCase(Locale.UK);
        // The pack needs 64-bit ARM. Either the primary or the secondary ABI may list it.
        if (abi.contains("arm64-v8a") || abi2.contains("arm64-v8a")) abiSupported = true;
        // si no tiene el ABI soportado, mostrar el mensaje de error
        if (!abiSupported) {
            apiErrorView.setText(getString(R.string.rec_abi_error));
        }
        // si no es así poner el error en visible
        if (abiSupported == false) {
            apiErrorView.setVisibility(View.VISIBLE);
        } else {    // sino marcarlo como invisible
            apiErrorView.setVisibility(View.GONE);
        }
        // Mostrar los motores disponibles
        enginesNamesView = findViewById(R.id.id_tvNombresMotores);
        enginesNamesView.setText(getString(R.string.nombres_motores));
        // Vista Recomendación
        textView = findViewById(R.id.id_tvTexto);
        // limitar las líneas del texto en pantallas menores que LARGE
        boolean largescreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!largescreen)
        {
            textView.setMaxLines(12);
        }
        // elegir el recurso String según el idioma
        String language = Locale.getDefault().getLanguage().toLowerCase(Locale.UK);
        // Usar el texto en español si el idioma es español
        if (language.equals("es"))
            textView.setText(getText(R.string.rec_texto_es));
        else
            textView.setText(getText(R.string.rec_texto_en));
        // hacer las referencias built-in tipo http://www... como links clicklable
        textView.setMovementMethod(new TapTimingLinkMovementMethod(this));


        // The banner is built only from Gingerbread on. Otherwise adView stays null and the
        // lifecycle methods skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                if (adView != null)
                    adView.destroy();
                adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // <============   Control de anuncios
                adView.setAdSize(AdSize.BANNER);
                if (adRequest != null)
                    adRequest = null;
                // The emulator is registered as a test device so it gets test ads.
                adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
                if (adView != null) {
                    if (bannerContainer != null) {
                        // Clearing the container keeps at most one banner in it.
                        bannerContainer.removeAllViews();
                        bannerContainer = null;
                    }
                    if (bannerContainer == null) {
                        // Requires ll_BannerInferior in activity_principal, or addView throws.
                        bannerContainer = findViewById(R.id.ll_BannerInferior);
                        bannerContainer.addView(adView);
                    }
                    adView.loadAd(adRequest);
                }
            }
        }
    }
    AdView adView;

    LinearLayout bannerContainer;
    AdRequest adRequest;

    TextView enginesNamesView;
    TextView textView;
    TextView apiErrorView;

    @Override
    protected void onPause() {
        super.onPause(); // Always call the superclass method first
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    // Called before the activity is destroyed.
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null)
            adView.destroy();
        // The ad view is destroyed before the superclass tears down the activity.
        super.onDestroy();
    }

    /**
     * Start of the current press from elapsedRealtime, or -1 when no press is being timed. Written
     * by TapTimingLinkMovementMethod.
     */
    long touchDownTime = -1;

}
