/*
 * Tests sign-in by code. The screen shows a user code and a QR code, the stub server approves or
 * expires the code, and the app then saves the account, reports a failed key exchange, or offers a
 * new code. userCode finds the code by its shape, three capitals, a dash and three capitals, so
 * the tests do not depend on which code the server issued.
 */
package tv.dalritix.app

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Channel

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val app = AppDriver()

    @After
    fun close() = app.close()

    private fun userCode() = app.view.find { it.text?.matches(Regex("[A-Z]{3}-[A-Z]{3}")) == true }?.text

    @Test
    fun approvedCodeSavesTheFirstKeysAccount() {
        app.launch().view.click("Sign in with a code on my TV instead")
        assertTrue(app.await { userCode() != null })
        assertNotNull(app.view.find { it.description == "Sign-in QR code" })
        assertTrue(app.server.approve(userCode()!!))
        // Waits up to 8000 ms for the pairing heading to go once the app has seen the approval.
        assertTrue(app.await(8000) { it.find { n -> n.text == "SIGN IN ON YOUR TV" } == null })
        val saved = runBlocking { DalritixApp.instance.getPrefs().selectedProvider.first() }
        assertEquals(Channel(app.server.baseUrl, "demo", "demo123"), saved)
    }

    @Test
    fun anApprovalWhoseKeyExchangeFailsAsksToTryAgain() {
        app.launch().view.click("Sign in with a code on my TV instead")
        assertTrue(app.await { userCode() != null })
        assertTrue(app.server.approve(userCode()!!))
        // Clearing the server's tokens right after approval makes the key exchange fail, so
        // nothing is saved.
        app.server.tokens.clear()
        assertTrue(app.await(8000) { it.find { n -> n.text == "Couldn't finish signing in. Check the connection and try again." } != null })
        assertNull(runBlocking { DalritixApp.instance.getPrefs().selectedProvider.first() })
    }

    @Test
    fun expiredCodeShowsTheErrorAndANewCodeStartsOver() {
        app.launch().view.click("Sign in with a code on my TV instead")
        assertTrue(app.await { userCode() != null })
        // The first code is kept to check that the new one differs. It is then expired by a POST
        // to the stub, which is sent when responseCode is read.
        val first = userCode()!!
        (java.net.URL("${app.server.baseUrl}/api/pair/expire?user_code=$first").openConnection() as java.net.HttpURLConnection)
            .run { requestMethod = "POST"; responseCode }
        assertTrue(app.await(8000) { it.find { n -> n.text == "That code expired. Get a new one." } != null })
        app.view.click("GET A NEW CODE")
        // A new code must appear and differ from the expired one.
        assertTrue(app.await { userCode().let { c -> c != null && c != first } })
        // The link back to username and password returns to the form.
        app.view.click("Sign in with username & password")
        assertTrue(app.await { it.find { n -> n.description == "Server URL" } != null })
    }
}
