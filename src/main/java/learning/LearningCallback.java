/*
 * Declares the callback LearningFragment invokes once on its generated component at first attach.
 */
package learning;

public interface LearningCallback {
    void onInjected();
}
