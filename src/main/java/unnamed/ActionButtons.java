/*
 * Builds a vertical menu of actions in Compose. ActionButtonColumn emits one column layout node: a
 * shadowed, background-filled column with padding and a vertical scroll, as wide as its widest
 * child. ActionButton fills in omitted arguments (Modifier.Companion and DefaultColors), wraps its
 * content in a remembered lambda and hands it to ActionButtonColumn. ActionItem emits one
 * clickable row, with an optional icon box and a weighted label, and colors both by the enabled
 * flag. Each method follows the same steps: start a restart group, compute change bits, either
 * emit nodes or skip to the group end, then register a restarter for recomposition.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ActionButtons {
    /**
     * Fallback palette that ActionButton uses when bit 2 of defaults is set: the Background
     * container color, two plain black colors, and two black colors at 0.38 alpha for the disabled
     * states.
     */
    public static final ActionColors DefaultColors;

    static {
        // Reading the field makes sure the theme holder is initialized.
        ThemeColors themeColors = ThemeTokens.colors;
        long black;
        // The assignment inside the argument list stores Color.Black in black, so one value feeds
        // both plain slots and both withAlpha calls.
        DefaultColors = new ActionColors(Color.Background, black = Color.Black, black, Color.withAlpha(0.38F, black), Color.withAlpha(0.38F, black));
    }

    /**
     * changed packs three bits per parameter starting at bit 1, in the order colors, modifier,
     * content. A slot that is zero means the caller does not know the state, so the composer is
     * asked and the slot gets 4 for changed or 2 for unchanged.
     */
    public static final void ActionButtonColumn(ActionColors colors, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-527864079);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // Masking with 0x93 keeps bit 0 and the low bit of each slot, and the result equals 146
        // only when all three parameters are unchanged: 2 | 16 | 128 = 146 lets the composer skip,
        // while a changed modifier gives 2 | 32 | 128 = 162, which masks to 130 and forces
        // execution.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlignment alignment = ButtonDefaults.verticalAlignment;
            CornerShape cornerShape = CornerShapes.rounded(4.0F);
            boolean clip;
            if (DpUtil.compare(3.0F, 0.0F) > 0) {
                clip = true;
            } else {
                clip = false;
            }
            // The same shadow color goes into both color arguments of ShadowElement, and the
            // element is layered onto the caller's modifier unless the elevation comparison is
            // non-positive and clip is false.
            long shadowColor = ShadowDefaults.color;
            // Shadowed, filled, intrinsic-width column that scrolls vertically.
            Modifier columnModifier = Scrolling.verticalScroll(Paddings.padding(IntrinsicModifiers.width(Backgrounds.background(DpUtil.compare(3.0F, 0.0F) <= 0 && !clip ? modifier : modifier.then(new ShadowElement(cornerShape, clip, shadowColor, shadowColor)), colors.containerColor,
                    Shapes.rectangle), IntrinsicSize.Max), 0.0F, ButtonDefaults.menuPadding, 1), Scrolling.rememberScrollState(composerImpl));
            // Moves the content slot (bits 7 to 9) up three places; with content unchanged, 128 <<
            // 3 = 1024.
            int contentChanged = dirty << 3 & 0x1c00;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, UiDefaults.Start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier modifierMaterialize = Shapes.materialize(composerImpl, columnModifier);
            // createNode builds a new layout node on first insertion, and useNode reuses the
            // existing node on recomposition; the Updater.set calls that follow write the measure
            // policy, locals, key hash and modifier into whichever node is current.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(NodeConstructors.layoutNode);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiDefaults.SetMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, UiDefaults.SetResolvedCompositionLocals, currentCompositionLocalScope);
            Integer keyHashValue = keyHash;
            Updater.set(composerImpl, UiDefaults.SetCompositeKeyHash, keyHashValue);
            Updater.finishKeyHash(composerImpl);
            Updater.set(composerImpl, UiDefaults.SetModifier, modifierMaterialize);
            // Shifts content's bits into slot 1 of the lambda's flags and puts 6 in slot 0 for the
            // scope argument; continuing the example, 1024 >> 6 & 0x70 = 16, so content receives
            // 16 | 6 = 22.
            Integer contentFlags = contentChanged >> 6 & 0x70 | 6;
            content.invoke(ColumnScopeInstance.INSTANCE, composerImpl, contentFlags);
            // Closes the layout node group begun at startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own; the restarter keeps the
        // arguments and the original changed bits so the call can be repeated.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableRestarter((byte) 6, changed, colors, modifier, content));
        }
    }

    /**
     * Bit 1 of defaults marks modifier as omitted and bit 2 marks colors; an omitted parameter
     * gets both bits of its slot (6 or 0x30) in dirty, so the composer is not asked about it.
     */
    public static final void ActionButton(Modifier modifier, ActionColors colors, ScreenActions content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-625529233);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        }
        int colorsDefault = defaults & 2;
        // Unlike the other two parameters, content is always checked with changedInstance,
        // whatever changed says.
        int dirty1 = (colorsDefault != 0 ? dirty | 0x30 : dirty | (composerImpl.changed(colors) ? 32 : 16)) | (composerImpl.changedInstance(content) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty1 & 1, (dirty1 & 0x93) != 146)) {
            // Defaults are substituted only after the skip check, so a skipped call keeps the
            // arguments as they were passed.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (colorsDefault != 0) {
                colors = DefaultColors;
            }
            // The flags swap slots 0 and 1 because ActionButtonColumn takes colors first: dirty1
            // >> 3 & 0xe moves the colors bits down and dirty1 << 3 & 0x70 moves the modifier bits
            // up. 0x180 fills the content slot, so ActionButtonColumn does not query it again.
            // With both defaults in use, 0x30 >> 3 = 6 and 6 << 3 = 0x30.
            ActionButtonColumn(colors, modifier, ComposableLambdas.rememberComposableLambda(-250345048, new ContentLambda(content, colors, (byte) 2), composerImpl), composerImpl,
                    dirty1 >> 3 & 0xe | 0x180 | dirty1 << 3 & 0x70);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // These copies carry the substituted values into the restarter, together with the original
        // defaults bits.
        Modifier usedModifier = modifier;
        ActionColors usedColors = colors;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ActionButtonRestarter(usedModifier, usedColors, content, changed, defaults));
        }
    }

    /**
     * Emits one row: a full-width clickable item with an optional leading icon box and a label
     * that takes the remaining width. Six parameters use slots 0 to 5 of changed, with masks from
     * 0xe up to 0x70000.
     */
    public static final void ActionItem(String label, boolean enabled, ActionColors colors, Modifier modifier, Function3<Object, Object, Object, Object> iconContent, Function0<Object> onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2001167027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(colors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(iconContent) ? 16384 : 8192;
        }
        int dirty1 = (0x30000 & changed) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 131072 : 65536) : dirty;
        // 0x12493 keeps bit 0 and the low bit of each slot; 74898 is 2 + 16 + 128 + 1024 + 8192 +
        // 65536, the value seen when every parameter is unchanged.
        if (composerImpl.shouldExecute(dirty1 & 1, (0x12493 & dirty1) != 74898)) {
            VerticalAlignment alignment = ButtonDefaults.verticalAlignment;
            float spacing = ButtonDefaults.itemSpacing;
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new AlignLambda((byte) 5));
            // The click callback is rebuilt only when enabled changed (slot 1 equals 32), onClick
            // changed (slot 5 equals 131072), or nothing has been remembered yet; otherwise the
            // stored CallbackLambda is reused across recompositions.
            int invalid = ((dirty1 & 0x70) == 32 ? 1 : 0) | ((0x70000 & dirty1) == 131072 ? 1 : 0);
            Object objRememberedValue = composerImpl.rememberedValue();
            if (invalid != 0 || objRememberedValue == ComposerKt.Empty) {
                objRememberedValue = new CallbackLambda((byte) 1, onClick, enabled);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            // ButtonFactory.button receives the modifier, enabled, the label and the remembered
            // callback; the result is widened to full width, bounded by sizeIn and then padded by
            // the item spacing.
            Modifier itemModifier = Paddings.padding(LayoutModifiers.sizeIn(ButtonFactory.button(modifier, enabled, label, null, (Function0<Object>) objRememberedValue, 12).then(LayoutModifiers.fillMaxWidth), 112.0F, 48.0F, 280.0F, 48.0F), spacing, 0.0F, 2);
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier modifierMaterialize = Shapes.materialize(composerImpl, itemModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            // The node constructor and the four setters are kept in locals because the icon box
            // below reuses them.
            Function0<Object> constructor = NodeConstructors.layoutNode;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2<Object, Object, Unit> setMeasurePolicy = UiDefaults.SetMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            Function2<Object, Object, Unit> setLocals = UiDefaults.SetResolvedCompositionLocals;
            Updater.set(composerImpl, setLocals, currentCompositionLocalScope);
            Integer keyHashValue = keyHash;
            Function2<Object, Object, Unit> setKeyHash = UiDefaults.SetCompositeKeyHash;
            Updater.set(composerImpl, setKeyHash, keyHashValue);
            Updater.finishKeyHash(composerImpl);
            Function2<Object, Object, Unit> setModifier = UiDefaults.SetModifier;
            Updater.set(composerImpl, setModifier, modifierMaterialize);
            // The two branches use different group keys, so switching between null and non-null
            // iconContent replaces the group instead of reusing the other branch's slots; the null
            // branch just opens and closes an empty group.
            if (iconContent == null) {
                composerImpl.startReplaceableGroup(-1597947094);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(-1597947093);
                float iconPadding = ButtonDefaults.iconPadding;
                Modifier iconModifier = LayoutModifiers.padding(Modifier.Companion, iconPadding, 0.0F, iconPadding, iconPadding, 2);
                BoxMeasurePolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(UiDefaults.CenterStart, false);
                int iconKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                PersistentCompositionLocalMap iconCompositionLocalScope = composerImpl.currentCompositionLocalScope();
                Modifier iconMaterialize = Shapes.materialize(composerImpl, iconModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
                Updater.set(composerImpl, setLocals, iconCompositionLocalScope);
                KeyHashOutline.setKeyHash(iconKeyHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, iconMaterialize);
                // The icon is tinted contentColor when enabled and disabledContentColor otherwise,
                // and receives the value wrapped in Color with flags 0.
                long iconColor = enabled ? colors.contentColor : colors.disabledContentColor;
                iconContent.invoke(new Color(iconColor), composerImpl, 0);
                // The first end closes the icon box node, the second the replaceable group.
                composerImpl.end(true);
                composerImpl.end(false);
            }
            // The label follows the same rule with labelColor and disabledLabelColor, combined
            // with the shared ButtonDefaults text metrics.
            long textColor = enabled ? colors.labelColor : colors.disabledLabelColor;
            byte textFlags = ButtonDefaults.textFlags;
            long textSize = ButtonDefaults.textSize;
            FontSpec textFont = ButtonDefaults.textFont;
            long textLineHeight = ButtonDefaults.textLineHeight;
            long textLetterSpacing = ButtonDefaults.textLetterSpacing;
            TextStyleSpec textStyleSpec = new TextStyleSpec(textColor, textSize, textFont, textLetterSpacing, textFlags, 0, textLineHeight, 16613240);
            // WeightElement(1.0F, true) gives the text the width left after the icon; dirty1 & 0xe
            // forwards the label's change bits as the first slot of text.
            ButtonFactory.text(label, new WeightElement(1.0F, true), textStyleSpec, null, 0, false, 1, 0, composerImpl, dirty1 & 0xe | 0x180000, 952);
            // Closes the row node opened above.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ActionItemRestarter(label, enabled, colors, modifier, iconContent, onClick, changed));
        }
    }
}
