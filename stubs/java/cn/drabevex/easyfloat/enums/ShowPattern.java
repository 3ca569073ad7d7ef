// Stand-in for the maker's easyfloat library: when a float is shown.
package cn.drabevex.easyfloat.enums;

/**
 * ALL_TIME: the float is a system overlay and stays shown over every app.
 */
public enum ShowPattern {
    ALL_TIME
}
