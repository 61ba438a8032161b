/*
 * Sends one HTTP GET to the configured lookup address and returns the parsed JSON body.
 * CallbackTask passes the result, or the exception thrown, to the listener.
 */
package app.task

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the external address and its geolocation from the lookup service at [address]
 * (ip-api.com's JSON shape). A failed request, an HTTP error or "status":"fail" is reported as an
 * error.
 */
class ExternalIpTask(
    private val address: String,
    listener: TaskListener<JSONObject, Exception>
) : CallbackTask<Void, Void, JSONObject>(listener) {

    override fun compute(): JSONObject {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            // The timeouts must be set before responseCode is read, because reading it opens the
            // connection and sends the request.
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP " + connection.responseCode)
            }
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            // optString gives an empty string when status is missing, so a body without it counts
            // as a failure; message is likewise empty when absent.
            if (json.optString("status") != "success") {
                throw IOException(json.optString("message"))
            }
            return json
        } finally {
            // Runs on success and after every throw, releasing the connection.
            connection.disconnect()
        }
    }

    companion object {
        /**
         * Applies separately to connecting and to reading.
         */
        private const val TIMEOUT_MILLIS = 10000
    }
}
