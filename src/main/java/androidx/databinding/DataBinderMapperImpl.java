package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It merges the app's mapper, which in turn lists the
 * base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.fennevo.reserve.score.DataBinderMapperImpl());
  }
}
