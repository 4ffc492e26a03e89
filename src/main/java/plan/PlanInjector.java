/*
 * Contract the plan fragment's generated component is cast to for injection.
 */
package plan;

public interface PlanInjector {
    void inject();
}
