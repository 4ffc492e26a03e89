/*
 * Holds one Android Context, set once from the AppComponent2 passed to the constructor.
 */
package app.context;

import android.content.Context;

import app.di.AppComponent2;

public final class ContextHolder {

  public final Context context;

  public ContextHolder(AppComponent2 appContextComponent) {
    context = appContextComponent;
  }
}
