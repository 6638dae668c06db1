package android.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it: the app mapper, which adds the
 * library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qualaLia.DataBinderMapperImpl());
  }
}
