/*
 * Extends e_2<V> and g_2, adding a void set(V) method.
 */
package l4;

public interface d_2<V> extends e_2<V>, g_2 {
    void set(V value);
}
