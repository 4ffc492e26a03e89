/*
 * Declares the single inject call that NftBannedBaseFragment makes during attach.
 */
package app.fraud.nftbanned;

public interface FragmentInjector {
    void inject();
}
