// Stand-in for google-http-client's NetHttpTransport: the Drive stand-in makes no HTTP calls.
package com.google.api.client.http.javanet

class NetHttpTransport
