/*
 * Text element named "tref" holding a reference name and a target; getTarget returns null if
 * target was never assigned.
 */
package unnamed;

public final class TextReference extends SvgTextElement implements TextChild {
    public String refName;
    public TextRootElement target;

    @Override
    public final TextRootElement getTarget() {
        return this.target;
    }

    @Override
    public final String nodeName() {
        return "tref";
    }
}
