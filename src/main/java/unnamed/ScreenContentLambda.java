package unnamed;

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

/**
 * Re-invokes one of several composables with its captured arguments; {@code kind} selects the target.
 */
public final class ScreenContentLambda implements gp1 {
    /**
     * Selects the target in invoke. Values 0 to 16 map to the numbered cases, and any other value
     * falls through to the settings switch card.
     */
    public final byte kind;
    /**
     * Passed to the callee as its defaults mask, except in kind 6, where it seeds the flags passed
     * to ud2.a.
     */
    public final int defaultMask;
    public final Object third;
    public final Object second;
    /**
     * Passed unchanged as the callee's first int argument in every kind.
     */
    public final int changed;
    public final Object first;

    /**
     * Builds kind 1. x goes to second as the name, y to third as the modifier and z to first as
     * the action, matching the casts in case 1.
     */
    public ScreenContentLambda(String x, j53 y, qo1 z, int t, int u) {
        kind = 1;
        second = x;
        third = y;
        first = z;
        changed = t;
        defaultMask = u;
    }

    /**
     * Builds kind 6. b is handed to ud2.a without a cast, so any object is accepted here.
     */
    public ScreenContentLambda(Object b, int cf, vh2 se, be0 sj, int snap) {
        kind = 6;
        first = b;
        changed = cf;
        second = se;
        third = sj;
        defaultMask = snap;
    }

    /**
     * The caller must put each argument in the slot that the chosen kind casts it from, or invoke
     * throws ClassCastException.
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
     * constructor. Java picks this overload whenever the second argument's static type is qo1, so
     * the same call text fills the slots the other way round when that type changes.
     */
    public ScreenContentLambda(Object second, qo1 first, Object third, int changed, int defaultMask, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object c, Object r) {
        byte curiosity = kind;
        Object voyager = first;
        Object pixn = third;
        Object sh = second;
        switch (curiosity) {
            case 0: {
                qo1 firstAction = (qo1) voyager;
                qo1 secondAction = (qo1) sh;
                AddServerViewModel viewModel = (AddServerViewModel) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return AddServerScreenKt.AddServerScreenContent(firstAction, secondAction, viewModel, changed, defaultMask, composer, flags);
            }
            case 1: {
                String name = (String) sh;
                j53 modifier = (j53) pixn;
                qo1 action = (qo1) voyager;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return DiscoveredServerItemKt.DiscoveredServerItem(name, modifier, action, changed, defaultMask, composer, flags);
            }
            case 2: {
                FindroidEpisode episode = (FindroidEpisode) sh;
                qo1 action = (qo1) voyager;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return EpisodeCardKt.EpisodeCard(episode, action, modifier, changed, defaultMask, composer, flags);
            }
            case 3: {
                qo1 firstAction = (qo1) voyager;
                qo1 secondAction = (qo1) sh;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return ErrorCardKt.ErrorCard(firstAction, secondAction, modifier, changed, defaultMask, composer, flags);
            }
            case 4: {
                so1 onChange = (so1) sh;
                qo1 action = (qo1) voyager;
                FavoritesViewModel viewModel = (FavoritesViewModel) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return FavoritesScreenKt.FavoritesScreenContent(onChange, action, viewModel, changed, defaultMask, composer, flags);
            }
            case 5: {
                FindroidItem item = (FindroidItem) voyager;
                Direction direction = (Direction) sh;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return ItemPosterKt.ItemPoster(item, direction, modifier, changed, defaultMask, composer, flags);
            }
            // Kind 6 ignores r. Its flags come from defaultMask with bit 0 forced on, passed
            // through jh2.C, and it returns tq5.a rather than the callee's result.
            case 6: {
                vh2 callbacks = (vh2) sh;
                be0 actions = (be0) pixn;
                sf0 composer = (sf0) c;
                int flags = jh2.C(defaultMask | 1);
                ud2.a(this.first, changed, callbacks, actions, composer, flags);
                return tq5.a;
            }
            case 7: {
                hc0 library = (hc0) sh;
                qo1 action = (qo1) voyager;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return LibraryScreenKt.LibraryScreenContent(library, action, modifier, changed, defaultMask, composer, flags);
            }
            case 8: {
                LoginState state = (LoginState) voyager;
                so1 onChange = (so1) sh;
                String text = (String) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return LoginScreenKt.LoginScreenContent(state, onChange, text, changed, defaultMask, composer, flags);
            }
            case 9: {
                FindroidItemPerson person = (FindroidItemPerson) sh;
                qo1 action = (qo1) voyager;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return PersonItemKt.PersonItem(person, action, modifier, changed, defaultMask, composer, flags);
            }
            case 10: {
                String text = (String) sh;
                qo1 action = (qo1) voyager;
                ServerAddressesViewModel viewModel = (ServerAddressesViewModel) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return ServerAddressesScreenKt.ServerAddressesScreen(text, action, viewModel, changed, defaultMask, composer, flags);
            }
            case 11: {
                String text = (String) sh;
                qo1 action = (qo1) voyager;
                SettingsFileEditViewModel viewModel = (SettingsFileEditViewModel) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return SettingsFileEditScreenKt.SettingsFileEditScreen(text, action, viewModel, changed, defaultMask, composer, flags);
            }
            case 12: {
                PreferenceGroup group = (PreferenceGroup) voyager;
                so1 onChange = (so1) sh;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return SettingsGroupCardKt.SettingsGroupCard(group, onChange, modifier, changed, defaultMask, composer, flags);
            }
            case 13: {
                PreferenceMultiSelect select = (PreferenceMultiSelect) voyager;
                so1 onChange = (so1) sh;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return SettingsMultiSelectCardKt.SettingsMultiSelectCard(select, onChange, modifier, changed, defaultMask, composer, flags);
            }
            case 14: {
                PreferenceLongInput input = (PreferenceLongInput) voyager;
                so1 onChange = (so1) sh;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return SettingsNumberInputCardKt.SettingsNumberInputLongCard(input, onChange, modifier, changed, defaultMask, composer, flags);
            }
            case 15: {
                PreferenceIntInput input = (PreferenceIntInput) voyager;
                so1 onChange = (so1) sh;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return SettingsNumberInputCardKt.SettingsNumberInputIntCard(input, onChange, modifier, changed, defaultMask, composer, flags);
            }
            case 16: {
                PreferenceSelect select = (PreferenceSelect) voyager;
                so1 onChange = (so1) sh;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return SettingsSelectCardKt.SettingsSelectCard(select, onChange, modifier, changed, defaultMask, composer, flags);
            }
            // Reached for kind 17 and for any unmatched value, so an unexpected kind fails at the
            // PreferenceSwitch cast.
            default: {
                PreferenceSwitch preference = (PreferenceSwitch) sh;
                qo1 action = (qo1) voyager;
                j53 modifier = (j53) pixn;
                sf0 composer = (sf0) c;
                int flags = (Integer) r;
                return SettingsSwitchCardKt.SettingsSwitchCard(preference, action, modifier, changed, defaultMask, composer, flags);
            }
        }
    }
}
