// Stand-in for the maker's easyfloat library: the float's default show/hide animation.
package cn.drabevex.easyfloat.anim;

/**
 * The default animator. Floats here appear and go without animation, so it holds nothing.
 */
public class DefaultAnimator {
}
