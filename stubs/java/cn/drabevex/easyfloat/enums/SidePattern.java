// Stand-in for the maker's easyfloat library: where a float settles after a drag.
package cn.drabevex.easyfloat.enums;

/**
 * DEFAULT: the float stays where it is put, without snapping to a side.
 */
public enum SidePattern {
    DEFAULT
}
