/*
 * Holds the Compose test helpers that the film tests use to act as a user would. `open` waits for
 * a label with `waitFor` and then taps it with `clickScrolledTo(clickable(text))`. A label matches
 * when it is part of a node's text or its content description, so icon buttons and longer labels
 * match as well. Lazy lists compose only what is on screen, so both the waiting and the clicking
 * scroll a list that can scroll to a node until the target is composed.
 */
package dev.seldaria.jellyfin.presentation.film

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode

/**
 * Matching is by substring, so "Watched to 00:" matches "Watched to 00:12" and "Seedling" matches
 * an item that shows a longer title.
 */
private fun showing(text: String) = hasText(text, substring = true) or hasContentDescription(text, substring = true)

/** Waits until something shows text or is described by it, scrolling the screen's list to it where that has it further down. */
fun ComposeTestRule.waitFor(text: String) = waitUntil(10_000) {
    // `&&` binds tighter than `||`, so the scroll is tried only when nothing matches yet and a
    // scrollable list exists. `runCatching` turns a failed scroll (the item is not loaded yet)
    // into false, so `waitUntil` keeps retrying for up to 10 s.
    onAllNodes(showing(text)).fetchSemanticsNodes().isNotEmpty() ||
        onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() &&
        runCatching { onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(showing(text)) }.isSuccess
}

/** What shows text, or is described by it, and can be clicked. */
fun clickable(text: String): SemanticsMatcher = showing(text) and hasClickAction()

/** Clicks what target matches, scrolled into view first where it is in a scrolling list, as a user would. */
fun ComposeTestRule.clickScrolledTo(target: SemanticsMatcher) {
    // A target missing from the tree may be an off-screen lazy item, so the first list that can
    // scroll to nodes is scrolled to it.
    if (onAllNodes(target).fetchSemanticsNodes().isEmpty()) {
        onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(target)
    }
    // A target inside something scrollable may be only partly on screen, so it is scrolled fully
    // into view before the click.
    if (onAllNodes(target and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()) {
        onNode(target).performScrollTo()
    }
    // `onNode` needs exactly one match, so two clickable nodes that both show the text make this
    // fail.
    onNode(target).performClick()
}

/** Waits for what shows text, then clicks it. */
fun ComposeTestRule.open(text: String) {
    // `waitFor` may already scroll the list, which leaves the target composed for the click.
    waitFor(text)
    clickScrolledTo(clickable(text))
}
