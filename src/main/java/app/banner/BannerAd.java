/*
 * Defines the banner ad type for the BidMachine SDK by filling its generic ViewAd with the banner
 * request, unified banner and listener types. The constructor tags the ad as AdsType.Banner.
 * createAdObject is the hook where a network adapter's banner implementation is wrapped into a
 * view ad object sized from the request.
 */
package app.banner;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdListener;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.ViewAd;
import io.bidmachine.ViewAdObject;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerSize;
import io.bidmachine.models.AdObjectParams;
import io.bidmachine.unified.UnifiedBannerAd;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class BannerAd extends ViewAd<
        BannerAd,
        BannerRequest,
        ViewAdObject<BannerRequest, UnifiedBannerAd, UnifiedBannerAdRequestParams>,
        UnifiedBannerAdRequestParams,
        AdListener<BannerAd>> {

    public BannerAd(@NonNull Context context) {
        super(context, AdsType.Banner);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ViewAdObject<BannerRequest, UnifiedBannerAd, UnifiedBannerAdRequestParams> createAdObject(@NonNull ContextProvider contextProvider,
                                                                                                     @NonNull BannerRequest request,
                                                                                                     @NonNull NetworkAdapter adapter,
                                                                                                     @NonNull AdObjectParams params,
                                                                                                     @NonNull AdProcessCallback callback) {
        // A network adapter may return no banner implementation, and in that case no ad object is
        // created for it.
        UnifiedBannerAd unifiedAd = adapter.createBanner();
        if (unifiedAd == null) {
            return null;
        }
        // The raw ViewAdObject type is used here, which is why the method suppresses unchecked
        // warnings.
        ViewAdObject adObject = new ViewAdObject(contextProvider, callback, request, params, unifiedAd);
        BannerSize bannerSize = request.getSize();
        // Width and height are copied from the request's BannerSize, so the ad object carries the
        // dimensions the request asked for.
        adObject.setWidth(bannerSize.width);
        adObject.setHeight(bannerSize.height);
        return adObject;
    }

}
