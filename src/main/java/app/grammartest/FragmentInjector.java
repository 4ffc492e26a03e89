/*
 * Injection hook; BaseHiltFragment casts its generated component to it on attach.
 */
package app.grammartest;

public interface FragmentInjector {
  void inject();
}
