/*
 * Three load mode constants whose ordinals follow declaration order: FullLoad, Stream,
 * PartialLoad.
 */
package loadmode;

public enum LoadMode {
    FullLoad, Stream, PartialLoad
}
