/*
 * Injection hook that HiltFragment gets from its component and calls once.
 */
package app.fragments2;

public interface FragmentInjector {
  void injectFragment();
}
