/*
 * Wires the app's object graph as four nested component levels. SingletonCImpl holds the
 * application-wide providers, ActivityRetainedCImpl and ActivityCImpl are built per activity
 * through their builders, and ViewModelCImpl creates the screens' ViewModels. Each level keeps
 * references to its parents, and most bindings are served by a SwitchingProvider whose integer id
 * selects one case of a switch that calls the matching module factory or constructor. Dependencies
 * are resolved only at get() time by reading the singleton's provider fields, so asking for one
 * ViewModel can pull in preferences, the database DAO, the API client and the repositories in
 * turn. ViewModels are exposed through two 23-entry maps keyed per ViewModel class, and workers
 * through a map keyed by worker class names.
 */
package dev.seldaria.jellyfin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import dev.seldaria.jellyfin.api.JellyfinApi;
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderViewModel;
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.database.ServerDatabaseDao;
import dev.seldaria.jellyfin.di.ApiModule_ProvideJellyfinApiFactory;
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory;
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory;
import dev.seldaria.jellyfin.di.DownloaderModule_ProvideDownloaderFactory;
import dev.seldaria.jellyfin.di.RepositoryModule_ProvideJellyfinRepositoryFactory;
import dev.seldaria.jellyfin.di.RepositoryModule_ProvideJellyfinRepositoryImplFactory;
import dev.seldaria.jellyfin.di.RepositoryModule_ProvideJellyfinRepositoryOfflineImplFactory;
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import dev.seldaria.jellyfin.di.WorkManagerModule_ProvideWorkManagerFactory;
import dev.seldaria.jellyfin.film.domain.VideoMetadataParser;
import dev.seldaria.jellyfin.film.presentation.collection.CollectionViewModel;
import dev.seldaria.jellyfin.film.presentation.collection.CollectionViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.collection.CollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.collection.CollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.di.FilmModule_ProvideVideoMetadataParserFactory;
import dev.seldaria.jellyfin.film.presentation.downloads.DownloadsViewModel;
import dev.seldaria.jellyfin.film.presentation.downloads.DownloadsViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.downloads.DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.downloads.DownloadsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel;
import dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel;
import dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.home.HomeViewModel;
import dev.seldaria.jellyfin.film.presentation.home.HomeViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel;
import dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.media.MediaViewModel;
import dev.seldaria.jellyfin.film.presentation.media.MediaViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.media.MediaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.media.MediaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.movie.MovieViewModel;
import dev.seldaria.jellyfin.film.presentation.movie.MovieViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.movie.MovieViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.movie.MovieViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.person.PersonViewModel;
import dev.seldaria.jellyfin.film.presentation.person.PersonViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.person.PersonViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.person.PersonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.search.SearchViewModel;
import dev.seldaria.jellyfin.film.presentation.search.SearchViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel;
import dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.show.ShowViewModel;
import dev.seldaria.jellyfin.film.presentation.show.ShowViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.film.presentation.show.ShowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.film.presentation.show.ShowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.player.local.domain.PlaylistManager;
import dev.seldaria.jellyfin.player.local.presentation.PlayerViewModel;
import dev.seldaria.jellyfin.player.local.presentation.PlayerViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.player.local.presentation.PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.player.local.presentation.PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.repository.JellyfinRepository;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryImpl;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryOfflineImpl;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.setup.data.di.SetupDataModule_ProvideSetupRepositoryFactory;
import dev.seldaria.jellyfin.setup.di.PermissionModule_ProvidePermissionRequestsFactory;
import dev.seldaria.jellyfin.setup.domain.SetupRepository;
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel;
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel;
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.login.LoginViewModel;
import dev.seldaria.jellyfin.setup.presentation.login.LoginViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.setup.presentation.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.servers.ServersViewModel;
import dev.seldaria.jellyfin.setup.presentation.servers.ServersViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.setup.presentation.servers.ServersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.servers.ServersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.users.UsersViewModel;
import dev.seldaria.jellyfin.setup.presentation.users.UsersViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.setup.presentation.users.UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.setup.presentation.users.UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.utils.DownloadReceiver;
import dev.seldaria.jellyfin.utils.DownloadReceiver_MembersInjector;
import dev.seldaria.jellyfin.utils.Downloader;
import dev.seldaria.jellyfin.viewmodels.MainViewModel;
import dev.seldaria.jellyfin.viewmodels.MainViewModel_HiltModules$KeyModule;
import dev.seldaria.jellyfin.viewmodels.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dev.seldaria.jellyfin.viewmodels.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dev.seldaria.jellyfin.work.ImagesDownloaderWorker;
import dev.seldaria.jellyfin.work.MpvCleanupWorker;
import dev.seldaria.jellyfin.work.SyncWorker;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ActivityComponentBuilder;
import unnamed.ActivityRetainedComponentBuilder;
import unnamed.ActivityRetainedLifecycle;
import unnamed.ActivityRetainedLifecycleImpl;
import unnamed.AppContexts;
import unnamed.ApplicationContextModule;
import unnamed.ClassKeyMap;
import unnamed.CollectionChecks;
import unnamed.ComposableContent;
import unnamed.DoubleCheck;
import unnamed.HiltInternalFactoryFactory;
import unnamed.HiltWorkerFactory;
import unnamed.MapBuilder;
import unnamed.PackedMap;
import unnamed.Provider;
import unnamed.ProviderWrapper;
import unnamed.ReadOnlyMap;
import unnamed.SavedStateHandle;
import unnamed.SavedStateHandleHolder;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelLifecycle;
import unnamed.WorkManager;
import unnamed.WorkerAssistedFactory;

