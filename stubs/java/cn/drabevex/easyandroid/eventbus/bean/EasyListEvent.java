// Stand-in for the maker's easyandroid library: an event that carries a list.
package cn.drabevex.easyandroid.eventbus.bean;

import java.util.List;

/**
 * Event holding a list of items.
 */
public class EasyListEvent<T> {

    private final List<T> list;

    public EasyListEvent(List<T> list) {
        this.list = list;
    }
}
