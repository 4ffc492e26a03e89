/*
 * Lists the origins an item can come from, grouped by the comments into people, social networks
 * and other; the constant names are lowercase, so their name strings are too.
 */
package app.found.item

enum class ItemSource {
    // Человек
    friend,

    media, store,

    //Соцсети
    facebook,
    youtube, instagram,
    twitter,
    tiktok,

    //Другое
    search,
    other
}
