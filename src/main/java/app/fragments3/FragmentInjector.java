package app.fragments3;

/**
 * The injector for {@link WelcomeFoundFragment}.
 */
public interface FragmentInjector {
    /**
     * BaseHiltFragment casts its generated component to this type before calling inject.
     */
    void inject();
}
