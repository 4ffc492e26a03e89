package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * A view binding class for a web view layout.
 * This class provides access to the views in the layout file via
 * view binding.
 */
public final class WebViewBinding implements ViewBinding {

    // The root view of the layout, which is the LinearLayoutCompat
    @NonNull
    public final LinearLayoutCompat rootView;

    // The LinearLayoutCompat for the main content.
    @NonNull
    public final LinearLayoutCompat contentLayout;

    // The binding for the header content included in the layout.
    @NonNull
    public final LottieFrameBinding headerInclude;

    // The WebView for displaying web content.
    @NonNull
    public final WebView webView;

    // The MaterialToolbar widget.
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * toolbar comes before webView here, unlike the field order. rootView and contentLayout share
     * a type, so swapping them compiles but makes getRoot return the inner layout.
     */
    public WebViewBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull LottieFrameBinding headerInclude,
            @NonNull MaterialToolbar toolbar,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        // A nested binding, not a View; its header views are reached through it.
        this.headerInclude = headerInclude;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Returns the outer LinearLayoutCompat.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
