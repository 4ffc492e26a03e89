package otherauth.view;

/**
 * onAttach casts the object returned by generatedComponent() to this interface.
 */
public interface AuthFragmentInjector {
    void inject();
}
