package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. The data binding build step normally writes it;
 * here it is written by hand and joins the mapper of each package that has data-bound layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvetec.iap_sdk.DataBinderMapperImpl());
    addMapper(new com.calvetec.applocker.DataBinderMapperImpl());
  }
}
