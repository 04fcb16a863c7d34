/*
 * Implements a one-argument function whose behaviour is picked by a selector byte fixed at
 * construction. Each constructor stores up to three captured objects in contextA, contextB and
 * contextC, and invoke casts them back according to the selector. Which argument lands in which
 * slot differs between constructors and between cases, so a caller must pass arguments in the
 * order the matching case reads them. Cases cover list content, action handlers, scroll and fling
 * steps, text editing and highlighting, drag-and-drop, focus search, lifecycle and back-handler
 * registration, and pointer hits. Any selector outside 0 to 28 falls to the select-dialog list
 * content.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.LifecycleOwner;

import dev.seldaria.jellyfin.film.presentation.home.HomeState;
import dev.seldaria.jellyfin.film.presentation.library.LibraryAction;
import dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel;
import dev.seldaria.jellyfin.film.presentation.media.MediaAction;
import dev.seldaria.jellyfin.film.presentation.media.MediaViewModel;
import dev.seldaria.jellyfin.film.presentation.person.PersonAction;
import dev.seldaria.jellyfin.presentation.film.HomeScreenKt;
import dev.seldaria.jellyfin.presentation.film.LibraryScreenKt;
import dev.seldaria.jellyfin.presentation.film.MediaScreenKt;
import dev.seldaria.jellyfin.presentation.film.PersonScreenKt;
import dev.seldaria.jellyfin.presentation.film.components.ItemButtonsBarKt;
import dev.seldaria.jellyfin.presentation.settings.SettingsScreenKt;
import dev.seldaria.jellyfin.presentation.settings.components.SettingsPermissionCardKt;
import dev.seldaria.jellyfin.presentation.settings.components.SettingsSelectDialogKt;
import dev.seldaria.jellyfin.presentation.setup.addresses.ServerAddressesScreenKt;
import dev.seldaria.jellyfin.presentation.setup.addserver.AddServerScreenKt;
import dev.seldaria.jellyfin.presentation.setup.login.LoginScreenKt;
import dev.seldaria.jellyfin.presentation.setup.permission.PermissionScreenKt;
import dev.seldaria.jellyfin.settings.presentation.models.PreferencePermission;
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSelect;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsAction;
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel;
import dev.seldaria.jellyfin.setup.presentation.addresses.ServerAddressesState;
import dev.seldaria.jellyfin.setup.presentation.addserver.AddServerState;
import dev.seldaria.jellyfin.setup.presentation.login.LoginAction;
import dev.seldaria.jellyfin.setup.presentation.login.LoginViewModel;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionRequest;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

import org.jellyfin.sdk.model.api.SubtitleDeliveryMethod;
import org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder;

public final class DispatchLambda implements ComposableFunction1 {

    /**
     * Chooses the branch in invoke. It must match the slot layout the chosen constructor produced.
     */
    public final byte selector;
    /**
     * The three context slots hold case-specific captured objects. Their meaning exists only
     * inside the matching case of invoke.
     */
    public final Object contextA;
    public final Object contextB;
    public final Object contextC;

    /**
     * The second argument goes to contextC and the third to contextB, not in declaration order.
     */
    public DispatchLambda(Object first, Object second, Object third, byte kind) {
        this.selector = kind;
        this.contextA = first;
        this.contextC = second;
        this.contextB = third;
    }

    /**
     * The composable always lands in contextB. Case 0 and case 12 read that slot as their
     * composable argument.
     */
    public DispatchLambda(ComposableFunction1 composable, Object first, Object second, byte kind) {
        this.selector = kind;
        this.contextB = composable;
        this.contextA = first;
        this.contextC = second;
    }

    /**
     * Fixes the selector at 4. The ScrollConfig argument is not stored, and case 4 reads only the
     * container, handle and task.
     */
    public DispatchLambda(ScrollContainer first, ScrollConfig second, CancellableTask third, ScrollHandle fourth) {
        this.selector = 4;
        this.contextA = first;
        this.contextC = third;
        this.contextB = fourth;
    }

    /**
     * Fixes the selector at 6. The fourth argument is not stored. The consumer goes to contextC,
     * which is where case 6 reads it.
     */
    public DispatchLambda(MutableFloat first, ScrollConsumer second, MutableFloat third, SuspendContext fourth) {
        this.selector = 6;
        this.contextA = first;
        this.contextC = second;
        this.contextB = third;
    }

    public DispatchLambda(Context context, PreferencePermission permission, ErrorHandler errorHandler) {
        this.selector = 27;
        this.contextA = context;
        this.contextB = permission;
        this.contextC = errorHandler;
    }

    /**
     * Fixes the selector at 2. The callback goes to contextB, the value state to contextC and the
     * last-text holder to contextA, matching what case 2 reads.
     */
    public DispatchLambda(ComposableFunction1 compiled, ErrorHandler first, ErrorHandler second) {
        this.selector = 2;
        this.contextB = compiled;
        this.contextC = first;
        this.contextA = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Returns Unit for side-effect cases. Other cases return a result instead: a traversal
        // action, a Boolean, a dispose handle, or whatever the delegated screen function returns.
        switch (this.selector) {
            case 0 : return AddServerScreenKt.addServerListContent((AddServerState) this.contextA, (ErrorHandler) this.contextC, (ComposableFunction1) this.contextB, (ListContentScope) value);
            case 1 : {
                // Places the anchor at the origin, then places the overlay at its top-right
                // relative to it. Overlays wider than 6 units use insets of 12 and 14 instead of 6
                // and 6.
                MeasuredItem overElement = (MeasuredItem) this.contextA;
                DensityScope density = (MeasureContext) this.contextC;
                MeasuredItem anchorElement = (MeasuredItem) this.contextB;
                PlacementHost scope = (PlacementHost) value;
                float spacing = SpacingTokens.small;
                boolean rtl = overElement.width > density.roundToPx(6f);
                float middle = rtl ? 12f : 6f;
                float bubble = rtl ? 14f : 6f;
                PlacementHost.place(scope, anchorElement, 0, 0);
                // With no bound set, resolveBound returns infinity, which casts to
                // Integer.MAX_VALUE and lets the anchor term win. Example at density 1: anchor
                // width 100 and overlay width 20 give x = min(100 - 12, MAX_VALUE - 20) = 88.
                int maxX = Math.min(anchorElement.width - density.roundToPx(middle), (int) scope.resolveBound(BoundKeys.maxX, Float.POSITIVE_INFINITY) - overElement.width);
                // In the same way, an unset minimum casts to Integer.MIN_VALUE. An overlay 10 high
                // then gets y = max(14 - 10, MIN_VALUE) = 4, so it rises above the anchor's top
                // edge.
                int maxY = Math.max(density.roundToPx(bubble) + -overElement.height, (int) scope.resolveBound(BoundKeys.minY, Float.NEGATIVE_INFINITY));
                PlacementHost.place(scope, overElement, maxX, maxY);
                return Unit.INSTANCE;
            }
            case 2 : {
                // The new editor value is always stored. onTextChange runs only when the text
                // differs from the last text seen, so selection-only edits never trigger it.
                ComposableFunction1 onTextChange = (ComposableFunction1) this.contextB;
                ErrorHandler valueState = (ErrorHandler) this.contextC;
                ErrorHandler lastText = (ErrorHandler) this.contextA;
                EditorValue result = (EditorValue) value;
                valueState.setValue(result);
                // The comparison has to read lastText before it is overwritten below. Doing it
                // afterwards would always see equal text, and onTextChange would never run.
                boolean unchanged = ValueEquality.areEqual((String) lastText.getValue(), result.text.string);
                String updated = result.text.string;
                lastText.setValue(updated);
                if (!unchanged) {
                    onTextChange.invoke(updated);
                }
                return Unit.INSTANCE;
            }
            case 3 : {
                String key = (String) this.contextA;
                CoroutineScope scope = (CoroutineScope) this.contextC;
                ScrollTarget coordinate = (ScrollTarget) this.contextB;
                SemanticsPropertyReceiver scrollProperties = (SemanticsPropertyReceiver) value;
                PropertyKey[] keys = SemanticsProperties.keys;
                // Registers a custom semantics action labelled with key. Its handler captures the
                // coroutine scope and target for a selector-11 lambda, so nothing scrolls until
                // the action is invoked.
                scrollProperties.set(ActionKeys.custom, new LabeledAction(key, new PairCaptureLambda(scope, coordinate, (byte) 11)));
                return Unit.INSTANCE;
            }
            case 4 : {
                ScrollContainer container = (ScrollContainer) this.contextA;
                ScrollHandle nested = (ScrollHandle) this.contextB;
                CancellableTask deltaInfo = (CancellableTask) this.contextC;
                // value is one animation step's delta. The axis sign turns it into the container's
                // forward direction before it is converted to an offset.
                float delta = (Float) value;
                float axis = container.forward ? 1f : -1f;
                float directionDelta = delta * axis;
                ScrollLogic wrapper = container.logic;
                long flipped = wrapper.flipIfReversed(wrapper.toOffset(directionDelta));
                ScrollLogic unwrapped = nested.logic;
                // The delta is dispatched through the nested handle's logic. The consumed offset
                // is then flipped back and re-signed, so it can be compared with the original
                // delta.
                long nestedOffset = unwrapped.dispatchScroll(unwrapped.scope, flipped, 1);
                float consumed = axis * wrapper.toFloat(wrapper.flipIfReversed(nestedOffset));
                // Example: a delta of 10 with only 6 consumed cancels the task with the message
                // "(6.0 < 10.0)". Fully consumed steps leave the task running.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    String abruptlyMessage = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")";
                    CancellationException cancellationError = new CancellationException(abruptlyMessage);
                    // Sets the exception's cause to null once, so it carries no cause when it
                    // reaches the task.
                    cancellationError.initCause(null);
                    deltaInfo.cancel(cancellationError);
                }
                return Unit.INSTANCE;
            }
            case 5 : {
                SelectionHighlighter highlighter = (SelectionHighlighter) this.contextA;
                OffsetMapping offsetMapping = (OffsetMapping) this.contextB;
                EditorValue editorValue = (EditorValue) this.contextC;
                DrawingScope drawScope = (DrawingScope) value;
                // Without a layout snapshot nothing is drawn, neither the highlight nor the text.
                LayoutSnapshot layoutSnapshot = highlighter.layoutResult();
                if (layoutSnapshot != null) {
                    PaintCanvas contentCanvas = drawScope.drawContext().canvas();
                    // Both ranges are packed into a single long. MathConstants reads their start
                    // and end, and whether the range is collapsed.
                    long offsetResult = ((MathConstants) highlighter.selectionRange.getValue()).packed;
                    long sizeResult = ((MathConstants) highlighter.compositionRange.getValue()).packed;
                    TextLayout textLayoutResult = layoutSnapshot.layout;
                    HighlightPaint paint = highlighter.paint;
                    long highlightColor = highlighter.highlightColor;
                    // Only one highlight is drawn, in priority order: selectionRange, then
                    // compositionRange, then the editor selection. Each range is mapped through
                    // offsetMapping, and a range whose mapped ends are equal draws nothing.
                    boolean hasOffset = !MathConstants.isCollapsed(offsetResult);
                    boolean hasSize = !MathConstants.isCollapsed(sizeResult);
                    if (hasOffset) {
                        paint.setColor(highlightColor);
                        int currentToIndex = offsetMapping.toTransformed(MathConstants.start(offsetResult));
                        int nextToIndex = offsetMapping.toTransformed(MathConstants.end(offsetResult));
                        if (currentToIndex != nextToIndex) {
                            contentCanvas.drawPath(textLayoutResult.pathForRange(currentToIndex, nextToIndex), paint);
                        }
                    } else if (hasSize) {
                        long enabledColor = textLayoutResult.input.style.color();
                        long appliedColor;
                        // 16 marks an unset color; fall back to the default one
                        if (enabledColor != 16L) {
                            appliedColor = enabledColor;
                        } else {
                            appliedColor = ColorValue.DEFAULT;
                        }
                        // The composition highlight reuses the text colour at one fifth of its
                        // alpha. A fully opaque colour becomes alpha 0.2.
                        paint.setColor(ColorValue.withAlpha(ColorValue.alpha(appliedColor) * 0.2f, appliedColor));
                        int currentToIndex = offsetMapping.toTransformed(MathConstants.start(sizeResult));
                        int nextToIndex = offsetMapping.toTransformed(MathConstants.end(sizeResult));
                        if (currentToIndex != nextToIndex) {
                            contentCanvas.drawPath(textLayoutResult.pathForRange(currentToIndex, nextToIndex), paint);
                        }
                    } else if (!MathConstants.isCollapsed(editorValue.selection)) {
                        paint.setColor(highlightColor);
                        long bounds = editorValue.selection;
                        int currentToIndex = offsetMapping.toTransformed(MathConstants.start(bounds));
                        int nextToIndex = offsetMapping.toTransformed(MathConstants.end(bounds));
                        if (currentToIndex != nextToIndex) {
                            contentCanvas.drawPath(textLayoutResult.pathForRange(currentToIndex, nextToIndex), paint);
                        }
                    }
                    // The text is painted after the highlight path, so the highlight sits
                    // underneath the glyphs.
                    TextPainter.paint(contentCanvas, textLayoutResult);
                }
                return Unit.INSTANCE;
            }
            case 6 : {
                MutableFloat previousValue = (MutableFloat) this.contextA;
                MutableFloat velocity = (MutableFloat) this.contextB;
                ScrollConsumer consumer = (ScrollConsumer) this.contextC;
                AnimationRun animation = (AnimationRun) value;
                // The animated value is absolute, so the step is its distance from the value seen
                // on the previous frame. Example: previous 100 and current 110 give a step of 10.
                float targetOffset = ((Number) animation.valueState.getValue()).floatValue() - previousValue.value;
                float consumedDelta = consumer.consume(targetOffset);
                // previousValue is advanced even when the consumer takes less, so the next frame
                // measures only new movement.
                previousValue.value = ((Number) animation.valueState.getValue()).floatValue();
                velocity.value = ((Number) animation.converter.fromVector.invoke(animation.velocity)).floatValue();
                // More than half a unit left unconsumed stops the animation. Example: a step of 10
                // with 9.4 consumed leaves 0.6, and the animation stops.
                if (Math.abs(targetOffset - consumedDelta) > 0.5f) {
                    animation.stop();
                }
                return Unit.INSTANCE;
            }
            case 7 : {
                ContextMenuState menuState = (ContextMenuState) this.contextA;
                Context context = (Context) this.contextC;
                MenuSession session = (MenuSession) this.contextB;
                MenuBuilder builder = (MenuBuilder) value;
                // Builds the menu in the order of menuState.entries. Entry types other than the
                // three tested here add nothing.
                List list = menuState.entries;
                int size = list.size();
                int i = 0;
                while (i < size) {
                    MenuEntry entry = (MenuEntry) list.get(i);
                    if (entry instanceof MenuAction) {
                        MenuAction menuAction = (MenuAction) entry;
                        // An iconId of 0 means the item gets no icon composable.
                        KeyedComposable icon = menuAction.iconId == 0 ? null : new KeyedComposable(-1930700965, true, new IconLambda(menuAction, (byte) 0));
                        MenuBuilder.addItem(builder, new CaptureLambda(menuAction, (byte) 8), icon, new PairCaptureLambda(menuAction, session, (byte) 18), 6);
                    } else if (entry instanceof TextActionEntry) {
                        TextActionEntry textEntry = (TextActionEntry) entry;
                        // Text-classification entries need a Context. With a null context they are
                        // skipped rather than added without handlers.
                        if (context != null) {
                            int actionIndex = textEntry.actionIndex;
                            TextClassification classification = textEntry.classification;
                            Drawable drawable = textEntry.icon;
                            // A negative actionIndex builds the item from the classification
                            // itself. Any other index picks that RemoteAction from the
                            // classification's action list, which must hold that index.
                            if (actionIndex < 0) {
                                MenuBuilder.addItem(builder, new ActionLabel(classification, (byte) 0), drawable == null ? null : new KeyedComposable(-1123224187, true, new ActionIcon(drawable, (byte) 0)), new ContextLambda(context, classification, (byte) 23), 6);
                            } else {
                                RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                MenuBuilder.addItem(builder, new ActionLabel(action, (byte) 1), drawable == null ? null : new KeyedComposable(1106162332, true, new ActionIcon(drawable, (byte) 1)), new ActionLambda(action, (byte) 21), 6);
                            }
                        }
                    } else if (entry instanceof MenuDivider) {
                        builder.items.add(MenuItems.separator);
                    }
                    ++i;
                }
                return Unit.INSTANCE;
            }
            // Delegates subtitle-profile building. The string in contextA and the delivery method
            // in contextC come first, and the string in contextB comes third.
            case 8 : return DeviceProfileBuilder.subtitleProfile((String) this.contextA, (SubtitleDeliveryMethod) this.contextC, (String) this.contextB, (SubtitleProfileBuilder) value);
            case 9 : {
                DragStartEvent event = (DragStartEvent) this.contextA;
                MutableFlag accepted = (MutableFlag) this.contextB;
                DropTargetNode owner = (DropTargetNode) this.contextC;
                DropTargetNode node = (DropTargetNode) value;
                // Detached nodes are skipped together with their whole subtree.
                if (!node.attached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    // A target left over from an earlier session is reported through
                    // throwIllegalStateException.
                    if (node.activeTarget != null) {
                        InlineClassHelperKt.throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    ComposableFunction1 composable = node.targetFactory;
                    // A node without a targetFactory gets a null active target. Only nodes whose
                    // factory returns a target are added to the owner's drag manager.
                    DropTarget controller = composable != null ? (DropTarget) composable.invoke(event) : null;
                    node.activeTarget = controller;
                    boolean hasController = controller != null;
                    if (hasController) {
                        ((DropManager) ((ViewOwner) NodeUtils.requireOwner(owner)).getDragAndDropManager()).activeNodes.add(node);
                    }
                    // The flag is ORed, so it becomes true once any visited node accepts and stays
                    // true for the rest of the traversal.
                    accepted.value |= hasController;
                    return TraversalAction.ContinueTraversal;
                }
            }
            case 10 : {
                LookaheadAware measureScope = (MeasureContext) this.contextA;
                MeasuredItem placeable = (MeasuredItem) this.contextB;
                SlideNode slideNode = (SlideNode) this.contextC;
                PlacementHost scope = (PlacementHost) value;
                float translation;
                // During a lookahead pass the offset is taken at the animation's target, so
                // lookahead layout sees the final position. Otherwise the current animated value
                // is used.
                if (measureScope.isLookingAhead()) {
                    AnimatedValue animation = slideNode.animation;
                    translation = animation.lookahead().valueAt(animation.target.getValue());
                } else {
                    translation = slideNode.animation.current();
                }
                SlideAxis slideSide = slideNode.axis;
                // Only the slide axis gets the translation. If the axis is neither Horizontal nor
                // Vertical, the placeable is placed at 0, 0.
                float translateX = slideSide == SlideAxis.Horizontal ? translation : 0f;
                float translateY = slideSide == SlideAxis.Vertical ? translation : 0f;
                // frameRelative is set only for this one placement and reset right after it, so
                // later placements in the scope are not affected.
                scope.frameRelative = true;
                scope.placeWithLayer(placeable, MathKt.roundToInt(translateX), MathKt.roundToInt(translateY), 0.0f);
                scope.frameRelative = false;
                return Unit.INSTANCE;
            }
            case 11 : {
                FocusNode start = (FocusNode) this.contextA;
                FocusTree focusTree = (FocusTree) this.contextC;
                ComposableFunction1 chain = (ComposableFunction1) this.contextB;
                FocusNode node = (FocusNode) value;
                // Returns false on reaching start, and null on reaching the root after a
                // diagnostic report. Any other node returns the chain's answer.
                if (ValueEquality.areEqual(node, start)) {
                    return false;
                } else if (ValueEquality.areEqual(node, focusTree.root)) {
                    InlineClassHelperKt.throwIllegalStateException("Focus search landed at the root.");
                    return null;
                } else {
                    boolean handled = (Boolean) chain.invoke(node);
                    return handled;
                }
            }
            // Cases 12, 13, 14, 16 and 17 pass the slots straight to screen-level handlers. Each
            // cast order shows which slot must hold which argument, and that order differs from
            // case to case.
            case 12 : return HomeScreenKt.homeListContent((HomeState) this.contextA, (ContentPadding) this.contextC, (ComposableFunction1) this.contextB, (ListContentScope) value);
            case 13 : return ItemButtonsBarKt.onItemSelected((ComposableFunction1) this.contextB, (ItemSnapshot) this.contextA, (ErrorHandler) this.contextC, (Integer) value);
            case 14 : return LibraryScreenKt.onLibraryAction((ComposableFunction1) this.contextB, (ComposableFunction0) this.contextA, (LibraryViewModel) this.contextC, (LibraryAction) value);
            case 15 : {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.contextA;
                ObserverTarget handler = (ObserverTarget) this.contextC;
                ComposableFunction1 manager = (ComposableFunction1) this.contextB;
                DisposableScope disposableScope = (DisposableScope) value;
                // The observer and the returned handle share this MutableRef and receive the same
                // owner and observer. State set up here is therefore visible to whoever uses the
                // handle.
                MutableRef tracer = new MutableRef();
                EventObserver registrar = new EventObserver(handler, tracer, manager, (byte) 0);
                lifecycleOwner.getLifecycle().addObserver(registrar);
                return new DisposeHandle(lifecycleOwner, registrar, tracer, (byte) 1);
            }
            case 16 : return LoginScreenKt.onLoginAction((ComposableFunction0) this.contextA, (ComposableFunction0) this.contextC, (LoginViewModel) this.contextB, (LoginAction) value);
            case 17 : return MediaScreenKt.onMediaAction((ComposableFunction1) this.contextB, (ComposableFunction0) this.contextA, (MediaViewModel) this.contextC, (MediaAction) value);
            case 18 : {
                CoroutineScope scope = (CoroutineScope) this.contextA;
                ComposableFunction0 onFinished = (ComposableFunction0) this.contextB;
                DragController manager = (DragController) this.contextC;
                float delta = (Float) value;
                // Runs the fling asynchronously on scope and returns Unit at once. The completion
                // callback, built with the manager and onFinished, is attached to the launched
                // job.
                Coroutines.launch(scope, null, null, new FlingBlock(manager, delta, null), 3).onCompletion(new CompletionCallback(manager, onFinished, (byte) 1));
                return Unit.INSTANCE;
            }
            case 19 : {
                Set visitedKeys = (Set) this.contextA;
                ScopeMap scanner = (ScopeMap) this.contextC;
                MutableRef destination = (MutableRef) this.contextB;
                // Values not in visitedKeys are ignored. For a visited value, the entry found in
                // the scanner is either a single ObservedScope or a HashedSet of them.
                boolean visited = visitedKeys.contains(value);
                Object found;
                long[] elements;
                int index;
                if (!visited) {
                    return Unit.INSTANCE;
                } else if ((found = scanner.entries.lookup(value)) != null) {
                    if (found instanceof HashedSet) {
                        Object[] items = ((HashedSet) found).elements;
                        elements = ((HashedSet) found).metadata;
                        // lastIndex is two less than the metadata length, so an empty or one-word
                        // metadata array adds nothing.
                        int lastIndex = elements.length - 2;
                        if (lastIndex >= 0) {
                            index = 0;
                            // each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot
                            while (true) {
                                long word = elements[index];
                                // Words failing this mask test are skipped without scanning their
                                // slots.
                                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // valueIndex is 8 for every word before lastIndex and 7 for
                                    // the word at lastIndex. A word that scans fewer than 8 slots
                                    // ends the loop.
                                    int valueIndex = 8 - (~(index - lastIndex) >>> 31);
                                    for (int i = 0; i < valueIndex; i++) {
                                        if ((0xFFL & word) < 128L) {
                                            ObservedScope select = (ObservedScope) items[(index << 3) + i];
                                            // The result list is created only on the first match,
                                            // so destination stays null when nothing is found.
                                            // Each match is appended to the same list.
                                            List matches = destination.value == null ? new ArrayList() : (List) destination.value;
                                            destination.value = matches;
                                            matches.add(select);
                                        }
                                        word >>= 8;
                                    }
                                    if (valueIndex != 8) {
                                        return Unit.INSTANCE;
                                    }
                                }
                                if (index != lastIndex) {
                                    ++index;
                                } else {
                                    return Unit.INSTANCE;
                                }
                            }
                        } else {
                            return Unit.INSTANCE;
                        }
                    } else {
                        ObservedScope select = (ObservedScope) found;
                        List matches = destination.value == null ? new ArrayList() : (List) destination.value;
                        destination.value = matches;
                        matches.add(select);
                        return Unit.INSTANCE;
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }
            case 20 : {
                BackEventState events = (BackEventState) this.contextA;
                BackDispatcher dispatcher = (BackDispatcher) this.contextB;
                BackEventHandler handler = (BackEventHandler) this.contextC;
                DisposableScope popupManager = (DisposableScope) value;
                // Only one handler may be registered per state. A second registration is reported
                // through throwIllegalState, and null is returned.
                if (events.handler == null) {
                    events.handler = handler;
                    BackDispatcher.register(dispatcher, handler);
                    // The returned handle receives both the handler and the state, so the
                    // registration made here can be paired with a later disposal.
                    return new UnregisterHandle(handler, events, (byte) 3);
                } else {
                    ErrorMessages.throwIllegalState("NavigationEventState '", events, "' is already registered with a NavigationEventHandler '", handler, "'.");
                    return null;
                }
            }
            case 21 : {
                SizeProvider sizeResult = (SizeProvider) this.contextA;
                Alignment.Horizontal alignment = (Alignment.Horizontal) this.contextB;
                ContentPadding offsets = (ContentPadding) this.contextC;
                DrawBehindScope drawScope = (DrawBehindScope) value;
                long onScreenSize = ((PackedSize) sizeResult.get()).packed;
                // The packed size holds the width in the high 32 bits and the height in the low 32
                // bits, both as float bits.
                float anchorWidth = Float.intBitsToFloat((int) (onScreenSize >> 32));
                // An anchor of zero width draws the content unclipped.
                if (anchorWidth > 0f) {
                    float ribbonOffset = drawScope.toPx(4f);
                    CanvasDrawState clipPath = drawScope.drawState;
                    float leftInset = drawScope.toPx(offsets.startPadding(drawScope.getLayoutDirection()));
                    float rightInset = drawScope.toPx(offsets.endPadding(drawScope.getLayoutDirection()));
                    int anchorSize = MathKt.roundToInt(anchorWidth);
                    int availableWidth = MathKt.roundToInt(Float.intBitsToFloat((int) (clipPath.size() >> 32)) - leftInset - rightInset);
                    float ribbonCenterX = alignment.align(anchorSize, availableWidth, drawScope.getLayoutDirection());
                    float shadowGap = anchorWidth / 2f;
                    float margin = ribbonCenterX + leftInset + shadowGap;
                    // The clip band is the aligned anchor span widened by 4 units on each side and
                    // kept within the canvas. Example at density 1: anchor width 40, aligned
                    // position 100 and left inset 16 give a centre of 136 and a band from 112 to
                    // 160.
                    float ribbonSize = (margin - shadowGap) - ribbonOffset;
                    float startX = ribbonSize < 0.0f ? 0.0f : ribbonSize;
                    float endXOffset = margin + shadowGap + ribbonOffset;
                    float canvasWidth = Float.intBitsToFloat((int) (clipPath.size() >> 32));
                    float limitedX = endXOffset > canvasWidth ? canvasWidth : endXOffset;
                    float startY = Float.intBitsToFloat((int) (onScreenSize & 0xFFFFFFFFL));
                    // The vertical clip runs from minus half to plus half the anchor height,
                    // centred on y = 0.
                    float top = -startY / 2f;
                    float bottom = startY / 2f;
                    DrawingContext canvas = clipPath.context;
                    long canvasSize = canvas.currentSize();
                    canvas.canvas().save();
                    // The try/finally restores the canvas even if drawContent throws, so the clip
                    // never leaks into later drawing.
                    try {
                        ((DrawingContext) ((TransformHolder) canvas.transform).owner).canvas().clipRect(startX, top, limitedX, bottom, 0);
                        drawScope.drawContent();
                    } finally {
                        DrawRestorer.restore(canvas, canvasSize);
                    }
                } else {
                    drawScope.drawContent();
                }
                return Unit.INSTANCE;
            }
            // Cases 22, 23 and 26 to 28 and the default case delegate to screen-level handlers.
            // The cast order fixes which slot holds each argument.
            case 22 : return PermissionScreenKt.onPermissionResult((PermissionViewModel) this.contextA, (Context) this.contextC, (PermissionRequest) this.contextB, (Boolean) value);
            case 23 : return PersonScreenKt.onPersonAction((ComposableFunction0) this.contextA, (ComposableFunction0) this.contextC, (ComposableFunction1) this.contextB, (PersonAction) value);
            case 24 : {
                StateRegistry registry = (StateRegistry) this.contextA;
                RegistryEntry entry = (RegistryEntry) this.contextB;
                DisposableScope tracker = (DisposableScope) value;
                KeyedMap data = registry.registered;
                // contextC is the registry key. A new key first drops any saved value for it, then
                // records the entry, and returns a handle built from the registry, key and entry.
                if (!data.containsKey(this.contextC)) {
                    registry.saved.remove(this.contextC);
                    data.put(this.contextC, entry);
                    return new DisposeHandle(registry, this.contextC, entry, (byte) 4);
                } else {
                    // Reusing a key is reported through throwIllegalArgument, and null is returned
                    // with nothing registered.
                    HitTarget.throwIllegalArgument("Key ", this.contextC, " was used multiple times ");
                    return null;
                }
            }
            case 25 : {
                HitTracker tracker = (HitTracker) this.contextA;
                HitTarget target = (HitTarget) this.contextC;
                MutableFlag changed = (MutableFlag) this.contextB;
                PointerChange change = (PointerChange) value;
                // A change that hits the target is consumed, and the shared flag is set. The flag
                // is never cleared here, so it records whether any change hit.
                if (tracker.wasHit(change.id, target)) {
                    change.consume();
                    changed.value = true;
                }
                return Unit.INSTANCE;
            }
            case 26 : return ServerAddressesScreenKt.serverAddressListContent((ServerAddressesState) this.contextA, (ErrorHandler) this.contextC, (ErrorHandler) this.contextB, (ListContentScope) value);
            case 27 : return SettingsPermissionCardKt.onPermissionResult((Context) this.contextA, (PreferencePermission) this.contextB, (ErrorHandler) this.contextC, (Boolean) value);
            case 28 : return SettingsScreenKt.onSettingsAction((ComposableFunction0) this.contextA, (SettingsViewModel) this.contextC, (List) this.contextB, (SettingsAction) value);
            default : return SettingsSelectDialogKt.selectOptionListContent((List) this.contextA, (PreferenceSelect) this.contextC, (ComposableFunction1) this.contextB, (ListContentScope) value);
        }
    }
}
