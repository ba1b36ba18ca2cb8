/*
 * Application subclass that runs once at process start: it activates AppMetrica analytics with
 * automatic activity tracking, keeps the application context in a static field, and initialises
 * the Google Mobile Ads SDK with the app id.
 */
package app.valratec.newskins.youtubers;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class App extends Application {

    /**
     * Holds the application context rather than an activity, so it can outlive any single screen.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        App.context = getApplicationContext();
        // initialise the ads SDK with the app id
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

    }
}
