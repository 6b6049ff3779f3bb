/*
 * Contract for a named node that fills two caller-supplied lists with other nodes.
 */
package unnamed;

import java.util.List;

public interface GraphNode {
    void collectDependencies(List<GraphNode> list, List<GraphNode> list2);

    String getName();
}
