package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The decompiled Hilt fragment bases' name for Hilt's GeneratedComponentManager.
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
