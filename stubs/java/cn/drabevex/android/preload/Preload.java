// Stand-in for the maker's library: a preloaded item (there is no preload server, so nothing is
// ever loaded and the type has no members).
package cn.drabevex.android.preload;

/**
 * An item preloaded at start-up.
 */
public class Preload {
}