/**
 * Outer holder for the component builders and implementations; it has no state of its own and is
 * entered through builder().
 */
public abstract class DaggerBaseApplication_HiltComponents_SingletonC  {
  /**
   * Returns a fresh Builder, which must receive an ApplicationContextModule before build() can
   * create the singleton component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder for the root component; its constructor is private, so instances come only from
   * builder().
   */
  public static final class Builder {
    /**
     * Set through applicationContextModule(); build() hands it to SingletonCImpl, whose providers
     * later read its applicationContext.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null is rejected here at once by requireNonNull rather than later during build; calling it
     * again replaces the earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a new SingletonCImpl, so two calls yield two independent components with
     * their own provider fields.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      // The module and its class are passed to checkBuilderRequirement before construction, so an
      // unset module is dealt with here rather than surfacing later as a null applicationContext
      // inside a provider.
      ComposableContent.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds an ActivityRetainedCImpl that shares the SingletonCImpl given at construction; the
   * holder is the one input the caller must supply.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required before build(); null is refused by the setter and an unset value is checked in
     * build().
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Stores the holder after a null check and returns this for chaining.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    /**
     * The holder is forwarded to the ActivityRetainedCImpl constructor; each call produces a new
     * retained component.
     */
    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      ComposableContent.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an ActivityCImpl bound to one singleton and one retained component, both fixed when
   * ActivityRetainedCImpl.activityComponentBuilder() creates this builder.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The one value the caller must supply; build() checks it before constructing ActivityCImpl.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is refused immediately; a later call replaces the stored activity.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    /**
     * Each call creates a new ActivityCImpl sharing this builder's singleton and retained
     * components.
     */
    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      ComposableContent.checkBuilderRequirement(this.activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a ViewModelCImpl; both a SavedStateHandle and a ViewModelLifecycle must be set, in any
   * order, before build().
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Ends up in ViewModelCImpl.savedStateHandle, where only the PlayerViewModel branch reads it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    /**
     * Each call yields a new ViewModelCImpl with its own 23 fresh SwitchingProviders, all sharing
     * the parent components passed to this builder.
     */
    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      ComposableContent.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
      ComposableContent.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for one ViewModel scope: it owns one SwitchingProvider per ViewModel, 23 in all, and
   * a map method that exposes them by ViewModel class key.
   */
  public static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    /**
     * Kept so that case 14 of SwitchingProvider can pass it to PlayerViewModel; no other case
     * reads it.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to each SwitchingProvider so a case can call back into this component,
     * as case 14 does for playlistManager() and savedStateHandle.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these provider fields is wrapped in a caching provider, so each get() on them runs
     * the matching switch case and constructs a new ViewModel instance.
     */
    Provider addServerViewModelProvider;

    Provider collectionViewModelProvider;

    Provider downloaderViewModelProvider;

    Provider downloadsViewModelProvider;

    Provider episodeViewModelProvider;

    Provider favoritesViewModelProvider;

    Provider homeViewModelProvider;

    Provider libraryViewModelProvider;

    Provider loginViewModelProvider;

    Provider mainViewModelProvider;

    Provider mediaViewModelProvider;

    Provider movieViewModelProvider;

    Provider permissionViewModelProvider;

    Provider personViewModelProvider;

    Provider playerViewModelProvider;

    Provider searchViewModelProvider;

    Provider seasonViewModelProvider;

    Provider serverAddressesViewModelProvider;

    Provider serversViewModelProvider;

    Provider settingsFileEditViewModelProvider;

    Provider settingsViewModelProvider;

    Provider showViewModelProvider;

    Provider usersViewModelProvider;

    /**
     * The parents must be assigned before initialize runs, because the providers created there
     * capture singletonCImpl and activityRetainedCImpl as they stand at that moment.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Not cached: every call builds a new PlaylistManager over a repository freshly obtained from
     * the singleton's jellyfinRepository(), so two PlayerViewModels never share one.
     */
    public PlaylistManager playlistManager() {
      return new PlaylistManager(singletonCImpl.jellyfinRepository());
    }

    /**
     * The id given to each SwitchingProvider is the case number in its get() switch. A new
     * ViewModel needs a new field, a new id with its case, and an entry in both 23-entry maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Creating the providers constructs nothing yet; the singleton's provider fields are read
      // only when get() is called on one of them.
      this.addServerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.collectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.downloaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.downloadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.episodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.favoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.mediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.movieViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.permissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.personViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.seasonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.serverAddressesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.serversViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.settingsFileEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.showViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.usersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    }

    /**
     * Returns the shared empty map, so this component offers no ViewModel through the assisted
     * map.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return PackedMap.EMPTY;
    }

    /**
     * Builds a new map on every call by wrapping the 23-entry builder result in a ClassKeyMap; the
     * providers inside are the same instances each time.
     */
    @Override
    public Map<Class<?>, Provider> getHiltViewModelMap() {
      return new ClassKeyMap(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
    }

    /**
     * Keys come from each ViewModel's BindsModule lazy key class and values are the provider
     * fields set in initialize; a ViewModel's entry here and its entry in ActivityCImpl's key set
     * map must be added or removed together.
     */
    public ReadOnlyMap hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
      // The expected size passed to checkNonNegative and MapBuilder is the literal 23, which has
      // to track the number of put calls below.
      CollectionChecks.checkNonNegative("expectedSize", 23);
      MapBuilder builder = new MapBuilder(23);
      builder.put(AddServerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addServerViewModelProvider);
      builder.put(CollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, collectionViewModelProvider);
      builder.put(DownloaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, downloaderViewModelProvider);
      builder.put(DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, downloadsViewModelProvider);
      builder.put(EpisodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, episodeViewModelProvider);
      builder.put(FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, favoritesViewModelProvider);
      builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider);
      builder.put(LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, libraryViewModelProvider);
      builder.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider);
      builder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
      builder.put(MediaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mediaViewModelProvider);
      builder.put(MovieViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, movieViewModelProvider);
      builder.put(PermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, permissionViewModelProvider);
      builder.put(PersonViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, personViewModelProvider);
      builder.put(PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, playerViewModelProvider);
      builder.put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchViewModelProvider);
      builder.put(SeasonViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, seasonViewModelProvider);
      builder.put(ServerAddressesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, serverAddressesViewModelProvider);
      builder.put(ServersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, serversViewModelProvider);
      builder.put(SettingsFileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsFileEditViewModelProvider);
      builder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider);
      builder.put(ShowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, showViewModelProvider);
      builder.put(UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, usersViewModelProvider);
      return builder.build(true);
    }

    /**
     * One provider class stands in for 23 bindings: the id chosen at construction fixes which
     * branch of get() runs. It holds all three component levels so any branch can read singleton
     * providers or this ViewModel component's own members.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Must match a case label in get(); a value outside 0 to 22 fails only when get() is called,
       * with an AssertionError carrying the id.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new ViewModel on each call, fetching singleton inputs through provider fields or
       * jellyfinRepository(). The unchecked cast to T relies on the caller having paired this id
       * with the matching ViewModel type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel 
          // Example trace: get() with id 0 reads the SetupRepository provider (singleton case 11),
          // which needs JellyfinApi (case 4), the DAO (case 5) and AppPreferences (case 0, itself
          // needing SharedPreferences, case 1) before AddServerViewModel can be built.
          return (T) new AddServerViewModel((SetupRepository) singletonCImpl.provideSetupRepositoryProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          case 1: // dev.seldaria.jellyfin.film.presentation.collection.CollectionViewModel 
          // jellyfinRepository() is a plain method, so every repository-backed ViewModel gets
          // whatever RepositoryModule returns from the online implementation, the offline
          // implementation and the preferences at the moment of creation.
          return (T) new CollectionViewModel(singletonCImpl.jellyfinRepository());

          case 2: // dev.seldaria.jellyfin.core.presentation.downloader.DownloaderViewModel 
          return (T) new DownloaderViewModel((Downloader) singletonCImpl.provideDownloaderProvider.get());

          case 3: // dev.seldaria.jellyfin.film.presentation.downloads.DownloadsViewModel 
          return (T) new DownloadsViewModel(singletonCImpl.jellyfinRepository());

          case 4: // dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel 
          // Episode and Movie screens are the branches that also take the VideoMetadataParser,
          // whose singleton provider (case 12) needs no inputs.
          return (T) new EpisodeViewModel(singletonCImpl.jellyfinRepository(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (VideoMetadataParser) singletonCImpl.provideVideoMetadataParserProvider.get());

          case 5: // dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel 
          return (T) new FavoritesViewModel(singletonCImpl.jellyfinRepository());

          case 6: // dev.seldaria.jellyfin.film.presentation.home.HomeViewModel 
          // Besides the repository and preferences, this branch reads the DAO directly from
          // provideServerDatabaseDaoProvider, as MainViewModel and ServerAddressesViewModel also
          // do.
          return (T) new HomeViewModel(singletonCImpl.jellyfinRepository(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get());

          case 7: // dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel 
          return (T) new LibraryViewModel(singletonCImpl.jellyfinRepository(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          case 8: // dev.seldaria.jellyfin.setup.presentation.login.LoginViewModel 
          return (T) new LoginViewModel((SetupRepository) singletonCImpl.provideSetupRepositoryProvider.get());

          case 9: // dev.seldaria.jellyfin.viewmodels.MainViewModel 
          return (T) new MainViewModel((AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get());

          case 10: // dev.seldaria.jellyfin.film.presentation.media.MediaViewModel 
          return (T) new MediaViewModel(singletonCImpl.jellyfinRepository());

          case 11: // dev.seldaria.jellyfin.film.presentation.movie.MovieViewModel 
          return (T) new MovieViewModel(singletonCImpl.jellyfinRepository(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (VideoMetadataParser) singletonCImpl.provideVideoMetadataParserProvider.get());

          // Braces give this case its own scope for the local variables, which the context null
          // check needs before the constructor call.
          case 12: { // dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel 
            AppPreferences preferences = (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get();
            Context context = singletonCImpl.applicationContextModule.applicationContext;
            // Unlike the AppContexts.getApplication branches, this one passes the raw
            // applicationContext through, so it is checked for null first.
            ComposableContent.checkNotNull(context);
            return (T) new PermissionViewModel(preferences, context, (List) singletonCImpl.providePermissionRequestsProvider.get());
          }

          case 13: // dev.seldaria.jellyfin.film.presentation.person.PersonViewModel 
          return (T) new PersonViewModel(singletonCImpl.jellyfinRepository());

          case 14: // dev.seldaria.jellyfin.player.local.presentation.PlayerViewModel 
          // The only branch that uses this ViewModel component's own members: it builds a new
          // PlaylistManager through playlistManager() and passes the SavedStateHandle given to
          // ViewModelCBuilder, along with the Application obtained from the application context.
          return (T) new PlayerViewModel(AppContexts.getApplication(singletonCImpl.applicationContextModule.applicationContext), viewModelCImpl.playlistManager(), singletonCImpl.jellyfinRepository(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), viewModelCImpl.savedStateHandle);

          case 15: // dev.seldaria.jellyfin.film.presentation.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.jellyfinRepository());

          case 16: // dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel 
          return (T) new SeasonViewModel(singletonCImpl.jellyfinRepository());

          case 17: // dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel 
          // Takes the Application and the DAO directly, without going through the repository or
          // preferences.
          return (T) new ServerAddressesViewModel(AppContexts.getApplication(singletonCImpl.applicationContextModule.applicationContext), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get());

          case 18: // dev.seldaria.jellyfin.setup.presentation.servers.ServersViewModel 
          return (T) new ServersViewModel((SetupRepository) singletonCImpl.provideSetupRepositoryProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          case 19: // dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel 
          return (T) new SettingsFileEditViewModel(AppContexts.getApplication(singletonCImpl.applicationContextModule.applicationContext));

          case 20: // dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel 
          return (T) new SettingsViewModel((AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          case 21: // dev.seldaria.jellyfin.film.presentation.show.ShowViewModel 
          return (T) new ShowViewModel(singletonCImpl.jellyfinRepository());

          case 22: // dev.seldaria.jellyfin.setup.presentation.users.UsersViewModel 
          return (T) new UsersViewModel((SetupRepository) singletonCImpl.provideSetupRepositoryProvider.get());

          // Reached only if a provider was created with an id outside 0 to 22, which initialize
          // never does.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component for one activity: it exposes an ActivityRetainedLifecycle and creates
   * ActivityCBuilders that share this component and the singleton.
   */
  public static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped by DoubleCheck.provider, unlike the ViewModel providers;
     * getActivityRetainedLifecycle() reads it through this field.
     */
    Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * Creating the provider constructs nothing; an ActivityRetainedLifecycleImpl is made only when
     * get() reaches case 0.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new builder; every ActivityCImpl it builds shares this retained
     * component and so its lifecycle provider.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Casts the provider result; the SwitchingProvider behind it knows only id 0, which yields an
     * ActivityRetainedLifecycleImpl.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding counterpart of the singleton and ViewModel switching providers; it keeps both
     * component references though its only case needs neither.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // A fresh ActivityRetainedLifecycleImpl with no arguments is built each time this case
          // runs; any sharing comes from the DoubleCheck wrapper around the provider.
          return (T) new ActivityRetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component: it injects PlayerActivity's preferences and hands out the ViewModel
   * key set and the builders that tie an activity to ViewModelCImpl.
   */
  public static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Delegates to injectPlayerActivity2, which performs the single field injection PlayerActivity
     * receives.
     */
    @Override
    public void injectPlayerActivity(PlayerActivity playerActivity) {
      injectPlayerActivity2(playerActivity);
    }

    /**
     * Pairs a freshly built key map with a new ViewModelCBuilder, so each returned factory creates
     * ViewModel components against this activity's singleton and retained components.
     */
    @Override
    public HiltInternalFactoryFactory getHiltInternalFactoryFactory() {
      return new HiltInternalFactoryFactory(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Wraps a new 23-entry map in a ClassKeyMap on each call.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return new ClassKeyMap(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    /**
     * Keys come from each ViewModel's KeyModule lazy key class, a different class from the
     * BindsModule keys in ViewModelCImpl's provider map, and values from its KeyModule.provide();
     * both maps list the same 23 ViewModels in the same order.
     */
    public ReadOnlyMap keySetMapOfClassOfObjectAndBooleanBuilder() {
      CollectionChecks.checkNonNegative("expectedSize", 23);
      MapBuilder builder = new MapBuilder(23);
      builder.put(AddServerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddServerViewModel_HiltModules$KeyModule.provide());
      builder.put(CollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CollectionViewModel_HiltModules$KeyModule.provide());
      builder.put(DownloaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DownloaderViewModel_HiltModules$KeyModule.provide());
      builder.put(DownloadsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DownloadsViewModel_HiltModules$KeyModule.provide());
      builder.put(EpisodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpisodeViewModel_HiltModules$KeyModule.provide());
      builder.put(FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavoritesViewModel_HiltModules$KeyModule.provide());
      builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules$KeyModule.provide());
      builder.put(LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryViewModel_HiltModules$KeyModule.provide());
      builder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules$KeyModule.provide());
      builder.put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules$KeyModule.provide());
      builder.put(MediaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MediaViewModel_HiltModules$KeyModule.provide());
      builder.put(MovieViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MovieViewModel_HiltModules$KeyModule.provide());
      builder.put(PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PermissionViewModel_HiltModules$KeyModule.provide());
      builder.put(PersonViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PersonViewModel_HiltModules$KeyModule.provide());
      builder.put(PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlayerViewModel_HiltModules$KeyModule.provide());
      builder.put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules$KeyModule.provide());
      builder.put(SeasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SeasonViewModel_HiltModules$KeyModule.provide());
      builder.put(ServerAddressesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ServerAddressesViewModel_HiltModules$KeyModule.provide());
      builder.put(ServersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ServersViewModel_HiltModules$KeyModule.provide());
      builder.put(SettingsFileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsFileEditViewModel_HiltModules$KeyModule.provide());
      builder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules$KeyModule.provide());
      builder.put(ShowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShowViewModel_HiltModules$KeyModule.provide());
      builder.put(UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UsersViewModel_HiltModules$KeyModule.provide());
      return builder.build(true);
    }

    /**
     * Sets AppPreferences from the singleton provider through PlayerActivity_MembersInjector and
     * returns the same instance it was given.
     */
    private PlayerActivity injectPlayerActivity2(PlayerActivity instance) {
      PlayerActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Application-wide component: it owns the provider fields that every lower level reads, builds
   * the worker factory map and injects BaseApplication and DownloadReceiver.
   */
  public static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * These fields are assigned in initialize and read by SwitchingProvider branches at every
     * component level, each read happening only when a get() runs.
     */
    Provider provideSharedPreferencesProvider;

    Provider provideAppPreferencesProvider;

    Provider provideServerDatabaseDaoProvider;

    Provider provideJellyfinApiProvider;

    Provider provideJellyfinRepositoryImplProvider;

    Provider provideJellyfinRepositoryOfflineImplProvider;

    /**
     * The three worker factory providers use ProviderWrapper.create rather than
     * DoubleCheck.provider and are read only by the worker map method below.
     */
    Provider imagesDownloaderWorker_AssistedFactoryProvider;

    Provider mpvCleanupWorker_AssistedFactoryProvider;

    Provider syncWorker_AssistedFactoryProvider;

    Provider provideWorkManagerProvider;

    Provider provideDownloaderProvider;

    Provider provideSetupRepositoryProvider;

    Provider provideVideoMetadataParserProvider;

    /**
     * Holds the list passed to PermissionViewModel; its case 13 builds it from AppPreferences
     * alone.
     */
    Provider providePermissionRequestsProvider;

    /**
     * The module is stored before initialize so that providers, once asked, can read
     * applicationContextModule.applicationContext.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not backed by a provider field: each call passes the current online and offline
     * implementations plus AppPreferences to RepositoryModule's factory method, which decides what
     * to return. Callers such as ViewModel, worker and Downloader branches therefore get a
     * repository chosen at the time they are built, not once for the whole app.
     */
    public JellyfinRepository jellyfinRepository() {
      return RepositoryModule_ProvideJellyfinRepositoryFactory.provideJellyfinRepository((JellyfinRepositoryImpl) provideJellyfinRepositoryImplProvider.get(), (JellyfinRepositoryOfflineImpl) provideJellyfinRepositoryOfflineImplProvider.get(), (AppPreferences) provideAppPreferencesProvider.get());
    }

    /**
     * The assignment order does not follow the ids: a provider reads other fields only when get()
     * is called, so SharedPreferences (id 1) can be assigned before AppPreferences (id 0) with no
     * effect. Each id must still equal the case in SwitchingProvider.get() that builds the type
     * named in the generic argument.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Example: the first get() on provideAppPreferencesProvider runs case 0, which calls get()
      // on this SharedPreferences provider (case 1), which reads the application context.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 1));
      this.provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(singletonCImpl, 0));
      this.provideServerDatabaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<ServerDatabaseDao>(singletonCImpl, 5));
      this.provideJellyfinApiProvider = DoubleCheck.provider(new SwitchingProvider<JellyfinApi>(singletonCImpl, 4));
      this.provideJellyfinRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<JellyfinRepositoryImpl>(singletonCImpl, 3));
      this.provideJellyfinRepositoryOfflineImplProvider = DoubleCheck.provider(new SwitchingProvider<JellyfinRepositoryOfflineImpl>(singletonCImpl, 6));
      this.imagesDownloaderWorker_AssistedFactoryProvider = ProviderWrapper.create(new SwitchingProvider<WorkerAssistedFactory>(singletonCImpl, 2));
      this.mpvCleanupWorker_AssistedFactoryProvider = ProviderWrapper.create(new SwitchingProvider<WorkerAssistedFactory>(singletonCImpl, 7));
      this.syncWorker_AssistedFactoryProvider = ProviderWrapper.create(new SwitchingProvider<WorkerAssistedFactory>(singletonCImpl, 8));
      // WorkManager (id 10) is built from the Application alone and is one of the inputs to the
      // Downloader provider on the next line.
      this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 10));
      // Downloader (case 9) combines the Application, the DAO, a repository from
      // jellyfinRepository(), AppPreferences and WorkManager.
      this.provideDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<Downloader>(singletonCImpl, 9));
      this.provideSetupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SetupRepository>(singletonCImpl, 11));
      this.provideVideoMetadataParserProvider = DoubleCheck.provider(new SwitchingProvider<VideoMetadataParser>(singletonCImpl, 12));
      this.providePermissionRequestsProvider = DoubleCheck.provider(new SwitchingProvider<List>(singletonCImpl, 13));
    }

    /**
     * Delegates to injectBaseApplication2 for the actual field assignments.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
      injectBaseApplication2(baseApplication);
    }

    /**
     * Delegates to injectDownloadReceiver2, which fills three fields.
     */
    @Override
    public void injectDownloadReceiver(DownloadReceiver downloadReceiver) {
      injectDownloadReceiver2(downloadReceiver);
    }

    /**
     * A new ActivityRetainedCBuilder per call, each tied to this one singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Injects AppPreferences and a HiltWorkerFactory; the factory is built new here, over a map of
     * the three worker factory providers.
     */
    private BaseApplication injectBaseApplication2(BaseApplication instance) {
      BaseApplication_MembersInjector.injectAppPreferences(instance, (AppPreferences) provideAppPreferencesProvider.get());
      BaseApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * The DAO and Downloader come from provider fields, while the repository comes from
     * jellyfinRepository(), so it reflects the choice made at injection time.
     */
    private DownloadReceiver injectDownloadReceiver2(DownloadReceiver instance) {
      DownloadReceiver_MembersInjector.injectDatabase(instance, (ServerDatabaseDao) provideServerDatabaseDaoProvider.get());
      DownloadReceiver_MembersInjector.injectDownloader(instance, (Downloader) provideDownloaderProvider.get());
      DownloadReceiver_MembersInjector.injectRepository(instance, jellyfinRepository());
      return instance;
    }

    /**
     * Wraps a newly built three-entry map of worker class names to factory providers; each call
     * makes a new map and factory over the same provider instances.
     */
    public HiltWorkerFactory hiltWorkerFactory() {
      return new HiltWorkerFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorker());
    }

    /**
     * PackedMap.create is told there are 3 pairs while the array has 6 slots; adding a worker
     * means growing the array by two, raising the count by one and adding a matching
     * checkEntryNotNull call.
     */
    public Map<String, Provider> mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorker(
        ) {
      // Keys and values alternate in the backing array
      Object[] entries = new Object[6];
      // Keys are the fully qualified names of the three worker classes, held as strings rather
      // than Class objects.
      entries[0] = "dev.seldaria.jellyfin.work.ImagesDownloaderWorker";
      entries[1] = imagesDownloaderWorker_AssistedFactoryProvider;
      entries[2] = "dev.seldaria.jellyfin.work.MpvCleanupWorker";
      entries[3] = mpvCleanupWorker_AssistedFactoryProvider;
      entries[4] = "dev.seldaria.jellyfin.work.SyncWorker";
      entries[5] = syncWorker_AssistedFactoryProvider;
      // The null checks run after the array is filled, and each names the key whose provider it
      // checks.
      CollectionChecks.checkEntryNotNull("dev.seldaria.jellyfin.work.ImagesDownloaderWorker", imagesDownloaderWorker_AssistedFactoryProvider);
      CollectionChecks.checkEntryNotNull("dev.seldaria.jellyfin.work.MpvCleanupWorker", mpvCleanupWorker_AssistedFactoryProvider);
      CollectionChecks.checkEntryNotNull("dev.seldaria.jellyfin.work.SyncWorker", syncWorker_AssistedFactoryProvider);
      // The count 3 is the number of key-value pairs, half of the array length.
      return PackedMap.create(3, entries, null);
    }

    /**
     * Serves the 14 singleton-level bindings, ids 0 to 13; each case either calls a module factory
     * method or returns an anonymous worker factory.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches fetch their inputs from sibling provider fields, so one get() can cascade: case
        // 3 needs case 4, which needs case 0 (and so case 1) and case 5.
        switch (id) {
          case 0: // dev.seldaria.jellyfin.settings.domain.AppPreferences 
          return (T) AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences((SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());

          // Braces scope the local context; the raw applicationContext is checked for null because
          // it goes straight to the factory rather than through AppContexts.getApplication.
          case 1: { // android.content.SharedPreferences 
            Context context = singletonCImpl.applicationContextModule.applicationContext;
            ComposableContent.checkNotNull(context);
            return (T) SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context);
          }

          case 2:
          // Returns a factory object, not a worker; each create call makes a new
          // ImagesDownloaderWorker from the caller's context and parameters plus the repository
          // that jellyfinRepository() returns at that moment.
          return (T) new WorkerAssistedFactory() {
            @Override
            public dev.seldaria.jellyfin.work.ImagesDownloaderWorker create(Context context,
                WorkerParameters workerParams) {
              return new dev.seldaria.jellyfin.work.ImagesDownloaderWorker(context, workerParams, singletonCImpl.jellyfinRepository());
            }
          };

          case 3: // dev.seldaria.jellyfin.repository.JellyfinRepositoryImpl 
          // The online and offline implementations (cases 3 and 6) take the same four inputs:
          // Application, JellyfinApi, DAO and AppPreferences.
          return (T) RepositoryModule_ProvideJellyfinRepositoryImplFactory.provideJellyfinRepositoryImpl(AppContexts.getApplication(singletonCImpl.applicationContextModule.applicationContext), (JellyfinApi) singletonCImpl.provideJellyfinApiProvider.get(), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          // The API client takes the raw context plus AppPreferences and the DAO; it is in turn an
          // input to cases 3, 6 and 11.
          case 4: { // dev.seldaria.jellyfin.api.JellyfinApi 
            Context context = singletonCImpl.applicationContextModule.applicationContext;
            ComposableContent.checkNotNull(context);
            return (T) ApiModule_ProvideJellyfinApiFactory.provideJellyfinApi(context, (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get());
          }

          // The DAO needs only the application context, which makes it a leaf that many other
          // cases read.
          case 5: { // dev.seldaria.jellyfin.database.ServerDatabaseDao 
            Context context = singletonCImpl.applicationContextModule.applicationContext;
            ComposableContent.checkNotNull(context);
            return (T) DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context);
          }

          case 6: // dev.seldaria.jellyfin.repository.JellyfinRepositoryOfflineImpl 
          // Same inputs as case 3, fetched from the same provider fields, so both implementations
          // receive whatever instances those providers return.
          return (T) RepositoryModule_ProvideJellyfinRepositoryOfflineImplFactory.provideJellyfinRepositoryOfflineImpl(AppContexts.getApplication(singletonCImpl.applicationContextModule.applicationContext), (JellyfinApi) singletonCImpl.provideJellyfinApiProvider.get(), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          case 7:
          // Factory for MpvCleanupWorker; its create reads AppPreferences from the singleton
          // provider each time a worker is made.
          return (T) new WorkerAssistedFactory() {
            @Override
            public dev.seldaria.jellyfin.work.MpvCleanupWorker create(Context context,
                WorkerParameters workerParams) {
              return new dev.seldaria.jellyfin.work.MpvCleanupWorker(context, workerParams, (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());
            }
          };

          case 8:
          // Factory for SyncWorker; each created worker receives the DAO and AppPreferences from
          // the singleton providers.
          return (T) new WorkerAssistedFactory() {
            @Override
            public dev.seldaria.jellyfin.work.SyncWorker create(Context context,
                WorkerParameters workerParams) {
              return new dev.seldaria.jellyfin.work.SyncWorker(context, workerParams, (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());
            }
          };

          case 9: // dev.seldaria.jellyfin.utils.Downloader 
          // Outside the worker factories, the only singleton branch that calls
          // jellyfinRepository(), so the repository inside the Downloader is the one chosen when
          // this case ran.
          return (T) DownloaderModule_ProvideDownloaderFactory.provideDownloader(AppContexts.getApplication(singletonCImpl.applicationContextModule.applicationContext), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get(), singletonCImpl.jellyfinRepository(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (WorkManager) singletonCImpl.provideWorkManagerProvider.get());

          case 10:
          // Needs only the Application; it feeds the Downloader in case 9.
          return (T) WorkManagerModule_ProvideWorkManagerFactory.provideWorkManager(AppContexts.getApplication(singletonCImpl.applicationContextModule.applicationContext));

          case 11: // dev.seldaria.jellyfin.setup.domain.SetupRepository 
          // SetupRepository uses the API client, DAO and preferences; the AddServer, Login,
          // Servers and Users ViewModels take it.
          return (T) SetupDataModule_ProvideSetupRepositoryFactory.provideSetupRepository((JellyfinApi) singletonCImpl.provideJellyfinApiProvider.get(), (ServerDatabaseDao) singletonCImpl.provideServerDatabaseDaoProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          case 12: // dev.seldaria.jellyfin.film.domain.VideoMetadataParser 
          // Takes no inputs, so it is created without touching any other provider.
          return (T) FilmModule_ProvideVideoMetadataParserFactory.provideVideoMetadataParser();

          case 13:
          // Builds the permission list from AppPreferences only; PermissionViewModel is its one
          // reader among these branches.
          return (T) PermissionModule_ProvidePermissionRequestsFactory.providePermissionRequests((AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          // Reached only for an id outside 0 to 13, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
