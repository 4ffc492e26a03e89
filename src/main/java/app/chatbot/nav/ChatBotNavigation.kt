/*
 * Declares a navigation interface extending ChatBotContract, with a nested sub-navigation
 * interface extending the same contract.
 */
package app.chatbot.nav

interface ChatBotNavigation : ChatBotContract {

    interface ChatBotSubNavigation : ChatBotContract
}
