/*
 * Contract for looking up a CallbackListener by SymbolKey. The result may be null, so callers must
 * handle a missing entry.
 */
package app.callable;

import app.symbols.SymbolKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Resolver {
    @Nullable
    CallbackListener resolve(@NotNull SymbolKey ref);
}
