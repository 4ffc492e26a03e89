package reward.view;

/**
 * onAttach casts the object from i() to this interface.
 */
public interface ReviewFragmentInjector {
    void inject();
}
