/*
 * Banner ad subclass that adds nothing to BaseBannerAd and inherits all of its behaviour.
 */
package app.stub;

public final class EmptyBannerAd extends BaseBannerAd {

}
