// Stand-in for the backend's support desk (part P11): POST /api/1.0/support, the multipart form that messages to support and content bug reports send.
package backend

/** One request to the desk as it keeps it: who sent it (the caller's account, if signed in), its fields and its attachments' file names by part name. */
class SupportTicket(val account: Account?, val email: String, val subject: String, val content: String, val group: String, val attachments: Map<String, String>)

object SupportRoutes {
    private val partName = Regex(";\\s*name=\"([^\"]*)\"")
    private val fileName = Regex(";\\s*filename=\"([^\"]*)\"")
    private val attachmentKey = Regex("case\\[attachments]\\[\\d+]")

    /** Reads the form's parts, refuses a request without subject, content or group or with a file under another key, and files the ticket. */
    fun post(state: State, call: Call): Any {
        val type = call.request.header("content-type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (!type.startsWith("multipart/form-data") || boundary.isEmpty()) throw HttpError(400, "BadRequest", "multipart/form-data expected")
        val fields = HashMap<String, String>()
        val files = LinkedHashMap<String, String>()
        for (part in String(call.request.body, Charsets.ISO_8859_1).split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = partName.find(head)?.groupValues?.get(1) ?: throw HttpError(400, "BadRequest", "a part without a name")
            val file = fileName.find(head)?.groupValues?.get(1)
            if (file == null) fields[name] = String(value.toByteArray(Charsets.ISO_8859_1))
            else if (attachmentKey.matches(name)) files[name] = file
            else throw HttpError(400, "BadRequest", "$name is not an attachment key")
        }
        fun need(key: String) = fields[key]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "BadRequest", "$key is required")
        val ticket = SupportTicket(state.session(call.request)?.account, fields["user_email"].orEmpty(), need("subject"), need("content"), need("group_id"), files)
        state.supportTickets += ticket
        return mapOf("id" to state.supportTickets.size)
    }
}
