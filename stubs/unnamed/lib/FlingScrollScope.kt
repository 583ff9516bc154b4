// Stand-in: Compose foundation's ScrollScope as FlingBehavior.performFling receives it; it is ScrollScopeBase.
package unnamed

typealias FlingScrollScope = ScrollScopeBase
