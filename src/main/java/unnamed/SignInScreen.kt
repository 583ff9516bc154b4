/*
 * Shows either the pairing screen or the sign-in form, chosen by one remembered flag. The form
 * keeps each field, a busy flag and the last error in remembered state, and its button runs the
 * login in a coroutine scope tied to this composition, writing the outcome back into that state.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch

/**
 * Sign-in with the server URL, username and password (StreamRepository.login), or with a code on the
 * TV (the pairing screen); a saved account takes the app past this screen.
 */
fun SignInScreen(repository: StreamRepository) {
    var pairing by remember { mutableStateOf(false) }
    if (pairing) {
        key("pairing") { PairingScreen(repository) { pairing = false } }
        // Returning here drops the form's remembered fields from composition, so coming back from
        // pairing starts them empty again.
        return
    }
    var server by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column {
        Text("Sign in")
        OutlinedTextField(server, { server = it }, "Server URL")
        OutlinedTextField(username, { username = it }, "Username")
        OutlinedTextField(password, { password = it }, "Password", password = true)
        error?.let { Text(it) }
        if (busy) CircularProgressIndicator()
        Button(onClick = {
            if (!busy) {
                // Set before launching so a second press during the login falls through the !busy
                // check.
                busy = true
                error = null
                scope.launch {
                    // Only a failed result sets a message; a failure without one shows the fixed
                    // text.
                    repository.login(server, username, password).onFailure { error = it.message ?: "Sign-in failed" }
                    // Reached after login returns, whether it succeeded or failed, so the button
                    // works again.
                    busy = false
                }
            }
        }) { Text("Sign in") }
        Button(onClick = { pairing = true }) { codeSignInLabel.invoke(RowScopeInstance, currentComposer, 0) }
    }
}
