package unnamed;

/**
 * A visitor returns one of these for each node to steer the rest of the tree traversal.
 */
public enum TraversalAction {

  /** The traversal should continue. */
  ContinueTraversal,

  /** The traversal should skip the subtree of the current node. */
  SkipSubtreeAndContinueTraversal,

  /** The traversal should be cancelled. */
  CancelTraversal;
}
