package app.ui

import w0.b_2

internal object ComposableLambdas {
    /**
     * Each entry wraps a shared singleton body under its own fixed integer key.
     */
    val toolbarContent = b_2.c(
        1388920862,
        ToolbarContent.instance,
        false
    )
    
    val nullContent = b_2.c(
        -2074481490,
        NullScopeContent.instance,
        false
    )
    
    val placeholderContent = b_2.c(
        -2096007257,
        PlaceholderContent.instance,
        false
    )
}
