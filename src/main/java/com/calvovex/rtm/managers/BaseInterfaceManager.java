/*
 * Supplies add and remove over the listener list that each subclass returns from getInterfaceList.
 * Adding skips a listener already equal to one present, and a null list makes both operations do
 * nothing.
 */
package com.calvovex.rtm.managers;

import java.util.List;

/**
 * 抽象基类Manager实现类<br>
 * 负责处理接口的 添加和删除，避免 多个Manager方法重复编写
 */
public abstract class BaseInterfaceManager<T> {


    public void addListener(T tInterface) {
        List<T> list = getInterfaceList();
        if (list != null && !list.contains(tInterface)) {
            list.add(tInterface);
        }

    }

    public void removeListener(T tInterface) {
        List<T> list = getInterfaceList();
        if (list != null) {
            list.remove(tInterface);
        }
    }

    protected abstract List<T> getInterfaceList();

}
