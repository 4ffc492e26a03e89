// Stand-in for google-http-client's FileContent: the file a Drive upload sends; see Drive.
package com.google.api.client.http

class FileContent(val type: String, val file: java.io.File)
