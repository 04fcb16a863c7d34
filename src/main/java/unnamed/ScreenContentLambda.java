/*
 * Holds up to three captured arguments and two int masks so a composable can be called again
 * through invoke with a composer and a boxed int. The kind byte, fixed at construction, selects
 * the callee, and the three Object slots are cast there to that callee's parameter types, so a
 * wrong slot order or type shows up as a ClassCastException only when invoke runs, not when the
 * lambda is built. Every kind except 6 returns the callee's own result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel;
import dev.seldaria.jellyfin.models.FindroidEpisode;
import dev.seldaria.jellyfin.models.FindroidItem;
import dev.seldaria.jellyfin.models.FindroidItemPerson;
import dev.seldaria.jellyfin.presentation.film.FavoritesScreenKt;
import dev.seldaria.jellyfin.presentation.film.LibraryScreenKt;
import dev.seldaria.jellyfin.presentation.film.components.Direction;
import dev.seldaria.jellyfin.presentation.film.components.EpisodeCardKt;
import dev.seldaria.jellyfin.presentation.film.components.ErrorCardKt;
import dev.seldaria.jellyfin.presentation.film.components.ItemPosterKt;
import dev.seldaria.jellyfin.presentation.film.components.PersonItemKt;
import dev.seldaria.jellyfin.presentation.settings.SettingsFileEditScreenKt;
import dev.seldaria.jellyfin.presentation.settings.components.SettingsGroupCardKt;
import dev.seldaria.jellyfin.presentation.settings.components.SettingsMultiSelectCardKt;
import dev.seldaria.jellyfin.presentation.settings.components.SettingsNumberInputCardKt;
import dev.seldaria.jellyfin.presentation.settings.components.SettingsSelectCardKt;
import dev.seldaria.jellyfin.presentation.settings.components.SettingsSwitchCardKt;
import dev.seldaria.jellyfin.presentation.setup.addresses.ServerAddressesScreenKt;
import dev.seldaria.jellyfin.presentation.setup.addserver.AddServerScreenKt;
import dev.seldaria.jellyfin.presentation.setup.components.DiscoveredServerItemKt;
import dev.seldaria.jellyfin.presentation.setup.login.LoginScreenKt;
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceGroup;
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceIntInput;
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceLongInput;
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceMultiSelect;
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSelect;
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSwitch;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsFileEditViewModel;
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesViewModel;
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerViewModel;
import dev.seldaria.jellyfin.setup.presentation.login.LoginState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of several composables with its captured arguments; {@code kind} selects the target.
 */
