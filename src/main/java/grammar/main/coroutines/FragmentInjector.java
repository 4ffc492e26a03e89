/*
 * Lets HiltBaseFragment trigger injection on its component after the first attach.
 */
package grammar.main.coroutines;

public interface FragmentInjector {
    void inject();
}
