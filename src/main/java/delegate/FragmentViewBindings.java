package delegate;

public final class FragmentViewBindings {
    /** The binding of the given layout, for a fragment to read as a delegated property. */
    public static ViewBindingProperty viewBinding(int layoutId) {
        return new ViewBindingProperty(layoutId);
    }

    private FragmentViewBindings() {
    }
}
