// Stand-in for the support site's FAQ page (part P11, N1): GET /faq/mobile?lng=…&layout=…, an HTML page of the questions
// and answers of data/faq.json in the asked language; a language the seed lacks gets the English page.
package backend

object FaqRoutes {
    /** The page in lng (English when the seed lacks it); layout=none is the bare page the app embeds, any other layout adds the heading. */
    fun page(state: State, request: Request): Response {
        val lng = request.query["lng"]?.takeIf { it in state.content.faq } ?: "en"
        val faq = state.content.faq[lng].obj()
        val heading = if (request.query["layout"] == "none") "" else "<h1>${faq["title"]}</h1>"
        val items = faq["questions"].list().joinToString("") { "<h2>${it.obj()["q"]}</h2><p>${it.obj()["a"]}</p>" }
        return Response(200, "<!DOCTYPE html><html lang=\"$lng\" dir=\"${faq["dir"] ?: "ltr"}\"><head><meta charset=\"UTF-8\">" +
            "<title>${faq["title"]}</title></head><body>$heading$items</body></html>", "text/html; charset=UTF-8")
    }
}
