/*
 * Injection hook that LayoutHiltFragment gets from its component and calls once.
 */
package app.ui.fragments;

public interface ContentInjector {
  void inject();
}
