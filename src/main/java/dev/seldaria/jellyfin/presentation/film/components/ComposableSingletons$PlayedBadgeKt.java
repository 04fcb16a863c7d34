/*
 * Provides the check-mark content drawn inside PlayedBadge and a body that renders PlayedBadge
 * with its first argument left to its default. The content lambda first records whether its
 * SlotScope changed in the changed mask. It then draws a 16-unit ic_check icon, centered within
 * the scope and tinted with the current LocalContentColor.
 */
package dev.seldaria.jellyfin.presentation.film.components;

import dev.seldaria.jellyfin.core.R;

import unnamed.AlignmentCompanion;
import unnamed.Color;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CoroutineState;
import unnamed.HeaderLambda;
import unnamed.IconKt;
import unnamed.LocalsKt;
import unnamed.ModifierCompanion;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.ScreenActions;
import unnamed.SearchLambda;
import unnamed.SizeKt;
import unnamed.SlotScope;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$PlayedBadgeKt {
    public static final ComposableSingletons$PlayedBadgeKt INSTANCE = new ComposableSingletons$PlayedBadgeKt();
    private static ThreeArgFunction lambda$1344912290 = new ScreenActions(1344912290, false, new HeaderLambda((byte) 22));
    /**
     * Only the content lambda has a getter; this field wraps a SearchLambda tag, not a
     * HeaderLambda.
     */
    private static ComposableLambda lambda$388133441 = new ScreenActions(388133441, false, new SearchLambda((byte) 4));

    // Entry points called by the generated lambda classes.
    public static CoroutineState invokeLambda_1344912290$lambda$0(SlotScope $this$PlayedBadge, Composer composer, int changed) {
        return lambda_1344912290$lambda$0($this$PlayedBadge, composer, changed);
    }

    public static CoroutineState invokeLambda_388133441$lambda$0(Composer composer, int changed) {
        return lambda_388133441$lambda$0(composer, changed);
    }

    private static final CoroutineState lambda_1344912290$lambda$0(SlotScope $this$PlayedBadge, Composer composer, int changed) {
        $this$PlayedBadge.getClass();
        // The scope is compared only while bits 1 and 2 (mask 6) are still clear: composer.changed
        // sets 4 for a changed scope and 2 for an unchanged one.
        if ((changed & 6) == 0) {
            changed |= composer.changed($this$PlayedBadge) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Mask 19 keeps bits 0, 1 and 4. With changed = 16 and an unchanged scope the value
        // becomes 18, so the second argument is false. A changed scope gives 16 | 4 = 20, and 20 &
        // 19 = 16, so the argument is true.
        if (composerImpl.shouldExecute(changed & 1, (changed & 19) != 18)) {
            Painter painterResource = PainterResources.painterResource(R.drawable.ic_check, composerImpl, 0);
            // The tint is read from LocalContentColor on each run, so the check takes the content
            // color in effect where the badge is placed.
            long tint = ((Color) composerImpl.consume(LocalsKt.LocalContentColor)).value;
            // The scope's align places a 16-unit square at Center, and an empty string goes in the
            // second argument.
            IconKt.Icon(painterResource, "", $this$PlayedBadge.align(SizeKt.size(ModifierCompanion.INSTANCE, 16.0f), AlignmentCompanion.Center), tint, composerImpl, 56, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_388133441$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The final 1 sets bit 0, which matches the null first argument.
            PlayedBadgeKt.PlayedBadge(null, composerImpl, 0, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    public final ThreeArgFunction getLambda$1344912290$phone() {
        return lambda$1344912290;
    }
}
