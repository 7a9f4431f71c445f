/*
 * Root mapper that delegates every lookup to the app module's mapper, which it registers through
 * addMapper at construction.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. The app module's mapper brings the other
 * modules' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrirel.lekang.DataBinderMapperImpl());
  }
}
