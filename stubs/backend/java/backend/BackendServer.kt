// Stand-in for the app's backend (REST + game WebSocket), for runs and tests on this machine only.
package backend

import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread

/**
 * A small HTTP/1.1 server on loopback with a WebSocket upgrade. Requests go to [Routes], socket
 * text frames to [GameSocket]. Start with [start]; [url] is the base URL to point the app at.
 */
class BackendServer private constructor(private val server: ServerSocket, val state: State) {
    val port: Int get() = server.localPort
    val url: String get() = "http://127.0.0.1:$port"
    private val routes = Routes(state)
    private val open = java.util.Collections.synchronizedSet(HashSet<Socket>())

    private fun acceptLoop() {
        while (!server.isClosed) {
            val socket = try { server.accept() } catch (e: SocketException) { break }
            open += socket
            thread(isDaemon = true, name = "backend-conn") { try { serve(socket) } finally { open -= socket } }
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = BufferedInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        try {
            while (true) {
                val request = readRequest(input) ?: return
                if (request.header("upgrade").equals("websocket", ignoreCase = true)) {
                    upgrade(request, output)
                    state.socketsOpen.incrementAndGet()
                    try { PvpSockets.serve(request.path, port, input, output, state) { WebSocket(input, output).run(GameSocket(state)) } } finally { state.socketsOpen.decrementAndGet() }
                    return
                }
                val response = routes.handle(request)
                writeResponse(output, response)
                if (request.header("connection").equals("close", ignoreCase = true)) return
            }
        } catch (e: SocketException) {
            // The client went away.
        }
    }

    /** Stops listening and drops the open connections, as a server that went away would. */
    fun stop() {
        server.close()
        synchronized(open) { open.toList() }.forEach { it.close() }
    }

    companion object {
        /** Starts on loopback; port 0 takes any free port. Data files come from [dataDir]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataDir: File = defaultDataDir()): BackendServer {
            val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
            return BackendServer(server, State(Content.load(dataDir))).also {
                thread(isDaemon = true, name = "backend-accept") { it.acceptLoop() }
            }
        }

        /** stubs/backend/data, found from -Dstub.backend.dir (set by the build) or the working directory. */
        @JvmStatic
        fun defaultDataDir(): File = File(System.getProperty("stub.backend.dir") ?: "stubs/backend", "data")

        /** Usage: BackendServer [port] — prints the base URL and serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("Backend stand-in at ${server.url} (run the app with -Dapp.stand.url=${server.url})")
            Thread.currentThread().join()
        }
    }
}

class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    fun header(name: String): String? = headers[name.lowercase()]
}

class Response(
    val status: Int,
    val body: String = "",
    val contentType: String = "application/json; charset=UTF-8",
    val bytes: ByteArray = body.toByteArray(),
)

private fun readLine(input: InputStream): String? {
    val line = StringBuilder()
    while (true) {
        val c = input.read()
        if (c == -1) return if (line.isEmpty()) null else line.toString()
        if (c == '\n'.code) return line.toString().trimEnd('\r')
        line.append(c.toChar())
    }
}

private fun readRequest(input: InputStream): Request? {
    val requestLine = readLine(input)?.takeIf { it.isNotBlank() } ?: return null
    // Only the method and target are taken from the request line; the HTTP version is never read
    // or checked, whereas an HTTP/1.1 server may refuse a version it does not support.
    val (method, target) = requestLine.split(" ").let { it[0] to it[1] }
    val headers = HashMap<String, String>()
    while (true) {
        val line = readLine(input) ?: break
        if (line.isEmpty()) break
        val colon = line.indexOf(':')
        if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
    }
    val body = if (headers["transfer-encoding"].equals("chunked", ignoreCase = true)) {
        val out = java.io.ByteArrayOutputStream()
        while (true) {
            val size = readLine(input)!!.substringBefore(';').trim().toInt(16)
            if (size == 0) { readLine(input); break }
            out.write(input.readNBytes(size)); readLine(input)
        }
        out.toByteArray()
    } else input.readNBytes(headers["content-length"]?.toInt() ?: 0)
    val path = java.net.URI(target).rawPath
    val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
        decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
    }
    return Request(method, path, query, headers, body)
}

fun decode(s: String): String = java.net.URLDecoder.decode(s, "UTF-8")

private fun writeResponse(output: OutputStream, response: Response) {
    val body = response.bytes
    val head = "HTTP/1.1 ${response.status} ${reason(response.status)}\r\n" +
        "Content-Type: ${response.contentType}\r\nContent-Length: ${body.size}\r\n\r\n"
    output.write(head.toByteArray())
    output.write(body)
    output.flush()
}

/**
 * Any status not listed gets the reason phrase "Status" in this stub, where HTTP/1.1 uses the
 * standard phrase (429 would be "Too Many Requests").
 */
private fun reason(status: Int) = when (status) {
    200 -> "OK"; 400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"
    409 -> "Conflict"; 500 -> "Internal Server Error"; else -> "Status"
}

/**
 * The handshake is answered without checking the method, the Sec-WebSocket-Version header or
 * whether a key was sent, unlike RFC 6455, where the server refuses a handshake that lacks them.
 */
private fun upgrade(request: Request, output: OutputStream) {
    val key = request.header("sec-websocket-key").orEmpty()
    val accept = Base64.getEncoder().encodeToString(
        MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
    )
    output.write(
        ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray(),
    )
    output.flush()
}

/** RFC 6455 framing: text messages in, text messages out; answers pings and closes (binary ones: PvpSockets). */
class WebSocket(private val input: InputStream, private val output: OutputStream) {
    /** The next frame as (final, opcode, unmasked payload), null at the end of the stream. */
    fun readFrame(): Triple<Boolean, Int, ByteArray>? {
        val b0 = input.read()
        if (b0 == -1) return null
        val b1 = input.read()
        var length = (b1 and 0x7f).toLong()
        if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
        else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
        // A client frame without the mask bit is read as is, whereas RFC 6455 has the server close
        // the connection on an unmasked client frame.
        val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
        val payload = input.readNBytes(length.toInt())
        if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
        return Triple(b0 and 0x80 != 0, b0 and 0x0f, payload)
    }

    fun run(handler: GameSocket) = runMessages(0x1) { message ->
        handler.onText(String(message, Charsets.UTF_8)) { send(0x1, it.toByteArray()) }
    }

    /** Messages of the given data opcode in (continuations joined), each handed on; pings answered, a close ends it. */
    fun runMessages(dataOpcode: Int, handler: (ByteArray) -> Unit) {
        val message = java.io.ByteArrayOutputStream()
        while (true) {
            val (fin, opcode, payload) = readFrame() ?: break
            when (opcode) {
                0x8 -> { send(0x8, payload); break }
                0x9 -> send(0xA, payload)
                0x0, dataOpcode -> {
                    message.write(payload)
                    if (fin) { handler(message.toByteArray()); message.reset() }
                }
            }
        }
    }

    @Synchronized
    fun send(opcode: Int, payload: ByteArray) {
        output.write(0x80 or opcode)
        when {
            payload.size < 126 -> output.write(payload.size)
            payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xff) }
            else -> { output.write(127); for (i in 7 downTo 0) output.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
        }
        output.write(payload)
        output.flush()
    }
}
