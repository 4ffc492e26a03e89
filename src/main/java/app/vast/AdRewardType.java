/*
 * Two-valued flag that separates rewarded ads from non-rewarded ones.
 */
package app.vast;

public enum AdRewardType {
    NonRewarded,
    Rewarded
}
