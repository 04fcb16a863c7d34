/*
 * Container node named "mask", holding nullable Boolean flags and two SvgLength points.
 */
package unnamed;

public final class MaskNode extends SvgContainer implements NonRenderedElement {
    public Boolean clipToBounds;
    public Boolean invertMask;
    public SvgLength startPoint;
    public SvgLength endPoint;

    @Override
    public final String nodeName() {
        return "mask";
    }
}
