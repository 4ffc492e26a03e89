/*
 * Takes the SolroVelFragment to inject; InjectableBaseFragment passes itself, cast to that type,
 * on first attach.
 */
package solrovel;

public interface ComponentInjector {
    void inject(SolroVelFragment solroVelFragment);
}
