/*
 * Declares the callback RulesBottomSheet invokes once on its generated component at first attach.
 */
package app.grammar.rules;

public interface RulesCallback {
    void onRulesReady();
}
