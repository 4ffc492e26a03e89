/*
 * Turns a node into an iterable of its children, optionally unwrapping the node first. A null
 * node, a null unwrap result or null children all yield ConstantSource.EMPTY rather than null.
 * Input that is not a NodeWithChildren fails the cast.
 */
package mapping;

import java.util.Collection;

import app.util2.GrammarBackgroundCity;
import constants.ConstantSource;
import nodes.NodeWithChildren;

public final class IterableMapper implements GrammarBackgroundCity.IterableProvider {
    /**
     * When true, children are read from node.unwrap() instead of the node itself.
     */
    public final boolean unwrapFirst;

    public IterableMapper(boolean unwrapFirst) {
        this.unwrapFirst = unwrapFirst;
    }

    @Override
    public final Iterable toIterable(Object o) {
        NodeWithChildren node = (NodeWithChildren) o;
        if (this.unwrapFirst) {
            node = node != null ? node.unwrap() : null;
        }
        Collection children = node != null ? node.getChildren() : null;
        if (children == null) {
            return ConstantSource.EMPTY;
        }
        return (Iterable) children;
    }
}
