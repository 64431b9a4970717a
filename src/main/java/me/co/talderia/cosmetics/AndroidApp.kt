package me.co.talderia.cosmetics

import app.core.AnalyticsTracker
import app.core.ApiConfig
import app.core.CityRepository
import app.di.BaseApplication
import com.google.firebase.FirebaseApp
import payment.PaymentTypeRepository

/**
 * The application: BaseApplication builds and injects the app's component; this keeps the running
 * instance for the code that reads it, and starts what the screens expect loaded: Firebase from the
 * app's own settings (values/strings.xml), analytics and the city list and the payment types.
 */
class AndroidApp : BaseApplication() {

    override fun onCreate() {
        instance = this
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AnalyticsTracker.instance.init(this)
        // loadCities appends, and the list lives as long as the process.
        if (CityRepository.instance.getCities().isEmpty()) CityRepository.instance.loadCities(this)
        PaymentTypeRepository.INSTANCE.loadPaymentTypes()
    }

    fun getApiBaseUrl(): String = ApiConfig.getBaseUrl()

    /** The server's API key is a setting, like its address. */
    fun getApiKey(): String = System.getProperty("cosmetics.apiKey", "")

    companion object companion {
        lateinit var instance: AndroidApp

        fun get(): AndroidApp = instance
    }
}
