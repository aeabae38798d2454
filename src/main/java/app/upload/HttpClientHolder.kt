package app.upload

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** One HTTP client for all of ServerApi's calls, made on first use; bodies are JSON. */
object HttpClientHolder {
    private val httpClient by lazy {
        HttpClient(CIO) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
    }

    fun getClient(): HttpClient = httpClient
}
