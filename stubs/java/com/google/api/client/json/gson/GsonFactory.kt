// Stand-in for google-http-client-gson's GsonFactory: the Drive stand-in parses no JSON.
package com.google.api.client.json.gson

class GsonFactory private constructor() {
    companion object {
        @JvmStatic fun getDefaultInstance() = GsonFactory()
    }
}
