package androidx.databinding;

/**
 * Normally written by the data-binding compiler: the mapper DataBindingUtil loads, over the app's
 * own one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sollatro.applock.DataBinderMapperImpl());
    }
}
