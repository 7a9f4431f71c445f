package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. The added mappers bring their own
 * dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrirel.lekang.DataBinderMapperImpl());
    addMapper(new com.obrirel.module_user.DataBinderMapperImpl());
  }
}
