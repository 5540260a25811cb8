package androidx.databinding;

/**
 * Normally written by the data-binding compiler: the app declares no binding adapters that need
 * an instance, so the component has no members.
 */
public interface DataBindingComponent {
}
