/*
 * Turns a deep-link URI into a login launch: onCreate reads the intent data and checks for the
 * claim, hash and date query parameters, then handleLogin reads them and launchLogin passes them,
 * with the default server address, as extras to Activity_Avatar_Login. The activity finishes only
 * after starting login; with no data or a missing parameter it stays open on its layout.
 */
package com.lanlara.b2c.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanlara.b2c.Login.Activity_Avatar_Login
import com.lanlara.b2c.R

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link)
        // Without data there is no link to follow.
        val launchStr = getLaunchString() ?: return
        val uri = Uri.parse(launchStr)
        val paramNames = uri.getQueryParameterNames()
        // All three names must be present; a link lacking any of them is ignored.
        if (paramNames.containsAll(listOf(QUERY_PARAM_CLAIM_REF, QUERY_PARAM_HASH, QUERY_PARAM_DATE))) {
            handleLogin(uri)
        }
    }

    private fun handleLogin(uri: Uri) {
        val serverAddress = getString(R.string.default_server_address)
        // The !! cannot throw, since onCreate already confirmed each name exists.
        val claimRef = uri.getQueryParameter(QUERY_PARAM_CLAIM_REF)!!
        val hash = uri.getQueryParameter(QUERY_PARAM_HASH)!!
        val date = uri.getQueryParameter(QUERY_PARAM_DATE)!!
        launchLogin(this, claimRef, hash, serverAddress, date)
        // Finishing removes this activity, so going back from login skips it.
        finish()
    }

    fun launchLogin(context: Context, claimRef: String, fullHash: String, serverAddress: String, date: String) {
        val loginActivity = Intent(context, Activity_Avatar_Login::class.java).apply {
            putExtra(EXTRA_SERVER_ADDRESS, serverAddress)
            putExtra(EXTRA_CLAIM_REF, claimRef)
            putExtra(EXTRA_FULL_HASH, fullHash)
            putExtra(EXTRA_DATE, date)
        }
        startActivity(loginActivity)
    }

    private fun getLaunchString(): String? {
        return intent.getDataString()
    }
    companion object {
        /**
         * Keys under which launchLogin stores each value in the login intent.
         */
        const val EXTRA_SERVER_ADDRESS = "DeepLinkActivity.EXTRA_SERVER_ADDRESS"
        const val EXTRA_CLAIM_REF = "DeepLinkActivity.EXTRA_CLAIM_REF"
        const val EXTRA_FULL_HASH = "DeepLinkActivity.EXTRA_FULL_HASH"
        const val EXTRA_DATE = "DeepLinkActivity.EXTRA_DATE"
        private const val QUERY_PARAM_CLAIM_REF = "c"
        private const val QUERY_PARAM_HASH = "h"
        private const val QUERY_PARAM_DATE = "d"
    }
}
