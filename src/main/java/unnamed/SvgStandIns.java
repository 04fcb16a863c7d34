// Stand-ins, for the fragments of an SVG library's document model: only the members those
// fragments use, and the app never reaches them.
package unnamed;

/**
 * Every type here is package-private, so only code in package unnamed can use or extend it;
 * subclasses supply nodeName.
 */
abstract class SvgContainer {
    abstract String nodeName();
}

interface NonRenderedElement {
}

final class SvgLength {
}

abstract class SvgTextElement {
    abstract String nodeName();
}

interface TextChild {
    TextRootElement getTarget();
}

interface TextRootElement {
}
