/*
 * Declares a router interface that adds no members beyond ChatBotEvents.
 */
package app.chatbot.nav

interface ChatBotRouter : ChatBotEvents
