// Stand-in for the maker's easyfloat library: the result of the overlay permission request.
package cn.drabevex.easyfloat.interfaces;

/**
 * Receives whether the overlay permission is granted after the request.
 */
public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
