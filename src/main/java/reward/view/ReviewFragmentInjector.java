package reward.view;

/**
 * onAttach casts the object from generatedComponent() to this interface.
 */
public interface ReviewFragmentInjector {
    void inject();
}