public final class ScreenContentLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 16 select a case in invoke; any other value falls to the default case, the
     * settings switch card.
     */
    public final byte kind;
    /**
     * Passed to each callee right after changed, except kind 6, which uses it only to build the
     * flags.
     */
    public final int defaultMask;
    /**
     * first, second and third hold different types per kind; the casts in each case of invoke
     * define what they must be.
     */
    public final Object third;
    public final Object second;
    /**
     * Passed unchanged to every callee, just before defaultMask, or as the second argument in kind
     * 6.
     */
    public final int changed;
    public final Object first;

    /**
     * Builds kind 1. name goes to second, modifier to third and action to first, matching the
     * casts in case 1.
     */
    public ScreenContentLambda(String name, Modifier modifier, Function0 action, int changed, int defaultMask) {
        kind = 1;
        second = name;
        third = modifier;
        first = action;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Builds kind 6. first is handed to ud2.a without a cast, so any object is accepted here.
     */
    public ScreenContentLambda(Object first, int changed, vh2 callbacks, be0 actions, int defaultMask) {
        kind = 6;
        this.first = first;
        this.changed = changed;
        second = callbacks;
        third = actions;
        this.defaultMask = defaultMask;
    }

    /**
     * Stores each slot exactly as passed, in parameter order.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int changed, int defaultMask, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * The first two parameters land in second and first, the reverse of the other general
     * constructor. Java picks this overload if the second argument's static type is Function0, so
     * the same call text fills the slots the other way round when that type changes.
     */
    public ScreenContentLambda(Object second, Function0 first, Object third, int changed, int defaultMask, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * c must be the Composer and r a boxed Integer; every kind except 6 unboxes r, so a null r
     * throws there.
     */
    @Override
    public final Object invoke(Object c, Object r) {
        switch (kind) {
            // Kind 0 passes first, second and third in that order: two callbacks, then the
            // add-server view model.
            case 0: {
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                AddServerViewModel viewModel = (AddServerViewModel) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return AddServerScreenKt.AddServerScreenContent(firstAction, secondAction, viewModel, changed, defaultMask, composer, flags);
            }
            // Kind 1 passes second, third, first: name, modifier, then action, the layout its
            // dedicated constructor fills.
            case 1: {
                String name = (String) second;
                Modifier modifier = (Modifier) third;
                Function0 action = (Function0) first;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return DiscoveredServerItemKt.DiscoveredServerItem(name, modifier, action, changed, defaultMask, composer, flags);
            }
            // Kind 2 passes second, first, third: the episode, its action, then the modifier.
            case 2: {
                FindroidEpisode episode = (FindroidEpisode) second;
                Function0 action = (Function0) first;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return EpisodeCardKt.EpisodeCard(episode, action, modifier, changed, defaultMask, composer, flags);
            }
            // Kind 3 passes two callbacks from first and second, then the modifier in third.
            case 3: {
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return ErrorCardKt.ErrorCard(firstAction, secondAction, modifier, changed, defaultMask, composer, flags);
            }
            // Kind 4 passes second, first, third: a one-argument callback, a no-argument action,
            // then the favorites view model.
            case 4: {
                Function1 onChange = (Function1) second;
                Function0 action = (Function0) first;
                FavoritesViewModel viewModel = (FavoritesViewModel) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return FavoritesScreenKt.FavoritesScreenContent(onChange, action, viewModel, changed, defaultMask, composer, flags);
            }
            // Kind 5 passes the slots in order: item, direction, modifier.
            case 5: {
                FindroidItem item = (FindroidItem) first;
                Direction direction = (Direction) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return ItemPosterKt.ItemPoster(item, direction, modifier, changed, defaultMask, composer, flags);
            }
            // Kind 6 ignores r. Its flags come from defaultMask with bit 0 forced on, passed
            // through updateChangedFlags, and it returns Unit rather than the callee's result.
            case 6: {
                vh2 callbacks = (vh2) second;
                be0 actions = (be0) third;
                Composer composer = (Composer) c;
                int flags = RecomposeScopeImplKt.updateChangedFlags(defaultMask | 1);
                // changed goes through untouched as the second argument, and defaultMask reaches
                // this call only inside the flags.
                ud2.a(this.first, changed, callbacks, actions, composer, flags);
                return Unit.INSTANCE;
            }
            // Kind 7 passes second, first, third: the library item, its action and the modifier.
            case 7: {
                FindroidItem library = (FindroidItem) second;
                Function0 action = (Function0) first;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return LibraryScreenKt.LibraryScreenContent(library, action, modifier, changed, defaultMask, composer, flags);
            }
            // Kind 8 passes the slots in order, and here third is a String rather than a modifier.
            case 8: {
                LoginState state = (LoginState) first;
                Function1 onChange = (Function1) second;
                String text = (String) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return LoginScreenKt.LoginScreenContent(state, onChange, text, changed, defaultMask, composer, flags);
            }
            // Kind 9 passes second, first, third. Built through the constructor whose second
            // parameter is a Function0, the arguments person, action, modifier land in second,
            // first and third, which is what this case reads.
            case 9: {
                FindroidItemPerson person = (FindroidItemPerson) second;
                Function0 action = (Function0) first;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return PersonItemKt.PersonItem(person, action, modifier, changed, defaultMask, composer, flags);
            }
            // Kind 10 takes a String from second, an action from first and the server addresses
            // view model from third, and calls them in that order.
            case 10: {
                String text = (String) second;
                Function0 action = (Function0) first;
                ServerAddressesViewModel viewModel = (ServerAddressesViewModel) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return ServerAddressesScreenKt.ServerAddressesScreen(text, action, viewModel, changed, defaultMask, composer, flags);
            }
            // Same slot layout as kind 10, with the settings file edit view model in third.
            case 11: {
                String text = (String) second;
                Function0 action = (Function0) first;
                SettingsFileEditViewModel viewModel = (SettingsFileEditViewModel) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return SettingsFileEditScreenKt.SettingsFileEditScreen(text, action, viewModel, changed, defaultMask, composer, flags);
            }
            // Kinds 12 to 16 share one layout: a preference model in first, a one-argument change
            // callback in second and a modifier in third.
            case 12: {
                PreferenceGroup group = (PreferenceGroup) first;
                Function1 onChange = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return SettingsGroupCardKt.SettingsGroupCard(group, onChange, modifier, changed, defaultMask, composer, flags);
            }
            case 13: {
                PreferenceMultiSelect select = (PreferenceMultiSelect) first;
                Function1 onChange = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return SettingsMultiSelectCardKt.SettingsMultiSelectCard(select, onChange, modifier, changed, defaultMask, composer, flags);
            }
            // Kinds 14 and 15 call the same number input card file, with a long input here and an
            // int input in kind 15.
            case 14: {
                PreferenceLongInput input = (PreferenceLongInput) first;
                Function1 onChange = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return SettingsNumberInputCardKt.SettingsNumberInputLongCard(input, onChange, modifier, changed, defaultMask, composer, flags);
            }
            case 15: {
                PreferenceIntInput input = (PreferenceIntInput) first;
                Function1 onChange = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return SettingsNumberInputCardKt.SettingsNumberInputIntCard(input, onChange, modifier, changed, defaultMask, composer, flags);
            }
            // Kind 16 takes a single-select preference in the shared layout.
            case 16: {
                PreferenceSelect select = (PreferenceSelect) first;
                Function1 onChange = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return SettingsSelectCardKt.SettingsSelectCard(select, onChange, modifier, changed, defaultMask, composer, flags);
            }
            // Reached by kind 17 and any other unlisted value, so a mistyped kind fails only on
            // the casts here; it passes second, first, third, with a no-argument action in first.
            default: {
                PreferenceSwitch preference = (PreferenceSwitch) second;
                Function0 action = (Function0) first;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) c;
                int flags = (Integer) r;
                return SettingsSwitchCardKt.SettingsSwitchCard(preference, action, modifier, changed, defaultMask, composer, flags);
            }
        }
    }
}
