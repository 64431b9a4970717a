/*
 * Checks the API data layer under Robolectric on two paths: Retrofit calls wrapped in
 * BaseDataSource.safeApiCall, and ChangePasswordRepository, whose LiveData is polled. Before each
 * test, backend() prepares TestBackend and builds a fresh Api. Logging in through TestBackend
 * changes what the same Api call returns. Clearing the active network makes safeApiCall answer
 * with an error.
 */
package me.co.talderia.cosmetics.api

import android.net.ConnectivityManager
import app.di.network.ApiProvider
import app.di.network.RetrofitProvider
import kotlinx.coroutines.runBlocking
import me.co.talderia.cosmetics.TestBackend
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.requests.ChangePasswordRequest
import me.co.talderia.cosmetics.models.requests.LoginRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import password.ChangePasswordRepository

/** The data layer's rules against the backend stand-in, on both network stacks. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * An empty anonymous subclass is enough to reach safeApiCall; Kotlin only allows this because
     * BaseDataSource is open or abstract.
     */
    private val source = object : BaseDataSource() {}
    private lateinit var api: Api

    @Before
    fun backend() {
        TestBackend.server()
        // The Retrofit client is built after TestBackend.server() has run, and each test gets its
        // own Api.
        api = ApiProvider.provideApi(RetrofitProvider.provideRetrofit())
    }

    @Test
    fun theAuthHeaderFollowsTheLoginStateAndRefusalsBecomeErrors() = runBlocking {
        // Nobody is logged in yet, so this must be a Resource.Error reading Unauthorized; the cast
        // throws if a Success arrives instead.
        val guest = source.safeApiCall { api.getUserInfo() }
        assertEquals("Unauthorized", (guest as Resource.Error).error)
        // Only the error type is checked for a wrong password, not its message.
        val wrong = source.safeApiCall { api.login(LoginRequest("38267000002", "nope", "android")) }
        assertTrue(wrong is Resource.Error)

        // The login goes through TestBackend, not api.login. The Api built earlier then gets a
        // Success, so the login state reaches requests made after the client was created.
        TestBackend.logIn("38267000002", "demo5678")
        val user = source.safeApiCall { api.getUserInfo() }
        assertEquals("Marko", (user as Resource.Success).data!!.data.name)
    }

    @Test
    fun withoutAConnectionNoCallIsMade() = runBlocking {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network means no connection, and safeApiCall must then return the No
        // Internet Connection error.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals("No Internet Connection", (source.safeApiCall { api.getConfig() } as Resource.Error).error)
    }

    @Test
    fun theOldStackReadsSuccessFromTheResponseText() {
        TestBackend.logIn("38267000002", "demo5678")
        val refused = ChangePasswordRepository().changePassword(ChangePasswordRequest("wrong", "new5678", "new5678"))
        // An empty observer keeps the LiveData active while the test polls its value.
        refused.observeForever { }
        // A wrong current password must end in ERROR.
        TestBackend.waitUntil { refused.value?.status == Status.ERROR }

        // Old, new and repeated password are all demo5678, so the account keeps the same password
        // and the change must end in SUCCESS with data true.
        val changed = ChangePasswordRepository().changePassword(ChangePasswordRequest("demo5678", "demo5678", "demo5678"))
        changed.observeForever { }
        TestBackend.waitUntil { changed.value?.status == Status.SUCCESS }
        assertEquals(true, changed.value!!.data)
    }
}
