/*
 * Adds to c_2 a boolean method a(Object) and redeclares hashCode.
 */
package l4;

public interface b_2<T> extends c_2 {
    boolean a(Object value);

    @Override
    int hashCode();
}
