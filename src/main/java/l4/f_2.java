/*
 * Declares get(T) returning V and h() returning the nested a_2<T, V>.
 */
package l4;

import f4.l_2;

public interface f_2<T, V> extends g_2<V>, l_2<T, V> {
    V get(T receiver);

    a_2<T, V> h();

    interface a_2<T, V> extends l4.a_2, u3.c_2, l_2<T, V> {
    }
}
