package otherauth.view;

/**
 * onAttach casts the object returned by i() to this interface.
 */
public interface AuthFragmentInjector {
    void inject();
}
