package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name, which the build's data-binding step would write: it merges the
 * library adapters' mapper and the app modules' mappers. The modules' mappers are named by package (the runtime
 * loads "<package>.DataBinderMapperImpl"), so each joins when it is in the build, with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("com.elrino.artimindchatbox");
    addMapper("com.main.coreai");
    addMapper("com.elrino.beauty_full");
    addMapper("com.elrino.art");
    addMapper("com.cyrilix.control");
  }
}
